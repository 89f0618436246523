/*
 * Connects ShareDownloadActivity's annotated fields and its two clickable views to views under a
 * source view, and releases them in unbind. The constructor finds the title, share icon, back
 * icon, title bar and QR image, throwing if any is missing or of the wrong type. Clicks on the
 * share icon and ll_back both go through debouncing listeners to onClickView. unbind nulls those
 * fields and listeners, and throws if it is called a second time.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;

public class ShareDownloadActivity_ViewBinding implements Unbinder {
  private ShareDownloadActivity target;

  /**
   * Held apart from the mTitleShare field so unbind can still clear its listener after that field
   * is nulled.
   */
  private View ivTitleShareView;

  private View llBackView;

  public ShareDownloadActivity_ViewBinding(ShareDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareDownloadActivity_ViewBinding(final ShareDownloadActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    View view;
    // One lookup serves both the mTitleShare field and the click binding; castView then checks
    // that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_title_share, "field 'mTitleShare' and method 'onClickView'");
    target.mTitleShare = Utils.castView(view, R.id.iv_title_share, "field 'mTitleShare'", ImageView.class);
    ivTitleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBack'", ImageView.class);
    target.mLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.Layout_title_bar, "field 'mLayoutTitleBar'", RelativeLayout.class);
    target.mErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'mErweima'", ImageView.class);
    // ll_back is bound only for clicks, so it is stored in llBackView and in no activity field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickView'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShareDownloadActivity target = this.target;
    // The check makes unbind single-use: target is nulled right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTitleShare = null;
    target.mBack = null;
    target.mLayoutTitleBar = null;
    target.mErweima = null;

    ivTitleShareView.setOnClickListener(null);
    ivTitleShareView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
