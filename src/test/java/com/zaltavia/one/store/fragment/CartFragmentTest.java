/*
 * Exercises the cart tab of MainActivity under Robolectric against the server's carts. openCart
 * sets the user, opens the third tab, waits for the list and lays it out so rows can be read
 * through their view holders. row, view and total read the screen, while serverCart reads the same
 * cart back from the server, so each action is checked on both sides. The controller is kept in
 * main so destroyMain can tear the activity down after every test.
 */
package com.zaltavia.one.store.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.hawk.Hawk;
import com.zaltavia.one.store.AppTestCase;
import com.zaltavia.one.store.MainActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.order.ConfirmProductActivity_V1;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.zaltavia.one.store.Steps.call;
import static com.zaltavia.one.store.Steps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** User 1's cart holds 纯棉圆领T恤 ×2 at 39.90 and 轻便跑步鞋 (41) ×1 at 199.00; its sold-out 曲奇 is not listed. */
public class CartFragmentTest extends AppTestCase {
    /**
     * Null until openCart runs; tests that never open the cart leave it null.
     */
    private ActivityController<MainActivity> main;

    @After
    public void destroyMain() {
        // Flushes pending main-thread work before the lifecycle is driven down.
        shadowOf(Looper.getMainLooper()).idle();
        if (main != null) {
            // Pause, stop, destroy: the normal lifecycle order.
            main.pause().stop().destroy();
        }
    }

    /** Opens MainActivity as the given user and taps its third tab (购物车); waits for the list to show rows rows. */
    private RecyclerView openCart(String uid, int rows) {
        Hawk.put("user_id", uid);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The tab strip is the first child of common_tab_layout, and its child 2 is the third tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.get().findViewById(R.id.common_tab_layout)).getChildAt(0);
        click(tabs.getChildAt(2));
        RecyclerView list = main.get().findViewById(R.id.cart_list);
        // With rows 0 an empty adapter also matches before loading has finished, so that case also
        // waits for empty_layout to become visible.
        waitFor(() -> list.getAdapter().getItemCount() == rows && (rows > 0 || view(R.id.empty_layout).getVisibility() == View.VISIBLE));
        list.measure(0, 0);
        // Measuring and laying out the list at 1000×2000 binds view holders; without this,
        // findViewHolderForAdapterPosition in row returns null.
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private View view(int id) {
        return main.get().findViewById(id);
    }

    private static View row(RecyclerView list, int position, int id) {
        // Works only for positions that were laid out; any other position gives a null holder and
        // throws.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String total() {
        return ((TextView) view(R.id.total_price)).getText().toString();
    }

    /** The user's listed cart lines on the server, as (title, count) pairs. */
    private static String serverCart() {
        StringBuilder text = new StringBuilder();
        // Reads only the "yx" array, giving text such as "纯棉圆领T恤×2 轻便跑步鞋×1".
        for (Object line : call(h -> ApiMethodFactory.getInstance().getCartList(Hawk.get("user_id"), h)).getJSONObject("data").getJSONArray("yx")) {
            text.append(((JSONObject) line).getString("title")).append('×').append(((JSONObject) line).getIntValue("cart_num")).append(' ');
        }
        // trim drops the trailing space; an empty cart gives an empty string.
        return text.toString().trim();
    }

    @Test
    public void cartListsTheUsersLinesAndTotalsTheCheckedOnes() {
        RecyclerView list = openCart("1", 2);
        assertEquals("纯棉圆领T恤", ((TextView) row(list, 0, R.id.name)).getText().toString());
        assertEquals("41", ((TextView) row(list, 1, R.id.mark)).getText().toString());
        // Nothing is checked when the cart opens.
        assertEquals("合计:0.00", total());
        click(row(list, 0, R.id.check));
        // 2 × 39.90 = 79.80.
        assertEquals("合计:79.80", total());
        click(view(R.id.check_all));
        // 79.80 + 199.00 = 278.80, all lines checked.
        assertEquals("合计:278.80", total());
        click(view(R.id.check_all));
        // A second tap on check_all unchecks every line.
        assertEquals("合计:0.00", total());
    }

    @Test
    public void changingACountUpdatesTheServerAndTheTotal() {
        RecyclerView list = openCart("1", 2);
        click(row(list, 1, R.id.check));
        ViewGroup picker = (ViewGroup) row(list, 1, R.id.number_pick_view);
        // Child 2 of the picker raises the count and child 0 lowers it; with only the shoes
        // checked, 2 × 199.00 = 398.00.
        click(picker.getChildAt(2));
        // The count goes through the server before the total changes, so the total is waited for.
        waitFor(() -> total().equals("合计:398.00"));
        assertEquals("纯棉圆领T恤×2 轻便跑步鞋×2", serverCart());
        click(picker.getChildAt(0));
        waitFor(() -> total().equals("合计:199.00"));
        assertEquals("纯棉圆领T恤×2 轻便跑步鞋×1", serverCart());
    }

    @Test
    public void deletingRemovesTheCheckedLinesOnTheServer() {
        Hawk.put("user_id", "3");
        for (String pid : new String[]{"2", "4"}) {
            // User 3 gets one each of pid 2 and pid 4, so the cart opens with two lines.
            call(h -> ApiMethodFactory.getInstance().addCart(pid, 1, "", "", 1, "", "", h));
        }
        RecyclerView list = openCart("3", 2);
        click(view(R.id.delete));
        // Deleting with nothing checked is refused before any request is sent.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // Row 1's name is read before row 0 is deleted, so the check below does not depend on list
        // order.
        String kept = ((TextView) row(list, 1, R.id.name)).getText().toString();
        click(row(list, 0, R.id.check));
        click(view(R.id.delete));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(kept + "×1", serverCart());
        // The line that remains is unchecked, so the total drops to 0.00.
        assertEquals("合计:0.00", total());
    }

    @Test
    public void checkoutOpensOrderConfirmationWithTheCheckedLines() {
        RecyclerView list = openCart("1", 2);
        click(view(R.id.settlement));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        click(row(list, 0, R.id.check));
        click(view(R.id.settlement));
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ConfirmProductActivity_V1.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("product", -1));
        ArrayList<ProductEntity> items = next.getParcelableArrayListExtra("extras");
        assertEquals(1, items.size());
        assertEquals("2", items.get(0).getPid());
        // The line keeps its cart count 2 and unit price 39.90.
        assertEquals(2, items.get(0).getNum());
        assertEquals(39.9, items.get(0).getPrice(), 0);
    }

    @Test
    public void emptyCartGoShoppingReturnsToTheHomeTab() {
        // User 2's cart is empty.
        openCart("2", 0);
        assertEquals(View.GONE, view(R.id.cart_list).getVisibility());
        click(view(R.id.go_shopping));
        assertFalse(main.get().findFragment(NewHomeFragment.class).isHidden());
        assertTrue(main.get().findFragment(CartFragment.class).isHidden());
    }
}
