/*
 * Binds the personal-centre fragment's views and click handlers to a source view hierarchy, and
 * releases them on demand. The constructor looks up each required view by resource id and stores
 * it in a field of the fragment. It routes five clickable views to the fragment's single
 * onViewClick handler through debouncing listeners, and keeps those views here so unbind can
 * detach them. unbind may run once after construction; it nulls every field it set and clears
 * those listeners.
 */
package com.aldarix.hzks_app.ui.fragment;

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

public class PersonalCentreFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call throw instead of silently repeating
   * the cleanup.
   */
  private PersonalCentreFragment target;

  /**
   * Kept only so unbind can remove the head image's listener; the other ...ClickView fields do the
   * same for their views.
   */
  private View headClickView;

  private View backClickView;

  private View inTheShopClickView;

  private View movementDataClickView;

  private View dietaryDataClickView;

  public PersonalCentreFragment_ViewBinding(final PersonalCentreFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from source or the view is not the named type,
    // the library throws with the quoted field description, so a layout change fails at bind time
    // rather than leaving a null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mLayout_bar = Utils.findRequiredViewAsType(source, R.id.Layout_title_bar, "field 'mLayout_bar'", RelativeLayout.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBack'", ImageView.class);
    target.mStore = Utils.findRequiredViewAsType(source, R.id.ll_Store, "field 'mStore'", LinearLayout.class);
    target.mDeptLogo = Utils.findRequiredViewAsType(source, R.id.iv_deptLogo, "field 'mDeptLogo'", ImageView.class);
    target.mDeptName = Utils.findRequiredViewAsType(source, R.id.tv_deptName, "field 'mDeptName'", TextView.class);
    target.mDeptBranchName = Utils.findRequiredViewAsType(source, R.id.tv_deptBranchName, "field 'mDeptBranchName'", TextView.class);
    target.mHeadcount = Utils.findRequiredViewAsType(source, R.id.tv_headcount, "field 'mHeadcount'", TextView.class);
    target.mDeptAddress = Utils.findRequiredViewAsType(source, R.id.tv_deptAddress, "field 'mDeptAddress'", TextView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mDuration'", TextView.class);
    target.mConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'mConsume'", TextView.class);
    target.mDiet = Utils.findRequiredViewAsType(source, R.id.tv_diet, "field 'mDiet'", TextView.class);
    target.mStillIngested = Utils.findRequiredViewAsType(source, R.id.tv_Still_ingested, "field 'mStillIngested'", TextView.class);
    View view;
    // The head image is both a field and a click target, so it is found once as a plain View, cast
    // for the field, then given a listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mHead' and method 'onViewClick'");
    target.mHead = Utils.castView(view, R.id.iv_head, "field 'mHead'", ImageView.class);
    headClickView = view;
    // All five listeners forward the clicked view to one handler, so onViewClick must tell them
    // apart by the view's id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.tv_Nickname, "field 'mNickname'", TextView.class);
    target.mAutograph = Utils.findRequiredViewAsType(source, R.id.Autograph, "field 'mAutograph'", TextView.class);
    target.mFunctionRecyclerView = Utils.findRequiredViewAsType(source, R.id.function_RecyclerView, "field 'mFunctionRecyclerView'", RecyclerView.class);
    // The back, in-the-shop, movement-data and dietary-data views get only a listener, with no
    // field on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_In_the_shop, "method 'onViewClick'");
    inTheShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Movement_data, "method 'onViewClick'");
    movementDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Dietary_data, "method 'onViewClick'");
    dietaryDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalCentreFragment target = this.target;
    // Copying target to a local, checking it and clearing the member first means a repeated unbind
    // throws here rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLayout_bar = null;
    target.mBack = null;
    target.mStore = null;
    target.mDeptLogo = null;
    target.mDeptName = null;
    target.mDeptBranchName = null;
    target.mHeadcount = null;
    target.mDeptAddress = null;
    target.mDuration = null;
    target.mConsume = null;
    target.mDiet = null;
    target.mStillIngested = null;
    target.mHead = null;
    target.mNickname = null;
    target.mAutograph = null;
    target.mFunctionRecyclerView = null;

    // Removing each listener drops the anonymous class that captures the fragment, so the views no
    // longer keep it reachable; the stored views are needed because four of the five have no field
    // on the fragment.
    headClickView.setOnClickListener(null);
    headClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    inTheShopClickView.setOnClickListener(null);
    inTheShopClickView = null;
    movementDataClickView.setOnClickListener(null);
    movementDataClickView = null;
    dietaryDataClickView.setOnClickListener(null);
    dietaryDataClickView = null;
  }
}
