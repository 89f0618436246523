/*
 * Holds the answer of the unread-count request: a success flag, a code, a message and a ResBean
 * with the unread reply and like counts. The getters return an empty string for a null msg and a
 * fresh ResBean for a null res, so callers can read both counts without null checks.
 */
package com.aldarix.hzks_app.ui.bean;

/**
 * 消息通知的未读数：未读的回复和未读的点赞。
 */
public class MyCommentsMessageStatsInfo {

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
        this.msg = msg;
    }

    /**
     * 没有时是一个新的 ResBean，两个数都为 0。
     */
    public ResBean getRes() {
        // The fresh ResBean is not stored, so values set on it are lost, and each call while res
        // is null returns a different object.
        return null == res ? new ResBean() : res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public static class ResBean {
        /** 未读回复数 */
        private int UnreadReplyCount;
        /** 未读点赞数 */
        private int UnreadZanCount;

        public int getUnreadReplyCount() {
            return UnreadReplyCount;
        }

        public void setUnreadReplyCount(int unreadReplyCount) {
            UnreadReplyCount = unreadReplyCount;
        }

        public int getUnreadZanCount() {
            return UnreadZanCount;
        }

        public void setUnreadZanCount(int unreadZanCount) {
            UnreadZanCount = unreadZanCount;
        }
    }
}
