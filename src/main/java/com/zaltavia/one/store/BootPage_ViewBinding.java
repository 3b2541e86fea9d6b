/*
 * Looks up boot_page_img in the given view, or in the window's decor view, and stores it in
 * BootPage.bootPageImg. unbind clears that field and throws IllegalStateException if the bindings
 * were already cleared.
 */
package com.zaltavia.one.store;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BootPage_ViewBinding implements Unbinder {
  private BootPage target;

  public BootPage_ViewBinding(BootPage target) {
    this(target, target.getWindow().getDecorView());
  }

  public BootPage_ViewBinding(BootPage target, View source) {
    this.target = target;

    target.bootPageImg = Utils.findRequiredViewAsType(source, R.id.boot_page_img, "field 'bootPageImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    BootPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bootPageImg = null;
  }
}
