/*
 * Connects RegisterActivity's layout to its fields and its single click handler. The constructor
 * finds the phone, code and invite-code inputs and the send button and writes them into the
 * activity. It then gives each of the eight clickable views a debouncing listener that calls
 * target.onViewClick with the tapped view. References to those clickable views are kept here, not
 * on the activity, so unbind() can detach every listener; unbind() refuses a second call.
 */
package com.aldarix.hzks_app.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here means the bindings are already gone.
   */
  private RegisterActivity target;

  private View mSendCodeView;

  private View mNextView;

  private View mLoginView;

  private View mQuickLoginView;

  private View mPrivacyView;

  private View mTermServiceView;

  private View mIvReturnView;

  private View mReturnView;

  /**
   * Searching from the decor view covers the whole window, so the content layout has to be in
   * place before this runs.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, with the quoted field name in the
    // message, so renaming an id in the layout breaks binding at once.
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mNumber'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCode'", EditText.class);
    // The layout must contain et_invite_code even though the activity treats its content as
    // optional.
    target.mInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'mInviteCode'", EditText.class);
    // The send button is looked up once and used twice: it is cast into mSendCode and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.but_sendCode, "field 'mSendCode' and method 'onViewClick'");
    target.mSendCode = Utils.castView(view, R.id.but_sendCode, "field 'mSendCode'", Button.class);
    mSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The views from here on are click targets only and never become activity fields.
    view = Utils.findRequiredView(source, R.id.but_next, "method 'onViewClick'");
    mNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "method 'onViewClick'");
    mLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Quick_login, "method 'onViewClick'");
    mQuickLoginView = view;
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
    // Taking a local copy and clearing the field first makes a repeated unbind() throw instead of
    // running twice.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four activity fields set in the constructor are nulled, mInviteCode included.
    target.mNumber = null;
    target.mCode = null;
    target.mInviteCode = null;
    target.mSendCode = null;

    // Each listener is removed, releasing its hold on the activity, before the view reference
    // itself is dropped.
    mSendCodeView.setOnClickListener(null);
    mSendCodeView = null;
    mNextView.setOnClickListener(null);
    mNextView = null;
    mLoginView.setOnClickListener(null);
    mLoginView = null;
    mQuickLoginView.setOnClickListener(null);
    mQuickLoginView = null;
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
