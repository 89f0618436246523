/*
 * Holds one page of booked courses: status fields and a ResBean carrying total and this page's
 * rows. Each RowsBean gives the course id, title, photo, coach and start time, the class count as
 * a String, and two int tallies of bookings awaiting review and confirmed. No getter substitutes
 * defaults, so null text, a null res and null rows all reach the caller unchanged.
 */
package com.aldarix.hzks_app.ui.bean;

import java.util.List;

/**
 * One page of the member's booked courses (res.rows, res.total).
 */
public class MyListInfo {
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
        // Null when absent; read total or rows only after a null check.
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public static class ResBean {
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            // May be null, since no empty-list fallback is made.
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One booked course: classes in all (courseTime), awaiting review and confirmed.
         */
        public static class RowsBean {
            /**
             * A primitive int, so a missing id reads as 0.
             */
            private int id;
            private String title;
            private String photo;
            private String coachName;
            private String courseStartTime;
            /**
             * The class count is a String while the two sums are ints, so comparing them needs
             * parsing; for example courseTime "10" with awaitStatusSum 2 and successStatusSum 5
             * leaves, by that arithmetic, 3 classes in neither tally.
             */
            private String courseTime;
            private int awaitStatusSum;
            /**
             * Both sums are primitive ints, so a missing value reads as 0 rather than unknown.
             */
            private int successStatusSum;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getCoachName() {
                return coachName;
            }

            public void setCoachName(String coachName) {
                this.coachName = coachName;
            }

            public String getCourseStartTime() {
                return courseStartTime;
            }

            public void setCourseStartTime(String courseStartTime) {
                this.courseStartTime = courseStartTime;
            }

            public String getCourseTime() {
                return courseTime;
            }

            public void setCourseTime(String courseTime) {
                this.courseTime = courseTime;
            }

            public int getAwaitStatusSum() {
                return awaitStatusSum;
            }

            public void setAwaitStatusSum(int awaitStatusSum) {
                this.awaitStatusSum = awaitStatusSum;
            }

            public int getSuccessStatusSum() {
                return successStatusSum;
            }

            public void setSuccessStatusSum(int successStatusSum) {
                this.successStatusSum = successStatusSum;
            }
        }
    }
}
