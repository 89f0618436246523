/*
 * Assigns the activity's mPagination label and mVpPager pager from the given source view by id,
 * casting each to its declared type. unbind clears both fields and the target, and may run only
 * once. No click listeners are attached, so there is nothing else to release.
 */
package com.aldarix.hzks_app.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.widget.GFViewPager;

/**
 * 查看原图
 */
public class ViewPhotoActivity_ViewBinding implements Unbinder {
  private ViewPhotoActivity target;

  public ViewPhotoActivity_ViewBinding(ViewPhotoActivity target) {
    // Defaults the lookup root to the window's decor view, so the content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ViewPhotoActivity_ViewBinding(ViewPhotoActivity target, View source) {
    this.target = target;

    target.mPagination = Utils.findRequiredViewAsType(source, R.id.tv_pagination, "field 'mPagination'", TextView.class);
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", GFViewPager.class);
  }

  @Override
  public void unbind() {
    ViewPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagination = null;
    target.mVpPager = null;
  }
}
