/*
 * The constructor requires the title, text box, counter and photo grid to exist under the root,
 * and casts each to its field's type. unbind() clears those fields, removes both click listeners
 * and fails if called twice.
 */
package com.aldarix.hzks_app.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;

/**
 * Binds the feedback screen's views and routes the back and submit clicks to onClickView.
 */
public class ShopFeedbackActivity_ViewBinding implements Unbinder {
    private ShopFeedbackActivity target;

    /**
     * Held as plain Views only so that unbind() can take the listeners off again.
     */
    private View llBackView;
    private View submitView;

    public ShopFeedbackActivity_ViewBinding(ShopFeedbackActivity target) {
        // The decor view covers the whole window, so this form must run after the activity has set
        // its layout.
        this(target, target.getWindow().getDecorView());
    }

    public ShopFeedbackActivity_ViewBinding(final ShopFeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContent'", EditText.class);
        target.mNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumber'", TextView.class);
        // gv_photo must be a GridView, or the cast check throws during binding.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'mGridView'", GridView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickView'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickView'");
        submitView = view;
        // Each debouncing listener calls through the captured target, so rapid duplicate taps on
        // submit reach onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopFeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind() is caught by the check
        // above.
        this.target = null;

        target.mTitle = null;
        target.mContent = null;
        target.mNumber = null;
        target.mGridView = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
