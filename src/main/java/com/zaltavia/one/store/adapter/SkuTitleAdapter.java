/*
 * Lays out one row per product attribute, each holding the attribute name and a nested
 * SkuItemAdapter built from its comma-separated values. Tapping a value records it in
 * selectedAttrs under the row's position, highlights it, and joins all picks with
 * Util.transMapToString. Each AttrValues whose suk equals the joined string is posted on the "SKU"
 * LiveEventBus channel, so partial picks that match no suk post nothing.
 */
package com.zaltavia.one.store.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.AttrValues;
import com.zaltavia.one.store.entity.Attrs;
import com.zaltavia.one.store.entity.SkuEntity;
import com.zaltavia.one.store.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public class SkuTitleAdapter extends BaseQuickAdapter<Attrs, BaseViewHolder> {

    /**
     * Candidate SKU combinations, matched by their suk text against the joined picks.
     */
    private List<AttrValues> attrValueList;
    /**
     * Keyed by attribute row position. Util.transMapToString joins the values in row order,
     * whatever the order of the picks, and picking again in a row replaces its value.
     */
    private LinkedHashMap<Integer, String> selectedAttrs = new LinkedHashMap<>();

    public SkuTitleAdapter(int layoutResId, List<Attrs> data, List<AttrValues> attrValues) {
        super(layoutResId, data);
        attrValueList = attrValues;
    }

    @Override
    protected void convert(BaseViewHolder helper, Attrs item) {
        helper.setText(R.id.name, item.getAttr_name());
        RecyclerView recyclerView = helper.getView(R.id.sku_list);
        recyclerView.setLayoutManager(Util.getFlexboxLayoutManager(getContext()));
        // A new entity list and inner adapter are built on every bind. A rebind therefore clears
        // that row's highlight, while selectedAttrs keeps the row's entry.
        List<String> skus = Arrays.asList(item.getAttr_values().split(","));
        List<SkuEntity> skuEntities = new ArrayList<>();
        for (int i = 0; i < skus.size(); i++) {
            SkuEntity entity = new SkuEntity();
            entity.setName(skus.get(i));
            skuEntities.add(entity);
        }
        SkuItemAdapter adapter = new SkuItemAdapter(R.layout.item_sku_name, skuEntities);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // The row position is read at tap time, not bind time, so the key follows the row if
            // it has moved.
            selectedAttrs.put(helper.getAdapterPosition(), skuEntities.get(position).getName());
            adapter.setmPosition(position);
            // Every matching entry is posted, so duplicate suk values produce more than one event.
            for (int k = 0; k < attrValueList.size(); k++) {
                if (attrValueList.get(k).getSuk().equals(Util.transMapToString(selectedAttrs))) {
                    LiveEventBus.get("SKU").post(attrValueList.get(k));
                }
            }
        });
    }
}
