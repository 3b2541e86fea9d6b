/*
 * Registers a screen under the FeedBack route path that only shows the activity_feed_back layout;
 * initView sets nothing up.
 */
package com.zaltavia.one.store.feedback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaltavia.one.store.ARouterPath;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;

@Route(path = ARouterPath.FeedBack, extras = 1)
public class FeedBack extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {

    }
}
