/*
 * Carries a profile update answer: success, code and message around a ResBean that holds just the
 * avatar path. getMsg returns the raw field, so it may be null.
 */
package com.aldarix.hzks_app.ui.bean;

/**
 * Answer of a profile update. res holds the stored profile; only the avatar path is read.
 */
public class SccUserUpdateInfo {

    private boolean success;
    private int code;
    private String msg;
    private ResBean res;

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

    /**
     * Null when the answer had no res, so check it before calling getAvatar, which may itself
     * return null.
     */
    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public static class ResBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
