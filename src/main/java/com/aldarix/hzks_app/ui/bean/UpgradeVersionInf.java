/*
 * Holds a parsed upgrade-check response: an envelope with success, code and msg around one ResBean
 * that carries version labels, a download address, a description and a forced-update marker as
 * text. Callers read getRes and then the String getters, each of which returns "" in place of
 * null, so values can be shown or compared without null checks. res itself and the int versionId
 * get no such fallback.
 */
package com.aldarix.hzks_app.ui.bean;

public class UpgradeVersionInf {

    private boolean success;
    private int code;
    private String msg;
    /**
     * A single object, not a list; it stays null when absent and getRes returns it as is, so check
     * it before reading any version field.
     */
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
        // A never-set or null msg reads as "": setMsg(null) followed by getMsg() gives an empty
        // string.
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

    public static class ResBean {

        private String searchValue;
        private String createBy;
        private String createTime;
        private String updateBy;
        private String updateTime;
        private String remark;
        /**
         * Primitive, so a missing value reads as 0.
         */
        private int versionId;
        private String systemType;
        private String versionName;
        /**
         * Held as text, so any version comparison must parse it; compared as plain strings, "1.10"
         * sorts before "1.9".
         */
        private String newVersion;
        private String downloadUrl;
        private String updateDescription;
        /**
         * A String rather than a boolean, so callers test its text, and an absent value reads as
         * "" and must be handled as its own case.
         */
        private String isForceUpdate;

        public String getSearchValue() {
            return null == searchValue ? "" : searchValue;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = null == searchValue ? "" : searchValue;
        }

        public String getCreateBy() {
            return null == createBy ? "" : createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = null == createBy ? "" : createBy;
        }

        public String getCreateTime() {
            return null == createTime ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = null == createTime ? "" : createTime;
        }

        public String getUpdateBy() {
            return null == updateBy ? "" : updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = null == updateBy ? "" : updateBy;
        }

        public String getUpdateTime() {
            return null == updateTime ? "" : updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = null == updateTime ? "" : updateTime;
        }

        public String getRemark() {
            return null == remark ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = null == remark ? "" : remark;
        }

        public int getVersionId() {
            return versionId;
        }

        public void setVersionId(int versionId) {
            this.versionId = versionId;
        }

        public String getSystemType() {
            return null == systemType ? "" : systemType;
        }

        public void setSystemType(String systemType) {
            this.systemType = null == systemType ? "" : systemType;
        }

        public String getVersionName() {
            return null == versionName ? "" : versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = null == versionName ? "" : versionName;
        }

        public String getNewVersion() {
            return null == newVersion ? "" : newVersion;
        }

        public void setNewVersion(String newVersion) {
            this.newVersion = null == newVersion ? "" : newVersion;
        }

        public String getDownloadUrl() {
            // Returns "" when missing, so a caller should test isEmpty() rather than null before
            // using it.
            return null == downloadUrl ? "" : downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = null == downloadUrl ? "" : downloadUrl;
        }

        public String getUpdateDescription() {
            return null == updateDescription ? "" : updateDescription;
        }

        public void setUpdateDescription(String updateDescription) {
            this.updateDescription = null == updateDescription ? "" : updateDescription;
        }

        public String getIsForceUpdate() {
            return null == isForceUpdate ? "" : isForceUpdate;
        }

        public void setIsForceUpdate(String isForceUpdate) {
            this.isForceUpdate = null == isForceUpdate ? "" : isForceUpdate;
        }
    }
}
