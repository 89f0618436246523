/*
 * Links ReplyCommentsActivity's annotated fields to the title, switch, hint, counter, send button
 * and input views in its layout. Taps on send and back go to onViewClick through debounced
 * listeners. unbind detaches both listeners and nulls the fields, and may run only once.
 */
package com.aldarix.hzks_app.ui.activity.comment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.widget.SwitchButton;

public class ReplyCommentsActivity_ViewBinding implements Unbinder {
  private ReplyCommentsActivity target;

  private View butSendView;

  private View llBackView;

  /**
   * Searches from the window's decor view, so the layout must already be set.
   */
  public ReplyCommentsActivity_ViewBinding(ReplyCommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplyCommentsActivity_ViewBinding(final ReplyCommentsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mHint'", TextView.class);
    target.mTotality = Utils.findRequiredViewAsType(source, R.id.tv_totality, "field 'mTotality'", TextView.class);
    // but_send is both a field and a click target, so one lookup fills mSend and also carries the
    // listener.
    view = Utils.findRequiredView(source, R.id.but_send, "field 'mSend' and method 'onViewClick'");
    target.mSend = Utils.castView(view, R.id.but_send, "field 'mSend'", Button.class);
    butSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReplyCommentsActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.switchButton = null;
    target.mHint = null;
    target.mTotality = null;
    target.mSend = null;
    target.mComment = null;

    // Listeners are removed so these views stop calling back into the released activity.
    butSendView.setOnClickListener(null);
    butSendView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
