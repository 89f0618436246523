/*
 * Connects CourseBookingActivity's bound fields and its back-row click handler to views found in
 * the layout, and undoes this in unbind. The one-argument constructor searches the window's decor
 * view, so it only works once the content view has been set. unbind can run once; a second call
 * throws.
 */
package com.aldarix.hzks_app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseBookingActivity_ViewBinding implements Unbinder {
  private CourseBookingActivity target;

  private View llBackView;

  public CourseBookingActivity_ViewBinding(CourseBookingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseBookingActivity_ViewBinding(final CourseBookingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // error message names the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickView'");
    llBackView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, then forwards the view to
    // onClickView, whose switch matches R.id.ll_back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseBookingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
