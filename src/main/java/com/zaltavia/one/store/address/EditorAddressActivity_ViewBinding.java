/*
 * Binds EditorAddressActivity's annotated fields to views found in its layout and sends clicks on
 * the area row and the save button to the single onViewClicked(View) method, passing the clicked
 * view so the handler can switch on its id. Every lookup is required, so a layout lacking any of
 * these ids makes binding fail. unbind clears all fields and both listeners and may run only once.
 */
package com.zaltavia.one.store.address;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.R;

public class EditorAddressActivity_ViewBinding implements Unbinder {
  private EditorAddressActivity target;

  private View chooseAreaView;

  private View saveView;

  @UiThread
  public EditorAddressActivity_ViewBinding(EditorAddressActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorAddressActivity_ViewBinding(final EditorAddressActivity target, View source) {
    this.target = target;

    View view;
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
    target.userMobile = Utils.findRequiredViewAsType(source, R.id.user_mobile, "field 'userMobile'", EditText.class);
    target.mobileLayout = Utils.findRequiredViewAsType(source, R.id.mobile_layout, "field 'mobileLayout'", LinearLayout.class);
    // The area row is kept in chooseAreaView as well as in the activity's field, so unbind can
    // still detach its listener after that field has been cleared.
    view = Utils.findRequiredView(source, R.id.choose_area, "field 'chooseArea' and method 'onViewClicked'");
    target.chooseArea = Utils.castView(view, R.id.choose_area, "field 'chooseArea'", SuperTextView.class);
    chooseAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", EditText.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.superSwitchTv = Utils.findRequiredViewAsType(source, R.id.super_switch_tv, "field 'superSwitchTv'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", SuperButton.class);
    saveView = view;
    // Debouncing drops a second click that arrives before the first has been handled, so a quick
    // double tap on save does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorAddressActivity target = this.target;
    // Throws on a second call because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.nameLayout = null;
    target.userMobile = null;
    target.mobileLayout = null;
    target.chooseArea = null;
    target.addressDetail = null;
    target.addressLayout = null;
    target.superSwitchTv = null;
    target.save = null;
    target.toolbar = null;

    // Detaching the listeners drops the views' references to the listeners, which hold the
    // activity.
    chooseAreaView.setOnClickListener(null);
    chooseAreaView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
