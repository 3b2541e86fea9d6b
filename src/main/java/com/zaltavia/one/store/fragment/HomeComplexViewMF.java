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
        // mask the middle digits of the phone number, only when the nickname is empty. The phone
        // must then be at least 7 characters long, or substring throws.
        // For example, 13812345678 becomes 138****5678.
        String username = TextUtils.isEmpty(data.getNickname())?data.getPhone().substring( 0,3)+"****"+data.getPhone().substring(7):data.getNickname();
        ((TextView) mView.findViewById(R.id.name)).setText("恭喜"+username+"成功参与拼团,消费"+data.getTotalPrice()+"元");
        ImageView imageView = mView.findViewById(R.id.avatar);
              GlideImageLoader.getInstance().LoadHeaderCircleImageUrl(data.getAvatar(),imageView);
        return mView;
    }
}
