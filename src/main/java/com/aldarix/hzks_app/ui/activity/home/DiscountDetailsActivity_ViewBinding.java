/*
 * Connects a DiscountDetailsActivity to its inflated layout. The constructor finds four required
 * views by id and stores them in the activity's fields. It also attaches a debounced click
 * listener to the back container that calls onClickView. unbind undoes all of this and may run
 * only once per binding.
 */
package com.aldarix.hzks_app.ui.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;

public class DiscountDetailsActivity_ViewBinding implements Unbinder {
  private DiscountDetailsActivity target;

  private View llBack;

  public DiscountDetailsActivity_ViewBinding(DiscountDetailsActivity target) {
    // The window's decor view is the root of the search, so the activity's content view must
    // already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DiscountDetailsActivity_ViewBinding(final DiscountDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_details_title, "field 'mDetailsTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickView'");
    llBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiscountDetailsActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDetailsTitle = null;
    target.mTime = null;
    target.mWebView = null;

    // llBack is kept only so its listener can be removed here.
    llBack.setOnClickListener(null);
    llBack = null;
  }
}
