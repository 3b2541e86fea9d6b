/*
 * Binds the three views that ExchangedActivity uses to its fields, looking each one up by id, and
 * clears them again on unbind. Each binding can be unbound only once; a second call throws because
 * the target reference is already null.
 */
package com.zaltavia.one.store.exchanged;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.R;

public class ExchangedActivity_ViewBinding implements Unbinder {
  private ExchangedActivity target;

  @UiThread
  public ExchangedActivity_ViewBinding(ExchangedActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangedActivity_ViewBinding(ExchangedActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonTitleBar.class);
    target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
    target.exchangedTypeList = Utils.findRequiredViewAsType(source, R.id.exchanged_type_list, "field 'exchangedTypeList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.productList = null;
    target.exchangedTypeList = null;
  }
}
