/*
 * Connects NewsActivity's annotated fields and its click handler to the layout. The constructor
 * looks up each view by id, casts it to the field's type and assigns it. The four clickable views
 * (the all-read text, the shop tab, the system tab and back) get debouncing listeners that all
 * forward to onClickView. The one-argument constructor uses the window's decor view as the root,
 * so the content view must already be set. unbind clears every field and listener once, and a
 * second call throws IllegalStateException.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.widget.CollectDialogueSwipeListView;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View tvConservationView;

  private View llShopView;

  private View llSystemView;

  private View llBackView;

  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // A single lookup serves both the field and the click handler; findRequiredView throws if the
    // id is not in the layout.
    view = Utils.findRequiredView(source, R.id.tv_conservation, "field 'mConservation' and method 'onClickView'");
    target.mConservation = Utils.castView(view, R.id.tv_conservation, "field 'mConservation'", TextView.class);
    tvConservationView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so double
    // taps do not run onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'mLlShop' and method 'onClickView'");
    target.mLlShop = Utils.castView(view, R.id.ll_shop, "field 'mLlShop'", LinearLayout.class);
    llShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mIvShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'mIvShop'", ImageView.class);
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'mTvShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_system, "field 'mLlSystem' and method 'onClickView'");
    target.mLlSystem = Utils.castView(view, R.id.ll_system, "field 'mLlSystem'", LinearLayout.class);
    llSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mIvSystem = Utils.findRequiredViewAsType(source, R.id.iv_system, "field 'mIvSystem'", ImageView.class);
    target.mTvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'mTvSystem'", TextView.class);
    target.mShopMsgListView = Utils.findRequiredViewAsType(source, R.id.shop_msg_listView, "field 'mShopMsgListView'", CollectDialogueSwipeListView.class);
    target.mSystemMsgListView = Utils.findRequiredViewAsType(source, R.id.system_msg_listView, "field 'mSystemMsgListView'", CollectDialogueSwipeListView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mNoData'", LinearLayout.class);
    // Back has no field, only a click listener, so its view exists here just to be unbound later.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickView'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mConservation = null;
    target.mLlShop = null;
    target.mIvShop = null;
    target.mTvShop = null;
    target.mLlSystem = null;
    target.mIvSystem = null;
    target.mTvSystem = null;
    target.mShopMsgListView = null;
    target.mSystemMsgListView = null;
    target.mNoData = null;

    // Removing the listeners lets the views stop holding a reference to the activity.
    tvConservationView.setOnClickListener(null);
    tvConservationView = null;
    llShopView.setOnClickListener(null);
    llShopView = null;
    llSystemView.setOnClickListener(null);
    llSystemView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
