/*
 * Shows a horizontally scrolling row of products handed in when the fragment is created.
 * getInstance packs the list into the arguments under "product_List", and onViewCreated reads it
 * back under the same key and passes it straight to the adapter. The goodProduct field is filled
 * by GoodProductFragment_ViewBinding.
 */
package com.zaltavia.one.store.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaltavia.one.store.BaseFragment;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.GoodProductAdapter;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.util.GridSpacingItemDecoration;
import com.zaltavia.one.store.util.Util;

import java.util.ArrayList;
import java.util.List;

public class GoodProductFragment extends BaseFragment {

    @BindView(R.id.good_product)
    RecyclerView goodProduct;
    private GoodProductAdapter goodProductAdapter;
    private List<ProductEntity> productEntities;

    public static Fragment getInstance(List<ProductEntity> productEntities) {
        GoodProductFragment fragment = new GoodProductFragment();
        Bundle bundle = new Bundle();
        // The cast needs the list passed in to be an ArrayList of parcelable items; any other List
        // type throws ClassCastException here.
        bundle.putParcelableArrayList("product_List", (ArrayList<? extends Parcelable>) productEntities);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_good_product;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        productEntities = getArguments().getParcelableArrayList("product_List");
        goodProductAdapter = new GoodProductAdapter(R.layout.item_good_product, productEntities);
        goodProduct.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(mActivity, 10), true));
        // The layout manager makes the row scroll horizontally, while the decoration only adds
        // 10dp spacing.
        goodProduct.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        goodProduct.setAdapter(goodProductAdapter);
    }


}
