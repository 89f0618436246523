/*
 * Binds the comment screen's views to CommentActivity: seven fields are looked up, and the send
 * button and the back row both forward clicks to onViewClick. The send button is both a field and
 * a click target, so it is found once, cast to Button, and also kept as butSendView for unbind.
 * unbind clears every field and both listeners, and it throws if called a second time.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View butSendView;

  private View llBackView;

  public CommentActivity_ViewBinding(CommentActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    target.mFlow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlow'", TagFlowLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mHint'", TextView.class);
    target.mTotality = Utils.findRequiredViewAsType(source, R.id.tv_totality, "field 'mTotality'", TextView.class);
    // The description names both uses, so an error for a missing id points at the field and at the
    // method.
    view = Utils.findRequiredView(source, R.id.but_send, "field 'mSend' and method 'onViewClick'");
    // castView throws if the view found under but_send is not a Button.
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
    CommentActivity target = this.target;
    // Nulling target right after this check is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlow = null;
    target.mTitle = null;
    target.switchButton = null;
    target.mHint = null;
    target.mTotality = null;
    target.mSend = null;
    target.mComment = null;

    // Removing the listeners lets the two clickable views drop their references back to the
    // activity.
    butSendView.setOnClickListener(null);
    butSendView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
