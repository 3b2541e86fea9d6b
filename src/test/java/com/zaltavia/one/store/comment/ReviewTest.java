/*
 * Robolectric tests of the review form reached from an order. One test submits a review of a
 * received order, first without a rating to see it refused, then with stars, and reads it back
 * from the product's review list. The other binds a reused row view to the second product of a
 * two-product order and checks that each OrderProduct keeps its own text and photos. Orders are
 * opened through AfterSalesTest helpers. Typing into a row's views writes into the OrderProduct
 * rows held by the form's adapter.
 */
package com.zaltavia.one.store.comment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.AppTestCase;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.comment.entity.CommentEntity;
import com.zaltavia.one.store.comment.adapter.CommentAdapter;
import com.zaltavia.one.store.entity.OrderDetailEntity;
import com.zaltavia.one.store.entity.OrderProduct;
import com.zaltavia.one.store.exchanged.AfterSalesTest;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.order.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.zaltavia.one.store.Steps.call;
import static com.zaltavia.one.store.Steps.rebind;
import static com.zaltavia.one.store.Steps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReviewTest extends AppTestCase {

    /** J10: rate a received order (stars, text, a photo); unrated, the server's refusal keeps the screen open. */
    @Test
    public void reviewOrderThenSeeItInTheList() throws Exception {
        OrderDetailActivity detail = AfterSalesTest.openOrder("1", "4");
        // menu_3 on this order starts the review form; the intent is taken from the detail
        // screen's shadow and the form is built from it by hand.
        detail.findViewById(R.id.menu_3).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        CommentActivity form = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        // Idling lets the list lay out, so child 0 is the first product's row.
        shadowOf(Looper.getMainLooper()).idle();
        View row = ((RecyclerView) form.findViewById(R.id.comments_list)).getChildAt(0);
        ((EditText) row.findViewById(R.id.comments_txt)).setText("茶香浓郁");
        AfterSalesTest.addPhoto(form, row.findViewById(R.id.snpl_moment_add_photos));
        TextView submit = ((CommonTitleBar) form.findViewById(R.id.toolbar)).getRightTextView();

        // This first submit carries text and a photo but no rating.
        submit.performClick();
        waitFor(() -> "请为商品评分".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // The latest dialog is no longer showing after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ((RatingBar) row.findViewById(R.id.scaleRatingBar)).setRating(4);
        submit.performClick();
        waitFor(form::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        // The review list for product 6, where the new review is expected at index 0.
        CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class,
                new Intent().putExtra("productId", "6")).setup().get();
        CommentAdapter adapter = (CommentAdapter) ((RecyclerView) list.findViewById(R.id.comments_list)).getAdapter();
        waitFor(() -> adapter.getData().size() > 0);
        CommentEntity mine = adapter.getData().get(0);
        assertEquals("茶香浓郁", mine.getComment());
        assertEquals("4", mine.getProduct_score());
        // The pics field holds an uploaded path containing /upload/.
        assertTrue(mine.getPics().contains("/upload/"));
    }

    /** In an order of two products, the first row's view reused for the second shows and edits only the second's review. */
    @Test
    public void reusedReviewRowKeepsEachProductsOwnReview() throws Exception {
        OrderDetailActivity detail = AfterSalesTest.openOrder("1", "1");
        // The order id comes from the detail screen's extra, and the order is fetched again so the
        // form gets the same OrderDetailEntity the detail screen holds.
        String id = detail.getIntent().getStringExtra("extras");
        OrderDetailEntity order = call(h -> ApiMethodFactory.getInstance().getOrderDetail(id, h)).getObject("data", OrderDetailEntity.class);
        // The form is built directly from the fetched order rather than through menu_3.
        CommentActivity form = Robolectric.buildActivity(CommentActivity.class, new Intent().putExtra("OrderDetailEntity", order)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = form.findViewById(R.id.comments_list);
        List<OrderProduct> products = rows(list);
        assertEquals(2, products.size());
        View row = list.getChildAt(0);
        ((EditText) row.findViewById(R.id.comments_txt)).setText("裙子很好看");
        AfterSalesTest.addPhoto(form, row.findViewById(R.id.snpl_moment_add_photos));

        // row still refers to the same view, which is now bound to product 1.
        rebind(list, 0, 1);
        EditText text = row.findViewById(R.id.comments_txt);
        // Empty text and no photos show that the reused view was reset for the second product, not
        // left holding the first one's review.
        assertEquals("", text.getText().toString());
        assertEquals(0, ((BGASortableNinePhotoLayout) row.findViewById(R.id.snpl_moment_add_photos)).getData().size());
        text.setText("坚果新鲜");
        // Text typed after the rebind reaches only product 1, while product 0 keeps its own text
        // and its one photo.
        assertEquals("裙子很好看", products.get(0).getText_content());
        assertEquals("坚果新鲜", products.get(1).getText_content());
        assertEquals(1, products.get(0).getImagePath().size());
    }
}
