/*
 * Binds ForgotPasswordActivity to its layout. The constructor finds each required view by id in
 * the source view and stores the two inputs, the send button and the two text labels in the
 * activity's fields. It attaches a debouncing click listener to nine controls, all forwarding to
 * onViewClick, which branches on the view id. Each clicked view is also kept in a private field
 * here so unbind can later detach its listener. unbind may run once; it clears the activity's
 * fields, removes all nine listeners and drops the references.
 */
package com.aldarix.hzks_app.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;

/**
 * 忘记密码
 */
public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private ForgotPasswordActivity target;

  /**
   * The send-code button is the only view that is both a bound field and a click target.
   */
  private View butSendCodeView;

  private View ivReturnView;

  private View llLoginView;

  private View butNextView;

  private View llReturnView;

  private View tvPrivacyProvisionsView;

  private View tvQuickLoginView;

  private View llRegisterView;

  private View tvTermServiceView;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mNumber'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCode'", EditText.class);
    // The description names both the field and the method because this one lookup serves both
    // bindings. It is the text used in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.but_sendCode, "field 'mSendCode' and method 'onViewClick'");
    // The view already found is cast to Button rather than looked up again, so the field and the
    // listener refer to the same view.
    target.mSendCode = Utils.castView(view, R.id.but_sendCode, "field 'mSendCode'", Button.class);
    butSendCodeView = view;
    // All nine listeners forward the clicked view unchanged, so onViewClick must have a case for
    // each of these ids; an id without a case does nothing there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mLogin'", TextView.class);
    target.mRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mRegister'", TextView.class);
    // Views bound only for clicks are found with findRequiredView and no type cast, since no field
    // of the activity holds them.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClick'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "method 'onViewClick'");
    llLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register, "method 'onViewClick'");
    llRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Quick_login, "method 'onViewClick'");
    tvQuickLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_term_service, "method 'onViewClick'");
    tvTermServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Privacy_Provisions, "method 'onViewClick'");
    tvPrivacyProvisionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_next, "method 'onViewClick'");
    butNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClick'");
    llReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before releasing the views means a second call hits the null check and
    // throws instead of repeating the work.
    this.target = null;

    target.mNumber = null;
    target.mCode = null;
    target.mSendCode = null;
    target.mLogin = null;
    target.mRegister = null;

    // Removing each listener drops the anonymous listener's hold on the final target, so the
    // activity is no longer reachable through these views.
    butSendCodeView.setOnClickListener(null);
    butSendCodeView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    llLoginView.setOnClickListener(null);
    llLoginView = null;
    butNextView.setOnClickListener(null);
    butNextView = null;
    llReturnView.setOnClickListener(null);
    llReturnView = null;
    tvPrivacyProvisionsView.setOnClickListener(null);
    tvPrivacyProvisionsView = null;
    tvQuickLoginView.setOnClickListener(null);
    tvQuickLoginView = null;
    llRegisterView.setOnClickListener(null);
    llRegisterView = null;
    tvTermServiceView.setOnClickListener(null);
    tvTermServiceView = null;
  }
}
