/*
 * Opens the group-buy screens under Robolectric, waits for the server's data and reads the
 * rendered rows and marquee.
 */
package com.zaltavia.one.store.group;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gongwen.marqueen.MarqueeView;
import com.zaltavia.one.store.AppTestCase;
import com.zaltavia.one.store.MainActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.detail.GoodsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.zaltavia.one.store.Steps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class GroupProductListTest extends AppTestCase {

    /** J22: the hot-sale list shows the best sellers first with sold count and sold share; a row opens the product. */
    @Test
    public void hotSaleList() {
        GroupProductListActivity activity = Robolectric.buildActivity(GroupProductListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.group_list);
        // The list holds four entries once loaded.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The best seller is read from child 1 of the list.
        View first = list.getChildAt(1);
        assertEquals("每日坚果 30袋装", ((TextView) first.findViewById(R.id.product_name)).getText().toString());
        assertEquals("已售2045件", ((TextView) first.findViewById(R.id.sales)).getText().toString());
        // The share is shown with two decimals and is not capped at 100%.
        assertEquals("409.00%", ((TextView) first.findViewById(R.id.percent)).getText().toString());
        first.performClick();
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), product.getComponent().getClassName());
        // The row passes its product id as a String extra.
        assertEquals("4", product.getStringExtra("pid"));
    }

    /** The home screen's group-buy marquee lists only the groups still open, not the failed one. */
    @Test
    public void homeMarqueeShowsOpenGroupsOnly() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MarqueeView marquee = main.findViewById(R.id.marqueeView);
        waitFor(() -> marquee.getChildCount() > 0);
        // Waits for the first child, then expects exactly two open groups.
        assertEquals(2, marquee.getChildCount());
        assertFalse(texts(marquee).contains("消费228.00元"));
    }
}
