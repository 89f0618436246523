/*
 * Connects a SchoolTimetableActivity to its inflated layout. It finds the title, page counter and
 * custom pager by id and assigns them to the activity's fields. It also routes debounced clicks on
 * the back container to onClickView. unbind clears all three fields and the listener, and throws
 * if called a second time.
 */
package com.aldarix.hzks_app.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.widget.GFViewPager;

public class SchoolTimetableActivity_ViewBinding implements Unbinder {
  private SchoolTimetableActivity target;

  private View llBack;

  public SchoolTimetableActivity_ViewBinding(SchoolTimetableActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolTimetableActivity_ViewBinding(final SchoolTimetableActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPagination = Utils.findRequiredViewAsType(source, R.id.tv_pagination, "field 'mPagination'", TextView.class);
    // The pager is looked up as the GFViewPager class, so a plain ViewPager under that id fails
    // the type check.
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", GFViewPager.class);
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
    SchoolTimetableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPagination = null;
    target.mVpPager = null;

    llBack.setOnClickListener(null);
    llBack = null;
  }
}
