/*
 * Holds the reply to a message fetch: a success flag, a code, a message text and a list of ResBean
 * messages. Every text field, in the envelope and in each message, is guarded twice. The setter
 * turns null into an empty string and the getter does the same, so a field filled without its
 * setter still reads as ''. The list getter never returns null, but the empty list it makes for an
 * absent res is not kept, so additions to it are dropped.
 */
package com.aldarix.hzks_app.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages waiting for the signed-in member: the system messages and those of the member's shop.
 */
public class MessageInfo {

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

    /**
     * Getter and setter both map null to '', so msg reads '' after setMsg(null) and also when it
     * was never set.
     */
    public String getMsg() {
        return null == msg ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = null == msg ? "" : msg;
    }

    /**
     * Never null: an absent list reads as a new empty one, which is not stored back.
     */
    public List<ResBean> getRes() {
        return null == res ? new ArrayList<>() : res;
    }

    /**
     * Stores the list as given, null included; getRes then covers the null case.
     */
    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    /**
     * One message. The id is also the notification id and the key of the local Messages table.
     */
    public static class ResBean {

        /**
         * A primitive int, so a message that arrives without an id reads as 0, and several such
         * messages would share the key 0 wherever the id is used as one.
         */
        private int id;
        private String title;
        private String intro;
        private String content;
        /**
         * type and pushType are kept as raw text; nothing here maps them to fixed values or checks
         * them.
         */
        private String type;
        private String pushType;
        private String pushTime;
        private String url;
        private String deptId;
        private String deptName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * 标题
         */
        public String getTitle() {
            return null == title ? "" : title;
        }

        public void setTitle(String title) {
            this.title = null == title ? "" : title;
        }

        /**
         * 简介，通知栏显示的内容
         */
        public String getIntro() {
            return null == intro ? "" : intro;
        }

        public void setIntro(String intro) {
            this.intro = null == intro ? "" : intro;
        }

        /**
         * 正文
         */
        public String getContent() {
            return null == content ? "" : content;
        }

        public void setContent(String content) {
            this.content = null == content ? "" : content;
        }

        /**
         * 消息类型
         */
        public String getType() {
            return null == type ? "" : type;
        }

        public void setType(String type) {
            this.type = null == type ? "" : type;
        }

        /**
         * 推送类型
         */
        public String getPushType() {
            return null == pushType ? "" : pushType;
        }

        public void setPushType(String pushType) {
            this.pushType = null == pushType ? "" : pushType;
        }

        /**
         * 推送时间
         */
        public String getPushTime() {
            return null == pushTime ? "" : pushTime;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = null == pushTime ? "" : pushTime;
        }

        /**
         * 链接
         */
        public String getUrl() {
            return null == url ? "" : url;
        }

        public void setUrl(String url) {
            this.url = null == url ? "" : url;
        }

        /**
         * 店铺id，系统消息为空
         */
        public String getDeptId() {
            return null == deptId ? "" : deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = null == deptId ? "" : deptId;
        }

        /**
         * 店铺名称
         */
        public String getDeptName() {
            return null == deptName ? "" : deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = null == deptName ? "" : deptName;
        }
    }
}
