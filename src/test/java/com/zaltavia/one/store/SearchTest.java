/*
 * Tests of search. SearchHistoryResultActivity holds the search box and the stored history.
 * search() types a keyword, checks that the title bar action changes from cancel to search, taps
 * it, and returns the intent for SearchActivity carrying "key_word". history and shown read the
 * adapters' data, as history names and product pids, so the assertions compare plain lists.
 * Pausing and resuming the controller is how the history screen reloads what it stored. The
 * expected product orders are the ones the backing data yields for each sort or filter.
 */
package com.zaltavia.one.store;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.activity.GroupSearchActivity;
import com.zaltavia.one.store.adapter.ProductSortAdapter;
import com.zaltavia.one.store.db.SearchHistory;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.search.SearchActivity;
import com.zaltavia.one.store.search.SearchHistoryResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

import static com.zaltavia.one.store.Steps.clickItem;
import static com.zaltavia.one.store.Steps.nextStarted;
import static com.zaltavia.one.store.Steps.open;
import static com.zaltavia.one.store.Steps.pullUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchTest extends AppTestCase {

    private static List<String> history(SearchHistoryResultActivity screen) {
        RecyclerView list = screen.findViewById(R.id.result);
        // The casts expect a BaseQuickAdapter holding SearchHistory items; anything else throws
        // ClassCastException and fails the test.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                .map(h -> ((SearchHistory) h).getName()).collect(Collectors.toList());
    }

    /** Types the keyword and taps 搜索; returns the results screen it opens. */
    private static Intent search(SearchHistoryResultActivity screen, String keyword) {
        TextView action = screen.<CommonTitleBar>findViewById(R.id.toolbar).getRightTextView();
        // The action reads cancel while the box is empty and switches only once it holds text, so
        // its label is checked both before and after setText.
        assertEquals("取消", action.getText().toString());
        screen.<EditText>findViewById(R.id.e_search).setText(keyword);
        assertEquals("搜索", action.getText().toString());
        action.performClick();
        // Only the started intent is returned; callers build SearchActivity from it if they need
        // the results screen.
        Intent intent = nextStarted();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(keyword, intent.getStringExtra("key_word"));
        return intent;
    }

    private static List<String> shown(SearchActivity results) {
        RecyclerView list = results.findViewById(R.id.product_list);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                .map(p -> ((ProductEntity) p).getPid()).collect(Collectors.toList());
    }

    @Test
    public void searchFindsProductsAndKeepsTheKeyword() {
        ActivityController<SearchHistoryResultActivity> controller = Robolectric.buildActivity(SearchHistoryResultActivity.class).setup();
        // The results screen is built from the intent search() returned, so it receives the
        // keyword extra.
        SearchActivity results = Robolectric.buildActivity(SearchActivity.class, search(controller.get(), "坚果")).setup().get();
        waitFor(() -> shown(results).equals(List.of("4")));
        assertEquals("坚果", results.<TextView>findViewById(R.id.search_key_word).getText().toString());

        // Pause and resume make the history list reload, and the newest keyword comes first.
        controller.pause().resume();
        List<String> kept = history(controller.get());
        assertEquals("坚果", kept.get(0));
        // Tapping a history entry starts a search with that keyword.
        clickItem(controller.get().findViewById(R.id.result), 0);
        assertEquals("坚果", nextStarted().getStringExtra("key_word"));
        controller.pause().resume();
        // After reloading, the history is unchanged, so tapping an entry neither reorders nor
        // duplicates it.
        assertEquals(kept, history(controller.get()));

        EditText box = controller.get().findViewById(R.id.e_search);
        box.setText("龙井");
        // The keyboard's search action takes the same route as the title bar button and starts
        // SearchActivity with the typed keyword.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent byKeyboard = nextStarted();
        assertEquals(SearchActivity.class.getName(), byKeyboard.getComponent().getClassName());
        assertEquals("龙井", byKeyboard.getStringExtra("key_word"));
    }

    @Test
    public void clearingHistoryEmptiesIt() {
        ActivityController<SearchHistoryResultActivity> controller = Robolectric.buildActivity(SearchHistoryResultActivity.class).setup();
        search(controller.get(), "龙井");
        controller.pause().resume();
        assertTrue(history(controller.get()).contains("龙井"));
        controller.get().findViewById(R.id.delete).performClick();
        // Clearing empties both the list on screen and what is stored, since a newly built screen
        // also finds nothing.
        assertEquals(List.of(), history(controller.get()));
        assertEquals(List.of(), history(Robolectric.buildActivity(SearchHistoryResultActivity.class).setup().get()));
    }

    @Test
    public void switchesSortAndFilterTheResults() {
        SearchActivity results = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // With no keyword extra, the default order lists products 1 to 6.
        waitFor(() -> shown(results).equals(List.of("1", "2", "3", "4", "5", "6")));
        results.findViewById(R.id.Sales).performClick();
        waitFor(() -> shown(results).equals(List.of("4", "2", "5", "1", "3", "6")));
        results.findViewById(R.id.price).performClick();
        // The two price taps give opposite orders: 6,3,1,4,5,2 and then its exact reverse,
        // 2,5,4,1,3,6.
        waitFor(() -> shown(results).equals(List.of("6", "3", "1", "4", "5", "2")));
        results.findViewById(R.id.price).performClick();
        waitFor(() -> shown(results).equals(List.of("2", "5", "4", "1", "3", "6")));
        results.findViewById(R.id.synthesize).performClick();
        waitFor(() -> shown(results).equals(List.of("1", "2", "3", "4", "5", "6")));
        results.findViewById(R.id.group).performClick();
        // group works as a toggle: the first tap filters down to 1,2,4,6, and the second brings
        // back all six in default order.
        waitFor(() -> shown(results).equals(List.of("1", "2", "4", "6")));
        results.findViewById(R.id.group).performClick();
        waitFor(() -> shown(results).equals(List.of("1", "2", "3", "4", "5", "6")));

        // check swaps the list to ProductSortAdapter while keeping all six products.
        results.findViewById(R.id.check).performClick();
        RecyclerView list = results.findViewById(R.id.product_list);
        assertTrue(list.getAdapter() instanceof ProductSortAdapter);
        assertEquals(6, list.getAdapter().getItemCount());
    }

    /** A group search inside an activity shows ten products, and pulling up at the end brings the next page. */
    @Test
    public void groupSearchLoadsTheNextPageOnPullUp() {
        // With the searchGroup and activityId extras, the title bar action opens
        // GroupSearchActivity instead of SearchActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchHistoryResultActivity.class)
                .putExtra("searchGroup", true).putExtra("activityId", "4");
        SearchHistoryResultActivity screen = Robolectric.buildActivity(SearchHistoryResultActivity.class, intent).setup().get();
        screen.<EditText>findViewById(R.id.e_search).setText("坚果");
        GroupSearchActivity results = open(screen.<CommonTitleBar>findViewById(R.id.toolbar).getRightTextView(), GroupSearchActivity.class);
        RecyclerView list = results.findViewById(R.id.list);
        // The first page holds ten products. Pulling up at the end appends one more, so the count
        // reaches 11.
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        pullUp(list, results.findViewById(R.id.smart_layout));
        waitFor(() -> list.getAdapter().getItemCount() == 11);
    }
}
