/*
 * City subtype that adds no fields or behaviour; the constructor passes all three values to City.
 */
package com.aldarix.hzks_app.ui.widget.citypicker.model;

/**
 * 定位得到的当前城市。
 */
public class LocatedCity extends City {

    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
