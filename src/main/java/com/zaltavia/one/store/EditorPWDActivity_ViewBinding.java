/*
 * Binds EditorPWDActivity's six view fields from the layout and routes clicks on code_view and
 * submit to onViewClicked through debouncing listeners. The two clickable views are also held
 * here, so unbind can detach their listeners after clearing the activity's fields. A second unbind
 * throws IllegalStateException.
 */
package com.zaltavia.one.store;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.weight.ClearEditText;

public class EditorPWDActivity_ViewBinding implements Unbinder {
  private EditorPWDActivity target;

  private View codeViewButtonRef;

  private View submitButtonRef;

  public EditorPWDActivity_ViewBinding(EditorPWDActivity target) {
    // Without an explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EditorPWDActivity_ViewBinding(final EditorPWDActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonTitleBar.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", ClearEditText.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", ClearEditText.class);
    // Each clickable view is first found as a plain View, so the same reference can be cast into
    // the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.code_view, "field 'codeView' and method 'onViewClicked'");
    target.codeView = Utils.castView(view, R.id.code_view, "field 'codeView'", TextView.class);
    codeViewButtonRef = view;
    // DebouncingOnClickListener drops a click that arrives in quick succession after another, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.payPwd = Utils.findRequiredViewAsType(source, R.id.pay_pwd, "field 'payPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditorPWDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail fast; the view references are released only
    // after their listeners are removed.
    this.target = null;

    target.toolbar = null;
    target.userName = null;
    target.phoneCode = null;
    target.codeView = null;
    target.payPwd = null;
    target.submit = null;

    codeViewButtonRef.setOnClickListener(null);
    codeViewButtonRef = null;
    submitButtonRef.setOnClickListener(null);
    submitButtonRef = null;
  }
}
