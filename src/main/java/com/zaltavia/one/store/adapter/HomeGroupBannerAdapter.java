/*
 * Feeds a banner in which each page is a List of HomeActivityEntity, shown as a grid of activity
 * icons. onCreateHolder inflates home_menu_ as a RecyclerView. onBindView fills it with a
 * HomeGroupItemAdapter and wires up the clicks. A tapped icon first fetches the activity detail by
 * its activity_id, and opens "/app/activity" only when that reply carries code 200 and data.
 */
package com.zaltavia.one.store.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.banner.viewholder.CategoryHolder;
import com.zaltavia.one.store.entity.ActivityDetailEntity;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.HomeActivityEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.util.GridSpacingItemDecoration;
import com.zaltavia.one.store.util.Util;
import com.zaltavia.one.store.util.Utils;

import java.util.List;

public class HomeGroupBannerAdapter extends BannerAdapter<List<HomeActivityEntity>, CategoryHolder> {


    public HomeGroupBannerAdapter(List<List<HomeActivityEntity>> lists) {
        super(lists);
    }

    @Override
    public CategoryHolder onCreateHolder(ViewGroup parent, int viewType) {

        RecyclerView recyclerView = (RecyclerView) BannerUtils.getView(parent, R.layout.home_menu_);

        return new CategoryHolder(recyclerView);
    }

    @Override
    public void onBindView(CategoryHolder holder, List<HomeActivityEntity> lists, int position, int size) {
        HomeGroupItemAdapter adapter = new HomeGroupItemAdapter(R.layout.item_banner_group_home, lists);
        holder.recyclerView.setAdapter(adapter);
        // Recycled holders keep their decorations, so the spacing is added only on the first bind;
        // adding it on every bind would stack the gaps.
        if (holder.recyclerView.getItemDecorationCount() == 0) {
            // GridSpacingItemDecoration receives 4, then 2 dp converted to pixels by Util.dip2px,
            // then true.
            holder.recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, Util.dip2px(Utils.getContext(), 2), true));
        }

        // The listener captures this page's list, so positionItem indexes the same entities the
        // grid is showing.
        adapter.setOnItemClickListener((adapter1, view, positionItem) -> ApiMethodFactory.getInstance().getActivityDetail(lists.get(positionItem).getActivity_id(), new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                BaseEntity<ActivityDetailEntity> baseEntity = JSONObject.parseObject(result, new TypeReference<BaseEntity<ActivityDetailEntity>>() {
                });
                // On any other code, or with no data, nothing happens. On success the activity id
                // and the parsed detail go along as route extras.
                if (baseEntity.getCode() == 200 && baseEntity.getData() != null) {
                    ARouter.getInstance().build("/app/activity")
                            .withString("activityId", lists.get(positionItem).getActivity_id())
                            .withParcelable("activityDetail", baseEntity.getData())
                            .navigation();
                }
            }
        }));

    }

}
