/*
 * Connects BusinessAllianceActivity's annotated fields to views in its layout and routes clicks on
 * the back area to onClickView. The constructor taking only the activity searches the activity's
 * decor view. unbind clears every reference and may run once per binding.
 */
package com.aldarix.hzks_app.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessAllianceActivity_ViewBinding implements Unbinder {
    private BusinessAllianceActivity target;

    private View llBackView;

    public BusinessAllianceActivity_ViewBinding(BusinessAllianceActivity target) {
        // Uses the window's decor view as the root, so all ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public BusinessAllianceActivity_ViewBinding(final BusinessAllianceActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type; a missing view
        // throws, and the quoted text names the field in the error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
        target.mHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mHint'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickView'");
        llBackView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to onClickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BusinessAllianceActivity target = this.target;
        // A second unbind call throws because target was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.mLlNoData = null;
        target.mHint = null;

        // Detaching the listener stops the back view from holding a reference to the activity
        // through the anonymous listener.
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
