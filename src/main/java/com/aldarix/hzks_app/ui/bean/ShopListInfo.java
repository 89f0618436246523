/*
 * Holds a parsed response envelope whose res part carries a total count and a list of rows, each
 * made of naming, address, contact, status and audit text fields. Data flows top-down: the outer
 * object gives success, code and msg, getRes exposes the nested ResBean, and its getRows yields
 * the RowsBean entries. Almost every String accessor turns null into an empty string on both read
 * and write, so display code can use the values directly. deptId, res and the int fields are the
 * exceptions and pass through unchanged. No state is shared between instances and no call order is
 * required.
 */
package com.aldarix.hzks_app.ui.bean;

import java.util.ArrayList;
import java.util.List;

public class ShopListInfo {

    /**
     * Defaults to false when never set, so an envelope built without a setter call reads as
     * unsuccessful.
     */
    private boolean success;
    private int code;
    private String msg;
    /**
     * May stay null, and getRes passes it through without a fallback, so callers must check it
     * before reading total or rows.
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
        // A missing message reads as "": after setMsg(null), or when the field was never assigned,
        // getMsg() returns an empty string rather than null.
        return null == msg ? "" : msg;
    }

    public void setMsg(String msg) {
        // Normalizing at write time keeps the stored field non-null once the setter has run, while
        // the getter still covers a field that was never set.
        this.msg = null == msg ? "" : msg;
    }

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    /**
     * total and the rows list sit side by side and nothing here ties them together, so total can
     * differ from the list length, e.g. 40 against 10 rows.
     */
    public static class ResBean {

        private int total;
        private int code;
        private int msg;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getMsg() {
            return msg;
        }

        public void setMsg(int msg) {
            this.msg = msg;
        }

        public List<RowsBean> getRows() {
            // A null list yields a fresh empty ArrayList that is not stored, so iteration always
            // works but items added to the returned list are lost; call setRows to attach a list.
            // Once rows is set, that same instance is returned and changes to it persist.
            return null == rows ? new ArrayList<>() : rows;
        }

        public void setRows(List<RowsBean> rows) {
            // Stores the reference as given, including null, which getRows then maps to an empty
            // list.
            this.rows = rows;
        }

        /**
         * One entry of the rows list; each instance holds only its own text fields and one int,
         * with no link back to the ResBean that contains it.
         */
        public static class RowsBean {

            private String searchValue;
            private String createBy;
            private String createTime;
            private String updateBy;
            private String updateTime;
            private String remark;
            private String deptId;
            /**
             * Primitive int, so an absent value reads as 0 rather than null.
             */
            private int parentId;
            private String ancestors;
            private String deptName;
            private String deptBranchName;
            private String orderNum;
            private String deptLogo;
            private String deptLogoName;
            private String deptPhoto;
            private String deptAddress;
            private String province;
            private String city;
            private String county;
            private String street;
            private String minuteAddress;
            private String socialCreditCode;
            private String headcount;
            private String leader;
            private String phone;
            private String email;
            private String status;
            private String delFlag;

            /**
             * Same pattern as the String accessors below: a null read or write becomes "", so
             * getSearchValue() on a fresh row returns "" instead of null.
             */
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

            /**
             * Unlike its neighbours, deptId is returned as stored, so a row without an id yields
             * null here and code comparing ids must check for it.
             */
            public String getDeptId() {
                return deptId;
            }

            /**
             * No null-to-empty mapping: setDeptId(null) keeps null, matching the getter above.
             */
            public void setDeptId(String deptId) {
                this.deptId = deptId;
            }

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public String getAncestors() {
                return null == ancestors ? "" : ancestors;
            }

            public void setAncestors(String ancestors) {
                this.ancestors = null == ancestors ? "" : ancestors;
            }

            public String getDeptName() {
                return null == deptName ? "" : deptName;
            }

            public void setDeptName(String deptName) {
                this.deptName = null == deptName ? "" : deptName;
            }

