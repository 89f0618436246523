package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;

/**
 * Binds the title, the feedback field and its counter of FeedbackActivity; back and submit go to
 * onViewClick.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View viewLlBack;

    private View viewTvSubmit;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContent'", EditText.class);
        target.mTotality = Utils.findRequiredViewAsType(source, R.id.tv_totality, "field 'mTotality'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
        viewLlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClick'");
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mContent = null;
        target.mTotality = null;

        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
    }
}
