/*
 * Supplies only a layout resource, activity_all_comment, and adds no behaviour of its own.
 */
package com.zaltavia.one.store.fragment;

import com.zaltavia.one.store.BaseFragment;
import com.zaltavia.one.store.R;

public class GroupCategoryProductFragment extends BaseFragment {



    @Override
    public int setContentView() {
        return R.layout.activity_all_comment;
    }
}
