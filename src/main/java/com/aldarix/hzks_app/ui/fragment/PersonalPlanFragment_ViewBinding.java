/*
 * Attaches the personal-plan fragment's views and click handlers to a source view hierarchy and
 * detaches them again. The constructor looks up 37 views by resource id, casts each into a
 * fragment field, and sets debouncing click listeners on five views that all call the fragment's
 * onViewClick. Four of those five are also fields; the back view is listener-only. The five
 * listener views are kept here so unbind, which may run only once, can clear both the fields and
 * the listeners.
 */
package com.aldarix.hzks_app.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.widget.ChartView.CircleIndicatorView;
import com.aldarix.hzks_app.ui.widget.ChartView.ScrollChartView;
import com.aldarix.hzks_app.ui.widget.RoundProgressBar;

public class PersonalPlanFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are gone and any further unbind throws.
   */
  private PersonalPlanFragment target;

  /**
   * The four diet and sports click views plus back are stored so unbind can remove their
   * listeners; these are the only views in this class with listeners.
   */
  private View dietDClickView;

  private View dietClickView;

  private View sportsClickView;

  private View sportsDClickView;

  private View backClickView;

  public PersonalPlanFragment_ViewBinding(final PersonalPlanFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description if the id is missing or the view is
    // not the given class, so the widget classes here must match the layout; swapping a widget in
    // the XML means changing the class here too.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", RoundProgressBar.class);
    target.mProgressTotalUptake = Utils.findRequiredViewAsType(source, R.id.progress_Total_uptake, "field 'mProgressTotalUptake'", RoundProgressBar.class);
    target.mPercentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'mPercentage'", TextView.class);
    target.mBf = Utils.findRequiredViewAsType(source, R.id.tv_bf, "field 'mBf'", TextView.class);
    View view;
    // The diet click views ll_diet_click_d and ll_diet_click are distinct ids; each is found once
    // as a View, cast into its field and then given a listener, so the field and the listener
    // refer to the same object.
    view = Utils.findRequiredView(source, R.id.ll_diet_click_d, "field 'mDietClick_d' and method 'onViewClick'");
    target.mDietClick_d = Utils.castView(view, R.id.ll_diet_click_d, "field 'mDietClick_d'", LinearLayout.class);
    dietDClickView = view;
    // Every listener in this class calls the same onViewClick with the clicked view, so the
    // handler has to branch on its id, and a new clickable view needs both a listener here and a
    // case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diet_click, "field 'mDietClick' and method 'onViewClick'");
    target.mDietClick = Utils.castView(view, R.id.ll_diet_click, "field 'mDietClick'", LinearLayout.class);
    dietClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sports_click, "field 'mSportsClick' and method 'onViewClick'");
    target.mSportsClick = Utils.castView(view, R.id.ll_sports_click, "field 'mSportsClick'", LinearLayout.class);
    sportsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sports_click_d, "field 'mSportsClick_d' and method 'onViewClick'");
    target.mSportsClick_d = Utils.castView(view, R.id.ll_sports_click_d, "field 'mSportsClick_d'", LinearLayout.class);
    sportsDClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // From here on the bindings are plain fields with no listeners; each lookup is independent of
    // the others, so their order is free.
    target.mDiet = Utils.findRequiredViewAsType(source, R.id.ll_diet, "field 'mDiet'", LinearLayout.class);
    target.mDietBottom = Utils.findRequiredViewAsType(source, R.id.ll_diet_bottom, "field 'mDietBottom'", LinearLayout.class);
    target.mMovement = Utils.findRequiredViewAsType(source, R.id.ll_movement, "field 'mMovement'", LinearLayout.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mNoData'", LinearLayout.class);
    target.mCompletionRate = Utils.findRequiredViewAsType(source, R.id.tv_completion_rate, "field 'mCompletionRate'", TextView.class);
    target.dietRecyclerView = Utils.findRequiredViewAsType(source, R.id.dietRecyclerView, "field 'dietRecyclerView'", RecyclerView.class);
    // ScrollChartView and CircleIndicatorView come from the app's own chart widget package, so the
    // layout must use those exact classes at these ids.
    target.mScrollChartView = Utils.findRequiredViewAsType(source, R.id.scroll_chart_main, "field 'mScrollChartView'", ScrollChartView.class);
    target.mCivMain = Utils.findRequiredViewAsType(source, R.id.civ_main, "field 'mCivMain'", CircleIndicatorView.class);
    target.mSportsRecyclerView = Utils.findRequiredViewAsType(source, R.id.sportsRecyclerView, "field 'mSportsRecyclerView'", RecyclerView.class);
    target.mMovementTime = Utils.findRequiredViewAsType(source, R.id.tv_movement_time, "field 'mMovementTime'", TextView.class);
    target.mIntake = Utils.findRequiredViewAsType(source, R.id.tv_intake, "field 'mIntake'", TextView.class);
    target.mMovementPlan = Utils.findRequiredViewAsType(source, R.id.tv_movement_plan, "field 'mMovementPlan'", TextView.class);
    target.mMovementPlanningPhase = Utils.findRequiredViewAsType(source, R.id.tv_movement_planning_phase, "field 'mMovementPlanningPhase'", TextView.class);
    target.mStageCompletionTime = Utils.findRequiredViewAsType(source, R.id.tv_stage_Completion_time, "field 'mStageCompletionTime'", TextView.class);
    target.mTotalDiet = Utils.findRequiredViewAsType(source, R.id.ll_Total_diet, "field 'mTotalDiet'", LinearLayout.class);
    target.mTotalMovement = Utils.findRequiredViewAsType(source, R.id.ll_Total_movement, "field 'mTotalMovement'", LinearLayout.class);
    target.mSportsDetailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.SportsDetailsRecyclerView, "field 'mSportsDetailsRecyclerView'", RecyclerView.class);
    target.mStageDayMovement = Utils.findRequiredViewAsType(source, R.id.tv_stageDay_movement, "field 'mStageDayMovement'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.mAverageIntake = Utils.findRequiredViewAsType(source, R.id.tv_Average_intake, "field 'mAverageIntake'", TextView.class);
    target.mTotalUptake = Utils.findRequiredViewAsType(source, R.id.tv_Total_uptake, "field 'mTotalUptake'", TextView.class);
    target.mQk = Utils.findRequiredViewAsType(source, R.id.tv_qk, "field 'mQk'", TextView.class);
    target.mRemainingUptake = Utils.findRequiredViewAsType(source, R.id.tv_Remaining_uptake, "field 'mRemainingUptake'", TextView.class);
    target.mDietaryProgram = Utils.findRequiredViewAsType(source, R.id.tv_dietary_program, "field 'mDietaryProgram'", TextView.class);
    target.mPlanningPhase = Utils.findRequiredViewAsType(source, R.id.tv_planning_phase, "field 'mPlanningPhase'", TextView.class);
    target.mStageUptake = Utils.findRequiredViewAsType(source, R.id.tv_Stage_uptake, "field 'mStageUptake'", TextView.class);
    target.mStageDay = Utils.findRequiredViewAsType(source, R.id.tv_stageDay, "field 'mStageDay'", TextView.class);
    target.mDietHint = Utils.findRequiredViewAsType(source, R.id.tv_diet_hint, "field 'mDietHint'", TextView.class);
    target.mDietaryProgramRecyclerView = Utils.findRequiredViewAsType(source, R.id.dietaryProgramRecyclerView, "field 'mDietaryProgramRecyclerView'", RecyclerView.class);
    // The fragment gets no field for ll_back, so unbind reaches this view only through
    // backClickView.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalPlanFragment target = this.target;
    // The same once-only guard as the constructor's counterpart: target is copied to a local,
    // checked and cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds none of the 37 views, and any fragment code that
    // reads them after unbind sees null.
    target.mProgress = null;
    target.mProgressTotalUptake = null;
    target.mPercentage = null;
    target.mBf = null;
    target.mDietClick_d = null;
    target.mDietClick = null;
    target.mSportsClick = null;
    target.mSportsClick_d = null;
    target.mDiet = null;
    target.mDietBottom = null;
    target.mMovement = null;
    target.mNoData = null;
    target.mCompletionRate = null;
    target.dietRecyclerView = null;
    target.mScrollChartView = null;
    target.mCivMain = null;
    target.mSportsRecyclerView = null;
    target.mMovementTime = null;
    target.mIntake = null;
    target.mMovementPlan = null;
    target.mMovementPlanningPhase = null;
    target.mStageCompletionTime = null;
    target.mTotalDiet = null;
    target.mTotalMovement = null;
    target.mSportsDetailsRecyclerView = null;
    target.mStageDayMovement = null;
    target.nestedScrollView = null;
    target.mAverageIntake = null;
    target.mTotalUptake = null;
    target.mQk = null;
    target.mRemainingUptake = null;
    target.mDietaryProgram = null;
    target.mPlanningPhase = null;
    target.mStageUptake = null;
    target.mStageDay = null;
    target.mDietHint = null;
    target.mDietaryProgramRecyclerView = null;

    // Each listener is removed before its stored view is dropped, which breaks the reference from
    // the view to the fragment held by the listener's captured target.
    dietDClickView.setOnClickListener(null);
    dietDClickView = null;
    dietClickView.setOnClickListener(null);
    dietClickView = null;
    sportsClickView.setOnClickListener(null);
    sportsClickView = null;
    sportsDClickView.setOnClickListener(null);
    sportsDClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
