/*
 * Assigns NewProductFragment's list and smartLayout from views found by id under the given root,
 * and clears them on unbind. Both ids must exist in that view with matching types, or construction
 * throws.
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

public class NewProductFragment_ViewBinding implements Unbinder {
  private NewProductFragment target;

  @UiThread
  public NewProductFragment_ViewBinding(NewProductFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw instead of silently repeating.
    this.target = null;

    target.list = null;
    target.smartLayout = null;
  }
}
