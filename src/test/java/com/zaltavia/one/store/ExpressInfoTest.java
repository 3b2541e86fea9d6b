/*
 * Checks the parcel-tracking path from an order's detail screen: the menu button opens ExpressInfo
 * with the delivery id, and its trace list shows three entries. It then rebinds the first row's
 * view to the third entry to check that the first row's special look is undone.
 */
package com.zaltavia.one.store;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltavia.one.store.exchanged.AfterSalesTest;
import com.zaltavia.one.store.order.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.zaltavia.one.store.Steps.rebind;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ExpressInfoTest extends AppTestCase {

    /** J06: 查看物流 on a shipped order opens /app/delivery, which lists the parcel's trace, newest first. */
    @Test
    public void trackParcel() throws Exception {
        OrderDetailActivity detail = AfterSalesTest.openOrder("1", "2");
        detail.findViewById(R.id.menu_2).performClick();
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity on the
        // next line still returns it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("SF1000000001", intent.getStringExtra("delivery_id"));
        ExpressInfo info = Robolectric.buildActivity(ExpressInfo.class, intent).setup().get();
        RecyclerView trace = info.findViewById(R.id.rvTrace);
        waitFor(() -> trace.getAdapter().getItemCount() == 3);
        assertEquals("【深圳】快件已到达 深圳南山营业点,派件员正在派送",
                ((TextView) trace.getChildAt(0).findViewById(R.id.tvAcceptStation)).getText().toString());

        // The first entry's view reused for the third takes the plain look of the later entries.
        View reused = rebind(trace, 0, 2);
        // The plain look is checked as the gray text color and a visible top line.
        assertEquals(0xff999999, ((TextView) reused.findViewById(R.id.tvAcceptStation)).getCurrentTextColor());
        assertEquals(View.VISIBLE, reused.findViewById(R.id.tvTopLine).getVisibility());
    }
}
