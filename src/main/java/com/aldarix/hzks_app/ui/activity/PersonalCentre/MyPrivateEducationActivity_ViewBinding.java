/*
 * Binds MyPrivateEducationActivity's eight view fields from the layout and sends debounced clicks
 * on the back view to onClickView; unbind, allowed only once, nulls those fields and removes that
 * listener.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;

public class MyPrivateEducationActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null here marks the binding as already released.
     */
    private MyPrivateEducationActivity target;

    /**
     * Held only so unbind can detach the back listener, which captures the activity.
     */
    private View llBackView;

    public MyPrivateEducationActivity_ViewBinding(MyPrivateEducationActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public MyPrivateEducationActivity_ViewBinding(final MyPrivateEducationActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or mismatched view type throws
        // IllegalStateException naming the field, so the null checks in setData on these fields do
        // not trigger while the binding is active.
        target.mHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHead'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
        target.mCoachProfessional = Utils.findRequiredViewAsType(source, R.id.tv_coachProfessional, "field 'mCoachProfessional'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhone'", TextView.class);
        target.mCoachIntro = Utils.findRequiredViewAsType(source, R.id.tv_coachIntro, "field 'mCoachIntro'", TextView.class);
        target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
        target.mLlCoachProfessional = Utils.findRequiredViewAsType(source, R.id.ll_coachProfessional, "field 'mLlCoachProfessional'", LinearLayout.class);
        target.mLlMyPrivateEducation = Utils.findRequiredViewAsType(source, R.id.ll_my_private_education, "field 'mLlMyPrivateEducation'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickView'");
        llBackView = view;
        // Debouncing drops a second click that arrives before the first one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyPrivateEducationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHead = null;
        target.mName = null;
        target.mCoachProfessional = null;
        target.mPhone = null;
        target.mCoachIntro = null;
        target.mLlPhone = null;
        target.mLlCoachProfessional = null;
        target.mLlMyPrivateEducation = null;

        // Removing the listener drops the view's reference back to the activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
