/*
 * Connects the activity's fourteen view fields and its back-button click to views found under a
 * root view, and clears them again on unbind. The single-argument constructor uses the window's
 * decor view as the root. Each lookup finds the id and casts it to the field's type, and the
 * quoted field description is used in the error when a view is missing. unbind nulls every bound
 * field and removes the back-button listener, and a second call throws.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;

public class PrivateEducationActivity_ViewBinding implements Unbinder {
  private PrivateEducationActivity target;

  /**
   * Kept so unbind can remove the listener it was given.
   */
  private View llBackView;

  public PrivateEducationActivity_ViewBinding(PrivateEducationActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public PrivateEducationActivity_ViewBinding(final PrivateEducationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.Layout_title_bar, "field 'mLayoutTitleBar'", RelativeLayout.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    target.mLlMyPrivateEducation = Utils.findRequiredViewAsType(source, R.id.ll_my_private_education, "field 'mLlMyPrivateEducation'", LinearLayout.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHead'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mCoachProfessional = Utils.findRequiredViewAsType(source, R.id.tv_coachProfessional, "field 'mCoachProfessional'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhone'", TextView.class);
    target.mCoachIntro = Utils.findRequiredViewAsType(source, R.id.tv_coachIntro, "field 'mCoachIntro'", TextView.class);
    target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
    target.mLlCoachProfessional = Utils.findRequiredViewAsType(source, R.id.ll_coachProfessional, "field 'mLlCoachProfessional'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // Looked up as a plain View because only its click is bound, not a field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickView'");
    llBackView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before it forwards one to onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateEducationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind call fails at the check
    // above.
    this.target = null;

    target.mTitle = null;
    target.mLayoutTitleBar = null;
    target.mBack = null;
    target.recyclerView = null;
    target.mLlNoData = null;
    target.mLlMyPrivateEducation = null;
    target.mHead = null;
    target.mName = null;
    target.mCoachProfessional = null;
    target.mPhone = null;
    target.mCoachIntro = null;
    target.mLlPhone = null;
    target.mLlCoachProfessional = null;
    target.nestedScrollView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
