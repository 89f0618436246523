/*
 * Binds seven views of NavigationPageActivity: a cover-flow recycler view, a radio group and five
 * indicator radio buttons. No click handlers are attached. unbind nulls those fields once, and a
 * second call throws.
 */
package com.aldarix.hzks_app.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.widget.RecyclerCoverFlow.RecyclerCoverFlow;

public class NavigationPageActivity_ViewBinding implements Unbinder {
  private NavigationPageActivity target;

  public NavigationPageActivity_ViewBinding(NavigationPageActivity target) {
    // Uses the window decor view as the root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public NavigationPageActivity_ViewBinding(NavigationPageActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the stated class.
    target.mCustomRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerCoverFlow, "field 'mCustomRecyclerView'", RecyclerCoverFlow.class);
    target.mRgIndicator = Utils.findRequiredViewAsType(source, R.id.rg_indicator, "field 'mRgIndicator'", RadioGroup.class);
    target.mIndicator1 = Utils.findRequiredViewAsType(source, R.id.iv_indicator1, "field 'mIndicator1'", RadioButton.class);
    target.mIndicator2 = Utils.findRequiredViewAsType(source, R.id.iv_indicator2, "field 'mIndicator2'", RadioButton.class);
    target.mIndicator3 = Utils.findRequiredViewAsType(source, R.id.iv_indicator3, "field 'mIndicator3'", RadioButton.class);
    target.mIndicator4 = Utils.findRequiredViewAsType(source, R.id.iv_indicator4, "field 'mIndicator4'", RadioButton.class);
    target.mIndicator5 = Utils.findRequiredViewAsType(source, R.id.iv_indicator5, "field 'mIndicator5'", RadioButton.class);
  }

  @Override
  public void unbind() {
    NavigationPageActivity target = this.target;
    // target being null means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomRecyclerView = null;
    target.mRgIndicator = null;
    target.mIndicator1 = null;
    target.mIndicator2 = null;
    target.mIndicator3 = null;
    target.mIndicator4 = null;
    target.mIndicator5 = null;
  }
}
