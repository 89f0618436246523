/*
 * Binds NextRegisterActivity's six widget fields and routes clicks from nine views to its
 * onViewClick, matching the ids in that method's @OnClick list. All lookups and listeners are set
 * up in the constructor. unbind() clears the fields and listeners once, and throws if called
 * again.
 */
package com.aldarix.hzks_app.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;

public class NextRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the binding as already released.
   */
  private NextRegisterActivity target;

  /**
   * References to the clickable views, kept so unbind() can remove each listener even where the
   * activity has no field for the view.
   */
  private View mShowPassView;

  private View mShowView;

  private View mButOkView;

  private View mIvReturnView;

  private View mLlCheckBoxView;

  private View mTvCheckBoxView;

  private View mLlReturnView;

  private View mPrivacyView;

  private View mTermServiceView;

  public NextRegisterActivity_ViewBinding(NextRegisterActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public NextRegisterActivity_ViewBinding(final NextRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mPasswordOne = Utils.findRequiredViewAsType(source, R.id.et_password_one, "field 'mPasswordOne'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", EditText.class);
    // The check icon is bound as a field only; the remember toggle is clicked through ll_CheckBox
    // and tv_CheckBox below.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_CheckBox, "field 'mCheckBox'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_show_pass, "field 'mShowPass' and method 'onViewClick'");
    target.mShowPass = Utils.castView(view, R.id.iv_show_pass, "field 'mShowPass'", ImageView.class);
    mShowPassView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so rapid taps on OK call onViewClick once.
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
    view = Utils.findRequiredView(source, R.id.but_ok, "field 'mButOk' and method 'onViewClick'");
    target.mButOk = Utils.castView(view, R.id.but_ok, "field 'mButOk'", Button.class);
    mButOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views from here on are bound for clicks only and are never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClick'");
    mIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_CheckBox, "method 'onViewClick'");
    mLlCheckBoxView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClick'");
    mLlReturnView = view;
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
  }

  @Override
  public void unbind() {
    NextRegisterActivity target = this.target;
    // A second unbind() fails loudly here rather than hitting the already-nulled view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordOne = null;
    target.mPassword = null;
    target.mCheckBox = null;
    target.mShowPass = null;
    target.mShow = null;
    target.mButOk = null;

    // Removing the listeners drops each view's reference to the anonymous classes holding target,
    // so the views no longer keep the activity reachable.
    mShowPassView.setOnClickListener(null);
    mShowPassView = null;
    mShowView.setOnClickListener(null);
    mShowView = null;
    mButOkView.setOnClickListener(null);
    mButOkView = null;
    mIvReturnView.setOnClickListener(null);
    mIvReturnView = null;
    mLlCheckBoxView.setOnClickListener(null);
    mLlCheckBoxView = null;
    mTvCheckBoxView.setOnClickListener(null);
    mTvCheckBoxView = null;
    mLlReturnView.setOnClickListener(null);
    mLlReturnView = null;
    mPrivacyView.setOnClickListener(null);
    mPrivacyView = null;
    mTermServiceView.setOnClickListener(null);
    mTermServiceView = null;
  }
}
