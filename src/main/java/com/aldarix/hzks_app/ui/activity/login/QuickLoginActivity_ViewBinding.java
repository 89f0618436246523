/*
 * Wires QuickLoginActivity's layout to its fields and its single click handler using ButterKnife's
 * Unbinder contract. The constructor looks up each view id in the source view and stores the
 * phone, code, send and confirm controls into the activity's fields. It gives each of the nine
 * clickable views a debouncing listener that forwards to target.onViewClick, which tells them
 * apart by view id. It keeps its own reference to every clickable view so that unbind() can detach
 * those listeners later. unbind() may run only once; a second call throws.
 */
package com.aldarix.hzks_app.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;

public class QuickLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); the null check at the start of unbind() relies on this to detect a
   * second call.
   */
  private QuickLoginActivity target;

  private View mSendCodeView;

  private View mOkView;

  private View mPasswordLoginView;

  private View mRegisterView;

  private View mForgotPassView;

  private View mPrivacyView;

  private View mTermServiceView;

  private View mIvReturnView;

  private View mReturnView;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be set or
   * the required lookups below throw.
   */
  public QuickLoginActivity_ViewBinding(QuickLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuickLoginActivity_ViewBinding(final QuickLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout, with the quoted field
    // name in its message, and it also throws when the view has another type. A layout change that
    // drops or retypes an id therefore fails here at bind time.
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mNumber'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCode'", EditText.class);
    // but_sendCode is both a field and a click target, so the found view is cast into mSendCode
    // and also kept in mSendCodeView for unbind().
    view = Utils.findRequiredView(source, R.id.but_sendCode, "field 'mSendCode' and method 'onViewClick'");
    target.mSendCode = Utils.castView(view, R.id.but_sendCode, "field 'mSendCode'", Button.class);
    mSendCodeView = view;
    // The debouncing listener ignores further taps until the main thread has moved past the
    // current one, then passes the tapped view to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_ok, "field 'mOk' and method 'onViewClick'");
    target.mOk = Utils.castView(view, R.id.but_ok, "field 'mOk'", Button.class);
    mOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // From here on the views only carry the click; none of them is written to an activity field,
    // so unbind() has nothing to clear on the activity for them.
    view = Utils.findRequiredView(source, R.id.tv_password_login, "method 'onViewClick'");
    mPasswordLoginView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_Forgot_pass, "method 'onViewClick'");
    mForgotPassView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_term_service, "method 'onViewClick'");
    mTermServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // iv_return and ll_return share the handler but are bound separately, because each needs its
    // own listener and its own reference to clear.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClick'");
    mIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClick'");
    mReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any work, so a repeated call sees null and
    // throws instead of touching the views twice.
    QuickLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four activity fields written in the constructor are nulled; the other bound views
    // never reached the activity.
    target.mNumber = null;
    target.mCode = null;
    target.mSendCode = null;
    target.mOk = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listener holds the target activity.
    mSendCodeView.setOnClickListener(null);
    mSendCodeView = null;
    mOkView.setOnClickListener(null);
    mOkView = null;
    mPasswordLoginView.setOnClickListener(null);
    mPasswordLoginView = null;
    mRegisterView.setOnClickListener(null);
    mRegisterView = null;
    mForgotPassView.setOnClickListener(null);
    mForgotPassView = null;
    mPrivacyView.setOnClickListener(null);
    mPrivacyView = null;
    mTermServiceView.setOnClickListener(null);
    mTermServiceView = null;
    mIvReturnView.setOnClickListener(null);
    mIvReturnView = null;
    mReturnView.setOnClickListener(null);
    mReturnView = null;
  }
}
