package com.aldarix.hzks_app.ui.bean;

import java.util.List;

/**
 * Answer of positiveForecastImg: the image addresses of the member's front forecast, one per
 * stage group. res stays null when absent.
 */
public class PositiveForecastImgInfo {

    private boolean success;
    private int code;
    private String msg;
    private List<String> res;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return null == msg ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = null == msg ? "" : msg;
    }

    public List<String> getRes() {
        return res;
    }

    public void setRes(List<String> res) {
        this.res = res;
    }
}
