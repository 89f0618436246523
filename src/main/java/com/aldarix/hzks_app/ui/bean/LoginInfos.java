package com.aldarix.hzks_app.ui.bean;

import java.io.Serializable;

/**
 * Answer to a sign-in (password or SMS code). The session token comes in the Authorization
 * header, not here. res is handed to the navigation page through the Router, so it is
 * Serializable.
 */
public class LoginInfos implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean success;
    private int code;
    private String msg;
    private ResBean res;

    public LoginInfos() {
    }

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

    /**
     * Null when the sign-in failed.
     */
    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    /**
     * The signed-in member. Text fields read back as an empty string when absent, so they can
     * go straight into SPUtils; an empty deptId means the member has not joined a shop yet.
     */
    public static class ResBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private int userId;
        private String deptId;
        private String deptName;
        private String loginName;
        private String userName;
        private String avatar;
        private String birthDate;
        private String remark;
        private String sex;
        private String stature;
        private String weight;
        private String inviteName;
        /**
         * True when the account has a password (false after a first quick login by SMS code).
         */
        private boolean passwordFlag;

        public ResBean() {
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * 店铺id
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

        /**
         * 账号（手机号）
         */
        public String getLoginName() {
            return null == loginName ? "" : loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = null == loginName ? "" : loginName;
        }

        /**
         * 昵称
         */
        public String getUserName() {
            return null == userName ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = null == userName ? "" : userName;
        }

        /**
         * 头像
         */
        public String getAvatar() {
            return null == avatar ? "" : avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = null == avatar ? "" : avatar;
        }

        /**
         * 生日
         */
        public String getBirthDate() {
            return null == birthDate ? "" : birthDate;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = null == birthDate ? "" : birthDate;
        }

        /**
         * 个性签名
         */
        public String getRemark() {
            return null == remark ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = null == remark ? "" : remark;
        }

        /**
         * 性别
         */
        public String getSex() {
            return null == sex ? "" : sex;
        }

        public void setSex(String sex) {
            this.sex = null == sex ? "" : sex;
        }

        /**
         * 身高
         */
        public String getStature() {
            return null == stature ? "" : stature;
        }

        public void setStature(String stature) {
            this.stature = null == stature ? "" : stature;
        }

        /**
         * 体重
         */
        public String getWeight() {
            return null == weight ? "" : weight;
        }

        public void setWeight(String weight) {
            this.weight = null == weight ? "" : weight;
        }

        /**
         * 邀请人昵称，没有邀请人时为空
         */
        public String getInviteName() {
            return null == inviteName ? "" : inviteName;
        }

        public void setInviteName(String inviteName) {
            this.inviteName = null == inviteName ? "" : inviteName;
        }

        public boolean isPasswordFlag() {
            return passwordFlag;
        }

        public void setPasswordFlag(boolean passwordFlag) {
            this.passwordFlag = passwordFlag;
        }
    }
}
