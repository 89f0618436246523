/*
 * Looks up every view ShopDetailsActivity uses under one root view and writes each into the
 * activity's package-visible fields. It installs one debouncing click listener per clickable view,
 * and all of them forward to onViewClick, which tells them apart by id. A view that is both a
 * field and a click target is found once and then cast, so the same View object serves as the
 * field and hosts the listener. unbind() clears the fields first, then detaches each listener, and
 * refuses a second call.
 */
package com.aldarix.hzks_app.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.widget.banner.views.BannerViewPager;
import com.aldarix.hzks_app.ui.widget.comment.view.CommentExpandableListView;

/**
 * Binds ShopDetailsActivity's view fields and routes its ten clicks to onViewClick; unbind()
 * undoes both.
 */
public class ShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value marks a binding that has already
   * been released.
   */
  private ShopDetailsActivity target;
  /**
   * The ten View fields exist only so that unbind() can reach the click targets again. They hold
   * the raw View, not the cast type.
   */
  private View llMoreEvaluationsView;
  private View ivDeployView;
  private View llPhoneView;
  private View tvDeptAddressView;
  private View tvToCommentView;
  private View ivTitleShareView;
  private View tvTimeView;
  private View tvHeatView;
  private View tvFeedbackView;
  private View llBackView;

  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    // The single-argument form binds against the whole window, so it only works once the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    this.target = target;

    // Reused for each click target. It holds the lookup result just long enough to cast it, store
    // it and attach a listener.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // The description string names both uses of the view. If the id is missing, the lookup throws
    // with this text in the message.
    view = Utils.findRequiredView(source, R.id.iv_title_share, "field 'mTitleShare' and method 'onViewClick'");
    // castView checks the type of the view that was already found instead of searching again, and
    // it fails if iv_title_share is not an ImageView.
    target.mTitleShare = Utils.castView(view, R.id.iv_title_share, "field 'mTitleShare'", ImageView.class);
    ivTitleShareView = view;
    // Every listener captures the final target parameter, not this.target, so it would still call
    // the activity after unbind() clears the field. Detaching the listeners in unbind() is what
    // stops that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // mBanner is the app's own BannerViewPager, which is separate from the two library
    // ConvenientBanner fields bound below.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerViewPager.class);
    target.mIntroduceContent = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mIntroduceContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_deploy, "field 'mDeploy' and method 'onViewClick'");
    target.mDeploy = Utils.castView(view, R.id.iv_deploy, "field 'mDeploy'", ImageView.class);
    ivDeployView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.id_ConvenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.mCurriculumConvenientBanner = Utils.findRequiredViewAsType(source, R.id.id_curriculum_ConvenientBanner, "field 'mCurriculumConvenientBanner'", ConvenientBanner.class);
    target.mTotality = Utils.findRequiredViewAsType(source, R.id.tv_totality, "field 'mTotality'", TextView.class);
    target.mDeptName = Utils.findRequiredViewAsType(source, R.id.tv_deptName, "field 'mDeptName'", TextView.class);
    target.mDeptBranchName = Utils.findRequiredViewAsType(source, R.id.tv_deptBranchName, "field 'mDeptBranchName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_deptAddress, "field 'mDeptAddress' and method 'onViewClick'");
    target.mDeptAddress = Utils.castView(view, R.id.tv_deptAddress, "field 'mDeptAddress'", TextView.class);
    tvDeptAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhone'", TextView.class);
    target.mCoachNumber = Utils.findRequiredViewAsType(source, R.id.tv_coach_number, "field 'mCoachNumber'", TextView.class);
    // Both comment views are required: the layout must contain each id, or binding throws.
    target.mCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recyclerView, "field 'mCommentRecyclerView'", RecyclerView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.detail_page_lv_comment, "field 'expandableListView'", CommentExpandableListView.class);
    target.mComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'mComments'", TextView.class);
    target.mLayoutNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'mLayoutNotice'", LinearLayout.class);
    target.mNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'mNoticeContent'", TextView.class);
    target.mNoticeName = Utils.findRequiredViewAsType(source, R.id.tv_notice_name, "field 'mNoticeName'", TextView.class);
    target.mNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'mNoticeTime'", TextView.class);
    // Layout_notice and ll_notice are different ids, bound to mLayoutNotice2 and mLayoutNotice
    // respectively.
    target.mLayoutNotice2 = Utils.findRequiredViewAsType(source, R.id.Layout_notice, "field 'mLayoutNotice2'", LinearLayout.class);
    target.mNoticeText = Utils.findRequiredViewAsType(source, R.id.tv_notice_text, "field 'mNoticeText'", TextView.class);
    // tv_heat and tv_time follow the same find, cast and listen pattern as the title share icon.
    view = Utils.findRequiredView(source, R.id.tv_heat, "field 'mHeat' and method 'onViewClick'");
    target.mHeat = Utils.castView(view, R.id.tv_heat, "field 'mHeat'", TextView.class);
    tvHeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTime' and method 'onViewClick'");
    target.mTime = Utils.castView(view, R.id.tv_time, "field 'mTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These typed fields have no click handler, so only the field is assigned.
    target.mFeedbackRecyclerView = Utils.findRequiredViewAsType(source, R.id.feedback_recyclerView, "field 'mFeedbackRecyclerView'", RecyclerView.class);
    target.mNoFeedbackData = Utils.findRequiredViewAsType(source, R.id.ll_no_feedback_data, "field 'mNoFeedbackData'", LinearLayout.class);
    // The remaining five targets are click-only. No field is written, so the description names
    // just the method and no cast is needed.
    view = Utils.findRequiredView(source, R.id.ll_more_evaluations, "method 'onViewClick'");
    llMoreEvaluationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClick'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_comment, "method 'onViewClick'");
    tvToCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClick'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Back also goes through onViewClick, so the activity decides what back does, not the binding.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetailsActivity target = this.target;
    // This guards against a double release. The first call sets target to null, so any later call
    // stops here before it reaches the field views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assignment is independent, so the order here does not matter. Every field bound
    // in the constructor must appear in this list, or the activity keeps a stale view.
    target.mTitle = null;
    target.mTitleShare = null;
    target.mBanner = null;
    target.mIntroduceContent = null;
    target.mDeploy = null;
    target.mRecyclerView = null;
    target.mConvenientBanner = null;
    target.mCurriculumConvenientBanner = null;
    target.mTotality = null;
    target.mDeptName = null;
    target.mDeptBranchName = null;
    target.mDeptAddress = null;
    target.mPhone = null;
    target.mCoachNumber = null;
    target.mCommentRecyclerView = null;
    target.expandableListView = null;
    target.mComments = null;
    target.mLayoutNotice = null;
    target.mNoticeContent = null;
    target.mNoticeName = null;
    target.mNoticeTime = null;
    target.mLayoutNotice2 = null;
    target.mNoticeText = null;
    target.mHeat = null;
    target.mTime = null;
    target.mFeedbackRecyclerView = null;
    target.mNoFeedbackData = null;

    // Removing each listener breaks the link from the view to the captured activity. A click
    // target added to the constructor needs a matching pair of lines here.
    llMoreEvaluationsView.setOnClickListener(null);
    llMoreEvaluationsView = null;
    ivDeployView.setOnClickListener(null);
    ivDeployView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    tvDeptAddressView.setOnClickListener(null);
    tvDeptAddressView = null;
    tvToCommentView.setOnClickListener(null);
    tvToCommentView = null;
    ivTitleShareView.setOnClickListener(null);
    ivTitleShareView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvHeatView.setOnClickListener(null);
    tvHeatView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
