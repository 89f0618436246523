/*
 * Holds the shop notices answer: the outer object carries the success flag, code and message, and
 * res holds one ResBean per notice. Only msg is turned from null into "", while res and every
 * notice field return whatever was stored, so callers check them.
 */
package com.aldarix.hzks_app.ui.bean;

import java.util.List;

/**
 * 门店公告：res 是公告列表，最新的在前。
 */
public class SccNoticeInfo {

    private boolean success;
    private int code;
    private String msg;
    private List<ResBean> res;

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
     * May be null when the answer had no res, so both null and an empty list have to be handled
     * before iterating.
     */
    public List<ResBean> getRes() {
        return res;
    }

    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    public static class ResBean {
        private String noticeTitle;
        private String noticeContent;
        /**
         * Both times are kept as plain text, and nothing here parses or compares them.
         */
        private String createTime;
        private String pushTime;

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPushTime() {
            return pushTime;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }
    }
}