            public String getDeptBranchName() {
                return null == deptBranchName ? "" : deptBranchName;
            }

            public void setDeptBranchName(String deptBranchName) {
                this.deptBranchName = null == deptBranchName ? "" : deptBranchName;
            }

            /**
             * Kept as text, so ordering by it compares strings: "10" sorts before "9" unless the
             * values are parsed first.
             */
            public String getOrderNum() {
                return null == orderNum ? "" : orderNum;
            }

            public void setOrderNum(String orderNum) {
                this.orderNum = null == orderNum ? "" : orderNum;
            }

            public String getDeptLogo() {
                return null == deptLogo ? "" : deptLogo;
            }

            public void setDeptLogo(String deptLogo) {
                this.deptLogo = null == deptLogo ? "" : deptLogo;
            }

            public String getDeptLogoName() {
                return null == deptLogoName ? "" : deptLogoName;
            }

            public void setDeptLogoName(String deptLogoName) {
                this.deptLogoName = null == deptLogoName ? "" : deptLogoName;
            }

            public String getDeptPhoto() {
                return null == deptPhoto ? "" : deptPhoto;
            }

            public void setDeptPhoto(String deptPhoto) {
                this.deptPhoto = null == deptPhoto ? "" : deptPhoto;
            }

            /**
             * Stored separately from the province, city, county, street and minuteAddress parts;
             * nothing here builds one from the others, so they can disagree.
             */
            public String getDeptAddress() {
                return null == deptAddress ? "" : deptAddress;
            }

            public void setDeptAddress(String deptAddress) {
                this.deptAddress = null == deptAddress ? "" : deptAddress;
            }

            public String getProvince() {
                return null == province ? "" : province;
            }

            public void setProvince(String province) {
                this.province = null == province ? "" : province;
            }

            public String getCity() {
                return null == city ? "" : city;
            }

            public void setCity(String city) {
                this.city = null == city ? "" : city;
            }

            public String getCounty() {
                return null == county ? "" : county;
            }

            public void setCounty(String county) {
                this.county = null == county ? "" : county;
            }

            public String getStreet() {
                return null == street ? "" : street;
            }

            public void setStreet(String street) {
                this.street = null == street ? "" : street;
            }

            public String getMinuteAddress() {
                return null == minuteAddress ? "" : minuteAddress;
            }

            public void setMinuteAddress(String minuteAddress) {
                this.minuteAddress = null == minuteAddress ? "" : minuteAddress;
            }

            public String getSocialCreditCode() {
                return null == socialCreditCode ? "" : socialCreditCode;
            }

            public void setSocialCreditCode(String socialCreditCode) {
                this.socialCreditCode = null == socialCreditCode ? "" : socialCreditCode;
            }

            public String getLeader() {
                return null == leader ? "" : leader;
            }

            public void setLeader(String leader) {
                this.leader = null == leader ? "" : leader;
            }

            public String getPhone() {
                return null == phone ? "" : phone;
            }

            public void setPhone(String phone) {
                this.phone = null == phone ? "" : phone;
            }

            public String getEmail() {
                return null == email ? "" : email;
            }

            public void setEmail(String email) {
                this.email = null == email ? "" : email;
            }

            /**
             * Returned as plain text with "" for a missing value; no value of status or delFlag is
             * interpreted here, so callers decide what each string means.
             */
            public String getStatus() {
                return null == status ? "" : status;
            }

            public void setStatus(String status) {
                this.status = null == status ? "" : status;
            }

            public String getDelFlag() {
                return null == delFlag ? "" : delFlag;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = null == delFlag ? "" : delFlag;
            }

            /**
             * Held as text rather than a number, so any arithmetic needs parsing first, and a
             * missing value reads as "".
             */
            public String getHeadcount() {
                return null == headcount ? "" : headcount;
            }

            public void setHeadcount(String headcount) {
                this.headcount = null == headcount ? "" : headcount;
            }
        }
    }
}
