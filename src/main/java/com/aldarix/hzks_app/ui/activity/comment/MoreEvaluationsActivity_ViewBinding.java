/*
 * Links MoreEvaluationsActivity's annotated fields to views in its layout. Taps on the back,
 * comment, heat and time views go to onViewClick through debounced listeners. The clicked views
 * are kept so unbind can detach their listeners and clear the activity's fields, and unbind may
 * run only once.
 */
package com.aldarix.hzks_app.ui.activity.comment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MoreEvaluationsActivity_ViewBinding implements Unbinder {
  private MoreEvaluationsActivity target;

  private View tvTimeView;

  private View tvHeatView;

  private View llBackView;

  private View tvToCommentView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public MoreEvaluationsActivity_ViewBinding(MoreEvaluationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field or method, when its id is absent from the
   * layout, so every bound id must exist there.
   */
  public MoreEvaluationsActivity_ViewBinding(final MoreEvaluationsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mFlow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlow'", TagFlowLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_Time is both a field and a click target, so one lookup fills mTime and also carries the
    // listener; tv_heat below works the same way.
    view = Utils.findRequiredView(source, R.id.tv_Time, "field 'mTime' and method 'onViewClick'");
    target.mTime = Utils.castView(view, R.id.tv_Time, "field 'mTime'", TextView.class);
    tvTimeView = view;
    // The debouncing listener lets a burst of rapid taps reach onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_heat, "field 'mHeat' and method 'onViewClick'");
    target.mHeat = Utils.castView(view, R.id.tv_heat, "field 'mHeat'", TextView.class);
    tvHeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_comment, "method 'onViewClick'");
    tvToCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreEvaluationsActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mFlow = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.mTime = null;
    target.mHeat = null;

    // Listeners are removed before the references are dropped, so these views stop calling back
    // into the released activity.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvHeatView.setOnClickListener(null);
    tvHeatView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvToCommentView.setOnClickListener(null);
    tvToCommentView = null;
  }
}
