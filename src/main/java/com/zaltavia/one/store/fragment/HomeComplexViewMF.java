package com.zaltavia.one.store.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.group.eitity.GroupPickProductEntity;
import com.zaltavia.one.store.util.GlideImageLoader;

/**
 * Builds one marquee row per group-buy record, showing the buyer's name or masked phone, the total
 * price and the avatar.
 */
public class HomeComplexViewMF extends MarqueeFactory<RelativeLayout, GroupPickProductEntity> {

    private LayoutInflater inflater;

    public HomeComplexViewMF(Context mContext) {
        super(mContext);
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RelativeLayout generateMarqueeItemView(GroupPickProductEntity data) {
        RelativeLayout mView = (RelativeLayout) inflater.inflate(R.layout.complex_view_1, null);
        // The phone must be non-null and at least 7 characters long, or substring throws. This
        // holds even when a nickname is present, because masking runs first.
        String phone;
        // mask the middle digits of the phone number
        phone = data.getPhone().substring( 0,3)+"****"+data.getPhone().substring(7);
        // For example, 13812345678 becomes 138****5678. It is used only when the nickname is
        // empty.
        String username = TextUtils.isEmpty(data.getNickname())?phone:data.getNickname();
        ((TextView) mView.findViewById(R.id.name)).setText("恭喜"+username+"成功参与拼团,消费"+data.getTotalPrice()+"元");
        ImageView imageView = (ImageView) mView.findViewById(R.id.avatar);
              GlideImageLoader.getInstance().LoadHeaderCircleImageUrl(data.getAvatar(),imageView);
        return mView;
    }
}
