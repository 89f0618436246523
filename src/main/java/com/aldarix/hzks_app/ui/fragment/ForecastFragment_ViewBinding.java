/*
 * Binds a ForecastFragment to the views of its layout. The constructor resolves each required view
 * by id into the fragment's fields and makes three views clickable, all routed to the fragment's
 * onViewClick. Two of these, the obesity-data and data-report rows, are also stored on the
 * fragment as LinearLayout fields. The back row is held only by this binding. unbind clears every
 * field and listener and must run exactly once, because the cleared target makes a second call
 * throw.
 */
package com.aldarix.hzks_app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.utils.ProgressWebView;

public class ForecastFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; unbind nulls it, so a repeated unbind can be detected.
   */
  private ForecastFragment target;

  /**
   * The View fields hold the clickable views so unbind can detach their listeners. For the first
   * two rows they are the same objects the fragment holds as mObesityData and mDataReport.
   */
  private View llObesityDataView;

  private View llDataReportView;

  private View llBack;

  /**
   * Each lookup searches source, the layout root. A missing id or a view of the wrong type throws
   * immediately with the quoted description, so every id used below has to exist in the fragment's
   * layout.
   */
  public ForecastFragment_ViewBinding(final ForecastFragment target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mLayout_bar = Utils.findRequiredViewAsType(source, R.id.Layout_title_bar, "field 'mLayout_bar'", RelativeLayout.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mDataReportRecyclerView = Utils.findRequiredViewAsType(source, R.id.data_reportrecyclerView, "field 'mDataReportRecyclerView'", RecyclerView.class);
    target.mObesityDataRecyclerView = Utils.findRequiredViewAsType(source, R.id.Obesity_data_recyclerView, "field 'mObesityDataRecyclerView'", RecyclerView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mAge'", TextView.class);
    target.mAgeName = Utils.findRequiredViewAsType(source, R.id.tv_ageName, "field 'mAgeName'", TextView.class);
    target.mYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mYear'", TextView.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mWeight'", TextView.class);
    target.mWeightName = Utils.findRequiredViewAsType(source, R.id.tv_weightName, "field 'mWeightName'", TextView.class);
    target.mKg = Utils.findRequiredViewAsType(source, R.id.tv_kg, "field 'mKg'", TextView.class);
    // Looked up once as a plain View and then cast for the field, because the same view is also
    // needed untyped to attach the listener. The description names both uses, so a failure points
    // at either.
    view = Utils.findRequiredView(source, R.id.ll_Obesity_data, "field 'mObesityData' and method 'onViewClick'");
    target.mObesityData = Utils.castView(view, R.id.ll_Obesity_data, "field 'mObesityData'", LinearLayout.class);
    llObesityDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The details container beside each clickable row is only stored as a field and gets no
    // listener here.
    target.mObesityDataDetails = Utils.findRequiredViewAsType(source, R.id.ll_Obesity_data_details, "field 'mObesityDataDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_data_report, "field 'mDataReport' and method 'onViewClick'");
    target.mDataReport = Utils.castView(view, R.id.ll_data_report, "field 'mDataReport'", LinearLayout.class);
    llDataReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mDataReportDetails = Utils.findRequiredViewAsType(source, R.id.ll_data_report_details, "field 'mDataReportDetails'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mNoData'", LinearLayout.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", ProgressWebView.class);
    target.mStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'mStage'", TextView.class);
    target.mStage2 = Utils.findRequiredViewAsType(source, R.id.tv_stage2, "field 'mStage2'", TextView.class);
    target.mHealth = Utils.findRequiredViewAsType(source, R.id.tv_health, "field 'mHealth'", TextView.class);
    target.mHealthName = Utils.findRequiredViewAsType(source, R.id.tv_healthName, "field 'mHealthName'", TextView.class);
    target.mFat = Utils.findRequiredViewAsType(source, R.id.tv_fat, "field 'mFat'", TextView.class);
    target.mFatName = Utils.findRequiredViewAsType(source, R.id.tv_fatName, "field 'mFatName'", TextView.class);
    target.mChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'mChange'", ImageView.class);
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mPhoto'", ImageView.class);
    // The back row has no fragment field, so onViewClick can only recognise it through the view
    // argument it receives.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    llBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForecastFragment target = this.target;
    // Throws if unbind already ran, because the first call nulls target before it clears anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLayout_bar = null;
    target.mBack = null;
    target.recyclerView = null;
    target.mDataReportRecyclerView = null;
    target.mObesityDataRecyclerView = null;
    target.mAge = null;
    target.mAgeName = null;
    target.mYear = null;
    target.mWeight = null;
    target.mWeightName = null;
    target.mKg = null;
    target.mObesityData = null;
    target.mObesityDataDetails = null;
    target.mDataReport = null;
    target.mDataReportDetails = null;
    target.nestedScrollView = null;
    target.mNoData = null;
    target.mWebview = null;
    target.mStage = null;
    target.mStage2 = null;
    target.mHealth = null;
    target.mHealthName = null;
    target.mFat = null;
    target.mFatName = null;
    target.mChange = null;
    target.mPhoto = null;

    // The fragment's row fields are already null, but this binding still references the views, so
    // their listeners are detached here before those references are dropped.
    llObesityDataView.setOnClickListener(null);
    llObesityDataView = null;
    llDataReportView.setOnClickListener(null);
    llDataReportView = null;
    llBack.setOnClickListener(null);
    llBack = null;
  }
}
