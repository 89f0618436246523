package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;

public class ChangeMobileActivity_ViewBinding implements Unbinder {
  private ChangeMobileActivity target;

  private View butSendCodeView;

  private View butSendView;

  private View llBackView;

  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mMobile'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhone'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_sendCode, "field 'mSendCode' and method 'onViewClick'");
    target.mSendCode = Utils.castView(view, R.id.but_sendCode, "field 'mSendCode'", Button.class);
    butSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_send, "field 'mButSend' and method 'onViewClick'");
    target.mButSend = Utils.castView(view, R.id.but_send, "field 'mButSend'", Button.class);
    butSendView = view;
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
    ChangeMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMobile = null;
    target.mPhone = null;
    target.mCode = null;
    target.mSendCode = null;
    target.mButSend = null;

    butSendCodeView.setOnClickListener(null);
    butSendCodeView = null;
    butSendView.setOnClickListener(null);
    butSendView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
