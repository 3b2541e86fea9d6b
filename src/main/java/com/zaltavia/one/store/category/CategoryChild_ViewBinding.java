/*
 * Binds CategoryChild's toolbar and container views by id from a source view, and sets them to
 * null in unbind. The one-argument constructor uses the window decor view as the source, so the
 * content must be set before binding.
 */
package com.zaltavia.one.store.category;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.R;

public class CategoryChild_ViewBinding implements Unbinder {
  private CategoryChild target;

  public CategoryChild_ViewBinding(CategoryChild target) {
    this(target, target.getWindow().getDecorView());
  }

  public CategoryChild_ViewBinding(CategoryChild target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonTitleBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CategoryChild target = this.target;
    // A second unbind throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.container = null;
  }
}
