/*
 * Robolectric tests of user 1's coupons. The first covers the tabbed CouponActivity, whose pages
 * each list the coupons of one status. The other two cover the checkout picker CanUserCoupon: it
 * takes the order total as an extra and lists coupons whose minimum spend that total reaches, and
 * choosing a coupon posts it on Bus and finishes the picker. The totals 30 and 29.5 sit on either
 * side of the only coupon's minimum spend of 30.
 */
package com.zaltavia.one.store.coupon;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;
import com.zaltavia.one.store.AppTestCase;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.CouponEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.zaltavia.one.store.Steps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class CouponTest extends AppTestCase {

    /**
     * Records the coupon posted on the default Bus while it is registered.
     */
    public static class Receiver {
        CouponEntity chosen;

        @BusReceiver
        public void onCoupon(CouponEntity coupon) {
            chosen = coupon;
        }
    }

    private static RecyclerView checkoutCoupons(double totalPrice) {
        // totalPrice travels as a double extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CanUserCoupon.class).putExtra("totalPrice", totalPrice);
        return Robolectric.buildActivity(CanUserCoupon.class, intent).setup().get().findViewById(R.id.coupon_list);
    }

    /** Each tab (未使用/已使用/已过期) lists the user's coupon of its status. */
    @Test
    public void couponsAreListedByStatus() {
        Hawk.put("user_id", "1");
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class).setup().get();
        for (int tab = 0; tab < 3; tab++) {
            ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(tab);
            final int status = tab;
            waitFor(() -> {
                for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                    // A ViewPager keeps neighbouring pages alive, so the page checked is the one
                    // that is resumed and marked visible to the user, not just any CouponFragment.
                    if (f instanceof CouponFragment && f.isResumed() && f.getUserVisibleHint()) {
                        List<CouponEntity> rows = rows(f.getView().findViewById(R.id.coupon_list));
                        return rows.size() == 1 && rows.get(0).getStatus() == status;
                    }
                }
                // No visible CouponFragment yet, so the wait goes on.
                return false;
            });
        }
    }

    /** At checkout a coupon whose minimum spend the total reaches is chosen and goes back to the order. */
    @Test
    public void choosesAUsableCouponAtCheckout() {
        Hawk.put("user_id", "1");
        RecyclerView list = checkoutCoupons(30);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        List<CouponEntity> rows = rows(list);
        assertEquals(1, rows.size());
        // A total of 30 against a minimum of 30 is offered, so the boundary counts as reached.
        assertEquals(30, rows.get(0).getUse_min_price());
        Receiver receiver = new Receiver();
        Bus.getDefault().register(receiver);
        try {
            // The coupon is chosen through the use button inside the row, not the row itself.
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.coupon_use).performClick();
        } finally {
            Bus.getDefault().unregister(receiver);
        }
        assertSame(rows.get(0), receiver.chosen);
        // The list's context is the picker activity, so its finishing shows that the choice closed
        // the picker.
        assertTrue(((android.app.Activity) list.getContext()).isFinishing());
    }

    @Test
    public void totalBelowEveryMinimumOffersNoCoupon() {
        Hawk.put("user_id", "1");
        RecyclerView list = checkoutCoupons(29.5);
        // The test waits for the empty view rather than zero rows, since there are also zero rows
        // before loading ends; 29.5 is 0.5 short of the 30 minimum.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).hasEmptyView());
        assertTrue(rows(list).isEmpty());
    }
}
