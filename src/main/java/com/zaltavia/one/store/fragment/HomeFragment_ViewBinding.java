/*
 * Connects two HomeFragment views to their click handlers through ButterKnife's debouncing
 * listeners, and keeps the views so unbind can detach them.
 */
package com.zaltavia.one.store.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavia.one.store.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view7f0904b3;

  private View view7f090242;

  /**
   * Both views are required, so findRequiredView fails if either id is missing from source.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.take_group_list, "method 'onViewClicked'");
    view7f0904b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_welfare, "method 'onViewClicked'");
    view7f090242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view so the handler can switch on its id.
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the listeners and references; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0904b3.setOnClickListener(null);
    view7f0904b3 = null;
    view7f090242.setOnClickListener(null);
    view7f090242 = null;
  }
}
