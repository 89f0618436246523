/*
 * Binds a settings screen's views to its activity. The constructor looks up a title label, two
 * switch widgets, a cache label and an image, and gives six rows click handlers that all forward
 * to the activity's single onViewClick method, which tells them apart by view id. Each clickable
 * row is kept in a field so that unbind can later detach its listener. unbind must run once, after
 * binding: it nulls the activity's view fields and the stored rows, and a second call throws.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.widget.SwitchButton;

public class SystemSetupActivity_ViewBinding implements Unbinder {
  private SystemSetupActivity target;

  private View llBackView;

  private View llAccountManagementView;

  private View llLogOffView;

  private View llClearCacheView;

  private View llAboutView;

  private View llUpDataView;

  /**
   * Binds against the activity's decor view, so every id is searched for in the whole window's
   * view tree.
   */
  public SystemSetupActivity_ViewBinding(SystemSetupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing from source or the view has another type,
   * so the layout must hold all eleven ids.
   */
  public SystemSetupActivity_ViewBinding(final SystemSetupActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.switchButton_menu = Utils.findRequiredViewAsType(source, R.id.switchButton_menu, "field 'switchButton_menu'", SwitchButton.class);
    target.switchButton_mess = Utils.findRequiredViewAsType(source, R.id.switchButton_mess, "field 'switchButton_mess'", SwitchButton.class);
    target.mCache = Utils.findRequiredViewAsType(source, R.id.tv_Cache, "field 'mCache'", TextView.class);
    target.mRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'mRed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    llBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Account_management, "method 'onViewClick'");
    llAccountManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_log_off, "method 'onViewClick'");
    llLogOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onViewClick'");
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClick'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upData, "method 'onViewClick'");
    llUpDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemSetupActivity target = this.target;
    // Because target is nulled first, a repeated unbind fails at this check instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.switchButton_menu = null;
    target.switchButton_mess = null;
    target.mCache = null;
    target.mRed = null;

    // Listeners are removed before the references are dropped, so the rows no longer hold
    // anonymous listeners that point back at the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llAccountManagementView.setOnClickListener(null);
    llAccountManagementView = null;
    llLogOffView.setOnClickListener(null);
    llLogOffView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llUpDataView.setOnClickListener(null);
    llUpDataView = null;
  }
}
