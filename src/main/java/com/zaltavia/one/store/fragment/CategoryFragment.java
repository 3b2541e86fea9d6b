/*
 * Shows a two-pane category browser: first-level categories come from CategoryManager into the
 * left list, and picking one fetches its children from the server into the right list. On load the
 * first category's children are fetched at once, so the right pane fills without a tap. Both
 * adapters start with empty lists in onViewCreated and are later replaced wholesale with setList,
 * never appended to.
 */
package com.zaltavia.one.store.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.hjq.toast.ToastUtils;
import com.zaltavia.one.store.BaseFragment;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.CategoryAdapter;
import com.zaltavia.one.store.adapter.CategoryChildAdapter;
import com.zaltavia.one.store.category.CategoryManager;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.CategoryEntity;
import com.zaltavia.one.store.entity.CategoryTwoAndThreeEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类: first-level categories on the left; the chosen one's second-level categories, each with
 * its third-level grid, on the right.
 */
public class CategoryFragment extends BaseFragment {

    @BindView(R.id.category_list)
    RecyclerView categoryList;
    @BindView(R.id.child_list)
    RecyclerView childList;

    private CategoryAdapter categoryAdapter;
    private CategoryChildAdapter childAdapter;

    @Override
    public int setContentView() {
        return R.layout.fragment_category;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        categoryList.setLayoutManager(new LinearLayoutManager(mActivity));
        categoryAdapter = new CategoryAdapter(R.layout.item_category, new ArrayList<>());
        categoryList.setAdapter(categoryAdapter);
        childList.setLayoutManager(new LinearLayoutManager(mActivity));
        childAdapter = new CategoryChildAdapter(R.layout.item_category_child, new ArrayList<>());
        childList.setAdapter(childAdapter);
        // The adapter's position is updated before the fetch; rapid taps send overlapping
        // requests, and whichever response arrives last fills the right pane.
        categoryAdapter.setOnItemClickListener((adapter, v, position) -> {
            categoryAdapter.setmPosition(position);
            getChild(categoryAdapter.getData().get(position));
        });
        CategoryManager.getInstance().getCategory(new CategoryManager.CategoryCallBack<List<CategoryEntity>>() {
            @Override
            public void onSuccess(List<CategoryEntity> list) {
                categoryAdapter.setList(list);
                // An empty list leaves the right pane empty rather than indexing into nothing.
                if (!list.isEmpty()) {
                    getChild(list.get(0));
                }
            }
        });
    }

    private void getChild(CategoryEntity category) {
        // The id is sent as a string, with "0" as the second argument on every call.
        ApiMethodFactory.getInstance().getCategory("" + category.getId(), "0", response -> {
            BaseEntity<List<CategoryTwoAndThreeEntity>> entity = JSONObject.parseObject(response, new TypeReference<BaseEntity<List<CategoryTwoAndThreeEntity>>>() {
            });
            // Only code 200 replaces the children; any other code leaves the previous category's
            // children showing and toasts the server's message.
            if (entity.getCode() == 200) {
                childAdapter.setList(entity.getData());
            } else {
                ToastUtils.show(entity.getMessage());
            }
        });
    }
}
