/*
 * Binds the number picker and the address view of RefundProductFragment from a given root view,
 * and routes clicks on the address view to onViewClicked. The address view is kept in a field so
 * unbind can remove its click listener; unbind throws if called twice.
 */
package com.zaltavia.one.store.exchanged;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.weight.NumberPickView;

public class RefundProductFragment_ViewBinding implements Unbinder {
  private RefundProductFragment target;

  private View addressView;

  @UiThread
  public RefundProductFragment_ViewBinding(final RefundProductFragment target, View source) {
    this.target = target;

    target.numberView = Utils.findRequiredViewAsType(source, R.id.number_view, "field 'numberView'", NumberPickView.class);
    View view;
    // Fetches the view untyped first so the same reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", SuperTextView.class);
    addressView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberView = null;
    target.address = null;

    addressView.setOnClickListener(null);
    addressView = null;
  }
}
