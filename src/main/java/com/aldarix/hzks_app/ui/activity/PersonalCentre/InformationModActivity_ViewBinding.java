package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;

/**
 * Binds the profile rows of InformationModActivity and sends the taps on the avatar and on each
 * row to onViewClick. unbind() may run only once.
 */
public class InformationModActivity_ViewBinding implements Unbinder {
    private InformationModActivity target;

    private View viewIvHead;

    private View viewLlHead;

    private View viewLlAutograph;

    private View viewLlBack;

    private View viewLlBirthday;

    private View viewLlHeight;

    private View viewLlNickname;

    private View viewLlSex;

    private View viewLlWeight;

    public InformationModActivity_ViewBinding(InformationModActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InformationModActivity_ViewBinding(final InformationModActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'mHead' and method 'onViewClick'");
        target.mHead = Utils.castView(view, R.id.iv_head, "field 'mHead'", ImageView.class);
        viewIvHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickname'", TextView.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", TextView.class);
        target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
        target.mAutograph = Utils.findRequiredViewAsType(source, R.id.tv_autograph, "field 'mAutograph'", TextView.class);
        target.mAutographHint = Utils.findRequiredViewAsType(source, R.id.tv_autograph_hint, "field 'mAutographHint'", TextView.class);
        target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mSexJt = Utils.findRequiredViewAsType(source, R.id.iv_sex_jt, "field 'mSexJt'", ImageView.class);
        target.mBirthdayJt = Utils.findRequiredViewAsType(source, R.id.iv_birthday_jt, "field 'mBirthdayJt'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClick'");
        viewLlHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_autograph, "method 'onViewClick'");
        viewLlAutograph = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
        viewLlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onViewClick'");
        viewLlBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_height, "method 'onViewClick'");
        viewLlHeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onViewClick'");
        viewLlNickname = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClick'");
        viewLlSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weight, "method 'onViewClick'");
        viewLlWeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InformationModActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHead = null;
        target.mNickname = null;
        target.mTvSex = null;
        target.mTvHeight = null;
        target.mTvWeight = null;
        target.mAutograph = null;
        target.mAutographHint = null;
        target.mTvBirthday = null;
        target.mTitle = null;
        target.mSexJt = null;
        target.mBirthdayJt = null;

        viewIvHead.setOnClickListener(null);
        viewIvHead = null;
        viewLlHead.setOnClickListener(null);
        viewLlHead = null;
        viewLlAutograph.setOnClickListener(null);
        viewLlAutograph = null;
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewLlBirthday.setOnClickListener(null);
        viewLlBirthday = null;
        viewLlHeight.setOnClickListener(null);
        viewLlHeight = null;
        viewLlNickname.setOnClickListener(null);
        viewLlNickname = null;
        viewLlSex.setOnClickListener(null);
        viewLlSex = null;
        viewLlWeight.setOnClickListener(null);
        viewLlWeight = null;
    }
}
