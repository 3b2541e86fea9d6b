/*
 * Binds WithDrawActivity's annotated fields to views under a root view and forwards clicks on
 * submit_order and rule to onViewClicked through debouncing listeners. Each lookup is required and
 * fails if its id is absent. unbind clears the fields and removes the two listeners, and it throws
 * if called again.
 */
package com.zaltavia.one.store.rebate;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View submitOrderView;

  private View ruleView;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonTitleBar.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // all_with_draw gets no listener here; its click handler is attached in getData after a
    // successful reply.
    target.allWithDraw = Utils.findRequiredViewAsType(source, R.id.all_with_draw, "field 'allWithDraw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_order, "field 'submitOrder' and method 'onViewClicked'");
    target.submitOrder = Utils.castView(view, R.id.submit_order, "field 'submitOrder'", SuperButton.class);
    submitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule, "field 'rule' and method 'onViewClicked'");
    target.rule = Utils.castView(view, R.id.rule, "field 'rule'", TextView.class);
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a repeated unbind throw above.
    this.target = null;

    target.toolbar = null;
    target.unit = null;
    target.amount = null;
    target.price = null;
    target.allWithDraw = null;
    target.submitOrder = null;
    target.rule = null;

    // Removing the listeners stops them from keeping the activity reachable through target.
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
