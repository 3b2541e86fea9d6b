package com.zaltavia.one.store.feedback;

import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;

/**
 * Shows the feedback layout only. initView binds nothing.
 */
public class FeedBack extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {

    }
}
