package com.aldarix.hzks_app.ui.bean;

/**
 * Answer to registration. On success the screen signs in with the same mobile and password;
 * otherwise msg says why (wrong code, number already registered, ...).
 */
public class SccUserRegisterInfo {

    private boolean success;
    private int code;
    private String msg;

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
}
