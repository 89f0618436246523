/*
 * Binds the views of AccountManagementActivity's layout into its fields and sends clicks on the
 * change-password text, the back row and the change text to its onViewClick. The constructor looks
 * up each view under the given source. Views that carry click listeners are kept in fields so
 * unbind can detach them. Unbind may run only once; afterwards the activity's view fields are
 * null.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;

public class AccountManagementActivity_ViewBinding implements Unbinder {
  private AccountManagementActivity target;

  private View tvChangePasswordView;

  private View tvChangeView;

  private View llBackView;

  /**
   * Binding against the window's decor view searches the whole activity layout, so the content
   * view must already be set.
   */
  public AccountManagementActivity_ViewBinding(AccountManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountManagementActivity_ViewBinding(final AccountManagementActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // One lookup fills the mChangePassword field and also gets the click listener.
    // findRequiredView throws if the id is absent, and its message is built from the description
    // string.
    view = Utils.findRequiredView(source, R.id.tv_change_password, "field 'mChangePassword' and method 'onViewClick'");
    target.mChangePassword = Utils.castView(view, R.id.tv_change_password, "field 'mChangePassword'", TextView.class);
    tvChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'mPassword'", TextView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClick'");
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountManagementActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mChangePassword = null;
    target.mPassword = null;
    target.mMobile = null;

    tvChangePasswordView.setOnClickListener(null);
    tvChangePasswordView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
