/*
 * Binds a ForecastDataFragment to the views of its layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and sends taps on two rows to the fragment's
 * onViewClick. unbind undoes this by clearing those fields and listeners, and may run only once.
 * The binding keeps its own references only to the two clickable views, so it can detach their
 * listeners later.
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

public class ForecastDataFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ForecastDataFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view, since the fragment has no field
   * for it.
   */
  private View llDataView;

  private View llBack;

  /**
   * Every lookup searches source, the root of the fragment's layout. A missing id or a view of the
   * wrong type throws at once with the quoted field description, so a layout edit that drops one
   * of these ids fails here rather than as a later NullPointerException.
   */
  public ForecastDataFragment_ViewBinding(final ForecastDataFragment target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mLayout_bar = Utils.findRequiredViewAsType(source, R.id.Layout_title_bar, "field 'mLayout_bar'", RelativeLayout.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'mChange'", ImageView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", ProgressWebView.class);
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mPhoto'", ImageView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mAge'", TextView.class);
    target.mAgeName = Utils.findRequiredViewAsType(source, R.id.tv_ageName, "field 'mAgeName'", TextView.class);
    target.mYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mYear'", TextView.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mWeight'", TextView.class);
    target.mWeightName = Utils.findRequiredViewAsType(source, R.id.tv_weightName, "field 'mWeightName'", TextView.class);
    target.mKg = Utils.findRequiredViewAsType(source, R.id.tv_kg, "field 'mKg'", TextView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mNoData'", LinearLayout.class);
    target.mHealth = Utils.findRequiredViewAsType(source, R.id.tv_health, "field 'mHealth'", TextView.class);
    target.mHealthName = Utils.findRequiredViewAsType(source, R.id.tv_healthName, "field 'mHealthName'", TextView.class);
    target.mFat = Utils.findRequiredViewAsType(source, R.id.tv_fat, "field 'mFat'", TextView.class);
    target.mFatName = Utils.findRequiredViewAsType(source, R.id.tv_fatName, "field 'mFatName'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // Both clickable rows call the same onViewClick, so that method has to tell them apart by the
    // view it is given, for example by its id.
    view = Utils.findRequiredView(source, R.id.ll_data_view, "method 'onViewClick'");
    llDataView = view;
    // The debouncing listener ignores further taps until the first has been handled, so a quick
    // double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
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
    // Copies the target into a local and nulls the field before clearing anything, so a second
    // call finds null and throws instead of touching views that are already released.
    ForecastDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLayout_bar = null;
    target.mBack = null;
    target.recyclerView = null;
    target.mChange = null;
    target.mWebview = null;
    target.mPhoto = null;
    target.mAge = null;
    target.mAgeName = null;
    target.mYear = null;
    target.mWeight = null;
    target.mWeightName = null;
    target.mKg = null;
    target.mNoData = null;
    target.mHealth = null;
    target.mHealthName = null;
    target.mFat = null;
    target.mFatName = null;
    target.nestedScrollView = null;

    // Removing the listeners lets these views stop holding the anonymous listeners, each of which
    // captures the fragment.
    llDataView.setOnClickListener(null);
    llDataView = null;
    llBack.setOnClickListener(null);
    llBack = null;
  }
}
