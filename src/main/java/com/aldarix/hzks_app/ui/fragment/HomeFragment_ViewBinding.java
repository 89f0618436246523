/*
 * Connects a HomeFragment to the views of its inflated layout and sends taps on eighteen of those
 * views to the fragment's onViewClick method, using ButterKnife's Unbinder contract. The
 * constructor searches the root view by resource id. It stores each found view in a field of the
 * target fragment and attaches a debouncing click listener to the clickable ones. It also keeps
 * those clickable views in its own private fields, so that unbind can later detach their
 * listeners. The constructor must run once on a fully inflated layout, and unbind may run only
 * once afterwards; a second unbind throws.
 */
package com.aldarix.hzks_app.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.widget.Notice.AutoPollRecyclerView;
import com.aldarix.hzks_app.ui.widget.banner.views.BannerViewPager;
import com.aldarix.hzks_app.ui.widget.comment.view.CommentExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * One instance serves one fragment and one view tree, and it holds the binding state between the
 * constructor and unbind.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also serves as the "still bound" flag that
   * unbind checks.
   */
  private HomeFragment target;

  /**
   * Each of these eighteen fields holds a view that received a click listener; ll_back, ll_phone
   * and several others have no field on the fragment, so these fields are the only place their
   * views are kept for listener removal.
   */
  private View titleShareView;
  private View scanView;
  private View deployView;
  private View deptAddressView;
  private View clearView;
  private View searchView;
  private View timeView;
  private View heatView;
  private View businessAllianceView;
  private View imageBusinessAllianceView;
  private View backView;
  private View phoneView;
  private View toCommentView;
  private View moreEvaluationsView;
  private View cityView;
  private View feedbackView;
  private View moreActivitiesView;
  private View moreCourseBookingView;

  /**
   * Runs after the layout is inflated; source is its root view. Every lookup is required, so if an
   * id is absent from source, ButterKnife throws and the quoted description is used to name the
   * missing field or method in the error.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // A reused local that holds each clickable view between the lookup, the cast, the
    // private-field store and the listener attachment.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // Clickable views are found as plain Views first and cast afterwards, so the same object can
    // be given to the fragment field, the private field and setOnClickListener. The description
    // mentions both the field and the method because one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_title_share, "field 'mTitleShare' and method 'onViewClick'");
    target.mTitleShare = Utils.castView(view, R.id.iv_title_share, "field 'mTitleShare'", ImageView.class);
    titleShareView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before it re-enables
    // itself, so a fast double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the tapped view itself, so onViewClick has to tell the eighteen
        // sources apart by view id. The anonymous listener captures target, which is why unbind
        // removes it.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mScan' and method 'onViewClick'");
    target.mScan = Utils.castView(view, R.id.iv_scan, "field 'mScan'", ImageView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views bound without a click handler use the single-step typed lookup and need no private
    // field, because unbind only clears the fragment's field.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLayout'", LinearLayout.class);
    // The id's capitalisation must match the layout resource exactly as written here, or the
    // required lookup fails.
    target.mLayoutBar = Utils.findRequiredViewAsType(source, R.id.Layout_title_bar, "field 'mLayoutBar'", RelativeLayout.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBack'", ImageView.class);
    // The cast target is the app's own BannerViewPager, so the layout must declare that class for
    // this id.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerViewPager.class);
    target.mIntroduceContent = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mIntroduceContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_deploy, "field 'mDeploy' and method 'onViewClick'");
    target.mDeploy = Utils.castView(view, R.id.iv_deploy, "field 'mDeploy'", ImageView.class);
    deployView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Three separate ConvenientBanner fields are bound in this constructor (here, at
    // id_curriculum_ConvenientBanner and at id_Course_Booking_ConvenientBanner), each from its own
    // id.
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.id_ConvenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.detail_page_lv_comment, "field 'expandableListView'", CommentExpandableListView.class);
    target.mCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recyclerView, "field 'mCommentRecyclerView'", RecyclerView.class);
    target.mDeptName = Utils.findRequiredViewAsType(source, R.id.tv_deptName, "field 'mDeptName'", TextView.class);
    target.mDeptBranchName = Utils.findRequiredViewAsType(source, R.id.tv_deptBranchName, "field 'mDeptBranchName'", TextView.class);
    // A TextView that is both displayed and tappable, so it follows the two-step lookup pattern.
    view = Utils.findRequiredView(source, R.id.tv_deptAddress, "field 'mDeptAddress' and method 'onViewClick'");
    target.mDeptAddress = Utils.castView(view, R.id.tv_deptAddress, "field 'mDeptAddress'", TextView.class);
    deptAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTotality = Utils.findRequiredViewAsType(source, R.id.tv_totality, "field 'mTotality'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhone'", TextView.class);
    target.mCoachNumber = Utils.findRequiredViewAsType(source, R.id.tv_coach_number, "field 'mCoachNumber'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mShopList = Utils.findRequiredViewAsType(source, R.id.ll_shopList, "field 'mShopList'", LinearLayout.class);
    target.mShopListrecyclerView = Utils.findRequiredViewAsType(source, R.id.ShopListrecyclerView, "field 'mShopListrecyclerView'", RecyclerView.class);
    // The refresh container is bound like any other view; wiring its refresh callbacks is left to
    // the fragment.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mCity'", TextView.class);
    target.mInput = Utils.findRequiredViewAsType(source, R.id.input, "field 'mInput'", EditText.class);
    // Cast to ImageButton rather than ImageView, so the layout element for this id must be an
    // ImageButton or a subclass of it.
    view = Utils.findRequiredView(source, R.id.clear, "field 'mClear' and method 'onViewClick'");
    target.mClear = Utils.castView(view, R.id.clear, "field 'mClear'", ImageButton.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mSearch' and method 'onViewClick'");
    target.mSearch = Utils.castView(view, R.id.tv_search, "field 'mSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'mComments'", TextView.class);
    // Tapping the time label or the heat label at the next lookup goes to the same onViewClick.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTime' and method 'onViewClick'");
    target.mTime = Utils.castView(view, R.id.tv_time, "field 'mTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_heat, "field 'mHeat' and method 'onViewClick'");
    target.mHeat = Utils.castView(view, R.id.tv_heat, "field 'mHeat'", TextView.class);
    heatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The two placeholder layouts, ll_no_data here and ll_no_feedback_data below, are bound
    // separately so that the comment and feedback lists can each show their own empty state.
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mNoData'", LinearLayout.class);
    target.mCurriculumConvenientBanner = Utils.findRequiredViewAsType(source, R.id.id_curriculum_ConvenientBanner, "field 'mCurriculumConvenientBanner'", ConvenientBanner.class);
    target.mFeedbackRecyclerView = Utils.findRequiredViewAsType(source, R.id.feedback_recyclerView, "field 'mFeedbackRecyclerView'", RecyclerView.class);
    target.mNoticeName = Utils.findRequiredViewAsType(source, R.id.tv_notice_name, "field 'mNoticeName'", TextView.class);
    target.mNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'mNoticeTime'", TextView.class);
    target.mNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'mNoticeContent'", TextView.class);
    target.mNoFeedbackData = Utils.findRequiredViewAsType(source, R.id.ll_no_feedback_data, "field 'mNoFeedbackData'", LinearLayout.class);
    target.mTz = Utils.findRequiredViewAsType(source, R.id.tv_tz, "field 'mTz'", TextView.class);
    target.mLayoutNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'mLayoutNotice'", LinearLayout.class);
    // AutoPollRecyclerView is the app's own RecyclerView subclass, so the layout must declare it
    // for this id or the typed lookup fails.
    target.mNoticeRecyclerView = Utils.findRequiredViewAsType(source, R.id.notice_recyclerView, "field 'mNoticeRecyclerView'", AutoPollRecyclerView.class);
    target.mNoticeText = Utils.findRequiredViewAsType(source, R.id.tv_notice_text, "field 'mNoticeText'", TextView.class);
    target.mShopActivities = Utils.findRequiredViewAsType(source, R.id.ll_ShopActivities, "field 'mShopActivities'", LinearLayout.class);
    // A second notice container whose id differs from ll_notice only by name; both must exist in
    // the layout.
    target.mLayoutNotice2 = Utils.findRequiredViewAsType(source, R.id.Layout_notice, "field 'mLayoutNotice2'", LinearLayout.class);
    target.mLlBusinessAlliance = Utils.findRequiredViewAsType(source, R.id.ll_Business_Alliance, "field 'mLlBusinessAlliance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_Business_Alliance, "field 'mTvBusinessAlliance' and method 'onViewClick'");
    target.mTvBusinessAlliance = Utils.castView(view, R.id.tv_Business_Alliance, "field 'mTvBusinessAlliance'", TextView.class);
    businessAllianceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The alliance text and the alliance image are bound as two separate clickable views, each
    // with its own listener, but both reach the same handler.
    view = Utils.findRequiredView(source, R.id.image_Business_Alliance, "field 'mImageBusinessAlliance' and method 'onViewClick'");
    target.mImageBusinessAlliance = Utils.castView(view, R.id.image_Business_Alliance, "field 'mImageBusinessAlliance'", ImageView.class);
    imageBusinessAllianceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLlCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'mLlCourse'", LinearLayout.class);
    target.mCourseBooking = Utils.findRequiredViewAsType(source, R.id.ll_Course_Booking, "field 'mCourseBooking'", LinearLayout.class);
    // The field name keeps underscores and an uppercase start; it is assigned exactly as the
    // fragment declares it.
    target.Course_Booking_ConvenientBanner = Utils.findRequiredViewAsType(source, R.id.id_Course_Booking_ConvenientBanner, "field 'Course_Booking_ConvenientBanner'", ConvenientBanner.class);
    // From here on, the views are clickable only and are not stored on the fragment, so the
    // description names just the method. ll_back is a different view from the iv_back image bound
    // earlier.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The phone row is clickable, while the tv_phone text bound earlier only displays the number.
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_comment, "method 'onViewClick'");
    toCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_evaluations, "method 'onViewClick'");
    moreEvaluationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The city row handles the tap, while the tv_city text bound earlier only shows the current
    // value.
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onViewClick'");
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_More_activities, "method 'onViewClick'");
    moreActivitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This is the last click binding, and every clickable view is now both listening and stored
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_More_Course_Booking, "method 'onViewClick'");
    moreCourseBookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against double unbinding; the check depends on the field being cleared on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the field before the rest of the teardown runs, so a repeated call fails fast. The
    // local copy stays usable until the method returns.
    this.target = null;

    // Nulling every fragment field releases the old view tree even if the fragment instance lives
    // on, for example on the back stack. Any fragment code that reads these fields after unbind
    // will see null.
    target.mTitle = null;
    target.mTitleShare = null;
    target.mScan = null;
    target.mLayout = null;
    target.mLayoutBar = null;
    target.mBack = null;
    target.mBanner = null;
    target.mIntroduceContent = null;
    target.mDeploy = null;
    target.mRecyclerView = null;
    target.mConvenientBanner = null;
    target.expandableListView = null;
    target.mCommentRecyclerView = null;
    target.mDeptName = null;
    target.mDeptBranchName = null;
    target.mDeptAddress = null;
    target.mTotality = null;
    target.mPhone = null;
    target.mCoachNumber = null;
    target.mNestedScrollView = null;
    target.mShopList = null;
    target.mShopListrecyclerView = null;
    target.refreshLayout = null;
    target.mCity = null;
    target.mInput = null;
    target.mClear = null;
    target.mSearch = null;
    target.mComments = null;
    target.mTime = null;
    target.mHeat = null;
    target.mNoData = null;
    target.mCurriculumConvenientBanner = null;
    target.mFeedbackRecyclerView = null;
    target.mNoticeName = null;
    target.mNoticeTime = null;
    target.mNoticeContent = null;
    target.mNoFeedbackData = null;
    target.mTz = null;
    target.mLayoutNotice = null;
    target.mNoticeRecyclerView = null;
    target.mNoticeText = null;
    target.mShopActivities = null;
    target.mLayoutNotice2 = null;
    target.mLlBusinessAlliance = null;
    target.mTvBusinessAlliance = null;
    target.mImageBusinessAlliance = null;
    target.mLlCourse = null;
    target.mCourseBooking = null;
    target.Course_Booking_ConvenientBanner = null;

    // Each listener holds target, so removing it stops a view that outlives this binding from
    // keeping the fragment reachable. This assumes the constructor completed, because every
    // private view field is dereferenced without a null check.
    titleShareView.setOnClickListener(null);
    titleShareView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    deployView.setOnClickListener(null);
    deployView = null;
    deptAddressView.setOnClickListener(null);
    deptAddressView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    heatView.setOnClickListener(null);
    heatView = null;
    businessAllianceView.setOnClickListener(null);
    businessAllianceView = null;
    imageBusinessAllianceView.setOnClickListener(null);
    imageBusinessAllianceView = null;
    // The click-only views are released the same way; the fragment has no field for them, so
    // clearing them needs only this pair of lines.
    backView.setOnClickListener(null);
    backView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    toCommentView.setOnClickListener(null);
    toCommentView = null;
    moreEvaluationsView.setOnClickListener(null);
    moreEvaluationsView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    moreActivitiesView.setOnClickListener(null);
    moreActivitiesView = null;
    // This is the last listener removed. After it, neither this object nor any bound view refers
    // to the fragment through this binding.
    moreCourseBookingView.setOnClickListener(null);
    moreCourseBookingView = null;
  }
}
