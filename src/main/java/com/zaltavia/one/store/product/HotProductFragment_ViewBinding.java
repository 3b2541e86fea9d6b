/*
 * Binds HotProductFragment's list and smartLayout from the fragment's own view and nulls both on
 * unbind. There is only the two-argument constructor, so the caller supplies the root view, which
 * must contain both ids.
 */
package com.zaltavia.one.store.product;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavia.one.store.R;

public class HotProductFragment_ViewBinding implements Unbinder {
  private HotProductFragment target;

  @UiThread
  public HotProductFragment_ViewBinding(HotProductFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotProductFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.smartLayout = null;
  }
}
