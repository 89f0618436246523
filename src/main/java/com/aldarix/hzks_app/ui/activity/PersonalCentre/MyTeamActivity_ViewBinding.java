/*
 * Connects MyTeamActivity's annotated fields to their views by id, and routes clicks on the back
 * row to onViewClick. The constructor must run before the activity touches any bound field. unbind
 * clears every field and the listener, and it may be called only once.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTeamActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings have already been released.
     */
    private MyTeamActivity target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View llBack;

    public MyTeamActivity_ViewBinding(MyTeamActivity target) {
        // With no source view given, every lookup runs against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the expected type, and the
        // message names the field.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mNoData'", RelativeLayout.class);
        target.mInviteName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'mInviteName'", TextView.class);
        target.mInviteTime = Utils.findRequiredViewAsType(source, R.id.tv_invite_time, "field 'mInviteTime'", TextView.class);
        target.mInviteTx = Utils.findRequiredViewAsType(source, R.id.iv_invite_tx, "field 'mInviteTx'", ImageView.class);
        target.mLlInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'mLlInvite'", LinearLayout.class);
        target.mInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'mInvite'", TextView.class);
        target.mTotality = Utils.findRequiredViewAsType(source, R.id.tv_totality, "field 'mTotality'", TextView.class);
        target.mInviteMy = Utils.findRequiredViewAsType(source, R.id.ll_invite_my, "field 'mInviteMy'", LinearLayout.class);
        target.mMyInvite = Utils.findRequiredViewAsType(source, R.id.ll_my_invite, "field 'mMyInvite'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
        llBack = view;
        // The debouncing listener drops further clicks until the current one has been handled,
        // then passes the clicked view to onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MyTeamActivity target = this.target;
        // A second call to unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.refreshLayout = null;
        target.mRecyclerView = null;
        target.mNoData = null;
        target.mInviteName = null;
        target.mInviteTime = null;
        target.mInviteTx = null;
        target.mLlInvite = null;
        target.mInvite = null;
        target.mTotality = null;
        target.mInviteMy = null;
        target.mMyInvite = null;

        // Removing the listener drops its reference to target, so the view no longer holds the
        // activity after unbind.
        llBack.setOnClickListener(null);
        llBack = null;
    }
}
