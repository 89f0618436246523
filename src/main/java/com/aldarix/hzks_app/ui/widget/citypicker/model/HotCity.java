/*
 * City subtype that adds no state; only its type sets it apart.
 */
package com.aldarix.hzks_app.ui.widget.citypicker.model;

/**
 * 热门城市，显示在城市列表上方。
 */
public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
