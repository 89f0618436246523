/*
 * Holds the membership answer: status fields and a ResBean describing the card (expiry flag,
 * title, id, join and expire times) and the assigned adviser (name, avatar, phone, intro). Every
 * getter returns its field as stored, with no null substitution, so a missing card shows up as a
 * null res and missing text as null strings.
 */
package com.aldarix.hzks_app.ui.bean;

/**
 * Answer of the membership lookup; res is null when the member holds no card.
 */
public class MyMemberInfo {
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

    public ResBean getRes() {
        // Null means no card, so test it before reading any card or adviser field.
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    /**
     * The membership card with its dates ("yyyy-MM-dd HH:mm:ss") and the member's adviser.
     */
    public static class ResBean {
        /**
         * The expiry state is a stored flag; nothing here derives it from memberExpireTime.
         */
        private boolean memberIsExpire;
        private String memberVipTitle;
        /**
         * The card id is a String, not an int, so it is compared with equals rather than ==.
         */
        private String memberVipId;
        private String memberJoinTime;
        /**
         * Both times use the class's fixed-width pattern, so plain string comparison orders them
         * the same as time order.
         */
        private String memberExpireTime;
        private String advisorName;
        private String advisorAvatar;
        /**
         * Phone and intro are plain Strings that may be null, so dialing or display code checks
         * them first.
         */
        private String advisorPhone;
        private String advisorIntro;

        public boolean isMemberIsExpire() {
            return memberIsExpire;
        }

        public void setMemberIsExpire(boolean memberIsExpire) {
            this.memberIsExpire = memberIsExpire;
        }

        public String getMemberVipTitle() {
            return memberVipTitle;
        }

        public void setMemberVipTitle(String memberVipTitle) {
            this.memberVipTitle = memberVipTitle;
        }

        public String getMemberVipId() {
            return memberVipId;
        }

        public void setMemberVipId(String memberVipId) {
            this.memberVipId = memberVipId;
        }

        public String getMemberJoinTime() {
            return memberJoinTime;
        }

        public void setMemberJoinTime(String memberJoinTime) {
            this.memberJoinTime = memberJoinTime;
        }

        public String getMemberExpireTime() {
            return memberExpireTime;
        }

        public void setMemberExpireTime(String memberExpireTime) {
            this.memberExpireTime = memberExpireTime;
        }

        public String getAdvisorName() {
            return advisorName;
        }

        public void setAdvisorName(String advisorName) {
            this.advisorName = advisorName;
        }

        public String getAdvisorAvatar() {
            return advisorAvatar;
        }

        public void setAdvisorAvatar(String advisorAvatar) {
            this.advisorAvatar = advisorAvatar;
        }

        public String getAdvisorPhone() {
            return advisorPhone;
        }

        public void setAdvisorPhone(String advisorPhone) {
            this.advisorPhone = advisorPhone;
        }

        public String getAdvisorIntro() {
            return advisorIntro;
        }

        public void setAdvisorIntro(String advisorIntro) {
            this.advisorIntro = advisorIntro;
        }
    }
}
