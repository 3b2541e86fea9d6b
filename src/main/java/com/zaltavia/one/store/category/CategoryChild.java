/*
 * Shows the sub-categories of one category. The category arrives as a route extra, its name titles
 * the toolbar, and a ChildCategoryFragment built from it is loaded as the root fragment of the
 * container.
 */
package com.zaltavia.one.store.category;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.ARouterPath;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.CategoryEntity;
import com.zaltavia.one.store.fragment.ChildCategoryFragment;

@Route(path = ARouterPath.ChildCategory)
public class CategoryChild extends BaseActivity {
    @BindView(R.id.toolbar)
    CommonTitleBar toolbar;
    @BindView(R.id.container)
    FrameLayout container;

    @Override
    public int getLayout() {
        return R.layout.activity_category_child;
    }

    @Autowired
    public CategoryEntity Category;

    @Override
    public void initView() {
        // Category must already be injected here; a missing extra leaves it null and this line
        // throws.
        toolbar.getCenterTextView().setText(Category.getCateName());
        loadRootFragment(R.id.container, ChildCategoryFragment.newInstance(Category));
    }
}
