/*
 * Fills each annotated view field of MemberInfoActivity by id and routes clicks on ll_tel and
 * ll_back to onClickView. unbind undoes both steps. Every lookup is required, so binding must
 * happen after the activity's layout exists. A binding can be cleared only once.
 */
package com.aldarix.hzks_app.ui.activity.PersonalCentre;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;

public class MemberInfoActivity_ViewBinding implements Unbinder {
  private MemberInfoActivity target;

  private View viewLlTel;

  private View viewLlBack;

  /**
   * Binds against the window's decor view, so the whole activity layout is searched.
   */
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // string names the field in that error message.
    target.mTelNumber = Utils.findRequiredViewAsType(source, R.id.tv_telNumber, "field 'mTelNumber'", TextView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHead'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    // ll_tel is looked up once and serves both as the mLlTel field and as a click source.
    // viewLlTel keeps it so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_tel, "field 'mLlTel' and method 'onClickView'");
    target.mLlTel = Utils.castView(view, R.id.ll_tel, "field 'mLlTel'", LinearLayout.class);
    viewLlTel = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap on the phone row
    // starts one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
    target.mMemberVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_memberVipTitle, "field 'mMemberVipTitle'", TextView.class);
    target.mMemberVipId = Utils.findRequiredViewAsType(source, R.id.tv_memberVipId, "field 'mMemberVipId'", TextView.class);
    target.mMemberJoinTime = Utils.findRequiredViewAsType(source, R.id.tv_memberJoinTime, "field 'mMemberJoinTime'", TextView.class);
    target.mOverdue = Utils.findRequiredViewAsType(source, R.id.iv_overdue, "field 'mOverdue'", ImageView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.mRlLayout = Utils.findRequiredViewAsType(source, R.id.Layout_title_bar, "field 'mRlLayout'", RelativeLayout.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // ll_back has no field, only a listener. viewLlBack holds the view solely so unbind can clear
    // that listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickView'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, and a late presenter callback will meet
    // the null checks in showMyMemberInfo.
    target.mTelNumber = null;
    target.mHead = null;
    target.mName = null;
    target.mLlTel = null;
    target.mContent = null;
    target.mMemberVipTitle = null;
    target.mMemberVipId = null;
    target.mMemberJoinTime = null;
    target.mOverdue = null;
    target.mLlNoData = null;
    target.nestedScrollView = null;
    target.mRlLayout = null;
    target.mBack = null;
    target.mTitle = null;

    // Removing the listeners stops the two views from holding on to the cleared activity through
    // this binding.
    viewLlTel.setOnClickListener(null);
    viewLlTel = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
