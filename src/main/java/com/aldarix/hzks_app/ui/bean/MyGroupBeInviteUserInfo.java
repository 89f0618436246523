/*
 * Holds one page answer: status fields and a ResBean with total and this page's rows, each a
 * RowsBean for one invited member. getMsg, getRes, getRows and the row's name, time and points
 * getters return null as stored; only getAvatar maps null to "".
 */
package com.aldarix.hzks_app.ui.bean;

import java.util.List;

/**
 * One page of the members this member invited (res.rows, res.total).
 */
public class MyGroupBeInviteUserInfo {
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
        // Null when absent, so callers check it before reading total or rows.
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public static class ResBean {
        /**
         * total counts rows over all pages while rows holds only this page; for example total 25
         * with 10 rows a page means three pages.
         */
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One invited member with the points the invitation earned.
         */
        public static class RowsBean {
            private String userName;
            private String avatar;
            private String inviteTime;
            /**
             * Points are kept as a String, so arithmetic needs parsing first, and a null passes
             * through.
             */
            private String memberPoints;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getAvatar() {
                // The only row getter that maps null to "", so image loading gets an empty path
                // rather than null.
                return null == avatar ? "" : avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getInviteTime() {
                return inviteTime;
            }

            public void setInviteTime(String inviteTime) {
                this.inviteTime = inviteTime;
            }

            public String getMemberPoints() {
                return memberPoints;
            }

            public void setMemberPoints(String memberPoints) {
                this.memberPoints = memberPoints;
            }
        }
    }
}
