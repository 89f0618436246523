package com.aldarix.hzks_app.ui.bean;

/**
 * Plain answer with no payload that the caller reads: success flag, numeric code and message.
 * Used for likes, replies, check-ins, joining or leaving a shop and similar writes.
 */
public class BaseInfo {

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
