/*
 * Looks up the toolbar, delete and result views of SearchHistoryResultActivity by id and stores
 * them in its fields. The delete view also gets a click listener calling onViewClicked, wrapped in
 * ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks. That view is kept in
 * deleteView so unbind can remove the listener as well as null the fields.
 */
package com.zaltavia.one.store.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.R;

public class SearchHistoryResultActivity_ViewBinding implements Unbinder {
  private SearchHistoryResultActivity target;

  /**
   * Held only so unbind can remove the click listener set here.
   */
  private View deleteView;

  public SearchHistoryResultActivity_ViewBinding(SearchHistoryResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchHistoryResultActivity_ViewBinding(SearchHistoryResultActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonTitleBar.class);
    View view;
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchHistoryResultActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.delete = null;
    target.result = null;

    // Removing the listener stops the view calling back into the activity after unbinding.
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
