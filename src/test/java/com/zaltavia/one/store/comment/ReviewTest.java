package com.zaltavia.one.store.comment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.AppTestCase;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.comment.entity.CommentEntity;
import com.zaltavia.one.store.comment.adapter.CommentAdapter;
import com.zaltavia.one.store.exchanged.AfterSalesTest;
import com.zaltavia.one.store.order.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReviewTest extends AppTestCase {

    /** J10: rate a received order (stars, text, a photo); unrated, the server's refusal keeps the screen open. */
    @Test
    public void reviewOrderThenSeeItInTheList() throws Exception {
        OrderDetailActivity detail = AfterSalesTest.openOrder("1", "4");
        detail.findViewById(R.id.menu_3).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        CommentActivity form = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View row = ((RecyclerView) form.findViewById(R.id.comments_list)).getChildAt(0);
        ((EditText) row.findViewById(R.id.comments_txt)).setText("茶香浓郁");
        AfterSalesTest.addPhoto(form, row.findViewById(R.id.snpl_moment_add_photos));
        TextView submit = ((CommonTitleBar) form.findViewById(R.id.toolbar)).getRightTextView();

        submit.performClick();
        waitFor(() -> "请为商品评分".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());

        ((RatingBar) row.findViewById(R.id.scaleRatingBar)).setRating(4);
        submit.performClick();
        waitFor(form::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class,
                new Intent().putExtra("productId", "6")).setup().get();
        CommentAdapter adapter = (CommentAdapter) ((RecyclerView) list.findViewById(R.id.comments_list)).getAdapter();
        waitFor(() -> adapter.getData().size() > 0);
        CommentEntity mine = adapter.getData().get(0);
        assertEquals("茶香浓郁", mine.getComment());
        assertEquals("4", mine.getProduct_score());
        assertTrue(mine.getPics().contains("/upload/"));
    }
}
