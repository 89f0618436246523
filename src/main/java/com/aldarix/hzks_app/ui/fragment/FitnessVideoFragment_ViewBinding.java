/*
 * Binds the fragment's four views from the source layout and wires the back button to onCilckView.
 * It keeps the target and the back view so unbind can undo both. The required lookups throw if an
 * id is absent from the layout.
 */
package com.aldarix.hzks_app.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.aldarix.hzks_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FitnessVideoFragment_ViewBinding implements Unbinder {
    private FitnessVideoFragment target;
    private View llBackView;

    public FitnessVideoFragment_ViewBinding(final FitnessVideoFragment target, View source) {
        this.target = target;
        target.refreshLayout=Utils.findRequiredViewAsType(source,R.id.refreshLayout,"field 'refreshLayout'",SmartRefreshLayout.class);
        target.recyclerView=Utils.findRequiredViewAsType(source,R.id.recyclerView,"field 'recyclerView'",RecyclerView.class);
        target.mTabLayout=Utils.findRequiredViewAsType(source,R.id.tab_layout,"field 'mTabLayout'",TabLayout.class);
        target.mLayoutNopaly=Utils.findRequiredViewAsType(source,R.id.rl_Layout_nopaly,"field 'mLayoutNopaly'",RelativeLayout.class);
        View view=Utils.findRequiredView(source, R.id.ll_back, "method 'onCilckView'");
        llBackView = view;
        // The debouncing listener ignores a click that follows another click too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCilckView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FitnessVideoFragment localTarget = target;
        if (localTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            localTarget.refreshLayout = null;
            localTarget.recyclerView = null;
            localTarget.mTabLayout = null;
            localTarget.mLayoutNopaly=null;
            llBackView.setOnClickListener(null);
            llBackView = null;
        }
    }
}
