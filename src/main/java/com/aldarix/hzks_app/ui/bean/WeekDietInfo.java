/*
 * Holds a name and value text pair; both setters and getters turn null into "", so reading either
 * never returns null.
 */
package com.aldarix.hzks_app.ui.bean;

public class WeekDietInfo {
    private String name;
    private String value;

    public String getName() {
        return null == name ? "" : name;
    }

    public void setName(String name) {
        this.name = null == name ? "" : name;
    }

    public String getValue() {
        return null == value ? "" : value;
    }

    public void setValue(String value) {
        this.value = null == value ? "" : value;
    }
}
