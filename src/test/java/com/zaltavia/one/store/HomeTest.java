/*
 * Drives the home tab of MainActivity against the test server. Banners open a product, a group
 * activity, a web page or a video player, depending on their data, and banner video keeps playing
 * across swipes. The special-topic, group-activity and "more" lists open the right screens with
 * the right ids and titles, and the search box opens search. Each test waits for its list to fill
 * before clicking, because the data arrives over HTTP.
 */
package com.zaltavia.one.store;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.youth.banner.Banner;
import com.zaltavia.one.store.activity.CategoryGroupProductList;
import com.zaltavia.one.store.activity.GroupProductList;
import com.zaltavia.one.store.activity.SpecialProductActivity;
import com.zaltavia.one.store.activity.VideoActivity;
import com.zaltavia.one.store.activity.WebActivity;
import com.zaltavia.one.store.banner.BannerEntity;
import com.zaltavia.one.store.detail.GoodsDetailActivity;
import com.zaltavia.one.store.entity.HomeActivityEntity;
import com.zaltavia.one.store.product.ProductActivity;
import com.zaltavia.one.store.search.SearchHistoryResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static com.zaltavia.one.store.Steps.click;
import static com.zaltavia.one.store.Steps.clickItem;
import static com.zaltavia.one.store.Steps.find;
import static com.zaltavia.one.store.ShellTest.main;
import static com.zaltavia.one.store.Steps.nextStarted;
import static com.zaltavia.one.store.Steps.text;
import static org.junit.Assert.assertEquals;

public class HomeTest extends AppTestCase {

    /** With more than one banner the pages loop, and page 1 shows the first. */
    private static Intent tapBanner(Banner banner, int page) {
        // Jumps without animation so that the page's view holder is in place at once for the
        // click.
        banner.setCurrentItem(page, false);
        // The ViewPager2's first child is its RecyclerView. Clicking adapter position page there
        // fires the banner's item click.
        clickItem((RecyclerView) banner.getViewPager2().getChildAt(0), page);
        return nextStarted();
    }

    private static RecyclerView filled(MainActivity main, int id) {
        RecyclerView list = main.findViewById(id);
        // Returns only after the first HTTP answer has filled the list.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void bannersOpenWhatTheyAdvertise() {
        Banner banner = main().findViewById(R.id.banner);
        waitFor(() -> banner.getRealCount() == 3);
        // Pages 1 to 3 are the three served banners in order: a product, a group activity and a
        // web page.
        Intent product = tapBanner(banner, 1);
        assertEquals(GoodsDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1", product.getStringExtra("pid"));
        Intent activity = tapBanner(banner, 2);
        assertEquals(GroupProductList.class.getName(), activity.getComponent().getClassName());
        assertEquals("1", activity.getStringExtra("activityId"));
        Intent web = tapBanner(banner, 3);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://shop.example/about.html", web.getStringExtra("url"));

        // With a single banner the pages do not loop, so the only page sits at position 0.
        banner.setDatas(List.of(video("3", "3")));
        Intent player = tapBanner(banner, 0);
        assertEquals(VideoActivity.class.getName(), player.getComponent().getClassName());
        // Setting up the player from that intent checks that it starts without throwing.
        Robolectric.buildActivity(VideoActivity.class, player).setup();
    }

    private static BannerEntity video(String type, String name) {
        BannerEntity video = new BannerEntity();
        video.setType(type);
        video.setName(name);
        video.setTarget_url("http://img.shop.example/v/1.mp4");
        return video;
    }

    /** Drags the banner on by one page, as a finger would, and lets it settle. */
    private static void swipe(Banner banner) {
        ViewPager2 pager = banner.getViewPager2();
        pager.beginFakeDrag();
        // A leftward drag of 60% of the width, more than half a page, moves the pager on to the
        // next page.
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        // The looper runs inside waitFor carry the settle animation through to idle.
        waitFor(() -> pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE);
    }

    /** A playing banner video keeps playing when the banner moves on to another video page. */
    @Test
    public void bannerVideoKeepsPlayingOnVideoPages() {
        Banner banner = main().findViewById(R.id.banner);
        waitFor(() -> banner.getRealCount() == 3);
        // Two banners built by video(), so the swipe goes from one video page to another.
        banner.setDatas(List.of(video("1", "4"), video("1", "5")));
        swipe(banner);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The play control is found by its ▶ text inside the current page's view.
        View play = find(pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView, text("▶"));
        click(play);
        // The control hides while playing. Its staying hidden after the next swipe is what shows
        // that playback went on.
        assertEquals(View.GONE, play.getVisibility());
        swipe(banner);
        assertEquals(View.GONE, play.getVisibility());
    }

    @Test
    public void specialTopicShowsItsProducts() {
        // Position 0 of home_category is the first special topic. Its title and its three products
        // come from the server.
        clickItem(filled(main(), R.id.home_category), 0);
        Intent intent = nextStarted();
        assertEquals(SpecialProductActivity.class.getName(), intent.getComponent().getClassName());
        SpecialProductActivity special = Robolectric.buildActivity(SpecialProductActivity.class, intent).setup().get();
        assertEquals("新品首发", special.<CommonTitleBar>findViewById(R.id.toolbar).getCenterTextView().getText().toString());
        RecyclerView products = special.findViewById(R.id.product_list);
        waitFor(() -> products.getAdapter().getItemCount() == 3);
    }

    @Test
    public void groupActivityOpensThePageItsHomeShowAsksFor() {
        MainActivity main = main();
        // The first share entry opens CategoryGroupProductList for activity 1.
        clickItem(filled(main, R.id.share), 0);
        Intent shown = nextStarted();
        assertEquals(CategoryGroupProductList.class.getName(), shown.getComponent().getClassName());
        assertEquals("1", shown.getStringExtra("activityId"));

        RecyclerView strip = filled(main, R.id.group_banner);
        List<?> activities = ((BaseQuickAdapter<?, ?>) strip.getAdapter()).getData();
        // The strip entry for activity 2 is looked up by its id, not by a fixed position.
        int second = 0;
        while (!"2".equals(((HomeActivityEntity) activities.get(second)).getActivity_id())) {
            second++;
        }
        clickItem(strip, second);
        Intent plain = nextStarted();
        assertEquals(GroupProductList.class.getName(), plain.getComponent().getClassName());
        assertEquals("2", plain.getStringExtra("activityId"));
    }

    @Test
    public void moreOpensNewAndRecommendedLists() {
        MainActivity main = main();
        main.findViewById(R.id.product_new_more).performClick();
        // Each "more" intent is built into a ProductActivity; the title and item count tell the
        // two lists apart.
        assertMoreList(nextStarted(), "新品上市", 3);
        main.findViewById(R.id.product_recommend_more).performClick();
        assertMoreList(nextStarted(), "店长推荐", 4);
    }

    private static void assertMoreList(Intent intent, String title, int count) {
        ProductActivity more = Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
        assertEquals(title, more.<CommonTitleBar>findViewById(R.id.toolbar).getCenterTextView().getText().toString());
        RecyclerView list = more.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == count);
    }

    @Test
    public void searchBoxOpensSearch() {
        main().findViewById(R.id.search).performClick();
        // Only the started screen is checked; the search screen itself is not built.
        assertEquals(SearchHistoryResultActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
