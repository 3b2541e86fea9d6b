/*
 * Hosts one product list chosen by the routed int type. 0 loads NewProductFragment, 1 loads
 * RecommendProductFragment and 2 loads HotProductFragment into the container, each with its own
 * title text.
 */
package com.zaltavia.one.store.product;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.ARouterPath;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;

@Route(path = ARouterPath.Product)
public class ProductActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CommonTitleBar toolbar;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * initView reads this once, so injection must happen before it. Left uninjected it is 0 and
     * the new-product list shows.
     */
    @Autowired
    public int type;
    @Override
    public int getLayout() {
        return R.layout.activity_product;
    }

    @Override
    public void initView() {
        // Any other value matches no case, so the title is not set and the container stays empty.
        switch (type) {
            case 0:
                toolbar.getCenterTextView().setText("新品上市");
                loadRootFragment(R.id.container, NewProductFragment.newInstance());

                break;
            case 1:
                toolbar.getCenterTextView().setText("店长推荐");
                loadRootFragment(R.id.container, RecommendProductFragment.newInstance());
                break;
            case 2:
                toolbar.getCenterTextView().setText("热销商品");
                loadRootFragment(R.id.container, HotProductFragment.newInstance());
                break;

        }
    }


}
