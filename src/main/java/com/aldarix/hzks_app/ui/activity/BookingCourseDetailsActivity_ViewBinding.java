/*
 * Connects the activity's annotated fields to views found by id under a root view, and routes
 * clicks on the booking button and the back area to onClickView. The one-argument constructor uses
 * the window's decor view as the root, so it needs the content view already set, or the required
 * lookups fail. unbind clears every bound field and both click listeners. It may run once: a
 * second call throws IllegalStateException.
 */
package com.aldarix.hzks_app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.widget.SaleProgressView;

public class BookingCourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so a repeat call can be detected.
   */
  private BookingCourseDetailsActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View llBackView;

  private View tvBespeakView;

  public BookingCourseDetailsActivity_ViewBinding(BookingCourseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookingCourseDetailsActivity_ViewBinding(final BookingCourseDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mPhoto'", ImageView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'mItemName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mCourseCost = Utils.findRequiredViewAsType(source, R.id.tv_courseCost, "field 'mCourseCost'", TextView.class);
    target.spv = Utils.findRequiredViewAsType(source, R.id.spv, "field 'spv'", SaleProgressView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
    target.mCoach = Utils.findRequiredViewAsType(source, R.id.tv_coach, "field 'mCoach'", TextView.class);
    target.mCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_courseNum, "field 'mCourseNum'", TextView.class);
    target.mCourseStartTime = Utils.findRequiredViewAsType(source, R.id.tv_courseStartTime, "field 'mCourseStartTime'", TextView.class);
    // The booking button is both a field and a click source, so it is looked up once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_bespeak, "field 'mBespeak' and method 'onClickView'");
    target.mBespeak = Utils.castView(view, R.id.tv_bespeak, "field 'mBespeak'", TextView.class);
    tvBespeakView = view;
    // Debouncing listeners drop a click that arrives right after another, so a quick double tap
    // calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The back area is only a click source; no field receives it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickView'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    BookingCourseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPhoto = null;
    target.mItemName = null;
    target.mTime = null;
    target.mCourseCost = null;
    target.spv = null;
    target.mContent = null;
    target.mCoach = null;
    target.mCourseNum = null;
    target.mCourseStartTime = null;
    target.mBespeak = null;

    // Removing the listeners drops the views' references to the activity held through target.
    tvBespeakView.setOnClickListener(null);
    tvBespeakView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
