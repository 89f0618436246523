package com.aldarix.hzks_app.ui.bean;

/**
 * Answer of a private coach class confirmation: only the envelope is read.
 */
public class MyAddStudyCourseTimeInfo {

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
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
