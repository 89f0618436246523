package com.aldarix.hzks_app.ui.bean;

/**
 * Who invited the signed-in member. A successful answer also tells the launcher that the stored
 * token is still valid; res is null or has an empty userName when nobody invited the member.
 */
public class MyGroupInviteUserInfo {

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
        return null == msg ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = null == msg ? "" : msg;
    }

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    /**
     * The inviter. Text fields read back as an empty string when absent.
     */
    public static class ResBean {

        private String userName;
        private String avatar;
        private String inviteTime;

        public String getUserName() {
            return null == userName ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = null == userName ? "" : userName;
        }

        public String getAvatar() {
            return null == avatar ? "" : avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = null == avatar ? "" : avatar;
        }

        public String getInviteTime() {
            return null == inviteTime ? "" : inviteTime;
        }

        public void setInviteTime(String inviteTime) {
            this.inviteTime = null == inviteTime ? "" : inviteTime;
        }
    }
}
