/*
 * Tests of the MainActivity shell. They cover the agreement dialog and its stored acceptance, the
 * four bottom tabs and the fragment each shows in container, the cart count badge, and share codes
 * read from the clipboard at launch. main() builds a fresh MainActivity directly, skipping
 * BootPage. copyShareCode puts the Base64 of "activityId,sharerId" inside fixed surrounding text;
 * the app opens the activity for a live code, opens login when logged out, and opens nothing for
 * an ended one.
 */
package com.zaltavia.one.store;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.orhanobut.hawk.Hawk;
import com.zaltavia.one.store.activity.GroupProductList;
import com.zaltavia.one.store.dialog.AgreedDialog;
import com.zaltavia.one.store.fragment.CartFragment;
import com.zaltavia.one.store.fragment.CategoryFragment;
import com.zaltavia.one.store.fragment.MineFragment;
import com.zaltavia.one.store.fragment.NewHomeFragment;
import com.zaltavia.one.store.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import static com.zaltavia.one.store.Steps.clickItem;
import static com.zaltavia.one.store.Steps.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShellTest extends AppTestCase {

    /**
     * Every call builds a new MainActivity, and the agreement test relies on this to simulate a
     * second launch.
     */
    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void tapTab(CommonTabLayout tabs, int position) {
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
        waitFor(() -> true);
    }

    private static List<Dialog> agreeDialogs() {
        // ShadowDialog keeps every dialog shown during the test, including dismissed ones, so this
        // counts launches that showed the agreement.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AgreedDialog).collect(Collectors.toList());
    }

    @Test
    public void acceptedAgreementIsStoredAndNotShownAgain() {
        main();
        Dialog dialog = agreeDialogs().get(0);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(Hawk.get("agree", false));
        main();
        // The count stays at 1: the dismissed first dialog is still listed, but the second launch
        // added none because the stored flag suppresses it.
        assertEquals(1, agreeDialogs().size());
    }

    @Test
    public void tabsShowTheirPages() {
        MainActivity main = main();
        CommonTabLayout tabs = main.findViewById(R.id.common_tab_layout);
        Class<?>[] pages = {NewHomeFragment.class, CategoryFragment.class, CartFragment.class, MineFragment.class};
        // The order 1,2,3,0 makes every tap a real switch away from the previous tab, ending with
        // a return to the start tab.
        for (int tab : new int[]{1, 2, 3, 0}) {
            tapTab(tabs, tab);
            assertEquals(tab, tabs.getCurrentTab());
            // Only fragments in container that are not hidden are counted, so pages hidden earlier
            // may remain, but exactly one page must be visible.
            List<Fragment> shown = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getId() == R.id.container && !f.isHidden()).collect(Collectors.toList());
            assertEquals(1, shown.size());
            assertEquals(pages[tab], shown.get(0).getClass());
        }
    }

    @Test
    public void cartBadgeShowsTheCartCountAndHidesWhenEmpty() {
        Hawk.put("user_id", "1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Index 2 is the third tab, whose badge shows the cart count, 3 for user 1.
        MsgView badge = controller.get().<CommonTabLayout>findViewById(R.id.common_tab_layout).getMsgView(2);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());
        Hawk.delete("user_id");
        // After user_id is removed, resuming the activity makes the badge hide.
        controller.pause().resume();
        waitFor(() -> badge.getVisibility() != View.VISIBLE);
    }

    private static ClipboardManager copyShareCode(String activityId, String sharerId) {
        // NO_WRAP keeps the code on one line so it sits intact between "#y" and "f#".
        String code = Base64.encodeToString((activityId + "," + sharerId).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "福至这段话#y" + code + "f#转移至 >团团赛<,【好茶两人团】"));
        return clipboard;
    }

    @Test
    public void shareCodeOnClipboardOpensTheActivity() {
        Hawk.put("user_id", "1");
        ClipboardManager clipboard = copyShareCode("2", "2");
        main();
        Intent intent = nextStarted();
        assertEquals(GroupProductList.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("activityId"));
        // Once a code is handled, the clipboard is emptied so the same code is not acted on again.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareCodeWhenLoggedOutOpensLogin() {
        ClipboardManager clipboard = copyShareCode("2", "2");
        main();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Even when login is required, the clipboard is still emptied.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareCodeOfAnEndedActivityOpensNothing() {
        Hawk.put("user_id", "1");
        ClipboardManager clipboard = copyShareCode("3", "2");
        main();
        waitFor(() -> false, 1500);
        // After waiting, no activity has started for ended activity "3", and the clipboard text is
        // left as it was copied.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("福至这段话"));
    }
}
