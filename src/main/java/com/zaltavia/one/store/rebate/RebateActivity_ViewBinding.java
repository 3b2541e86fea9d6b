/*
 * Binds RebateActivity's annotated fields to views found under a root view and routes clicks on
 * rule, apply and sum_recorde to onViewClicked. The constructor has to run after the layout is in
 * place, because every lookup is required. unbind reverses the binding: it clears the fields and
 * the click listeners it attached.
 */
package com.zaltavia.one.store.rebate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavia.one.store.R;

public class RebateActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private RebateActivity target;

  /**
   * Views that received click listeners are kept so unbind can detach them.
   */
  private View ruleView;

  private View applyView;

  private View sumRecordeView;

  @UiThread
  public RebateActivity_ViewBinding(RebateActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RebateActivity_ViewBinding(final RebateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string goes into that
    // error message.
    view = Utils.findRequiredView(source, R.id.rule, "field 'rule' and method 'onViewClicked'");
    target.rule = Utils.castView(view, R.id.rule, "field 'rule'", TextView.class);
    ruleView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply, "field 'apply' and method 'onViewClicked'");
    target.apply = Utils.castView(view, R.id.apply, "field 'apply'", TextView.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRebate = Utils.findRequiredViewAsType(source, R.id.ll_rebate, "field 'llRebate'", LinearLayout.class);
    target.rvRebate = Utils.findRequiredViewAsType(source, R.id.rv_rebate, "field 'rvRebate'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.sum_recorde, "field 'sumRecorde' and method 'onViewClicked'");
    target.sumRecorde = Utils.castView(view, R.id.sum_recorde, "field 'sumRecorde'", TextView.class);
    sumRecordeView = view;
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
    RebateActivity target = this.target;
    // Clearing target first makes a second call fail here instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rule = null;
    target.price = null;
    target.apply = null;
    target.llRebate = null;
    target.rvRebate = null;
    target.smartLayout = null;
    target.sumRecorde = null;

    // Detaching the listeners drops their references to the activity.
    ruleView.setOnClickListener(null);
    ruleView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    sumRecordeView.setOnClickListener(null);
    sumRecordeView = null;
  }
}
