/*
 * Binds MyMallPointsActivity's four view fields from the layout and routes debounced clicks on the
 * back view to onClickView; unbind reverses this once, clearing the fields and removing the
 * listener.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;

public class MyMallPointsActivity_ViewBinding implements Unbinder {
    private MyMallPointsActivity target;

    private View llBackView;

    public MyMallPointsActivity_ViewBinding(MyMallPointsActivity target) {
        // Searches the whole window's decor view, so the activity's content view must be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    public MyMallPointsActivity_ViewBinding(final MyMallPointsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not the requested type, so the
        // layout and these fields must stay in step.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mLayout_bar = Utils.findRequiredViewAsType(source, R.id.Layout_title_bar, "field 'mLayout_bar'", RelativeLayout.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBack'", ImageView.class);
        target.mJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'mJifen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickView'");
        // Kept only so unbind can remove the listener, which holds a reference to the activity.
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyMallPointsActivity target = this.target;
        // Throws on a second call, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mLayout_bar = null;
        target.mBack = null;
        target.mJifen = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
