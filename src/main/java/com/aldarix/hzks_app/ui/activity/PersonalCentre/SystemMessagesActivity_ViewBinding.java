/*
 * Assigns SystemMessagesActivity's title, message list, empty-state container and pull-to-refresh
 * layout from the layout by id. Taps on the back row go to onClickView. unbind reverses this once
 * and throws if the bindings were already cleared.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemMessagesActivity_ViewBinding implements Unbinder {
  private SystemMessagesActivity target;

  private View llBackView;

  public SystemMessagesActivity_ViewBinding(SystemMessagesActivity target) {
    // Searches from the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public SystemMessagesActivity_ViewBinding(final SystemMessagesActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mRecSystemMessages = Utils.findRequiredViewAsType(source, R.id.rec_System_messages, "field 'mRecSystemMessages'", RecyclerView.class);
    // rl_no_data is bound as a LinearLayout, so the view with that id must be a LinearLayout or a
    // subclass of it, or the lookup fails.
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickView'");
    llBackView = view;
    // The debounced listener drops taps that arrive before it re-arms on the main thread, so a
    // double tap calls onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    SystemMessagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecSystemMessages = null;
    target.mNoData = null;
    target.refreshLayout = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
