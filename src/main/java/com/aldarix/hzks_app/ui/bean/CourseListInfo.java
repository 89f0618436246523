/*
 * Holds a paged list of courses with a success flag, a numeric code and a message. The outer
 * object keeps those status fields and one ResBean. ResBean keeps a total and a list of RowsBean,
 * and each row describes one course with its coach, schedule, cost, quota and two boolean flags.
 * Each String getter in this file turns null into "", and getRes and getRows return a fresh empty
 * object in place of null, so a chain like getRes().getRows().size() needs no null checks. Those
 * fallback objects are not stored, so writes made through them are lost.
 */
package com.aldarix.hzks_app.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseListInfo {

    /**
     * success and code are independent fields, and ResBean declares its own code and msg, so the
     * outer and inner values can differ and nothing here reconciles them.
     */
    private boolean success;
    private int code;
    private String msg;

    /**
     * Can stay null if never set; getRes hides that by building an empty ResBean on each call
     * instead of storing one.
     */
    private ResBean res;

    /**
     * Page payload. total is stored on its own and not derived from rows, so total 30 with 10 rows
     * is a valid state and getTotal() need not equal getRows().size().
     */
    public static class ResBean {
        private int code;
        /**
         * Unlike the outer msg this one is an int, so an unset value reads as 0 rather than "".
         */
        private int msg;
        private int total;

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

        /**
         * Returns the stored list itself, so edits to it change this bean. When rows is null it
         * returns a new empty ArrayList on every call without saving it, so getRows().add(row) on
         * an unset bean is dropped and the next call is empty again.
         */
        public List<RowsBean> getRows() {
            if (rows == null) {
                return new ArrayList<>();
            } else {
                return rows;
            }
        }

        /**
         * Stores null as given, after which getRows falls back to an empty list; attach rows
         * through this setter, since getRows().add on an unset bean is lost.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Only this nested type implements Serializable, and every field in it is a String or a
         * primitive, so one course row can go through Java serialization by itself. ResBean and
         * CourseListInfo do not implement it, so writing either with an ObjectOutputStream throws
         * NotSerializableException.
         */
        public static class RowsBean implements Serializable {
            private String searchValue;
            private String createBy;
            private String createTime;
            private String updateBy;
            private String updateTime;
            private String remark;
            /**
             * id, deptId and coachId are plain ints, so an unset id reads as 0 and cannot be told
             * apart from a real id of 0.
             */
            private int id;
            private String title;
            private int deptId;
            private int coachId;
            private String photo;
            /**
             * Time values are kept as raw Strings with no parsing or format check here;
             * courseStartTime, startTime and endTime are set independently and nothing orders
             * them.
             */
            private String courseStartTime;
            /**
             * Numeric-looking but kept as a String. Unset, it reads as "", and
             * Integer.parseInt("") throws NumberFormatException, so check isEmpty() before
             * parsing.
             */
            private String courseNum;
            /**
             * courseCost and quota are primitives, so missing values read as 0.0 and 0, the same
             * as a real zero cost or zero quota.
             */
            private double courseCost;
            private int quota;
            private String status;
            private String content;
            private String startTime;
            private String endTime;
            /**
             * Also a String, with the same "" fallback as courseNum, so the same isEmpty() check
             * applies before parsing.
             */
            private String peopleNum;
            private String coachName;
            /**
             * Both flags default to false when never set, so an absent flag reads the same as an
             * explicit false.
             */
            private boolean ifFinish;
            private boolean ifAppoint;

            /**
             * Every String getter in RowsBean repeats this check: a null field reads back as "",
             * so callers test isEmpty() and get no null from these getters.
             */
            public String getSearchValue() {
                if (searchValue == null) {
                    return "";
                } else {
                    return searchValue;
                }
            }

            /**
             * Every String setter in RowsBean rewrites a null argument to "" before storing it, so
             * setSearchValue(null) leaves the field "" rather than null.
             */
            public void setSearchValue(String searchValue) {
                if (searchValue == null) {
                    searchValue = "";
                }
                this.searchValue = searchValue;
            }

            public String getCreateBy() {
                if (createBy == null) {
                    return "";
                } else {
                    return createBy;
                }
            }

            public void setCreateBy(String createBy) {
                if (createBy == null) {
                    createBy = "";
                }
                this.createBy = createBy;
            }

            public String getCreateTime() {
                if (createTime == null) {
                    return "";
                } else {
                    return createTime;
                }
            }

            public void setCreateTime(String createTime) {
                if (createTime == null) {
                    createTime = "";
                }
                this.createTime = createTime;
            }

            public String getUpdateBy() {
                if (updateBy == null) {
                    return "";
                } else {
                    return updateBy;
                }
            }

            public void setUpdateBy(String updateBy) {
                if (updateBy == null) {
                    updateBy = "";
                }
                this.updateBy = updateBy;
            }

            public String getUpdateTime() {
                if (updateTime == null) {
                    return "";
                } else {
                    return updateTime;
                }
            }

            public void setUpdateTime(String updateTime) {
                if (updateTime == null) {
                    updateTime = "";
                }
                this.updateTime = updateTime;
            }

            public String getRemark() {
                if (remark == null) {
                    return "";
                } else {
                    return remark;
                }
            }

            public void setRemark(String remark) {
                if (remark == null) {
                    remark = "";
                }
                this.remark = remark;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                if (title == null) {
                    return "";
                } else {
                    return title;
                }
            }

            public void setTitle(String title) {
                if (title == null) {
                    title = "";
                }
                this.title = title;
            }

            public int getDeptId() {
                return deptId;
            }

            public void setDeptId(int deptId) {
                this.deptId = deptId;
            }

            public int getCoachId() {
                return coachId;
            }

            public void setCoachId(int coachId) {
                this.coachId = coachId;
            }

            public String getPhoto() {
                if (photo == null) {
                    return "";
                } else {
                    return photo;
                }
            }

            public void setPhoto(String photo) {
                if (photo == null) {
                    photo = "";
                }
                this.photo = photo;
            }

            public String getCourseStartTime() {
                if (courseStartTime == null) {
                    return "";
                } else {
                    return courseStartTime;
                }
            }

            public void setCourseStartTime(String courseStartTime) {
                if (courseStartTime == null) {
                    courseStartTime = "";
                }
                this.courseStartTime = courseStartTime;
            }

            public String getCourseNum() {
                if (courseNum == null) {
                    return "";
                } else {
                    return courseNum;
                }
            }

            public void setCourseNum(String courseNum) {
                if (courseNum == null) {
                    courseNum = "";
                }
                this.courseNum = courseNum;
            }

            public double getCourseCost() {
                return courseCost;
            }

            public void setCourseCost(double courseCost) {
                this.courseCost = courseCost;
            }

            public int getQuota() {
                return quota;
            }

            public void setQuota(int quota) {
                this.quota = quota;
            }

            public String getStatus() {
                if (status == null) {
                    return "";
                } else {
                    return status;
                }
            }

            public void setStatus(String status) {
                if (status == null) {
                    status = "";
                }
                this.status = status;
            }

            public String getContent() {
                if (content == null) {
                    return "";
                } else {
                    return content;
                }
            }

            public void setContent(String content) {
                if (content == null) {
                    content = "";
                }
                this.content = content;
            }

            public String getStartTime() {
                if (startTime == null) {
                    return "";
                } else {
                    return startTime;
                }
            }

            public void setStartTime(String startTime) {
                if (startTime == null) {
                    startTime = "";
                }
                this.startTime = startTime;
            }

            public String getEndTime() {
                if (endTime == null) {
                    return "";
                } else {
                    return endTime;
                }
            }

            public void setEndTime(String endTime) {
                if (endTime == null) {
                    endTime = "";
                }
                this.endTime = endTime;
            }

            public String getPeopleNum() {
                if (peopleNum == null) {
                    return "";
                } else {
                    return peopleNum;
                }
            }

            public void setPeopleNum(String peopleNum) {
                if (peopleNum == null) {
                    peopleNum = "";
                }
                this.peopleNum = peopleNum;
            }

            public String getCoachName() {
                if (coachName == null) {
                    return "";
                } else {
                    return coachName;
                }
            }

            public void setCoachName(String coachName) {
                if (coachName == null) {
                    coachName = "";
                }
                this.coachName = coachName;
            }

            public boolean isIfFinish() {
                return ifFinish;
            }

            public void setIfFinish(boolean ifFinish) {
                this.ifFinish = ifFinish;
            }

            public boolean isIfAppoint() {
                return ifAppoint;
            }

            public void setIfAppoint(boolean ifAppoint) {
                this.ifAppoint = ifAppoint;
            }
        }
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

    /**
     * Returns "" for a null msg, so an unset message and an empty one look alike to callers.
     */
    public String getMsg() {
        if (msg == null) {
            return "";
        } else {
            return msg;
        }
    }

    public void setMsg(String msg) {
        if (msg == null) {
            msg = "";
        }
        this.msg = msg;
    }

    /**
     * When res is null, this builds a new ResBean on every call and does not save it. Because each
     * call returns a different empty object, getRes().setTotal(5) followed by getRes().getTotal()
     * gives 0; call setRes first so later writes stick.
     */
    public ResBean getRes() {
        if (res == null) {
            return new ResBean();
        } else {
            return res;
        }
    }

    /**
     * Accepts null, after which getRes falls back to a throwaway empty ResBean.
     */
    public void setRes(ResBean res) {
        this.res = res;
    }
}
