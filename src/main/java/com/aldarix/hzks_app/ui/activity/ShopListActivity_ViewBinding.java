/*
 * Connects a ShopListActivity to its layout by looking up six views and storing them in the
 * activity's fields. The back and city rows get click listeners that call onViewClick. unbind
 * releases all of these and can run once per binding.
 */
package com.aldarix.hzks_app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private ShopListActivity target;

  /**
   * Held only so unbind can remove the listener, since the activity has no field for these rows.
   */
  private View llBackView;

  private View llCityView;

  public ShopListActivity_ViewBinding(ShopListActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShopListActivity_ViewBinding(final ShopListActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup throws IllegalStateException with the quoted description if the id is missing
    // or the type differs, so construction fails on an incomplete layout.
    target.mLayout_bar = Utils.findRequiredViewAsType(source, R.id.Layout_title_bar, "field 'mLayout_bar'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBack'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    llBackView = view;
    // Debounced, so quick repeated taps on a row reach onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onViewClick'");
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second unbind throw instead of silently
    // repeating the work.
    this.target = null;

    target.mLayout_bar = null;
    target.mTitle = null;
    target.mBack = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mCity = null;

    // Removing the listeners releases the references the anonymous listeners hold to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
  }
}
