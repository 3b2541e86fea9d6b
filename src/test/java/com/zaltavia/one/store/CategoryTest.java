/*
 * Opens the category tab of the main screen and checks the two category levels against the test
 * server. Tapping a first-level row reloads the second level. A tile in a second-level group
 * starts SearchActivity with that category's id, and SearchActivity then lists its products.
 */
package com.zaltavia.one.store;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltavia.one.store.entity.CategoryTwoAndThreeEntity;
import com.zaltavia.one.store.search.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.zaltavia.one.store.Steps.clickItem;
import static com.zaltavia.one.store.ShellTest.main;
import static com.zaltavia.one.store.Steps.nextStarted;
import static com.zaltavia.one.store.ShellTest.tapTab;
import static org.junit.Assert.assertEquals;

public class CategoryTest extends AppTestCase {

    /**
     * Name of the first second-level entry, or null while the list is still empty, so waitFor can
     * poll it before the data arrives.
     */
    private static String firstChild(RecyclerView second) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) second.getAdapter();
        return adapter.getData().isEmpty() ? null : ((CategoryTwoAndThreeEntity) adapter.getData().get(0)).getCate_name();
    }

    @Test
    public void categoryTabLoadsLevelsAndATileSearchesItsProducts() {
        MainActivity main = main();
        tapTab(main.findViewById(R.id.common_tab_layout), 1);
        RecyclerView first = main.findViewById(R.id.category_list);
        RecyclerView second = main.findViewById(R.id.child_list);
        // Tab 1 is the category tab. Its first load gives two first-level rows, with the first
        // row's children shown.
        waitFor(() -> first.getAdapter().getItemCount() == 2 && "女装".equals(firstChild(second)));

        clickItem(first, 1);
        waitFor(() -> "零食".equals(firstChild(second)));
        assertEquals(2, second.getAdapter().getItemCount());
        // The view holder exists only after a layout pass, which waitFor's looper runs provide.
        waitFor(() -> second.findViewHolderForAdapterPosition(0) != null);
        // Each second-level row holds its own rv_child list of tiles, and position 0 there is the
        // first tile.
        clickItem(second.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_child), 0);
        Intent intent = nextStarted();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("211", intent.getStringExtra("extras"));

        RecyclerView products = Robolectric.buildActivity(SearchActivity.class, intent).setup().get().findViewById(R.id.product_list);
        waitFor(() -> products.getAdapter().getItemCount() == 1);
    }
}
