/*
 * Binds LogInActivity's widget fields to views found under a source view, and sends clicks from
 * eleven views to the activity's single onViewClick handler. The constructor does all lookups and
 * listener setup at once, and a lookup fails if an id is missing or a view has the wrong type.
 * unbind() then clears the ten activity fields and detaches every listener. It can run once: the
 * nulled target marks the binding as cleared.
 */
package com.aldarix.hzks_app.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;

public class LogInActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind() clears it and uses null to reject a second call.
   */
  private LogInActivity target;

  /**
   * Each clickable view is kept here so unbind() can remove its listener, including views the
   * activity has no field for.
   */
  private View mOkView;

  private View mShowView;

  private View mReturnView;

  private View mQuickLoginView;

  private View mRegisterView;

  private View mCheckBoxView;

  private View mTermServiceView;

  private View mPrivacyView;

  private View mTvCheckBoxView;

  private View mForgotPassView;

  private View mIvReturnView;

  public LogInActivity_ViewBinding(LogInActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LogInActivity_ViewBinding(final LogInActivity target, View source) {
    this.target = target;

    View view;
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mNumber'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", EditText.class);
    // The description string is used only in the error thrown when the id is absent or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.but_ok, "field 'mOk' and method 'onViewClick'");
    target.mOk = Utils.castView(view, R.id.but_ok, "field 'mOk'", Button.class);
    mOkView = view;
    // The debouncing listener ignores a further click that arrives before the previous click has
    // been handled, so a double tap on OK triggers one onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'mShow' and method 'onViewClick'");
    target.mShow = Utils.castView(view, R.id.iv_show, "field 'mShow'", ImageView.class);
    mShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These four views are bound as fields only and get no click listener here.
    target.mDeviceHasNavigationBar = Utils.findRequiredViewAsType(source, R.id.ll_DeviceHasNavigationBar, "field 'mDeviceHasNavigationBar'", LinearLayout.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_CheckBox, "field 'mCheckBox'", ImageView.class);
    // The forgot-password and register text views are fields only; their clicks are taken on the
    // ll_Forgot_pass and ll_register containers bound further down.
    target.mForgotPass = Utils.findRequiredViewAsType(source, R.id.tv_Forgot_pass, "field 'mForgotPass'", TextView.class);
    target.mRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mRegister'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'mReturn' and method 'onViewClick'");
    target.mReturn = Utils.castView(view, R.id.ll_return, "field 'mReturn'", LinearLayout.class);
    mReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogo'", ImageView.class);
    // From here on the views have only a click binding, so they are stored solely in this class
    // and never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.tv_Quick_login, "method 'onViewClick'");
    mQuickLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register, "method 'onViewClick'");
    mRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Both the ll_CheckBox container and the tv_CheckBox label reach onViewClick, so the activity
    // must treat the two ids alike.
    view = Utils.findRequiredView(source, R.id.ll_CheckBox, "method 'onViewClick'");
    mCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_term_service, "method 'onViewClick'");
    mTermServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Privacy_Provisions, "method 'onViewClick'");
    mPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_CheckBox, "method 'onViewClick'");
    mTvCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Forgot_pass, "method 'onViewClick'");
    mForgotPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClick'");
    mIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogInActivity target = this.target;
    // Calling unbind() twice throws instead of failing silently on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding; code that touches
    // them afterwards gets a NullPointerException.
    target.mNumber = null;
    target.mPassword = null;
    target.mOk = null;
    target.mShow = null;
    target.mDeviceHasNavigationBar = null;
    target.mCheckBox = null;
    target.mForgotPass = null;
    target.mRegister = null;
    target.mReturn = null;
    target.mLogo = null;

    // The anonymous listeners capture target, so removing them breaks the link from each view back
    // to the activity.
    mOkView.setOnClickListener(null);
    mOkView = null;
    mShowView.setOnClickListener(null);
    mShowView = null;
    mReturnView.setOnClickListener(null);
    mReturnView = null;
    mQuickLoginView.setOnClickListener(null);
    mQuickLoginView = null;
    mRegisterView.setOnClickListener(null);
    mRegisterView = null;
    mCheckBoxView.setOnClickListener(null);
    mCheckBoxView = null;
    mTermServiceView.setOnClickListener(null);
    mTermServiceView = null;
    mPrivacyView.setOnClickListener(null);
    mPrivacyView = null;
    mTvCheckBoxView.setOnClickListener(null);
    mTvCheckBoxView = null;
    mForgotPassView.setOnClickListener(null);
    mForgotPassView = null;
    mIvReturnView.setOnClickListener(null);
    mIvReturnView = null;
  }
}
