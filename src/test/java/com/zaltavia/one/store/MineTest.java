/*
 * Robolectric tests of the Mine tab and the user centre. mineTab boots the app through
 * StartTest.start, taps the fourth bottom tab and returns the MineFragment's view. RebateTest
 * reuses mineTab. Logged-in state is the "user_id" key in Hawk, and each test puts it before
 * opening a screen so that screen loads that user's data. After a click, started() gives the class
 * name of the next activity the app launched, which is how each step checks where a tap led.
 */
package com.zaltavia.one.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.zaltavia.one.store.activity.UserCenterActivity;
import com.zaltavia.one.store.address.AddressActivity;
import com.zaltavia.one.store.coupon.CouponActivity;
import com.zaltavia.one.store.feedback.FeedBack;
import com.zaltavia.one.store.fragment.MineFragment;
import com.zaltavia.one.store.login.LoginActivity;
import com.zaltavia.one.store.order.OrderManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.zaltavia.one.store.Steps.click;
import static com.zaltavia.one.store.Steps.clickItem;
import static com.zaltavia.one.store.Steps.nextStarted;
import static com.zaltavia.one.store.Steps.open;
import static com.zaltavia.one.store.Steps.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MineTest extends AppTestCase {

    /** Taps the bottom tab at that position of the main screen the view is on. */
    private static void tapTab(View onMain, int position) {
        // The tab strip is the first child of common_tab_layout, and its children are the tabs in
        // order. getRootView lets any view on the main screen reach the strip, which
        // userCentreLogsOut relies on after the user centre has closed.
        click(((ViewGroup) ((ViewGroup) onMain.getRootView().findViewById(R.id.common_tab_layout)).getChildAt(0)).getChildAt(position));
    }

    /** Starts the app and taps the "我的" tab; returns the Mine tab's view. */
    static View mineTab() {
        MainActivity main = StartTest.start();
        // Positions count from 0, so 3 is the fourth tab.
        tapTab(main.getWindow().getDecorView(), 3);
        // Fragments are matched by type, not by index, since the manager can hold the other tabs'
        // fragments too; if none matches, the AssertionError below fails the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    private static String started() {
        // A started intent that names no component makes this throw, so every check using it also
        // requires an explicit target.
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void loggedOutMineTabOffersLogin() {
        TextView name = mineTab().findViewById(R.id.nick_name);
        // With no user_id in Hawk, the nickname shows the placeholder text, and tapping it leads
        // to the login screen.
        assertEquals("未登录", name.getText().toString());
        name.performClick();
        assertEquals(LoginActivity.class.getName(), started());
    }

    /** Entries behind LoginInterceptor open the login screen when logged out and their page when logged in. */
    @Test
    public void mineEntriesNeedALogin() {
        View mine = mineTab();
        RecyclerView orders = mine.findViewById(R.id.order_menu);
        RecyclerView services = mine.findViewById(R.id.service_menu);
        // 待付款; 领券中心, 收货地址
        clickItem(orders, 0);
        // While logged out, every entry leads to LoginActivity instead of its own page.
        assertEquals(LoginActivity.class.getName(), started());
        clickItem(services, 1);
        assertEquals(LoginActivity.class.getName(), started());
        clickItem(services, 2);
        assertEquals(LoginActivity.class.getName(), started());

        // Putting a user id is the only change before the same three taps now reach their pages.
        Hawk.put("user_id", "1");
        clickItem(orders, 0);
        assertEquals(OrderManagerActivity.class.getName(), started());
        clickItem(services, 1);
        assertEquals(CouponActivity.class.getName(), started());
        clickItem(services, 2);
        assertEquals(AddressActivity.class.getName(), started());
        // Service item 4 is checked only while logged in.
        clickItem(services, 4);
        assertEquals(FeedBack.class.getName(), started());
    }

    @Test
    public void userCentreChangesTheNickname() {
        Hawk.put("user_id", "2");
        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        TextView name = centre.findViewById(R.id.nick_name);
        // User 2's profile arrives asynchronously, so the test polls until the name appears before
        // editing it.
        waitFor(() -> "李四".contentEquals(name.getText()));
        assertEquals("13800000002", ((TextView) centre.findViewById(R.id.phone)).getText().toString());
        name.setText("李小四");
        centre.findViewById(R.id.save).performClick();
        waitForToast("修改成功");

        // A fresh UserCenterActivity loads the profile again, so seeing the new name there proves
        // the change was saved and not just left in the edited field.
        TextView shown = Robolectric.buildActivity(UserCenterActivity.class).setup().get().findViewById(R.id.nick_name);
        waitFor(() -> "李小四".contentEquals(shown.getText()));
    }

    /** Logging out in the user centre; back on the Mine tab neither the name nor the balance of that user is left. */
    @Test
    public void userCentreLogsOut() {
        Hawk.put("user_id", "1");
        View mine = mineTab();
        TextView price = mine.findViewById(R.id.price);
        // Waiting for user 1's balance first means the empty text checked at the end shows that
        // logout cleared it, not that it never loaded.
        waitFor(() -> price.getText().toString().contains("520"));
        UserCenterActivity centre = open(mine.findViewById(R.id.profile), UserCenterActivity.class);
        centre.findViewById(R.id.logout).performClick();
        assertTrue(centre.isFinishing());
        assertNull(Hawk.get("user_id"));
        // Switching to tab 0 and back to tab 3 makes the Mine tab show the now-missing user_id;
        // price is the same view that showed the balance earlier.
        tapTab(mine, 0);
        tapTab(mine, 3);
        assertEquals("未登录", ((TextView) mine.findViewById(R.id.nick_name)).getText().toString());
        assertEquals("", price.getText().toString());
    }
}
