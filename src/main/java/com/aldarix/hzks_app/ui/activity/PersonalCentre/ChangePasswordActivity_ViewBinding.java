/*
 * Connects a ChangePasswordActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields, and sends clicks on the send button and the back area to
 * the activity's onViewClick. The two clicked views are also kept in this binding's own fields, so
 * unbind can detach their listeners after it has cleared the activity's references. unbind may run
 * only once per binding.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View butSendView;

  private View llBackView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target,
                                            View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mHint'", TextView.class);
    target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.et_Old_password, "field 'mOldPassword'",
        EditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.et_New_password, "field 'mNewPassword'",
        EditText.class);
    target.mNewPassword2 = Utils.findRequiredViewAsType(source, R.id.et_New_password2, "field 'mNewPassword2'",
        EditText.class);
    view = Utils.findRequiredView(source, R.id.but_send, "field 'mButSend' and method 'onViewClick'");
    target.mButSend = Utils.castView(view, R.id.but_send, "field 'mButSend'", Button.class);
    butSendView = view;
    // The debouncing listener ignores a click that comes right after another one, so a fast double
    // tap reaches onViewClick once.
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
    ChangePasswordActivity target = this.target;
    // A second unbind fails fast here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mHint = null;
    target.mOldPassword = null;
    target.mNewPassword = null;
    target.mNewPassword2 = null;
    target.mButSend = null;

    butSendView.setOnClickListener(null);
    butSendView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
