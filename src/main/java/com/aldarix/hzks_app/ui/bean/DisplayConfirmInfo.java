package com.aldarix.hzks_app.ui.bean;

/**
 * Answer of displayConfirm. Only the code matters to the screens: 12004 means the member has
 * forecast images to show instead of the animated page.
 */
public class DisplayConfirmInfo {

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
