/*
 * Keeps the two clickable views in its own fields only so that unbind can detach their listeners.
 * unbind then nulls every view field it filled on the activity and throws if it is called a second
 * time. The one handler receives the tapped view, so it can tell save from back by id.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;

/**
 * Binds the title, the save button, the nickname field and its counter of NicknameActivity; save
 * and back go to onViewClick.
 */
public class NicknameActivity_ViewBinding implements Unbinder {
    private NicknameActivity target;

    private View viewTvConservation;

    private View viewLlBack;

    public NicknameActivity_ViewBinding(NicknameActivity target) {
        // The single-argument form searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public NicknameActivity_ViewBinding(final NicknameActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        // Looked up untyped first because the same view is both a field and a click source.
        // castView then checks that it is a TextView, and the description string names the field
        // in any error.
        view = Utils.findRequiredView(source, R.id.tv_conservation, "field 'mConservation' and method 'onViewClick'");
        target.mConservation = Utils.castView(view, R.id.tv_conservation, "field 'mConservation'", TextView.class);
        viewTvConservation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mNickname'", EditText.class);
        target.mTotality = Utils.findRequiredViewAsType(source, R.id.tv_totality, "field 'mTotality'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
        viewLlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NicknameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail at once instead of nulling fields of an
        // activity that was already released.
        this.target = null;

        target.mTitle = null;
        target.mConservation = null;
        target.mNickname = null;
        target.mTotality = null;

        viewTvConservation.setOnClickListener(null);
        viewTvConservation = null;
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
    }
}
