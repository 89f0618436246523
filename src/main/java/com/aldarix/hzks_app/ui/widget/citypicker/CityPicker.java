/*
 * Builder that collects the picker's options and, in show, passes them to a fresh
 * CityPickerDialogFragment shown under a fixed tag. Any dialog already under that tag is removed
 * at once first, so only one picker is attached at a time. locateComplete finds the dialog by the
 * same tag, so it works from any CityPicker built on that activity. It does nothing if no picker
 * is showing or the activity is finishing.
 */
package com.aldarix.hzks_app.ui.widget.citypicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.aldarix.hzks_app.ui.widget.citypicker.adapter.OnPickListener;
import com.aldarix.hzks_app.ui.widget.citypicker.model.HotCity;
import com.aldarix.hzks_app.ui.widget.citypicker.model.LocatedCity;

import java.util.List;

/**
 * 城市选择器：CityPicker.from(activity)...show() 弹出城市列表（定位城市、热门城市、全部城市），
 * 选中后回调 OnPickListener。
 * A second CityPicker from the same activity reaches the shown dialog through its fragment tag,
 * which is how locateComplete updates a picker opened elsewhere.
 */
public class CityPicker {

    static final String TAG = "CityPicker";
    private final FragmentActivity mActivity;
    private boolean enableAnim;
    private int mAnimStyle;
    private LocatedCity mLocation;
    private List<HotCity> mHotCities;
    private OnPickListener mOnPickListener;

    private CityPicker(FragmentActivity activity) {
        mActivity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        enableAnim = enable;
        return this;
    }

    /**
     * 窗口动画样式，只在 enableAnimation(true) 时使用
     */
    public CityPicker setAnimationStyle(int style) {
        mAnimStyle = style;
        return this;
    }

    /**
     * @param location 为 null 时定位一栏显示“点击定位”
     */
    public CityPicker setLocatedCity(LocatedCity location) {
        mLocation = location;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> data) {
        mHotCities = data;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        mOnPickListener = listener;
        return this;
    }

    public void show() {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        Fragment prev = fm.findFragmentByTag(TAG);
        if (prev != null) {
            // commitNow removes the old fragment before show adds the new one under the same tag;
            // the state-loss variant lets this run even after the activity's state was saved.
            fm.beginTransaction().remove(prev).commitNowAllowingStateLoss();
        }
        CityPickerDialogFragment dialog = new CityPickerDialogFragment();
        // 0 tells the dialog to keep the default window animation, because onStart applies only a
        // non-zero style.
        dialog.setAnimationStyle(enableAnim ? mAnimStyle : 0);
        dialog.setLocatedCity(mLocation);
        dialog.setHotCities(mHotCities);
        dialog.setOnPickListener(mOnPickListener);
        dialog.show(fm, TAG);
    }

    /**
     * 定位结束，更新正在显示的选择器
     *
     * @param location 定位到的城市
     * @param state    {@link CityPickerDialogFragment#LOCATE_SUCCESS} 为成功，其他为失败
     */
    public void locateComplete(LocatedCity location, int state) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        Fragment fragment = mActivity.getSupportFragmentManager().findFragmentByTag(TAG);
        // instanceof is false for null, so nothing happens when no dialog is found.
        if (fragment instanceof CityPickerDialogFragment) {
            ((CityPickerDialogFragment) fragment).locationChanged(location, state);
        }
    }
}
