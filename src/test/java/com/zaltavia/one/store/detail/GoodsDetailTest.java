/*
 * Robolectric tests of the product detail screen for plain and group-buy products: what it shows,
 * the SKU dialogs, cart, buy-now and group orders, favourites, login redirects, and the jumps back
 * to MainActivity tabs. Screens are built through start, which records their controllers so
 * destroyScreens can tear them down after each test once finishRequests has run. Helpers open a
 * product the way a tile does, read the order-confirmation intent a buy click starts, count cart
 * lines on the server, force a list to lay out and pick SKU values. Expected texts and prices come
 * from the test server's products, keyed by the cid and pid given to open; group products are
 * opened with combination 1.
 */
package com.zaltavia.one.store.detail;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gongwen.marqueen.MarqueeView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.hawk.Hawk;
import com.zaltavia.one.store.AppTestCase;
import com.zaltavia.one.store.MainActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.comment.CommentListActivity;
import com.zaltavia.one.store.dialog.AddGroupDialog;
import com.zaltavia.one.store.dialog.GroupSkuDialog;
import com.zaltavia.one.store.dialog.SkuDialog;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.fragment.CartFragment;
import com.zaltavia.one.store.fragment.NewHomeFragment;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.login.LoginActivity;
import com.zaltavia.one.store.order.ConfirmProductActivity_V1;
import com.zaltavia.one.store.util.Util;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.zaltavia.one.store.Steps.call;
import static com.zaltavia.one.store.Steps.click;
import static com.zaltavia.one.store.Steps.rebind;
import static com.zaltavia.one.store.Steps.texts;
import static com.zaltavia.one.store.Steps.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsDetailTest extends AppTestCase {
    /**
     * Static and shared across tests, so it is cleared after each one; a screen built without
     * start is never torn down here.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyScreens() throws Exception {
        // Runs first, while the recorded screens still exist.
        finishRequests();
        for (ActivityController<?> controller : started) {
            // Every recorded screen goes through pause, stop and destroy, including a MainActivity
            // a test has added by hand.
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    /** Starts the screen; it is destroyed after the test, so it leaves no Bus receivers behind. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup brings the screen to resumed and visible before it is recorded.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Opens the detail screen the way a product tile does (Util.startProductActivity) and waits for the product. */
    static GoodsDetailActivity open(String cid, String pid, int combination) {
        Application app = RuntimeEnvironment.getApplication();
        // Util.startProductActivity starts the screen from the application, so the intent is taken
        // from the application's shadow, not an activity's.
        Util.startProductActivity(app, cid, pid, combination);
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, shadowOf(app).getNextStartedActivity());
        // The detail views are read from the fragment placed in R.id.container, so its presence is
        // the sign that the screen can be read.
        waitFor(() -> detail.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        return detail;
    }

    /** The one product of the order confirmation the click started. */
    static ProductEntity confirmed(Activity from, int product) {
        // getNextStartedActivity removes the intent from the queue, so a second call for the same
        // click would not return it again.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ConfirmProductActivity_V1.class.getName(), next.getComponent().getClassName());
        // The -1 default fails the check when the extra is absent. The tests expect 0 for buying,
        // 1 for starting a group and 2 for joining one.
        assertEquals(product, next.getIntExtra("product", -1));
        ArrayList<ProductEntity> items = next.getParcelableArrayListExtra("extras");
        assertEquals(1, items.size());
        return items.get(0);
    }

    /** The number of lines in the logged-in user's cart on the server. */
    static int cartLines() {
        // fastjson's getIntValue gives 0 when data is missing or null.
        return call(h -> ApiMethodFactory.getInstance().getCartNum(h)).getIntValue("data");
    }

    static View row(RecyclerView list, int position) {
        // The list is measured and laid out at a fixed 1000 by 2000 before the holder is looked
        // up, so rows exist even in a dialog that has not been laid out; a spec of 0 means
        // unspecified in both directions.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Throws NullPointerException if the position is not among the laid-out rows.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the group product and taps 去参团 on the first open group of its marquee. */
    static GoodsDetailActivity joinFirstOpenGroup(String cid, String pid) {
        GoodsDetailActivity detail = open(cid, pid, 1);
        MarqueeView marquee = detail.findViewById(R.id.marqueeView);
        // The marquee has children only once the open groups have loaded.
        waitFor(() -> marquee.getChildCount() > 0);
        click(marquee.getChildAt(0).findViewById(R.id.join_group));
        return detail;
    }

    /** Taps the first value of each attribute row (colour, then size) in the group SKU dialog. */
    static void chooseFirstValues(GroupSkuDialog dialog) {
        RecyclerView rows = dialog.findViewById(R.id.sku_list);
        for (int r = 0; r < 2; r++) {
            // Each attribute row holds its own nested value list, which is laid out through row
            // before the sku_name of its first value is clicked; picking both gives the "蓝色,M" the
            // tests expect.
            click(row(row(rows, r).findViewById(R.id.sku_list), 0).findViewById(R.id.sku_name));
        }
    }

    /** The resource id of the favourite button's icon, 0 while it has none. */
    static int icon(View view) {
        // getCompoundDrawables returns left, top, right and bottom, so index 1 is the top
        // drawable.
        Drawable top = ((TextView) view).getCompoundDrawables()[1];
        // Robolectric's drawable shadow records the resource the drawable was loaded from, which
        // lets tests compare it with R.mipmap ids.
        return top == null ? 0 : shadowOf(top).getCreatedFromResId();
    }

    @Test
    public void normalProductShowsItsDetailAndFirstReviews() {
        GoodsDetailActivity detail = open("0", "1", 0);
        RecyclerView comments = detail.findViewById(R.id.comments);
        // Product 1 is expected to show exactly two reviews.
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        String shown = texts(detail.getSupportFragmentManager().findFragmentById(R.id.container).getView());
        // texts joins neighbouring TextViews with '|', so the two prices are checked as one run;
        // the message argument prints all the shown text on failure.
        assertTrue(shown, shown.contains("￥89.00|￥129.00") && shown.contains("碎花雪纺连衣裙|运费:\t0.0元|月销:\t312件"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.choose_spu).getVisibility());
        assertTrue(texts(detail.findViewById(R.id.toolbar)).contains("团团赛"));
        assertTrue(texts(detail.findViewById(R.id.comment_tab_title)).contains("商品评价(2)"));
    }

    @Test
    public void reviewHeaderOpensAllReviewsOfTheProduct() throws Exception {
        GoodsDetailActivity detail = open("0", "1", 0);
        RecyclerView comments = detail.findViewById(R.id.comments);
        waitFor(() -> comments.getAdapter().getItemCount() > 0);
        click(detail.findViewById(R.id.comment_tab_title));
        // The click started the full review list, and its intent is checked before the list is
        // built from it.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), next.getComponent().getClassName());
        CommentListActivity all = start(CommentListActivity.class, next);
        RecyclerView list = all.findViewById(R.id.comments_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(list, 0)).contains("尺码偏大一点,总体满意。"));

        // The view of the review with a photo, reused for the one without, shows no photo.
        RecyclerView images = rebind(list, 1, 0).findViewById(R.id.images);
        // No adapter and an empty adapter both count as showing no photo.
        assertTrue(images.getAdapter() == null || images.getAdapter().getItemCount() == 0);
    }

    @Test
    public void unknownProductShowsTheServersMessage() {
        Application app = RuntimeEnvironment.getApplication();
        // open is not used here because it waits for the container fragment; pid 99 is expected to
        // bring only the server's error toast.
        Util.startProductActivity(app, "0", "99", 0);
        start(GoodsDetailActivity.class, shadowOf(app).getNextStartedActivity());
        waitForToast("商品不存在或已下架");
        // The latest dialog is no longer showing after the error.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void groupProductShowsPricesAndOpenGroups() {
        GoodsDetailActivity detail = open("32", "4", 1);
        MarqueeView marquee = detail.findViewById(R.id.marqueeView);
        waitFor(() -> marquee.getChildCount() > 0);
        assertTrue(texts(marquee).contains("张小凡"));
        String shown = texts(detail.getSupportFragmentManager().findFragmentById(R.id.container).getView());
        assertTrue(shown, shown.contains("单买价\t69.00") && shown.contains("库存:\t500盒") && shown.contains("每日坚果 30袋装"));
        assertTrue(texts(detail.findViewById(R.id.toolbar)).contains("团团赛拼团"));
        // The price and the label sit on two lines of a single TextView, joined by a newline.
        assertEquals("￥69.00\n单独购买", texts(detail.findViewById(R.id.buy)));
        assertEquals("￥49.00\n发起拼团", texts(detail.findViewById(R.id.group)));
    }

    @Test
    public void skuDialogAddsTheChosenSkuToTheCart() {
        Hawk.put("user_id", "1");
        // The count is read before the add, so the test allows for whatever the cart already
        // holds.
        int before = cartLines();
        List<String> cartNumber = new ArrayList<>();
        // observeForever records every CartNumber event, and exactly one is expected for one add.
        LiveEventBus.get("CartNumber", String.class).observeForever(cartNumber::add);
        GoodsDetailActivity detail = open("0", "1", 0);
        click(detail.findViewById(R.id.add_cart));
        SkuDialog dialog = (SkuDialog) ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.add_Cart));
        // Adding before a SKU is chosen is refused with a toast.
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        // Child 0 of the SKU list is the blue M combination, as the next assertion confirms.
        click(((ViewGroup) dialog.findViewById(R.id.sku_list)).getChildAt(0));
        assertEquals("蓝色,M", ((TextView) dialog.findViewById(R.id.attrs_name)).getText().toString());
        click(dialog.findViewById(R.id.add_Cart));
        waitForToast("加入购物车成功");
        assertEquals(1, cartNumber.size());
        assertEquals(before + 1, cartLines());
        // The chosen SKU also shows on the detail screen after the add.
        assertTrue(texts(detail.findViewById(R.id.choose_spu)).contains("蓝色,M"));
    }

    @Test
    public void skuDialogBuysTheChosenSkuNow() {
        Hawk.put("user_id", "1");
        GoodsDetailActivity detail = open("0", "1", 0);
        click(detail.findViewById(R.id.product_buy));
        SkuDialog dialog = (SkuDialog) ShadowDialog.getLatestDialog();
        // Child 2 is pink M, whose own price is 92.0 rather than the shown product price of 89.00.
        click(((ViewGroup) dialog.findViewById(R.id.sku_list)).getChildAt(2));
        click(dialog.findViewById(R.id.add_order));
        ProductEntity item = confirmed(detail, 0);
        assertEquals("粉色,M", item.getMark());
        // A delta of 0 requires the price to match exactly.
        assertEquals(92.0, item.getPrice(), 0);
    }

    @Test
    public void productWithoutSkusGoesStraightIntoTheCart() {
        Hawk.put("user_id", "1");
        int before = cartLines();
        GoodsDetailActivity detail = open("0", "4", 0);
        click(detail.findViewById(R.id.add_cart));
        waitForToast("加入购物车成功");
        assertEquals(before + 1, cartLines());
        // Product 4 has no SKUs, so the choose row is hidden and add_cart adds straight away.
        assertEquals(View.GONE, detail.findViewById(R.id.choose_spu).getVisibility());
    }

    @Test
    public void buyNowOpensOrderConfirmation() {
        Hawk.put("user_id", "1");
        GoodsDetailActivity detail = open("0", "4", 0);
        click(detail.findViewById(R.id.product_buy));
        ProductEntity item = confirmed(detail, 0);
        assertEquals("4", item.getPid());
        assertEquals(69.0, item.getPrice(), 0);
    }

    @Test
    public void loggedOutCartBuyAndFavouriteOpenLogin() {
        // No user id is put in Hawk in this test, so each of the three clicks leads to login.
        GoodsDetailActivity detail = open("0", "4", 0);
        for (int id : new int[]{R.id.add_cart, R.id.product_buy, R.id.collection}) {
            click(detail.findViewById(id));
            // getNextStartedActivity takes each intent off the queue, so every pass checks the
            // intent its own click started.
            assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void groupProductBoughtAloneAtTheSinglePrice() {
        GoodsDetailActivity detail = open("32", "4", 1);
        click(detail.findViewById(R.id.buy));
        // Bought alone, the group product orders as product 0 at the single price of 69.
        assertEquals(69.0, confirmed(detail, 0).getPrice(), 0);
    }

    @Test
    public void startingAGroupOrdersAtTheGroupPrice() {
        GoodsDetailActivity detail = open("32", "4", 1);
        click(detail.findViewById(R.id.group));
        // Starting a group orders as product 1 at the group price of 49, which is 20 below the
        // single price.
        assertEquals(49.0, confirmed(detail, 1).getPrice(), 0);
    }

    @Test
    public void groupSkuDialogStartsAGroupWithTheChosenSku() {
        GoodsDetailActivity detail = open("31", "1", 1);
        click(detail.findViewById(R.id.group));
        GroupSkuDialog dialog = (GroupSkuDialog) ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.add_order));
        // Ordering before both values are chosen is refused.
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        chooseFirstValues(dialog);
        assertEquals("蓝色,M", ((TextView) dialog.findViewById(R.id.attrs_name)).getText().toString());
        click(dialog.findViewById(R.id.add_order));
        ProductEntity item = confirmed(detail, 1);
        assertEquals("蓝色,M", item.getMark());
        assertEquals(69.0, item.getPrice(), 0);
        // The group's cid 31 is carried into the order.
        assertEquals("31", item.getCid());
    }

    @Test
    public void joiningAnOpenGroupOrdersIntoThatGroup() {
        GoodsDetailActivity detail = joinFirstOpenGroup("32", "4");
        AddGroupDialog dialog = (AddGroupDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在参与张小凡的拼团", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        click(dialog.findViewById(R.id.join_group));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmProductActivity_V1.class.getName(), next.getComponent().getClassName());
        // 2 marks joining, and pinId carries the joined group's id.
        assertEquals(2, next.getIntExtra("product", -1));
        assertTrue(next.getIntExtra("pinId", 0) > 0);
        assertEquals(1, next.getIntExtra("isPostage", 0));
    }

    /** Accepting an invitation to a group of a product with SKUs opens the group SKU dialog, which orders into that group. */
    @Test
    public void invitationToAGroupOpensTheGroupSkuDialog() {
        Hawk.put("user_id", "1");
        // The id of the first open group of cid 31 is fetched from the server to serve as the
        // invitation's pinkId.
        String pinkId = call(h -> ApiMethodFactory.getInstance().getGroupProductPick(1, 10, "31", h)).getJSONObject("data")
                .getJSONArray("orderList").getJSONObject(0).getString("id");
        // The intent an invitation carries is built by hand, with the activityId and pinkId extras
        // that open does not set.
        Intent invitation = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("cid", "31")
                .putExtra("pid", "1").putExtra("is_combination", 1).putExtra("activityId", "1").putExtra("pinkId", pinkId);
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, invitation);
        // Both the product fragment and the join dialog must be present; with an invitation the
        // dialog appears without a marquee tap.
        waitFor(() -> detail.getSupportFragmentManager().findFragmentById(R.id.container) != null
                && ShadowDialog.getLatestDialog() instanceof AddGroupDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.join_group));
        GroupSkuDialog dialog = (GroupSkuDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        chooseFirstValues(dialog);
        click(dialog.findViewById(R.id.add_order));
        // peek comes before confirmed, which takes this same intent off the queue, so both read
        // one intent.
        Intent next = shadowOf(detail).peekNextStartedActivity();
        assertEquals("31", confirmed(detail, 2).getCid());
        // pinId is an int extra, so it is turned into a string before being compared with the
        // fetched id.
        assertEquals(pinkId, String.valueOf(next.getIntExtra("pinId", 0)));
    }

    @Test
    public void joiningAnOpenGroupThroughTheSkuDialogOrdersIntoThatGroup() {
        GoodsDetailActivity detail = joinFirstOpenGroup("31", "1");
        // For a product with SKUs, joining goes on to the group SKU dialog instead of ordering at
        // once.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.join_group));
        GroupSkuDialog dialog = (GroupSkuDialog) ShadowDialog.getLatestDialog();
        chooseFirstValues(dialog);
        click(dialog.findViewById(R.id.add_order));
        Intent next = shadowOf(detail).peekNextStartedActivity();
        assertEquals("31", confirmed(detail, 2).getCid());
        assertTrue(next.getIntExtra("pinId", 0) > 0);
    }

    @Test
    public void favouriteTogglesOnTheServerAndTheIcon() {
        Hawk.put("user_id", "1");
        // Product 2 starts unfavourited for user 1, and the test ends by unfavouriting it, leaving
        // the server as it found it.
        GoodsDetailActivity detail = open("0", "2", 0);
        TextView collection = detail.findViewById(R.id.collection);
        waitFor(() -> icon(collection) == R.mipmap.ic_un_collection);
        click(collection);
        waitForToast("收藏成功");
        assertEquals(R.mipmap.ic_collection, icon(collection));
        // A second detail screen for the same product loads the favourite from the server and
        // shows it set.
        TextView reopened = open("0", "2", 0).findViewById(R.id.collection);
        waitFor(() -> icon(reopened) == R.mipmap.ic_collection);
        // The original screen's button is clicked again, not the reopened one's.
        click(collection);
        waitForToast("已取消收藏");
        assertEquals(R.mipmap.ic_un_collection, icon(collection));
    }

    @Test
    public void cartAndHomeButtonsTakeMainActivityToThoseTabs() {
        // MainActivity is started first and added to started, so destroyScreens tears it down too.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(main);
        GoodsDetailActivity detail = open("0", "4", 0);
        click(detail.findViewById(R.id.cart));
        // The cart button finishes the detail screen.
        assertTrue(detail.isFinishing());
        // newIntent hands the started intent to the running MainActivity, as an existing activity
        // brought to the front would receive it.
        main.newIntent(shadowOf(detail).getNextStartedActivity());
        assertFalse(main.get().findFragment(CartFragment.class).isHidden());
        detail = open("0", "4", 0);
        click(detail.findViewById(R.id.to_home));
        Intent home = shadowOf(detail).getNextStartedActivity();
        // With FLAG_ACTIVITY_CLEAR_TOP, the home intent brings back the existing MainActivity and
        // clears the screens above it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        main.newIntent(home);
        assertFalse(main.get().findFragment(NewHomeFragment.class).isHidden());
        // Switching to home hides the cart tab that was shown before.
        assertTrue(main.get().findFragment(CartFragment.class).isHidden());
    }
}
