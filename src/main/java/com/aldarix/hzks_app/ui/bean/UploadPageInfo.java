package com.aldarix.hzks_app.ui.bean;

/**
 * Answer of the download page lookup: res is the page's path on the API host.
 */
public class UploadPageInfo {

    private boolean success;
    private int code;
    private String msg;
    private String res;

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

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }
}
