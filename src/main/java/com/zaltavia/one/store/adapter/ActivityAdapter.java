/*
 * Renders each home-page activity as a banner image. On tap, it fetches that activity's detail
 * from the server before navigating. The click path calls ApiMethodFactory.getActivityDetail and
 * parses the reply with fastjson into a BaseEntity wrapper. It then picks one of two ARouter
 * routes from the detail's homeShow flag. Both routes receive the same activity id and the parsed
 * detail as a Parcelable, so the target screen gets the detail without fetching it again.
 */
package com.zaltavia.one.store.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.ActivityDetailEntity;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.HomeActivityEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.util.GlideImageLoader;

import java.util.List;

public class ActivityAdapter extends BaseQuickAdapter<HomeActivityEntity, BaseViewHolder> {
    public ActivityAdapter(int layoutResId, @Nullable List<HomeActivityEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeActivityEntity item) {
        ImageView activityImg = helper.getView(R.id.activity_img);
        GlideImageLoader.getInstance().displayImage(getContext(), item.getActivity_img(), activityImg);
        // The request is sent on each tap rather than at bind time, so navigation always waits for
        // the network reply.
        helper.itemView.setOnClickListener(v -> ApiMethodFactory.getInstance().getActivityDetail(item.getActivity_id(), new HttpHandler() {
            @Override
            public void requestSuccess(String body) {
                BaseEntity<ActivityDetailEntity> baseEntity = JSONObject.parseObject(body, new TypeReference<BaseEntity<ActivityDetailEntity>>() {
                });
                // Only a 200 code with non-null data navigates; any other reply leaves the screen
                // unchanged.
                if (baseEntity.getCode() == 200 && baseEntity.getData() != null) {
                    // A homeShow of 1 opens the product-style activity page; every other value,
                    // for example 0, opens the plain activity page.
                    if (baseEntity.getData().getHomeShow() == 1) {
                        ARouter.getInstance().build("/app/product_activity")
                                .withString("activityId", item.getActivity_id())
                                .withParcelable("activityDetail", baseEntity.getData())
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/app/activity")
                                .withString("activityId", item.getActivity_id())
                                .withParcelable("activityDetail", baseEntity.getData())
                                .navigation();
                    }
                }
            }
        }));
    }
}
