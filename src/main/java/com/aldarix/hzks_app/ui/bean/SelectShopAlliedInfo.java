/*
 * Carries one page of allied merchants: success, code and message around a ResBean with a total
 * and a list of RowsBean rows. getMsg and getAlliedLogo turn null into "", and the other getters
 * return fields as stored.
 */
package com.aldarix.hzks_app.ui.bean;

import java.util.List;

/**
 * 商家联盟：门店合作商家的分页列表。
 */
public class SelectShopAlliedInfo {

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

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public static class ResBean {
        /**
         * An int, so an absent total reads 0. It is stored separately from rows, and nothing here
         * checks that rows.size() agrees with it.
         */
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * May be null when the answer had no rows, so check it before iterating or taking its
         * size.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {
            /**
             * alliedName, discount and address return null when absent.
             */
            private String alliedName;
            private String alliedLogo;
            private String discount;
            private String address;

            public String getAlliedName() {
                return alliedName;
            }

            public void setAlliedName(String alliedName) {
                this.alliedName = alliedName;
            }

            public String getAlliedLogo() {
                // A missing logo comes back as "", so it is detected with isEmpty() rather than a
                // null check.
                return null == alliedLogo ? "" : alliedLogo;
            }

            public void setAlliedLogo(String alliedLogo) {
                this.alliedLogo = alliedLogo;
            }

            /**
             * 会员优惠说明
             */
            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
