package com.zaltavia.one.store.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.group.eitity.GroupPickProductEntity;
import com.zaltavia.one.store.util.GlideImageLoader;

import java.util.List;

/**
 * Lists group-buy members. Taps on join_group go to the child-click listener.
 */
public class GroupIngAdapter extends BaseQuickAdapter<GroupPickProductEntity, BaseViewHolder> {
    public GroupIngAdapter(int layoutResId, @Nullable List<GroupPickProductEntity> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.join_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupPickProductEntity item) {

        // The nickname wins; the masked phone is built and shown only when the nickname is empty.
        // The phone must then have at least 7 characters, or substring throws. For example,
        // "13812345678" becomes "138****5678".
        helper.setText(R.id.name, TextUtils.isEmpty(item.getNickname()) ? item.getPhone().substring(0, 3) + "****" + item.getPhone().substring(7) : item.getNickname());
        ImageView imageView = helper.getView(R.id.avatar);
        GlideImageLoader.getInstance().LoadHeaderCircleImageUrl(item.getAvatar(), imageView);
    }
}
