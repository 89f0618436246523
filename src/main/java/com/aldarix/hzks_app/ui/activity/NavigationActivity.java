/*
 * Shows a picture carousel with a row of four radio indicators and reacts to image taps. initViews
 * makes the status bar translucent and calls mImage3D. mImage3D checks the second indicator,
 * shrinks image1 and sets its Y rotation, then listens for switches from Image3DSwitchView to move
 * the indicator. A tap on any of the eight images shows a number from 0 to 3. Only image2 and
 * image6 go further, to MainActivity on its home tab.
 */
package com.aldarix.hzks_app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.utils.StatusBarUtil;
import com.aldarix.hzks_app.ui.widget.Image3D.Image3DSwitchView;

import java.util.ArrayList;
import java.util.List;

public class NavigationActivity extends BaseActivity {

    @BindView(R.id.image_switch_view)
    Image3DSwitchView mImage3DSwitchView;
    @BindView(R.id.rg_indicator)
    RadioGroup mRgIndicator;
    @BindView(R.id.iv_indicator1)
    RadioButton mIndicator1;
    @BindView(R.id.iv_indicator2)
    RadioButton mIndicator2;
    @BindView(R.id.iv_indicator3)
    RadioButton mIndicator3;
    @BindView(R.id.iv_indicator4)
    RadioButton mIndicator4;
    @BindView(R.id.image1)
    ImageView mImage1;

    // 图片缩小比例
    private static final float MIN_SCALE = 0.55f;

    private int mCustomRecyclerViewPosition;

    private List<Integer> mList = new ArrayList<Integer>();

    @Override
    protected Object getContentView() {
        return R.layout.activity_navigation;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //沉浸
        StatusBarUtil.setTranslucentForImageView(this, 0, null);

        //图片3D效果
        mImage3D();
    }

    @Override
    protected void loadData() {
    }

    /**
     * Images pair up as n and n+4 and share a case, the same pairing the switch listener uses for
     * currentImage.
     */
    @OnClick({R.id.image1, R.id.image5, R.id.image2, R.id.image6, R.id.image3, R.id.image7, R.id.image4, R.id.image8})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image1:
            case R.id.image5:
                ToastUtils.showShort("0");
                break;
            case R.id.image2:
            case R.id.image6:
                ToastUtils.showShort("1");

                // Page 0 opens MainActivity on its home tab.
                Router.navigateToMainActivity(this,0);
                break;
            case R.id.image3:
            case R.id.image7:
                ToastUtils.showShort("2");
                break;
            case R.id.image4:
            case R.id.image8:
                ToastUtils.showShort("3");
                break;
        }
    }

    //图片3D效果
    private void mImage3D() {
        //第一次默认选中第二张
        mRgIndicator.check(mRgIndicator.getChildAt(1).getId());

        // Math.abs(0) * 10 is 0, so setRotationY below leaves image1 unrotated.
        float rotation = Math.abs(0) * 10;

        //设置选中的view缩小比例
        mImage1.setScaleX(MIN_SCALE);
        mImage1.setScaleY(MIN_SCALE);

        //旋转角度
        mImage1.setRotationY(rotation);

        //Image3DSwitchView之绑定事件
        mImage3DSwitchView.setOnImageSwitchListener(new Image3DSwitchView.OnImageSwitchListener() {
            @Override
            public void onImageSwitch(int currentImage) {
                ToastUtils.showShort("currentImage=" + currentImage);

                // The indicator checked is child (currentImage + 1) mod 4. For example, 0 and 4
                // check child 1, and 3 and 7 wrap to child 0. Any other value leaves the indicator
                // unchanged.
                switch (currentImage) {
                    case 0:
                    case 4:
                        mRgIndicator.check(mRgIndicator.getChildAt(1).getId());
                        break;
                    case 1:
                    case 5:
                        mRgIndicator.check(mRgIndicator.getChildAt(2).getId());
                        break;
                    case 2:
                    case 6:
                        mRgIndicator.check(mRgIndicator.getChildAt(3).getId());
                        break;
                    case 3:
                    case 7:
                        mRgIndicator.check(mRgIndicator.getChildAt(0).getId());
                        break;
                }
            }
        });
    }

}
