/*
 * The constructor must run after the layout is set, because every lookup is required and fails if
 * the id is missing. unbind() reverses every assignment and may run only once.
 */
package com.aldarix.hzks_app.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;

/**
 * Binds the invitation screen's views and routes the back and share clicks to onClickView.
 */
public class SharingInvitationsActivity_ViewBinding implements Unbinder {
    private SharingInvitationsActivity target;

    /**
     * Both click views are kept as plain Views so that unbind() can remove the listeners it
     * installed.
     */
    private View llBackView;
    private View shareView;

    public SharingInvitationsActivity_ViewBinding(SharingInvitationsActivity target) {
        // Using the window's decor view as the root lets the lookups reach any view in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public SharingInvitationsActivity_ViewBinding(final SharingInvitationsActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'mErweima'", ImageView.class);
        target.mUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'mUrl'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickView'");
        llBackView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a rapid double tap on back or share fires once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClickView'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SharingInvitationsActivity target = this.target;
        // Setting target to null first makes a second call fail here, before it touches fields
        // that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mErweima = null;
        target.mUrl = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
