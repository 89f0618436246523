/*
 * Binds a NewsCentreActivity's fields to views in its layout and sends clicks on four views to the
 * activity's onClickView. The constructor looks up nine views and stores them in the activity. It
 * also attaches debounced listeners to tv_conservation, ll_back, ll_system and ll_shop. unbind
 * reverses all of this and may run only once per binding object.
 */
package com.aldarix.hzks_app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;

public class NewsCentreActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and a null value is how a second unbind is detected.
   */
  private NewsCentreActivity target;

  /**
   * These view fields exist only so unbind can detach the listeners; three of the clickable views
   * have no activity field to reach them through.
   */
  private View tvConservationView;

  private View llBackView;

  private View llSystemView;

  private View llShopView;

  public NewsCentreActivity_ViewBinding(NewsCentreActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public NewsCentreActivity_ViewBinding(final NewsCentreActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the quoted description if the id is absent or
    // the view has another type, so the layout must contain every one of these ids.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // tv_conservation is both stored in mConservation and wired to onClickView, which is why it
    // uses a plain lookup followed by a cast.
    view = Utils.findRequiredView(source, R.id.tv_conservation, "field 'mConservation' and method 'onClickView'");
    target.mConservation = Utils.castView(view, R.id.tv_conservation, "field 'mConservation'", TextView.class);
    tvConservationView = view;
    // DebouncingOnClickListener ignores clicks that come in rapid succession, so a quick double
    // tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.mMessRecyclerView = Utils.findRequiredViewAsType(source, R.id.mess_recyclerView, "field 'mMessRecyclerView'", RecyclerView.class);
    target.mSystemRecyclerView = Utils.findRequiredViewAsType(source, R.id.System_recyclerView, "field 'mSystemRecyclerView'", RecyclerView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    target.mShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'mShop'", ImageView.class);
    target.mSystem = Utils.findRequiredViewAsType(source, R.id.iv_system, "field 'mSystem'", ImageView.class);
    target.mDpu = Utils.findRequiredViewAsType(source, R.id.tv_dpu, "field 'mDpu'", TextView.class);
    target.mTvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'mTvSystem'", TextView.class);
    // ll_back, ll_system and ll_shop get only listeners, not fields, and all four clickable views
    // share onClickView, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickView'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_system, "method 'onClickView'");
    llSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "method 'onClickView'");
    llShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewsCentreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail fast instead of writing to fields
    // that are already nulled.
    this.target = null;

    target.mTitle = null;
    target.mConservation = null;
    target.mMessRecyclerView = null;
    target.mSystemRecyclerView = null;
    target.mLlNoData = null;
    target.mShop = null;
    target.mSystem = null;
    target.mDpu = null;
    target.mTvSystem = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    tvConservationView.setOnClickListener(null);
    tvConservationView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llSystemView.setOnClickListener(null);
    llSystemView = null;
    llShopView.setOnClickListener(null);
    llShopView = null;
  }
}
