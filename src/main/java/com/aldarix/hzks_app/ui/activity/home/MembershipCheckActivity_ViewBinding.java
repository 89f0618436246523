/*
 * Connects a MembershipCheckActivity to its inflated layout. The constructor assigns fourteen
 * required views, found by id, to the activity's fields. It also routes debounced clicks on the
 * back container to onClickView. unbind sets those same fields back to null and removes the
 * listener. This is why the activity null-checks its views before using them.
 */
package com.aldarix.hzks_app.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;

public class MembershipCheckActivity_ViewBinding implements Unbinder {
  private MembershipCheckActivity target;

  private View llBack;

  public MembershipCheckActivity_ViewBinding(MembershipCheckActivity target) {
    // Searches from the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MembershipCheckActivity_ViewBinding(final MembershipCheckActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes these lookups throw, naming the field in the
    // message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mLlSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'mLlSuccess'", LinearLayout.class);
    target.mWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mWeek'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", TextView.class);
    target.mSeries = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'mSeries'", TextView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHead'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mAutograph = Utils.findRequiredViewAsType(source, R.id.tv_autograph, "field 'mAutograph'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhone'", TextView.class);
    target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_Card_number, "field 'mCardNumber'", TextView.class);
    target.mHerder = Utils.findRequiredViewAsType(source, R.id.iv_herder, "field 'mHerder'", ImageView.class);
    target.mLlError = Utils.findRequiredViewAsType(source, R.id.ll_Error, "field 'mLlError'", LinearLayout.class);
    target.mError = Utils.findRequiredViewAsType(source, R.id.tv_Error, "field 'mError'", TextView.class);
    target.mErrorContent = Utils.findRequiredViewAsType(source, R.id.tv_Error_content, "field 'mErrorContent'", TextView.class);
    // Only the back container gets a click handler. DebouncingOnClickListener drops repeated taps
    // that arrive before the first one is handled.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickView'");
    llBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MembershipCheckActivity target = this.target;
    // unbind is one-shot: target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, and any later callback that touches
    // them must check for null.
    target.mTitle = null;
    target.mLlSuccess = null;
    target.mWeek = null;
    target.mDate = null;
    target.mSeries = null;
    target.mHead = null;
    target.mName = null;
    target.mAutograph = null;
    target.mPhone = null;
    target.mCardNumber = null;
    target.mHerder = null;
    target.mLlError = null;
    target.mError = null;
    target.mErrorContent = null;

    // Removing the listener stops clicks from reaching an unbound activity.
    llBack.setOnClickListener(null);
    llBack = null;
  }
}
