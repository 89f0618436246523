/*
 * Connects CoachProfileActivity's annotated fields to views in its layout and routes clicks on the
 * back area to onClickView. It looks up seven fields, and unbind clears all seven along with the
 * back listener.
 */
package com.aldarix.hzks_app.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.aldarix.hzks_app.R;

public class CoachProfileActivity_ViewBinding implements Unbinder {
    private CoachProfileActivity target;

    private View llBackView;

    public CoachProfileActivity_ViewBinding(CoachProfileActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public CoachProfileActivity_ViewBinding(final CoachProfileActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is absent or the view has another type; the quoted
        // text names the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);

        target.mCoach = Utils.findRequiredViewAsType(source, R.id.iv_coach, "field 'mCoach'", ImageView.class);

        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);

        target.mJobs = Utils.findRequiredViewAsType(source, R.id.tv_jobs, "field 'mJobs'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);

        target.mLlJobs = Utils.findRequiredViewAsType(source, R.id.ll_jobs, "field 'mLlJobs'", LinearLayout.class);

        // The banner must be bound before initViews runs, since setBanner and startBanner return
        // early when it is null.
        target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.id_ConvenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickView'");
        llBackView = view;
        // Clicks on the back area pass through a debouncing listener that filters rapid repeats
        // before calling onClickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CoachProfileActivity target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mCoach = null;
        target.mName = null;
        target.mJobs = null;
        target.mContent = null;
        target.mLlJobs = null;
        target.mConvenientBanner = null;

        // Removes the listener so the back view no longer refers to the activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
