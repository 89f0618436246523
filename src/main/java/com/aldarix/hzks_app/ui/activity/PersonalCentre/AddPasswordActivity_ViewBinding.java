/*
 * Binds AddPasswordActivity's title, its phone, code and two password fields, and its two buttons.
 * Clicks on the send-code button, the submit button and the back row reach onViewClick through
 * debouncing listeners. Views with listeners are kept in fields so unbind can remove the
 * listeners. Unbind then clears those fields and the activity's, and throws if called a second
 * time.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;

public class AddPasswordActivity_ViewBinding implements Unbinder {
  private AddPasswordActivity target;

  private View butSendView;

  private View butSendCodeView;

  private View llBackView;

  public AddPasswordActivity_ViewBinding(AddPasswordActivity target) {
    // The one-argument form binds against the decor view, so lookups cover the whole window once
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public AddPasswordActivity_ViewBinding(final AddPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // One lookup serves both the mSendCode field and the click listener. castView requires the
    // view to be a Button, and findRequiredView throws if the id is missing, naming the field and
    // method in its message.
    view = Utils.findRequiredView(source, R.id.but_sendCode, "field 'mSendCode' and method 'onViewClick'");
    target.mSendCode = Utils.castView(view, R.id.but_sendCode, "field 'mSendCode'", Button.class);
    butSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhone'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCode'", EditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.et_New_password, "field 'mNewPassword'", EditText.class);
    target.mNewPassword2 = Utils.findRequiredViewAsType(source, R.id.et_New_password2, "field 'mNewPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_send, "field 'mButSend' and method 'onViewClick'");
    target.mButSend = Utils.castView(view, R.id.but_send, "field 'mButSend'", Button.class);
    butSendView = view;
    // DebouncingOnClickListener ignores repeated clicks that come in quick succession, which
    // limits double submissions of the password form.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSendCode = null;
    target.mPhone = null;
    target.mCode = null;
    target.mNewPassword = null;
    target.mNewPassword2 = null;
    target.mButSend = null;

    butSendCodeView.setOnClickListener(null);
    butSendCodeView = null;
    butSendView.setOnClickListener(null);
    butSendView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
