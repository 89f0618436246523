/*
 * Holds the parsed answer to a store check-in request: a success flag, a numeric code and a
 * message, plus a nested record of the member and their consecutive check-in days. The getters for
 * msg and headimg return an empty string in place of null, so callers can show them directly. The
 * other string getters can return null.
 */
package com.aldarix.hzks_app.ui.bean;

/**
 * 到店签到结果：会员信息和连续签到天数。code 402 为会员信息未录入，403 为会员已过期。
 */
public class SetSccClockInfo {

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
        // Only the getter swaps null for ""; the setter stores whatever it is given.
        return null == msg ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public static class ResBean {
        private String name;
        private String phone;
        private String headimg;
        private String vipId;
        /**
         * Stays 0 until a value is set.
         */
        private int seriesDays;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHeadimg() {
            return null == headimg ? "" : headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getVipId() {
            return vipId;
        }

        public void setVipId(String vipId) {
            this.vipId = vipId;
        }

        /**
         * 连续签到天数
         */
        public int getSeriesDays() {
            return seriesDays;
        }

        public void setSeriesDays(int seriesDays) {
            this.seriesDays = seriesDays;
        }
    }
}
