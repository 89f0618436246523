/*
 * Binds a DetailsActivity to its layout. The title, header, time, source and WebView fields get
 * their views by id, and clicks on the back area go to onClickView. unbind clears those fields,
 * detaches that listener and throws if called a second time.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;

public class DetailsActivity_ViewBinding implements Unbinder {
  private DetailsActivity target;

  private View llBackView;

  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // The decor view is the lookup root, so the content view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTitleName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    target.mDeptName = Utils.findRequiredViewAsType(source, R.id.tv_deptName, "field 'mDeptName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickView'");
    llBackView = view;
    // The debouncing listener ignores a tap that comes right after another one, so onClickView
    // runs once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    DetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTitleName = null;
    target.mTime = null;
    target.mWebview = null;
    target.mDeptName = null;

    // Removing the listener drops its reference to the activity before the view itself is
    // released.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
