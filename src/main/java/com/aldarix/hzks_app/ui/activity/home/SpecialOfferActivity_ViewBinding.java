/*
 * Connects SpecialOfferActivity to its layout. The constructor looks up the title, list and hint
 * views by id and assigns them to the activity's fields. It also wires the back row to onClickView
 * through a debouncing listener. unbind reverses this once, clearing the fields and the listener.
 */
package com.aldarix.hzks_app.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;

/**
 * 优惠活动
 */
public class SpecialOfferActivity_ViewBinding implements Unbinder {
  private SpecialOfferActivity target;

  /**
   * Kept so unbind can detach the click listener from the back row.
   */
  private View llBackView;

  public SpecialOfferActivity_ViewBinding(SpecialOfferActivity target) {
    // With no source view given, ids are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialOfferActivity_ViewBinding(final SpecialOfferActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mHint'", TextView.class);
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
    SpecialOfferActivity target = this.target;
    // A second unbind call throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.recyclerView = null;
    target.mHint = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
