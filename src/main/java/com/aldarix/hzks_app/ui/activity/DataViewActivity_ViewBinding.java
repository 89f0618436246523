/*
 * Connects a DataViewActivity to its inflated layout, then undoes that connection on request. The
 * constructor looks up each view by resource id under one root view, stores it in the activity's
 * fields and attaches click listeners. Thirty-one clickable views all forward to the activity's
 * single onViewClick method. The binding keeps its own untyped reference to each of those views,
 * because unbind nulls the activity's fields before it removes the listeners. Construction is all
 * or nothing: a missing id or a wrong view type throws before any Unbinder is returned, and unbind
 * may be called once only.
 */
package com.aldarix.hzks_app.ui.activity;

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

/**
 * Implements ButterKnife's Unbinder, so the activity holds one handle that releases every view
 * reference and click listener set up here with a single unbind call.
 */
public class DataViewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this object fills in. It is non-null from construction until the first
   * unbind, and that null state is what makes a repeated unbind throw instead of silently doing
   * nothing.
   */
  private DataViewActivity target;

  /**
   * Untyped handle to the body-data view, kept so unbind can still remove its listener after the
   * activity's mBodyData field has already been set to null.
   */
  private View mBodyDataView;

  /**
   * Same role as mBodyDataView, for the disease-data view. The two are the first click bindings
   * made and the first listeners removed.
   */
  private View mDiseaseDataView;

  /**
   * Start of eighteen numbered layout handles: an unsuffixed first one, then suffixes 2 through
   * 18. They are read from here, not back from the activity, because unbind clears ll_layout
   * through ll_layout18 on the activity before it detaches their listeners.
   */
  private View mLayoutView;

  private View mLayout2View;

  private View mLayout3View;

  private View mLayout4View;

  private View mLayout5View;

  private View mLayout6View;

  private View mLayout7View;

  private View mLayout8View;

  private View mLayout9View;

  private View mLayout10View;

  private View mLayout11View;

  private View mLayout12View;

  private View mLayout13View;

  private View mLayout14View;

  private View mLayout15View;

  private View mLayout16View;

  private View mLayout17View;

  private View mLayout18View;

  /**
   * Start of ten disease-layout handles, unsuffixed then 2 through 10. They follow the same
   * keep-until-detached rule as the eighteen above.
   */
  private View mLayoutDiseaseView;

  private View mLayoutDisease2View;

  private View mLayoutDisease3View;

  private View mLayoutDisease4View;

  private View mLayoutDisease5View;

  private View mLayoutDisease6View;

  private View mLayoutDisease7View;

  private View mLayoutDisease8View;

  private View mLayoutDisease9View;

  private View mLayoutDisease10View;

  /**
   * Handle to the back control. The activity has no matching field for it, so after construction
   * this is the only reference through which unbind can reach its listener.
   */
  private View mBackView;

  /**
   * Uses the window's decor view as the search root, so each id may sit anywhere in the window's
   * view tree. It should be called only after the activity has set its content view; before that,
   * the required lookups cannot find the views and throw.
   */
  public DataViewActivity_ViewBinding(DataViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup eagerly, top to bottom, from source. The target parameter is final
   * because each anonymous click listener below captures it and calls into it long after this
   * constructor returns.
   */
  public DataViewActivity_ViewBinding(final DataViewActivity target, View source) {
    // Stored before any lookup. If a lookup below throws, the constructor never completes and no
    // Unbinder exists for the fields already assigned up to that point.
    this.target = target;

    // Scratch variable reused by every click binding. Each of those needs the plain View, for the
    // listener and the handle field, before it is cast for the activity.
    View view;
    // Each findRequiredViewAsType call throws IllegalStateException when the id is absent under
    // source or the view is not of the requested class. The quoted text, here field 'mTitle', is
    // placed in that message so it names the failing binding.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // The title bar is bound as a RelativeLayout; a layout that declares another container type
    // under this id makes the cast check throw.
    target.mLayout_bar = Utils.findRequiredViewAsType(source, R.id.Layout_title_bar, "field 'mLayout_bar'", RelativeLayout.class);
    // mBack is the ImageView with id iv_back. It gets no listener here; the back click is bound
    // separately on ll_back near the end.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Summary block of eight views, bound as value and name pairs (mAge with mAgeName, mWeight
    // with mWeightName, mHealth with mHealthName, mFat with mFatName), with mYear and mKg as
    // separate TextViews alongside them.
    target.mAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mAge'", TextView.class);
    target.mAgeName = Utils.findRequiredViewAsType(source, R.id.tv_ageName, "field 'mAgeName'", TextView.class);
    target.mYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mYear'", TextView.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mWeight'", TextView.class);
    target.mWeightName = Utils.findRequiredViewAsType(source, R.id.tv_weightName, "field 'mWeightName'", TextView.class);
    target.mKg = Utils.findRequiredViewAsType(source, R.id.tv_kg, "field 'mKg'", TextView.class);
    target.mHealth = Utils.findRequiredViewAsType(source, R.id.tv_health, "field 'mHealth'", TextView.class);
    target.mHealthName = Utils.findRequiredViewAsType(source, R.id.tv_healthName, "field 'mHealthName'", TextView.class);
    target.mFat = Utils.findRequiredViewAsType(source, R.id.tv_fat, "field 'mFat'", TextView.class);
    target.mFatName = Utils.findRequiredViewAsType(source, R.id.tv_fatName, "field 'mFatName'", TextView.class);
    // Two-step binding for a clickable view. findRequiredView fetches the plain View and, if the
    // id is missing, throws with a message naming both the field and onViewClick. The following
    // castView checks the type on its own, so a type mismatch names only the field.
    view = Utils.findRequiredView(source, R.id.iv_body_data, "field 'mBodyData' and method 'onViewClick'");
    // Despite the iv prefix on the id, this view must be a TextView or a subclass in the layout;
    // otherwise castView throws IllegalStateException.
    target.mBodyData = Utils.castView(view, R.id.iv_body_data, "field 'mBodyData'", TextView.class);
    // Saved before the listener is attached, so unbind can detach it through this handle even
    // after the activity's mBodyData is null.
    mBodyDataView = view;
    // The library's debouncing listener calls doClick only while a flag shared by every
    // DebouncingOnClickListener is set. It clears that flag, then posts the reset to run later. A
    // second tap on this or any other bound view before the reset runs is dropped, not queued.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view unchanged. The same onViewClick receives clicks from all
        // thirty-one bound views, and the view passed in is the only thing that tells them apart.
        target.onViewClick(p0);
      }
    });
    // Disease-data view, bound with the same two steps and the same shared handler as the
    // body-data view above.
    view = Utils.findRequiredView(source, R.id.iv_disease_data, "field 'mDiseaseData' and method 'onViewClick'");
    target.mDiseaseData = Utils.castView(view, R.id.iv_disease_data, "field 'mDiseaseData'", TextView.class);
    mDiseaseDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Delegates to the same activity method as every other listener in this constructor, so
        // changing onViewClick's signature affects all thirty-one bindings at once.
        target.onViewClick(p0);
      }
    });
    // mLlData is a LinearLayout; like most views in this constructor it is bound with no listener,
    // only stored for the activity's use.
    target.mLlData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'mLlData'", LinearLayout.class);
    // First of two NestedScrollViews. The second, nestedScrollView_disease, is bound after the
    // last numbered row and before the disease groups.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // mDataScope is a single TextView bound once, outside the numbered rows whose per-row scope
    // fields are mScope through mScope18.
    target.mDataScope = Utils.findRequiredViewAsType(source, R.id.tv_data_scope, "field 'mDataScope'", TextView.class);
    // Row 1 of 18. Every row binds seven views in a fixed order: project name, unit, progress
    // container, mark, data_p, data_r and scope. Row 1 has no suffix; rows 2 to 18 append their
    // number to both field and id, so 18 rows give 126 lookups.
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mProjectName'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mUnit'", TextView.class);
    // mProgress is the only LinearLayout in each row; the other six views in the row are all
    // TextViews.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'mProgress'", LinearLayout.class);
    target.mMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'mMark'", TextView.class);
    target.mData_p = Utils.findRequiredViewAsType(source, R.id.tv_data_p, "field 'mData_p'", TextView.class);
    target.mData_r = Utils.findRequiredViewAsType(source, R.id.tv_data_r, "field 'mData_r'", TextView.class);
    target.mScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'mScope'", TextView.class);
    // Row 2. Adding a row means adding its seven fields on the activity, its seven ids in the
    // layout, seven lines here and seven nulling lines in unbind. Without the last step the
    // activity keeps the new views after unbind.
    target.mProjectName2 = Utils.findRequiredViewAsType(source, R.id.tv_project_name2, "field 'mProjectName2'", TextView.class);
    target.mUnit2 = Utils.findRequiredViewAsType(source, R.id.tv_unit2, "field 'mUnit2'", TextView.class);
    target.mProgress2 = Utils.findRequiredViewAsType(source, R.id.ll_progress2, "field 'mProgress2'", LinearLayout.class);
    target.mMark2 = Utils.findRequiredViewAsType(source, R.id.tv_mark2, "field 'mMark2'", TextView.class);
    target.mData_p2 = Utils.findRequiredViewAsType(source, R.id.tv_data_p2, "field 'mData_p2'", TextView.class);
    target.mData_r2 = Utils.findRequiredViewAsType(source, R.id.tv_data_r2, "field 'mData_r2'", TextView.class);
    target.mScope2 = Utils.findRequiredViewAsType(source, R.id.tv_scope2, "field 'mScope2'", TextView.class);
    // Row 3. Rows are independent: a lookup failing here throws with the message naming the field,
    // for example mProjectName3, and rows 4 to 18 are never reached.
    target.mProjectName3 = Utils.findRequiredViewAsType(source, R.id.tv_project_name3, "field 'mProjectName3'", TextView.class);
    target.mUnit3 = Utils.findRequiredViewAsType(source, R.id.tv_unit3, "field 'mUnit3'", TextView.class);
    target.mProgress3 = Utils.findRequiredViewAsType(source, R.id.ll_progress3, "field 'mProgress3'", LinearLayout.class);
    target.mMark3 = Utils.findRequiredViewAsType(source, R.id.tv_mark3, "field 'mMark3'", TextView.class);
    target.mData_p3 = Utils.findRequiredViewAsType(source, R.id.tv_data_p3, "field 'mData_p3'", TextView.class);
    target.mData_r3 = Utils.findRequiredViewAsType(source, R.id.tv_data_r3, "field 'mData_r3'", TextView.class);
    target.mScope3 = Utils.findRequiredViewAsType(source, R.id.tv_scope3, "field 'mScope3'", TextView.class);
    // Row 4. Ids are looked up under source only, so each suffixed id must be unique in the tree
    // or findViewById returns whichever match it meets first.
    target.mProjectName4 = Utils.findRequiredViewAsType(source, R.id.tv_project_name4, "field 'mProjectName4'", TextView.class);
    target.mUnit4 = Utils.findRequiredViewAsType(source, R.id.tv_unit4, "field 'mUnit4'", TextView.class);
    target.mProgress4 = Utils.findRequiredViewAsType(source, R.id.ll_progress4, "field 'mProgress4'", LinearLayout.class);
    target.mMark4 = Utils.findRequiredViewAsType(source, R.id.tv_mark4, "field 'mMark4'", TextView.class);
    target.mData_p4 = Utils.findRequiredViewAsType(source, R.id.tv_data_p4, "field 'mData_p4'", TextView.class);
    target.mData_r4 = Utils.findRequiredViewAsType(source, R.id.tv_data_r4, "field 'mData_r4'", TextView.class);
    target.mScope4 = Utils.findRequiredViewAsType(source, R.id.tv_scope4, "field 'mScope4'", TextView.class);
    target.mProjectName5 = Utils.findRequiredViewAsType(source, R.id.tv_project_name5, "field 'mProjectName5'", TextView.class);
    target.mUnit5 = Utils.findRequiredViewAsType(source, R.id.tv_unit5, "field 'mUnit5'", TextView.class);
    target.mProgress5 = Utils.findRequiredViewAsType(source, R.id.ll_progress5, "field 'mProgress5'", LinearLayout.class);
    target.mMark5 = Utils.findRequiredViewAsType(source, R.id.tv_mark5, "field 'mMark5'", TextView.class);
    target.mData_p5 = Utils.findRequiredViewAsType(source, R.id.tv_data_p5, "field 'mData_p5'", TextView.class);
    target.mData_r5 = Utils.findRequiredViewAsType(source, R.id.tv_data_r5, "field 'mData_r5'", TextView.class);
    target.mScope5 = Utils.findRequiredViewAsType(source, R.id.tv_scope5, "field 'mScope5'", TextView.class);
    target.mProjectName6 = Utils.findRequiredViewAsType(source, R.id.tv_project_name6, "field 'mProjectName6'", TextView.class);
    target.mUnit6 = Utils.findRequiredViewAsType(source, R.id.tv_unit6, "field 'mUnit6'", TextView.class);
    target.mProgress6 = Utils.findRequiredViewAsType(source, R.id.ll_progress6, "field 'mProgress6'", LinearLayout.class);
    target.mMark6 = Utils.findRequiredViewAsType(source, R.id.tv_mark6, "field 'mMark6'", TextView.class);
    target.mData_p6 = Utils.findRequiredViewAsType(source, R.id.tv_data_p6, "field 'mData_p6'", TextView.class);
    target.mData_r6 = Utils.findRequiredViewAsType(source, R.id.tv_data_r6, "field 'mData_r6'", TextView.class);
    target.mScope6 = Utils.findRequiredViewAsType(source, R.id.tv_scope6, "field 'mScope6'", TextView.class);
    // Row 7. This and the rows around it follow the row-1 pattern exactly; only the numeric suffix
    // changes.
    target.mProjectName7 = Utils.findRequiredViewAsType(source, R.id.tv_project_name7, "field 'mProjectName7'", TextView.class);
    target.mUnit7 = Utils.findRequiredViewAsType(source, R.id.tv_unit7, "field 'mUnit7'", TextView.class);
    target.mProgress7 = Utils.findRequiredViewAsType(source, R.id.ll_progress7, "field 'mProgress7'", LinearLayout.class);
    target.mMark7 = Utils.findRequiredViewAsType(source, R.id.tv_mark7, "field 'mMark7'", TextView.class);
    target.mData_p7 = Utils.findRequiredViewAsType(source, R.id.tv_data_p7, "field 'mData_p7'", TextView.class);
    target.mData_r7 = Utils.findRequiredViewAsType(source, R.id.tv_data_r7, "field 'mData_r7'", TextView.class);
    target.mScope7 = Utils.findRequiredViewAsType(source, R.id.tv_scope7, "field 'mScope7'", TextView.class);
    target.mProjectName8 = Utils.findRequiredViewAsType(source, R.id.tv_project_name8, "field 'mProjectName8'", TextView.class);
    target.mUnit8 = Utils.findRequiredViewAsType(source, R.id.tv_unit8, "field 'mUnit8'", TextView.class);
    target.mProgress8 = Utils.findRequiredViewAsType(source, R.id.ll_progress8, "field 'mProgress8'", LinearLayout.class);
    target.mMark8 = Utils.findRequiredViewAsType(source, R.id.tv_mark8, "field 'mMark8'", TextView.class);
    target.mData_p8 = Utils.findRequiredViewAsType(source, R.id.tv_data_p8, "field 'mData_p8'", TextView.class);
    target.mData_r8 = Utils.findRequiredViewAsType(source, R.id.tv_data_r8, "field 'mData_r8'", TextView.class);
    target.mScope8 = Utils.findRequiredViewAsType(source, R.id.tv_scope8, "field 'mScope8'", TextView.class);
    target.mProjectName9 = Utils.findRequiredViewAsType(source, R.id.tv_project_name9, "field 'mProjectName9'", TextView.class);
    target.mUnit9 = Utils.findRequiredViewAsType(source, R.id.tv_unit9, "field 'mUnit9'", TextView.class);
    target.mProgress9 = Utils.findRequiredViewAsType(source, R.id.ll_progress9, "field 'mProgress9'", LinearLayout.class);
    target.mMark9 = Utils.findRequiredViewAsType(source, R.id.tv_mark9, "field 'mMark9'", TextView.class);
    target.mData_p9 = Utils.findRequiredViewAsType(source, R.id.tv_data_p9, "field 'mData_p9'", TextView.class);
    target.mData_r9 = Utils.findRequiredViewAsType(source, R.id.tv_data_r9, "field 'mData_r9'", TextView.class);
    target.mScope9 = Utils.findRequiredViewAsType(source, R.id.tv_scope9, "field 'mScope9'", TextView.class);
    // Row 10. From here the suffix has two digits: tv_project_name10 is its own id, not row 1's id
    // with a trailing 0.
    target.mProjectName10 = Utils.findRequiredViewAsType(source, R.id.tv_project_name10, "field 'mProjectName10'", TextView.class);
    target.mUnit10 = Utils.findRequiredViewAsType(source, R.id.tv_unit10, "field 'mUnit10'", TextView.class);
    target.mProgress10 = Utils.findRequiredViewAsType(source, R.id.ll_progress10, "field 'mProgress10'", LinearLayout.class);
    target.mMark10 = Utils.findRequiredViewAsType(source, R.id.tv_mark10, "field 'mMark10'", TextView.class);
    target.mData_p10 = Utils.findRequiredViewAsType(source, R.id.tv_data_p10, "field 'mData_p10'", TextView.class);
    target.mData_r10 = Utils.findRequiredViewAsType(source, R.id.tv_data_r10, "field 'mData_r10'", TextView.class);
    target.mScope10 = Utils.findRequiredViewAsType(source, R.id.tv_scope10, "field 'mScope10'", TextView.class);
    target.mProjectName11 = Utils.findRequiredViewAsType(source, R.id.tv_project_name11, "field 'mProjectName11'", TextView.class);
    target.mUnit11 = Utils.findRequiredViewAsType(source, R.id.tv_unit11, "field 'mUnit11'", TextView.class);
    target.mProgress11 = Utils.findRequiredViewAsType(source, R.id.ll_progress11, "field 'mProgress11'", LinearLayout.class);
    target.mMark11 = Utils.findRequiredViewAsType(source, R.id.tv_mark11, "field 'mMark11'", TextView.class);
    target.mData_p11 = Utils.findRequiredViewAsType(source, R.id.tv_data_p11, "field 'mData_p11'", TextView.class);
    target.mData_r11 = Utils.findRequiredViewAsType(source, R.id.tv_data_r11, "field 'mData_r11'", TextView.class);
    target.mScope11 = Utils.findRequiredViewAsType(source, R.id.tv_scope11, "field 'mScope11'", TextView.class);
    target.mProjectName12 = Utils.findRequiredViewAsType(source, R.id.tv_project_name12, "field 'mProjectName12'", TextView.class);
    target.mUnit12 = Utils.findRequiredViewAsType(source, R.id.tv_unit12, "field 'mUnit12'", TextView.class);
    target.mProgress12 = Utils.findRequiredViewAsType(source, R.id.ll_progress12, "field 'mProgress12'", LinearLayout.class);
    target.mMark12 = Utils.findRequiredViewAsType(source, R.id.tv_mark12, "field 'mMark12'", TextView.class);
    target.mData_p12 = Utils.findRequiredViewAsType(source, R.id.tv_data_p12, "field 'mData_p12'", TextView.class);
    target.mData_r12 = Utils.findRequiredViewAsType(source, R.id.tv_data_r12, "field 'mData_r12'", TextView.class);
    target.mScope12 = Utils.findRequiredViewAsType(source, R.id.tv_scope12, "field 'mScope12'", TextView.class);
    // Row 13. Its progress container, ll_progress13, is again cast to LinearLayout like every
    // row's mProgress field.
    target.mProjectName13 = Utils.findRequiredViewAsType(source, R.id.tv_project_name13, "field 'mProjectName13'", TextView.class);
    target.mUnit13 = Utils.findRequiredViewAsType(source, R.id.tv_unit13, "field 'mUnit13'", TextView.class);
    target.mProgress13 = Utils.findRequiredViewAsType(source, R.id.ll_progress13, "field 'mProgress13'", LinearLayout.class);
    target.mMark13 = Utils.findRequiredViewAsType(source, R.id.tv_mark13, "field 'mMark13'", TextView.class);
    target.mData_p13 = Utils.findRequiredViewAsType(source, R.id.tv_data_p13, "field 'mData_p13'", TextView.class);
    target.mData_r13 = Utils.findRequiredViewAsType(source, R.id.tv_data_r13, "field 'mData_r13'", TextView.class);
    target.mScope13 = Utils.findRequiredViewAsType(source, R.id.tv_scope13, "field 'mScope13'", TextView.class);
    target.mProjectName14 = Utils.findRequiredViewAsType(source, R.id.tv_project_name14, "field 'mProjectName14'", TextView.class);
    target.mUnit14 = Utils.findRequiredViewAsType(source, R.id.tv_unit14, "field 'mUnit14'", TextView.class);
    target.mProgress14 = Utils.findRequiredViewAsType(source, R.id.ll_progress14, "field 'mProgress14'", LinearLayout.class);
    target.mMark14 = Utils.findRequiredViewAsType(source, R.id.tv_mark14, "field 'mMark14'", TextView.class);
    target.mData_p14 = Utils.findRequiredViewAsType(source, R.id.tv_data_p14, "field 'mData_p14'", TextView.class);
    target.mData_r14 = Utils.findRequiredViewAsType(source, R.id.tv_data_r14, "field 'mData_r14'", TextView.class);
    target.mScope14 = Utils.findRequiredViewAsType(source, R.id.tv_scope14, "field 'mScope14'", TextView.class);
    target.mProjectName15 = Utils.findRequiredViewAsType(source, R.id.tv_project_name15, "field 'mProjectName15'", TextView.class);
    target.mUnit15 = Utils.findRequiredViewAsType(source, R.id.tv_unit15, "field 'mUnit15'", TextView.class);
    target.mProgress15 = Utils.findRequiredViewAsType(source, R.id.ll_progress15, "field 'mProgress15'", LinearLayout.class);
    target.mMark15 = Utils.findRequiredViewAsType(source, R.id.tv_mark15, "field 'mMark15'", TextView.class);
    target.mData_p15 = Utils.findRequiredViewAsType(source, R.id.tv_data_p15, "field 'mData_p15'", TextView.class);
    target.mData_r15 = Utils.findRequiredViewAsType(source, R.id.tv_data_r15, "field 'mData_r15'", TextView.class);
    target.mScope15 = Utils.findRequiredViewAsType(source, R.id.tv_scope15, "field 'mScope15'", TextView.class);
    target.mProjectName16 = Utils.findRequiredViewAsType(source, R.id.tv_project_name16, "field 'mProjectName16'", TextView.class);
    target.mUnit16 = Utils.findRequiredViewAsType(source, R.id.tv_unit16, "field 'mUnit16'", TextView.class);
    target.mProgress16 = Utils.findRequiredViewAsType(source, R.id.ll_progress16, "field 'mProgress16'", LinearLayout.class);
    target.mMark16 = Utils.findRequiredViewAsType(source, R.id.tv_mark16, "field 'mMark16'", TextView.class);
    target.mData_p16 = Utils.findRequiredViewAsType(source, R.id.tv_data_p16, "field 'mData_p16'", TextView.class);
    target.mData_r16 = Utils.findRequiredViewAsType(source, R.id.tv_data_r16, "field 'mData_r16'", TextView.class);
    target.mScope16 = Utils.findRequiredViewAsType(source, R.id.tv_scope16, "field 'mScope16'", TextView.class);
    target.mProjectName17 = Utils.findRequiredViewAsType(source, R.id.tv_project_name17, "field 'mProjectName17'", TextView.class);
    target.mUnit17 = Utils.findRequiredViewAsType(source, R.id.tv_unit17, "field 'mUnit17'", TextView.class);
    target.mProgress17 = Utils.findRequiredViewAsType(source, R.id.ll_progress17, "field 'mProgress17'", LinearLayout.class);
    target.mMark17 = Utils.findRequiredViewAsType(source, R.id.tv_mark17, "field 'mMark17'", TextView.class);
    target.mData_p17 = Utils.findRequiredViewAsType(source, R.id.tv_data_p17, "field 'mData_p17'", TextView.class);
    target.mData_r17 = Utils.findRequiredViewAsType(source, R.id.tv_data_r17, "field 'mData_r17'", TextView.class);
    target.mScope17 = Utils.findRequiredViewAsType(source, R.id.tv_scope17, "field 'mScope17'", TextView.class);
    // Row 18, the last. Unbind nulls rows 1 to 18 in this same order, so a missing counterpart
    // there is easy to spot by comparing the two lists.
    target.mProjectName18 = Utils.findRequiredViewAsType(source, R.id.tv_project_name18, "field 'mProjectName18'", TextView.class);
    target.mUnit18 = Utils.findRequiredViewAsType(source, R.id.tv_unit18, "field 'mUnit18'", TextView.class);
    target.mProgress18 = Utils.findRequiredViewAsType(source, R.id.ll_progress18, "field 'mProgress18'", LinearLayout.class);
    target.mMark18 = Utils.findRequiredViewAsType(source, R.id.tv_mark18, "field 'mMark18'", TextView.class);
    target.mData_p18 = Utils.findRequiredViewAsType(source, R.id.tv_data_p18, "field 'mData_p18'", TextView.class);
    target.mData_r18 = Utils.findRequiredViewAsType(source, R.id.tv_data_r18, "field 'mData_r18'", TextView.class);
    target.mScope18 = Utils.findRequiredViewAsType(source, R.id.tv_scope18, "field 'mScope18'", TextView.class);
    // Disease section: its own scroll view, then ten groups of six views (name, progress
    // container, mark, data_r, data_p, scope). The first group is unsuffixed and the rest use 2 to
    // 10, giving 60 lookups.
    target.nestedScrollView_disease = Utils.findRequiredViewAsType(source, R.id.nestedScrollView_disease, "field 'nestedScrollView_disease'", NestedScrollView.class);
    target.mDiseaseName = Utils.findRequiredViewAsType(source, R.id.tv_disease_name, "field 'mDiseaseName'", TextView.class);
    target.mDiseaseProgress = Utils.findRequiredViewAsType(source, R.id.ll_disease_progress, "field 'mDiseaseProgress'", LinearLayout.class);
    target.mDiseaseMark = Utils.findRequiredViewAsType(source, R.id.tv_disease_mark, "field 'mDiseaseMark'", TextView.class);
    // In disease groups data_r is bound before data_p, the reverse of the numbered rows. Each
    // lookup is independent, so the order has no effect, but when editing, match fields by name
    // and not by position.
    target.disease_data_r = Utils.findRequiredViewAsType(source, R.id.tv_disease_data_r, "field 'disease_data_r'", TextView.class);
    target.disease_data_p = Utils.findRequiredViewAsType(source, R.id.tv_disease_data_p, "field 'disease_data_p'", TextView.class);
    target.mDiseaseScope = Utils.findRequiredViewAsType(source, R.id.tv_disease_scope, "field 'mDiseaseScope'", TextView.class);
    // Disease group 2. Its fields mix the m-prefixed names with disease_data_r2 and
    // disease_data_p2, and each field is named exactly as the activity declares it.
    target.mDiseaseName2 = Utils.findRequiredViewAsType(source, R.id.tv_disease_name2, "field 'mDiseaseName2'", TextView.class);
    target.mDiseaseProgress2 = Utils.findRequiredViewAsType(source, R.id.ll_disease_progress2, "field 'mDiseaseProgress2'", LinearLayout.class);
    target.mDiseaseMark2 = Utils.findRequiredViewAsType(source, R.id.tv_disease_mark2, "field 'mDiseaseMark2'", TextView.class);
    target.disease_data_r2 = Utils.findRequiredViewAsType(source, R.id.tv_disease_data_r2, "field 'disease_data_r2'", TextView.class);
    target.disease_data_p2 = Utils.findRequiredViewAsType(source, R.id.tv_disease_data_p2, "field 'disease_data_p2'", TextView.class);
    target.mDiseaseScope2 = Utils.findRequiredViewAsType(source, R.id.tv_disease_scope2, "field 'mDiseaseScope2'", TextView.class);
    target.mDiseaseName3 = Utils.findRequiredViewAsType(source, R.id.tv_disease_name3, "field 'mDiseaseName3'", TextView.class);
    target.mDiseaseProgress3 = Utils.findRequiredViewAsType(source, R.id.ll_disease_progress3, "field 'mDiseaseProgress3'", LinearLayout.class);
    target.mDiseaseMark3 = Utils.findRequiredViewAsType(source, R.id.tv_disease_mark3, "field 'mDiseaseMark3'", TextView.class);
    target.disease_data_r3 = Utils.findRequiredViewAsType(source, R.id.tv_disease_data_r3, "field 'disease_data_r3'", TextView.class);
    target.disease_data_p3 = Utils.findRequiredViewAsType(source, R.id.tv_disease_data_p3, "field 'disease_data_p3'", TextView.class);
    target.mDiseaseScope3 = Utils.findRequiredViewAsType(source, R.id.tv_disease_scope3, "field 'mDiseaseScope3'", TextView.class);
    target.mDiseaseName4 = Utils.findRequiredViewAsType(source, R.id.tv_disease_name4, "field 'mDiseaseName4'", TextView.class);
    target.mDiseaseProgress4 = Utils.findRequiredViewAsType(source, R.id.ll_disease_progress4, "field 'mDiseaseProgress4'", LinearLayout.class);
    target.mDiseaseMark4 = Utils.findRequiredViewAsType(source, R.id.tv_disease_mark4, "field 'mDiseaseMark4'", TextView.class);
    target.disease_data_r4 = Utils.findRequiredViewAsType(source, R.id.tv_disease_data_r4, "field 'disease_data_r4'", TextView.class);
    target.disease_data_p4 = Utils.findRequiredViewAsType(source, R.id.tv_disease_data_p4, "field 'disease_data_p4'", TextView.class);
    target.mDiseaseScope4 = Utils.findRequiredViewAsType(source, R.id.tv_disease_scope4, "field 'mDiseaseScope4'", TextView.class);
    target.mDiseaseName5 = Utils.findRequiredViewAsType(source, R.id.tv_disease_name5, "field 'mDiseaseName5'", TextView.class);
    target.mDiseaseProgress5 = Utils.findRequiredViewAsType(source, R.id.ll_disease_progress5, "field 'mDiseaseProgress5'", LinearLayout.class);
    target.mDiseaseMark5 = Utils.findRequiredViewAsType(source, R.id.tv_disease_mark5, "field 'mDiseaseMark5'", TextView.class);
    target.disease_data_r5 = Utils.findRequiredViewAsType(source, R.id.tv_disease_data_r5, "field 'disease_data_r5'", TextView.class);
    target.disease_data_p5 = Utils.findRequiredViewAsType(source, R.id.tv_disease_data_p5, "field 'disease_data_p5'", TextView.class);
    target.mDiseaseScope5 = Utils.findRequiredViewAsType(source, R.id.tv_disease_scope5, "field 'mDiseaseScope5'", TextView.class);
    target.mDiseaseName6 = Utils.findRequiredViewAsType(source, R.id.tv_disease_name6, "field 'mDiseaseName6'", TextView.class);
    target.mDiseaseProgress6 = Utils.findRequiredViewAsType(source, R.id.ll_disease_progress6, "field 'mDiseaseProgress6'", LinearLayout.class);
    target.mDiseaseMark6 = Utils.findRequiredViewAsType(source, R.id.tv_disease_mark6, "field 'mDiseaseMark6'", TextView.class);
    target.disease_data_r6 = Utils.findRequiredViewAsType(source, R.id.tv_disease_data_r6, "field 'disease_data_r6'", TextView.class);
    target.disease_data_p6 = Utils.findRequiredViewAsType(source, R.id.tv_disease_data_p6, "field 'disease_data_p6'", TextView.class);
    target.mDiseaseScope6 = Utils.findRequiredViewAsType(source, R.id.tv_disease_scope6, "field 'mDiseaseScope6'", TextView.class);
    target.mDiseaseName7 = Utils.findRequiredViewAsType(source, R.id.tv_disease_name7, "field 'mDiseaseName7'", TextView.class);
    target.mDiseaseProgress7 = Utils.findRequiredViewAsType(source, R.id.ll_disease_progress7, "field 'mDiseaseProgress7'", LinearLayout.class);
    target.mDiseaseMark7 = Utils.findRequiredViewAsType(source, R.id.tv_disease_mark7, "field 'mDiseaseMark7'", TextView.class);
    target.disease_data_r7 = Utils.findRequiredViewAsType(source, R.id.tv_disease_data_r7, "field 'disease_data_r7'", TextView.class);
    target.disease_data_p7 = Utils.findRequiredViewAsType(source, R.id.tv_disease_data_p7, "field 'disease_data_p7'", TextView.class);
    target.mDiseaseScope7 = Utils.findRequiredViewAsType(source, R.id.tv_disease_scope7, "field 'mDiseaseScope7'", TextView.class);
    target.mDiseaseName8 = Utils.findRequiredViewAsType(source, R.id.tv_disease_name8, "field 'mDiseaseName8'", TextView.class);
    target.mDiseaseProgress8 = Utils.findRequiredViewAsType(source, R.id.ll_disease_progress8, "field 'mDiseaseProgress8'", LinearLayout.class);
    target.mDiseaseMark8 = Utils.findRequiredViewAsType(source, R.id.tv_disease_mark8, "field 'mDiseaseMark8'", TextView.class);
    target.disease_data_r8 = Utils.findRequiredViewAsType(source, R.id.tv_disease_data_r8, "field 'disease_data_r8'", TextView.class);
    target.disease_data_p8 = Utils.findRequiredViewAsType(source, R.id.tv_disease_data_p8, "field 'disease_data_p8'", TextView.class);
    target.mDiseaseScope8 = Utils.findRequiredViewAsType(source, R.id.tv_disease_scope8, "field 'mDiseaseScope8'", TextView.class);
    target.mDiseaseName9 = Utils.findRequiredViewAsType(source, R.id.tv_disease_name9, "field 'mDiseaseName9'", TextView.class);
    target.mDiseaseProgress9 = Utils.findRequiredViewAsType(source, R.id.ll_disease_progress9, "field 'mDiseaseProgress9'", LinearLayout.class);
    target.mDiseaseMark9 = Utils.findRequiredViewAsType(source, R.id.tv_disease_mark9, "field 'mDiseaseMark9'", TextView.class);
    target.disease_data_r9 = Utils.findRequiredViewAsType(source, R.id.tv_disease_data_r9, "field 'disease_data_r9'", TextView.class);
    target.disease_data_p9 = Utils.findRequiredViewAsType(source, R.id.tv_disease_data_p9, "field 'disease_data_p9'", TextView.class);
    target.mDiseaseScope9 = Utils.findRequiredViewAsType(source, R.id.tv_disease_scope9, "field 'mDiseaseScope9'", TextView.class);
    // Disease group 10, the last. Its two-digit suffix, like that of row 10 above, forms distinct
    // ids such as tv_disease_name10.
    target.mDiseaseName10 = Utils.findRequiredViewAsType(source, R.id.tv_disease_name10, "field 'mDiseaseName10'", TextView.class);
    target.mDiseaseProgress10 = Utils.findRequiredViewAsType(source, R.id.ll_disease_progress10, "field 'mDiseaseProgress10'", LinearLayout.class);
    target.mDiseaseMark10 = Utils.findRequiredViewAsType(source, R.id.tv_disease_mark10, "field 'mDiseaseMark10'", TextView.class);
    target.disease_data_r10 = Utils.findRequiredViewAsType(source, R.id.tv_disease_data_r10, "field 'disease_data_r10'", TextView.class);
    target.disease_data_p10 = Utils.findRequiredViewAsType(source, R.id.tv_disease_data_p10, "field 'disease_data_p10'", TextView.class);
    target.mDiseaseScope10 = Utils.findRequiredViewAsType(source, R.id.tv_disease_scope10, "field 'mDiseaseScope10'", TextView.class);
    // Eighteen clickable layouts follow, unsuffixed then 2 to 18. Each is cast to LinearLayout for
    // the activity, saved untyped for unbind and routed to onViewClick, and a missing id throws
    // with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_layout, "field 'll_layout' and method 'onViewClick'");
    target.ll_layout = Utils.castView(view, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    mLayoutView = view;
    // Each anonymous listener holds the final target, so until unbind removes it, the view keeps
    // the activity reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Second clickable layout. It uses the same three steps as the first: fetch the plain view,
    // cast it for the activity field, then save the handle before attaching the listener.
    view = Utils.findRequiredView(source, R.id.ll_layout2, "field 'll_layout2' and method 'onViewClick'");
    target.ll_layout2 = Utils.castView(view, R.id.ll_layout2, "field 'll_layout2'", LinearLayout.class);
    mLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout3, "field 'll_layout3' and method 'onViewClick'");
    target.ll_layout3 = Utils.castView(view, R.id.ll_layout3, "field 'll_layout3'", LinearLayout.class);
    mLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout4, "field 'll_layout4' and method 'onViewClick'");
    target.ll_layout4 = Utils.castView(view, R.id.ll_layout4, "field 'll_layout4'", LinearLayout.class);
    mLayout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout5, "field 'll_layout5' and method 'onViewClick'");
    target.ll_layout5 = Utils.castView(view, R.id.ll_layout5, "field 'll_layout5'", LinearLayout.class);
    mLayout5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout6, "field 'll_layout6' and method 'onViewClick'");
    target.ll_layout6 = Utils.castView(view, R.id.ll_layout6, "field 'll_layout6'", LinearLayout.class);
    mLayout6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout7, "field 'll_layout7' and method 'onViewClick'");
    target.ll_layout7 = Utils.castView(view, R.id.ll_layout7, "field 'll_layout7'", LinearLayout.class);
    mLayout7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout8, "field 'll_layout8' and method 'onViewClick'");
    target.ll_layout8 = Utils.castView(view, R.id.ll_layout8, "field 'll_layout8'", LinearLayout.class);
    mLayout8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Ninth clickable layout. Its id ll_layout9 and its handle mLayout9View carry the same suffix,
    // and that pairing is how unbind finds it again.
    view = Utils.findRequiredView(source, R.id.ll_layout9, "field 'll_layout9' and method 'onViewClick'");
    target.ll_layout9 = Utils.castView(view, R.id.ll_layout9, "field 'll_layout9'", LinearLayout.class);
    mLayout9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout10, "field 'll_layout10' and method 'onViewClick'");
    target.ll_layout10 = Utils.castView(view, R.id.ll_layout10, "field 'll_layout10'", LinearLayout.class);
    mLayout10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout11, "field 'll_layout11' and method 'onViewClick'");
    target.ll_layout11 = Utils.castView(view, R.id.ll_layout11, "field 'll_layout11'", LinearLayout.class);
    mLayout11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout12, "field 'll_layout12' and method 'onViewClick'");
    target.ll_layout12 = Utils.castView(view, R.id.ll_layout12, "field 'll_layout12'", LinearLayout.class);
    mLayout12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout13, "field 'll_layout13' and method 'onViewClick'");
    target.ll_layout13 = Utils.castView(view, R.id.ll_layout13, "field 'll_layout13'", LinearLayout.class);
    mLayout13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout14, "field 'll_layout14' and method 'onViewClick'");
    target.ll_layout14 = Utils.castView(view, R.id.ll_layout14, "field 'll_layout14'", LinearLayout.class);
    mLayout14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout15, "field 'll_layout15' and method 'onViewClick'");
    target.ll_layout15 = Utils.castView(view, R.id.ll_layout15, "field 'll_layout15'", LinearLayout.class);
    mLayout15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout16, "field 'll_layout16' and method 'onViewClick'");
    target.ll_layout16 = Utils.castView(view, R.id.ll_layout16, "field 'll_layout16'", LinearLayout.class);
    mLayout16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout17, "field 'll_layout17' and method 'onViewClick'");
    target.ll_layout17 = Utils.castView(view, R.id.ll_layout17, "field 'll_layout17'", LinearLayout.class);
    mLayout17View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Eighteenth and last numbered clickable layout. The disease layouts that follow use their own
    // field and handle names.
    view = Utils.findRequiredView(source, R.id.ll_layout18, "field 'll_layout18' and method 'onViewClick'");
    target.ll_layout18 = Utils.castView(view, R.id.ll_layout18, "field 'll_layout18'", LinearLayout.class);
    mLayout18View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Ten disease layouts bound the same way as the numbered layouts, unsuffixed then 2 to 10.
    // They share the debouncing flag and the single handler with every other clickable view here.
    view = Utils.findRequiredView(source, R.id.ll_layout_disease, "field 'll_layout_disease' and method 'onViewClick'");
    target.ll_layout_disease = Utils.castView(view, R.id.ll_layout_disease, "field 'll_layout_disease'", LinearLayout.class);
    mLayoutDiseaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout_disease2, "field 'll_layout_disease2' and method 'onViewClick'");
    target.ll_layout_disease2 = Utils.castView(view, R.id.ll_layout_disease2, "field 'll_layout_disease2'", LinearLayout.class);
    mLayoutDisease2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout_disease3, "field 'll_layout_disease3' and method 'onViewClick'");
    target.ll_layout_disease3 = Utils.castView(view, R.id.ll_layout_disease3, "field 'll_layout_disease3'", LinearLayout.class);
    mLayoutDisease3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout_disease4, "field 'll_layout_disease4' and method 'onViewClick'");
    target.ll_layout_disease4 = Utils.castView(view, R.id.ll_layout_disease4, "field 'll_layout_disease4'", LinearLayout.class);
    mLayoutDisease4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout_disease5, "field 'll_layout_disease5' and method 'onViewClick'");
    target.ll_layout_disease5 = Utils.castView(view, R.id.ll_layout_disease5, "field 'll_layout_disease5'", LinearLayout.class);
    mLayoutDisease5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout_disease6, "field 'll_layout_disease6' and method 'onViewClick'");
    target.ll_layout_disease6 = Utils.castView(view, R.id.ll_layout_disease6, "field 'll_layout_disease6'", LinearLayout.class);
    mLayoutDisease6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout_disease7, "field 'll_layout_disease7' and method 'onViewClick'");
    target.ll_layout_disease7 = Utils.castView(view, R.id.ll_layout_disease7, "field 'll_layout_disease7'", LinearLayout.class);
    mLayoutDisease7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout_disease8, "field 'll_layout_disease8' and method 'onViewClick'");
    target.ll_layout_disease8 = Utils.castView(view, R.id.ll_layout_disease8, "field 'll_layout_disease8'", LinearLayout.class);
    mLayoutDisease8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout_disease9, "field 'll_layout_disease9' and method 'onViewClick'");
    target.ll_layout_disease9 = Utils.castView(view, R.id.ll_layout_disease9, "field 'll_layout_disease9'", LinearLayout.class);
    mLayoutDisease9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Last disease layout. After it, only the back control remains, and that one is bound
    // differently.
    view = Utils.findRequiredView(source, R.id.ll_layout_disease10, "field 'll_layout_disease10' and method 'onViewClick'");
    target.ll_layout_disease10 = Utils.castView(view, R.id.ll_layout_disease10, "field 'll_layout_disease10'", LinearLayout.class);
    mLayoutDisease10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // ll_back is bound for its click only. Its description names just the method, no cast is made
    // and nothing is stored on the activity. It is a different view from the iv_back ImageView
    // held in mBack.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
    // Without this handle unbind could not reach the back view at all, since no activity field
    // points to it.
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up. Calling it again on an already unbound object
   * throws IllegalStateException instead of doing nothing.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared at once while the activity stays reachable
    // for the long nulling sequence below.
    DataViewActivity target = this.target;
    // Guards against a double unbind; past this point target is known to be non-null for every
    // assignment below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the check above fails on any later call even if a step
    // further down were to throw.
    this.target = null;

    // Nulls all 234 activity fields the constructor assigned, in the same order. The activity can
    // then outlive its views without holding them. Views bound only for a click, such as ll_back,
    // have no field here.
    target.mTitle = null;
    target.mLayout_bar = null;
    target.mBack = null;
    target.recyclerView = null;
    target.mAge = null;
    target.mAgeName = null;
    target.mYear = null;
    target.mWeight = null;
    target.mWeightName = null;
    target.mKg = null;
    target.mHealth = null;
    target.mHealthName = null;
    target.mFat = null;
    target.mFatName = null;
    // mBodyData and mDiseaseData are nulled here, but their listeners stay attached until the
    // handle section below removes them through mBodyDataView and mDiseaseDataView.
    target.mBodyData = null;
    target.mDiseaseData = null;
    target.mLlData = null;
    target.nestedScrollView = null;
    target.mDataScope = null;
    // Start of the eighteen row groups, seven fields each, in the same field order the constructor
    // used when binding them.
    target.mProjectName = null;
    target.mUnit = null;
    target.mProgress = null;
    target.mMark = null;
    target.mData_p = null;
    target.mData_r = null;
    target.mScope = null;
    target.mProjectName2 = null;
    target.mUnit2 = null;
    target.mProgress2 = null;
    target.mMark2 = null;
    target.mData_p2 = null;
    target.mData_r2 = null;
    target.mScope2 = null;
    target.mProjectName3 = null;
    target.mUnit3 = null;
    target.mProgress3 = null;
    target.mMark3 = null;
    target.mData_p3 = null;
    target.mData_r3 = null;
    target.mScope3 = null;
    target.mProjectName4 = null;
    target.mUnit4 = null;
    target.mProgress4 = null;
    target.mMark4 = null;
    target.mData_p4 = null;
    target.mData_r4 = null;
    target.mScope4 = null;
    target.mProjectName5 = null;
    target.mUnit5 = null;
    target.mProgress5 = null;
    target.mMark5 = null;
    target.mData_p5 = null;
    target.mData_r5 = null;
    target.mScope5 = null;
    target.mProjectName6 = null;
    target.mUnit6 = null;
    target.mProgress6 = null;
    target.mMark6 = null;
    target.mData_p6 = null;
    target.mData_r6 = null;
    target.mScope6 = null;
    target.mProjectName7 = null;
    target.mUnit7 = null;
    target.mProgress7 = null;
    target.mMark7 = null;
    target.mData_p7 = null;
    target.mData_r7 = null;
    target.mScope7 = null;
    target.mProjectName8 = null;
    target.mUnit8 = null;
    target.mProgress8 = null;
    target.mMark8 = null;
    target.mData_p8 = null;
    target.mData_r8 = null;
    target.mScope8 = null;
    target.mProjectName9 = null;
    target.mUnit9 = null;
    target.mProgress9 = null;
    target.mMark9 = null;
    target.mData_p9 = null;
    target.mData_r9 = null;
    target.mScope9 = null;
    target.mProjectName10 = null;
    target.mUnit10 = null;
    target.mProgress10 = null;
    target.mMark10 = null;
    target.mData_p10 = null;
    target.mData_r10 = null;
    target.mScope10 = null;
    target.mProjectName11 = null;
    target.mUnit11 = null;
    target.mProgress11 = null;
    target.mMark11 = null;
    target.mData_p11 = null;
    target.mData_r11 = null;
    target.mScope11 = null;
    target.mProjectName12 = null;
    target.mUnit12 = null;
    target.mProgress12 = null;
    target.mMark12 = null;
    target.mData_p12 = null;
    target.mData_r12 = null;
    target.mScope12 = null;
    target.mProjectName13 = null;
    target.mUnit13 = null;
    target.mProgress13 = null;
    target.mMark13 = null;
    target.mData_p13 = null;
    target.mData_r13 = null;
    target.mScope13 = null;
    target.mProjectName14 = null;
    target.mUnit14 = null;
    target.mProgress14 = null;
    target.mMark14 = null;
    target.mData_p14 = null;
    target.mData_r14 = null;
    target.mScope14 = null;
    target.mProjectName15 = null;
    target.mUnit15 = null;
    target.mProgress15 = null;
    target.mMark15 = null;
    target.mData_p15 = null;
    target.mData_r15 = null;
    target.mScope15 = null;
    target.mProjectName16 = null;
    target.mUnit16 = null;
    target.mProgress16 = null;
    target.mMark16 = null;
    target.mData_p16 = null;
    target.mData_r16 = null;
    target.mScope16 = null;
    target.mProjectName17 = null;
    target.mUnit17 = null;
    target.mProgress17 = null;
    target.mMark17 = null;
    target.mData_p17 = null;
    target.mData_r17 = null;
    target.mScope17 = null;
    target.mProjectName18 = null;
    target.mUnit18 = null;
    target.mProgress18 = null;
    target.mMark18 = null;
    target.mData_p18 = null;
    target.mData_r18 = null;
    target.mScope18 = null;
    // The disease scroll view and the ten disease groups, six fields each, again in binding order.
    target.nestedScrollView_disease = null;
    target.mDiseaseName = null;
    target.mDiseaseProgress = null;
    target.mDiseaseMark = null;
    target.disease_data_r = null;
    target.disease_data_p = null;
    target.mDiseaseScope = null;
    target.mDiseaseName2 = null;
    target.mDiseaseProgress2 = null;
    target.mDiseaseMark2 = null;
    target.disease_data_r2 = null;
    target.disease_data_p2 = null;
    target.mDiseaseScope2 = null;
    target.mDiseaseName3 = null;
    target.mDiseaseProgress3 = null;
    target.mDiseaseMark3 = null;
    target.disease_data_r3 = null;
    target.disease_data_p3 = null;
    target.mDiseaseScope3 = null;
    target.mDiseaseName4 = null;
    target.mDiseaseProgress4 = null;
    target.mDiseaseMark4 = null;
    target.disease_data_r4 = null;
    target.disease_data_p4 = null;
    target.mDiseaseScope4 = null;
    target.mDiseaseName5 = null;
    target.mDiseaseProgress5 = null;
    target.mDiseaseMark5 = null;
    target.disease_data_r5 = null;
    target.disease_data_p5 = null;
    target.mDiseaseScope5 = null;
    target.mDiseaseName6 = null;
    target.mDiseaseProgress6 = null;
    target.mDiseaseMark6 = null;
    target.disease_data_r6 = null;
    target.disease_data_p6 = null;
    target.mDiseaseScope6 = null;
    target.mDiseaseName7 = null;
    target.mDiseaseProgress7 = null;
    target.mDiseaseMark7 = null;
    target.disease_data_r7 = null;
    target.disease_data_p7 = null;
    target.mDiseaseScope7 = null;
    target.mDiseaseName8 = null;
    target.mDiseaseProgress8 = null;
    target.mDiseaseMark8 = null;
    target.disease_data_r8 = null;
    target.disease_data_p8 = null;
    target.mDiseaseScope8 = null;
    target.mDiseaseName9 = null;
    target.mDiseaseProgress9 = null;
    target.mDiseaseMark9 = null;
    target.disease_data_r9 = null;
    target.disease_data_p9 = null;
    target.mDiseaseScope9 = null;
    target.mDiseaseName10 = null;
    target.mDiseaseProgress10 = null;
    target.mDiseaseMark10 = null;
    target.disease_data_r10 = null;
    target.disease_data_p10 = null;
    target.mDiseaseScope10 = null;
    // The clickable layout fields are cleared here, yet their views still carry listeners. That is
    // why the binding kept separate handles rather than reading these fields back.
    target.ll_layout = null;
    target.ll_layout2 = null;
    target.ll_layout3 = null;
    target.ll_layout4 = null;
    target.ll_layout5 = null;
    target.ll_layout6 = null;
    target.ll_layout7 = null;
    target.ll_layout8 = null;
    target.ll_layout9 = null;
    target.ll_layout10 = null;
    target.ll_layout11 = null;
    target.ll_layout12 = null;
    target.ll_layout13 = null;
    target.ll_layout14 = null;
    target.ll_layout15 = null;
    target.ll_layout16 = null;
    target.ll_layout17 = null;
    target.ll_layout18 = null;
    target.ll_layout_disease = null;
    target.ll_layout_disease2 = null;
    target.ll_layout_disease3 = null;
    target.ll_layout_disease4 = null;
    target.ll_layout_disease5 = null;
    target.ll_layout_disease6 = null;
    target.ll_layout_disease7 = null;
    target.ll_layout_disease8 = null;
    target.ll_layout_disease9 = null;
    target.ll_layout_disease10 = null;

    // Detaches each listener through its saved handle, then drops the handle. Removing the
    // listener breaks the view's link to the anonymous listener, which holds the activity.
    mBodyDataView.setOnClickListener(null);
    mBodyDataView = null;
    mDiseaseDataView.setOnClickListener(null);
    mDiseaseDataView = null;
    // Every handle is non-null here: the constructor either set all thirty-one or threw before an
    // Unbinder existed, and a second unbind never reaches this point.
    mLayoutView.setOnClickListener(null);
    mLayoutView = null;
    mLayout2View.setOnClickListener(null);
    mLayout2View = null;
    mLayout3View.setOnClickListener(null);
    mLayout3View = null;
    mLayout4View.setOnClickListener(null);
    mLayout4View = null;
    mLayout5View.setOnClickListener(null);
    mLayout5View = null;
    mLayout6View.setOnClickListener(null);
    mLayout6View = null;
    mLayout7View.setOnClickListener(null);
    mLayout7View = null;
    mLayout8View.setOnClickListener(null);
    mLayout8View = null;
    mLayout9View.setOnClickListener(null);
    mLayout9View = null;
    mLayout10View.setOnClickListener(null);
    mLayout10View = null;
    mLayout11View.setOnClickListener(null);
    mLayout11View = null;
    mLayout12View.setOnClickListener(null);
    mLayout12View = null;
    mLayout13View.setOnClickListener(null);
    mLayout13View = null;
    mLayout14View.setOnClickListener(null);
    mLayout14View = null;
    mLayout15View.setOnClickListener(null);
    mLayout15View = null;
    mLayout16View.setOnClickListener(null);
    mLayout16View = null;
    mLayout17View.setOnClickListener(null);
    mLayout17View = null;
    mLayout18View.setOnClickListener(null);
    mLayout18View = null;
    // Disease layout handles, detached in the order they were bound, unsuffixed first and then 2
    // to 10.
    mLayoutDiseaseView.setOnClickListener(null);
    mLayoutDiseaseView = null;
    mLayoutDisease2View.setOnClickListener(null);
    mLayoutDisease2View = null;
    mLayoutDisease3View.setOnClickListener(null);
    mLayoutDisease3View = null;
    mLayoutDisease4View.setOnClickListener(null);
    mLayoutDisease4View = null;
    mLayoutDisease5View.setOnClickListener(null);
    mLayoutDisease5View = null;
    mLayoutDisease6View.setOnClickListener(null);
    mLayoutDisease6View = null;
    mLayoutDisease7View.setOnClickListener(null);
    mLayoutDisease7View = null;
    mLayoutDisease8View.setOnClickListener(null);
    mLayoutDisease8View = null;
    mLayoutDisease9View.setOnClickListener(null);
    mLayoutDisease9View = null;
    mLayoutDisease10View.setOnClickListener(null);
    mLayoutDisease10View = null;
    // Last step: the back control, whose only reference after construction was mBackView.
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
