/*
 * Looks up RecommendProductFragment's list and smartLayout by id under the given root view and
 * stores them in the fragment, then nulls them on unbind. A missing id or a view of the wrong type
 * makes the constructor throw.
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

public class RecommendProductFragment_ViewBinding implements Unbinder {
  private RecommendProductFragment target;

  @UiThread
  public RecommendProductFragment_ViewBinding(RecommendProductFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is nulled, a repeated unbind throws instead of clearing fields a second time.
    this.target = null;

    target.list = null;
    target.smartLayout = null;
  }
}
