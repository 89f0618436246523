/*
 * Holds a parsed list response whose res is a list of entries, each with text fields for a code,
 * sort key, label, value, type, styling classes and status. The Gson annotation shows it is filled
 * by Gson, which writes fields directly rather than through setters. Nulls can therefore reach the
 * fields, and callers rely on the getters' fallbacks to "" and to an empty list. Data flows from
 * isSuccess and getRes into each ResBean's String getters; no state is shared and no call order is
 * required.
 */
package com.aldarix.hzks_app.ui.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VideoTypeInfo {

    private boolean success;
    private int code;
    private String msg;
    /**
     * A list here, unlike the single res object of a plain envelope; it may be null until set.
     */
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
        this.msg = null == msg ? "" : msg;
    }

    public List<ResBean> getRes() {
        // Null yields a new, unstored ArrayList, so a loop over getRes() simply runs zero times on
        // a missing list, but adding to that list changes nothing held here.
        return null == res ? new ArrayList<>() : res;
    }

    public void setRes(List<ResBean> res) {
        // Stores the reference as given, so the same list object is returned afterwards and later
        // edits to it show through getRes.
        this.res = res;
    }

    public static class ResBean {

        private String searchValue;
        private String createBy;
        private String createTime;
        private String updateBy;
        private String updateTime;
        private String remark;
        private String dictCode;
        /**
         * Held as text, so sorting by it is lexical: "10" comes before "2" unless the values are
         * parsed to numbers first.
         */
        private String dictSort;
        private String dictLabel;
        private String dictValue;
        private String dictType;
        private String cssClass;
        private String listClass;
        /**
         * Maps the JSON key "default", a reserved word in Java that cannot name a field, onto
         * defaultX.
         */
        @SerializedName("default")
        private boolean defaultX;
        private String status;
        /**
         * Text field kept alongside the boolean defaultX; the two are filled from different keys
         * and nothing here keeps them consistent.
         */
        private String isDefault;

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

        public String getDictCode() {
            return null == dictCode ? "" : dictCode;
        }

        public void setDictCode(String dictCode) {
            this.dictCode = null == dictCode ? "" : dictCode;
        }

        public String getDictSort() {
            return null == dictSort ? "" : dictSort;
        }

        public void setDictSort(String dictSort) {
            this.dictSort = null == dictSort ? "" : dictSort;
        }

        public String getDictLabel() {
            return null == dictLabel ? "" : dictLabel;
        }

        public void setDictLabel(String dictLabel) {
            this.dictLabel = null == dictLabel ? "" : dictLabel;
        }

        public String getDictValue() {
            return null == dictValue ? "" : dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = null == dictValue ? "" : dictValue;
        }

        public String getDictType() {
            return null == dictType ? "" : dictType;
        }

        public void setDictType(String dictType) {
            this.dictType = null == dictType ? "" : dictType;
        }

        public String getCssClass() {
            return null == cssClass ? "" : cssClass;
        }

        public void setCssClass(String cssClass) {
            this.cssClass = null == cssClass ? "" : cssClass;
        }

        public String getListClass() {
            return null == listClass ? "" : listClass;
        }

        public void setListClass(String listClass) {
            this.listClass = null == listClass ? "" : listClass;
        }

        public boolean isDefaultX() {
            // Primitive boolean, so an entry without a "default" key leaves it false.
            return defaultX;
        }

        public void setDefaultX(boolean defaultX) {
            this.defaultX = defaultX;
        }

        public String getIsDefault() {
            // Returns "" when unset, e.g. for a JSON entry without this key.
            return null==isDefault?"":isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = null==isDefault?"":isDefault;
        }

        public String getStatus() {
            return null==status?"":status;
        }

        public void setStatus(String status) {
            this.status = null==status?"":status;
        }
    }
}
