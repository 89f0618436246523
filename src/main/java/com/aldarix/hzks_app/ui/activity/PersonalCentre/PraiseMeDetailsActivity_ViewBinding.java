/*
 * Fills PraiseMeDetailsActivity's title, comment author, comment text, like count and list fields
 * from the layout by id. It routes the back row to onViewClick along with the tapped view. Only
 * the back row is kept here, so that unbind can remove its listener after nulling every field.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;

public class PraiseMeDetailsActivity_ViewBinding implements Unbinder {
  private PraiseMeDetailsActivity target;

  private View llBackView;

  public PraiseMeDetailsActivity_ViewBinding(PraiseMeDetailsActivity target) {
    // Looks up views from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PraiseMeDetailsActivity_ViewBinding(final PraiseMeDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.comment_item_userName, "field 'mUserName'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.comment_item_content, "field 'mContent'", TextView.class);
    target.mZanCount = Utils.findRequiredViewAsType(source, R.id.tv_zan_count, "field 'mZanCount'", TextView.class);
    // Each required lookup fails with an error naming the field when the id is absent or the view
    // has another type, rather than leaving the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PraiseMeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind throws.
    this.target = null;

    target.mTitle = null;
    target.mUserName = null;
    target.mContent = null;
    target.mZanCount = null;
    target.recyclerView = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
