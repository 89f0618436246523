/*
 * Binds a CommentDetailsActivity to its layout. Each annotated field receives the required view
 * with the matching id and type. The back area and the send button both call the activity's
 * onViewClick, which tells them apart by view id. unbind clears those fields, detaches both
 * listeners and can run only once.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.widget.comment.view.CircleImageView;

public class CommentDetailsActivity_ViewBinding implements Unbinder {
  private CommentDetailsActivity target;

  private View llBackView;
  private View butSendView;

  public CommentDetailsActivity_ViewBinding(CommentDetailsActivity target) {
    // The decor view is the lookup root, so the content view must already be set; a missing id or
    // a wrong view type makes the required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public CommentDetailsActivity_ViewBinding(final CommentDetailsActivity target,
                                            View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mCommentItemUserName = Utils.findRequiredViewAsType(source, R.id.comment_item_userName, "field 'mCommentItemUserName'", TextView.class);
    target.mCommentItemContent = Utils.findRequiredViewAsType(source, R.id.comment_item_content, "field 'mCommentItemContent'", TextView.class);
    target.mCommentItemLogo = Utils.findRequiredViewAsType(source, R.id.comment_item_logo, "field 'mCommentItemLogo'", CircleImageView.class);
    target.mCommentItemTime = Utils.findRequiredViewAsType(source, R.id.comment_item_time, "field 'mCommentItemTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mComment'", EditText.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    llBackView = view;
    // Both listeners are debouncing, so a click that arrives right after another one is ignored
    // rather than reaching onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_send, "method 'onViewClick'");
    butSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommentDetailsActivity target = this.target;
    // target is set to null before the fields are cleared, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCommentItemUserName = null;
    target.mCommentItemContent = null;
    target.mCommentItemLogo = null;
    target.mCommentItemTime = null;
    target.recyclerView = null;
    target.mComment = null;
    target.mHint = null;

    // The anonymous listeners hold the activity, so they are removed before the view references
    // are dropped; afterwards the views no longer reach the activity through them.
    llBackView.setOnClickListener(null);
    llBackView = null;
    butSendView.setOnClickListener(null);
    butSendView = null;
  }
}
