/*
 * Screen with a page-number label and a GFViewPager, laid out from activity_view_photo. initViews
 * registers the activity itself as the pager's page-change listener. All three page callbacks,
 * initVariables and loadData have empty bodies.
 */
package com.aldarix.hzks_app.ui.activity.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.widget.GFViewPager;

/**
 * 查看原图
 */
public class ViewPhotoActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.tv_pagination)
    TextView mPagination;
    @BindView(R.id.vp_pager)
    GFViewPager mVpPager;

    @Override
    protected Object getContentView() {
        return R.layout.activity_view_photo;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mVpPager.addOnPageChangeListener(this);
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Receives the index of the newly selected page. The body is empty, so mPagination does not
     * change when pages switch.
     */
    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


}
