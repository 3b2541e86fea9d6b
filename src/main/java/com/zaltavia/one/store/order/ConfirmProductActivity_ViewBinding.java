/*
 * Connects the annotated view fields of ConfirmProductActivity to the views in its layout and
 * sends submit_order clicks to onViewClicked; unbind undoes both. The one-argument constructor
 * searches the activity's decor view, so the layout must already be set.
 */
package com.zaltavia.one.store.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.zaltavia.one.store.R;

public class ConfirmProductActivity_ViewBinding implements Unbinder {
  private ConfirmProductActivity target;

  /**
   * Kept so that unbind can remove the click listener from the submit button.
   */
  private View view7f090434;

  @UiThread
  public ConfirmProductActivity_ViewBinding(ConfirmProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmProductActivity_ViewBinding(final ConfirmProductActivity target, View source) {
    this.target = target;

    View view;
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", SuperTextView.class);
    target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
    // Looked up as a plain View because it serves both the field and the click binding; the
    // debouncing listener drops repeated taps that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.submit_order, "field 'submitOrder' and method 'onViewClicked'");
    target.submitOrder = Utils.castView(view, R.id.submit_order, "field 'submitOrder'", SuperButton.class);
    view7f090434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.payList = Utils.findRequiredViewAsType(source, R.id.pay_list, "field 'payList'", RecyclerView.class);
    target.chooseCoupon = Utils.findRequiredViewAsType(source, R.id.choose_coupon, "field 'chooseCoupon'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmProductActivity target = this.target;
    // A second call throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.productList = null;
    target.submitOrder = null;
    target.price = null;
    target.payList = null;
    target.chooseCoupon = null;

    // Removing the listener stops the button from holding a reference to the activity.
    view7f090434.setOnClickListener(null);
    view7f090434 = null;
  }
}
