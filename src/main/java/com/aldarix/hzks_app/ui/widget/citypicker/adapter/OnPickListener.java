package com.aldarix.hzks_app.ui.widget.citypicker.adapter;

import com.aldarix.hzks_app.ui.widget.citypicker.model.City;

/**
 * 城市选择的回调
 */
public interface OnPickListener {
    /**
     * @param position 所在列表中的位置（定位城市为 0）
     * @param data     选中的城市
     */
    void onPick(int position, City data);

    /**
     * 点击了“定位”，定位结束后调用 {@code CityPicker.locateComplete}
     */
    void onLocate();

    void onCancel();
}
