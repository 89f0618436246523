/*
 * Holds the reply to a booking request: a success flag, a code and a message, with no payload.
 * getMsg returns "" for a null msg, so a failure reason can be shown directly.
 */
package com.aldarix.hzks_app.ui.bean;

/**
 * 课程预约结果；失败时 msg 说明原因（已约满、已预约）。
 */
public class ReservationInfo {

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
        this.msg = msg;
    }
}
