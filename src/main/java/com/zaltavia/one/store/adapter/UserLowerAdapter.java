package com.zaltavia.one.store.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.UserLowerInfo;

import java.util.List;

/**
 * Rows for lower-level users, showing the nickname or a masked phone when the nickname is empty.
 */
public class UserLowerAdapter extends BaseQuickAdapter<UserLowerInfo, BaseViewHolder> {
    public UserLowerAdapter(int layoutResId, List<UserLowerInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLowerInfo item) {
        // Without a nickname, keeps the first 3 characters of the phone and everything from index
        // 7, so "13812345678" becomes "138****5678". A phone shorter than 7 characters throws.
        helper.setText(R.id.name,TextUtils.isEmpty(item.getNickname())?item.getPhone().substring(0,3)+"****"+item.getPhone().substring(7):item.getNickname());
    }
}
