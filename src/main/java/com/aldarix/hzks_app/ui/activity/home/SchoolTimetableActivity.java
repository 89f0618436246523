/*
 * Shows a store's timetable as a set of swipeable images. initViews reads the integer store id
 * from the intent and registers this activity as the pager's page listener. loadData sends that
 * id, as text, to the presenter along with the saved token. The presenter's reply arrives in
 * showSccCourse. Its comma-separated image list fills mPhotoList and becomes the data of a new
 * PhotoPreviewAdapter on the pager. Scrolling keeps the page counter in step with that list.
 */
package com.aldarix.hzks_app.ui.activity.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.presenter.SchoolTimetableActivityPresenter.SchoolTimetableActivityContract;
import com.aldarix.hzks_app.presenter.SchoolTimetableActivityPresenter.SchoolTimetableActivityPresenter;
import com.aldarix.hzks_app.ui.adapter.PhotoPreviewAdapter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.SccCourseInfo;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.widget.GFViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 校区课表
 */
public class SchoolTimetableActivity extends BaseActivity implements ViewPager.OnPageChangeListener, SchoolTimetableActivityContract.View {
    private static final String TAG = "SchoolTimetableActivity";
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.vp_pager)
    GFViewPager mVpPager;
    private PhotoPreviewAdapter mPhotoPreviewAdapter;
    /**
     * Shared by the adapter and the page counter. showSccCourse only appends and never clears, so
     * a second reply would add its images after the first.
     */
    private List<String> mPhotoList = new ArrayList<>();
    @BindView(R.id.tv_pagination)
    TextView mPagination;
    private SchoolTimetableActivityContract.Presenter mPresenter;
    /**
     * Read with getInt, so the launcher must put the id as an int; a missing extra gives 0.
     */
    private int mDeptId;

    @Override
    protected Object getContentView() {
        return R.layout.activity_school_timetable;
    }

    @Override
    protected void initVariables() {
        mPresenter = new SchoolTimetableActivityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("课表");
        mDeptId = getIntent().getExtras().getInt("deptId");
        setPager();
    }

    private void setPager() {
        mVpPager.addOnPageChangeListener(this);
    }

    @Override
    protected void loadData() {
        String consume_token = (String) SPUtils.get(this, "token", "");
        // The int id is converted to text for the request, so 12 is sent as "12".
        mPresenter.doGetSccCourse(String.valueOf(mDeptId), consume_token);
    }

    @OnClick(R.id.ll_back)
    public void onClickView(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The counter is one-based and is updated during drags as well. For example, position 0
        // with five images shows "1 / 5".
        mPagination.setText(position + 1 + " / " + mPhotoList.size());
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void showSccCourse(String s) {
        Log.d(TAG, "res=" + s);
        try {
            // The pager gets an adapter only when the reply has success set and a non-null image
            // string; otherwise it stays empty.
            SccCourseInfo sccCourseInfo = JSON.parseObject(s, SccCourseInfo.class);
            if (sccCourseInfo != null && sccCourseInfo.isSuccess()) {
                if (sccCourseInfo.getRes() != null && sccCourseInfo.getRes().getImg() != null) {
                    // Each comma-separated part becomes one page: "a.jpg,b.jpg" gives two pages,
                    // and an empty string gives one empty entry.
                    String[] split = sccCourseInfo.getRes().getImg().split(",");
                    if (split != null) {
                        for (int i = 0; i < split.length; i++) {
                            mPhotoList.add(split[i]);
                        }
                    }
                    // A new adapter is built over the shared list each time a reply arrives,
                    // instead of refreshing an existing one.
                    mPhotoPreviewAdapter = new PhotoPreviewAdapter(this, mPhotoList);
                    mVpPager.setAdapter(mPhotoPreviewAdapter);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
