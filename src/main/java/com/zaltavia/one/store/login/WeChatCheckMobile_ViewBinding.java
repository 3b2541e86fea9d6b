/*
 * Butter Knife binding for WeChatCheckMobile. It looks up each view by id, stores it in the
 * activity's field, and routes clicks on code_view and next to onViewClicked through debouncing
 * listeners. unbind undoes all of this exactly once.
 */
package com.zaltavia.one.store.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.weight.ClearEditText;

public class WeChatCheckMobile_ViewBinding implements Unbinder {
  private WeChatCheckMobile target;

  /**
   * Kept only so unbind can detach the listeners installed on these two views.
   */
  private View codeViewView;

  private View nextView;

  public WeChatCheckMobile_ViewBinding(WeChatCheckMobile target) {
    // With no explicit root, the window's decor view is searched, so the binding works on the
    // whole inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public WeChatCheckMobile_ViewBinding(final WeChatCheckMobile target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing or the view has
    // the wrong type.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", ClearEditText.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.code_view, "field 'codeView' and method 'onViewClicked'");
    target.codeView = Utils.castView(view, R.id.code_view, "field 'codeView'", TextView.class);
    codeViewView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so quick double taps do not fire
    // duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", SuperButton.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeChatCheckMobile target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.phoneCode = null;
    target.codeView = null;
    target.next = null;

    // Removing the listeners drops the listeners' references to the activity.
    codeViewView.setOnClickListener(null);
    codeViewView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
