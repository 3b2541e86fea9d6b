/*
 * Binds the two password fields by id and routes submit clicks to onViewClicked, which takes no
 * view because only one button is handled. Binding must happen after the layout is inflated;
 * unbind clears the fields and the listener and may be called only once.
 */
package com.zaltavia.one.store.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavia.one.store.R;
import com.zaltavia.one.store.weight.ClearEditText;

public class SettingPassWordActivity_ViewBinding implements Unbinder {
  private SettingPassWordActivity target;

  /**
   * Held only so unbind can remove the submit listener; the activity has no field for the button.
   */
  private View submitView;

  public SettingPassWordActivity_ViewBinding(SettingPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingPassWordActivity_ViewBinding(final SettingPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", ClearEditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, since the activity's handler takes none.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.confirmPassword = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
