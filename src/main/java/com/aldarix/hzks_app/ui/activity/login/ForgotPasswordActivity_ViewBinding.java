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
   * Non-null until unbind(). Null means the bindings were already cleared.
   */
  private ForgotPasswordActivity target;

  private View view2131361902;

  private View view2131361899;

  private View view2131362193;

  private View view2131362350;

  private View view2131362351;

  private View view2131362632;

  private View view2131362633;

  private View view2131362318;

  private View view2131362943;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Binds against the window's decor view, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type. The string names the field in that message.
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mNumber'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCode'", EditText.class);
    // but_sendCode is both a field and a click target. It is looked up once, cast to Button, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.but_sendCode, "field 'mSendCode' and method 'onViewClick'");
    target.mSendCode = Utils.castView(view, R.id.but_sendCode, "field 'mSendCode'", Button.class);
    // Each view field is kept only so unbind() can remove that view's listener.
    view2131361902 = view;
    // The debouncing listener drops repeat clicks until the main thread re-enables it, on top of
    // the activity's own isClick() checks. All nine listeners forward to onViewClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mLogin'", TextView.class);
    target.mRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mRegister'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClick'");
    view2131361899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "method 'onViewClick'");
    view2131362193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register, "method 'onViewClick'");
    view2131362318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Quick_login, "method 'onViewClick'");
    view2131362633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_term_service, "method 'onViewClick'");
    view2131362943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Privacy_Provisions, "method 'onViewClick'");
    view2131362632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_next, "method 'onViewClick'");
    view2131362350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClick'");
    view2131362351 = view;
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
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumber = null;
    target.mCode = null;
    target.mSendCode = null;
    target.mLogin = null;
    target.mRegister = null;

    // Every listener set in the constructor is removed here. A click binding added there needs a
    // matching pair here.
    view2131361902.setOnClickListener(null);
    view2131361902 = null;
    view2131361899.setOnClickListener(null);
    view2131361899 = null;
    view2131362193.setOnClickListener(null);
    view2131362193 = null;
    view2131362350.setOnClickListener(null);
    view2131362350 = null;
    view2131362351.setOnClickListener(null);
    view2131362351 = null;
    view2131362632.setOnClickListener(null);
    view2131362632 = null;
    view2131362633.setOnClickListener(null);
    view2131362633 = null;
    view2131362318.setOnClickListener(null);
    view2131362318 = null;
    view2131362943.setOnClickListener(null);
    view2131362943 = null;
  }
}
