/*
 * Looks up rvTrace in the given view, or in the window's decor view, and stores it in
 * ExpressInfo.rvTrace. unbind clears the field and throws IllegalStateException if the bindings
 * were already cleared.
 */
package com.zaltavia.one.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExpressInfo_ViewBinding implements Unbinder {
  private ExpressInfo target;

  public ExpressInfo_ViewBinding(ExpressInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpressInfo_ViewBinding(ExpressInfo target, View source) {
    this.target = target;

    target.rvTrace = Utils.findRequiredViewAsType(source, R.id.rvTrace, "field 'rvTrace'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpressInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTrace = null;
  }
}
