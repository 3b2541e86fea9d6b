/*
 * Assigns ApplyRefund's six annotated view fields from a view hierarchy, and clears them on
 * unbind. Each lookup requires the id to exist and to match the field's type, and fails at binding
 * time otherwise. After a single unbind, further calls throw.
 */
package com.zaltavia.one.store.exchanged;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.R;

public class ApplyRefund_ViewBinding implements Unbinder {
  private ApplyRefund target;

  @UiThread
  public ApplyRefund_ViewBinding(ApplyRefund target) {
    // Uses the window's decor view as the root, so the layout must already be set, or the lookups
    // find nothing.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The ids must come from the layout returned by ApplyRefund.getLayout.
   */
  @UiThread
  public ApplyRefund_ViewBinding(ApplyRefund target, View source) {
    this.target = target;

    target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonTitleBar.class);
    target.distributionNo = Utils.findRequiredViewAsType(source, R.id.distribution_no, "field 'distributionNo'", EditText.class);
    target.distributionLayout = Utils.findRequiredViewAsType(source, R.id.distribution_layout, "field 'distributionLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyRefund target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.productList = null;
    target.container = null;
    target.mPhotosSnpl = null;
    target.toolbar = null;
    target.distributionNo = null;
    target.distributionLayout = null;
  }
}
