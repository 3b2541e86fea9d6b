// Stand-in for hongyangAndroid's TagAdapter: supplies one tag view per item to a TagFlowLayout and hears its selection changes.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    final Set<Integer> preselected = new HashSet<>();

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setSelected(int position, T t) {
        preselected.clear();
        preselected.add(position);
    }

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }
}
