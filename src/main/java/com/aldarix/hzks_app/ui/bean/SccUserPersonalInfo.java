/*
 * Carries the personal centre answer: success, code and message around one ResBean, which holds
 * the member's points as text plus three nested beans for shop, diet sums and sport sums. No
 * getter in this file replaces null, so msg, res, each nested bean and each text field may come
 * back null, and callers must check them. The int sums read 0 when absent, while headcount is an
 * Integer and stays null.
 */
package com.aldarix.hzks_app.ui.bean;

/**
 * Answer of the personal centre lookup: the member's points, shop and today's plan sums.
 */
public class SccUserPersonalInfo {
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

    /**
     * Returns the raw field, unlike the answers whose getMsg turns null into "", so check it
     * before using it in text.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Null when the answer carried no res, so check it before reaching the nested beans.
     */
    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public static class ResBean {
        /**
         * Points arrive as text, so they have to be parsed before comparing or adding them.
         */
        private String points;
        /**
         * Each of these three beans may be null on its own, so a missing shop says nothing about
         * whether the diet or sport sums are present.
         */
        private DeptDtoBean deptDto;
        private DietPlanBean dietPlan;
        private SportPlanBean sportPlan;

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public DeptDtoBean getDeptDto() {
            return deptDto;
        }

        public void setDeptDto(DeptDtoBean deptDto) {
            this.deptDto = deptDto;
        }

        public DietPlanBean getDietPlan() {
            return dietPlan;
        }

        public void setDietPlan(DietPlanBean dietPlan) {
            this.dietPlan = dietPlan;
        }

        public SportPlanBean getSportPlan() {
            return sportPlan;
        }

        public void setSportPlan(SportPlanBean sportPlan) {
            this.sportPlan = sportPlan;
        }

        /**
         * The member's shop, null when the member has joined none.
         */
        public static class DeptDtoBean {
            private String deptName;
            private String deptBranchName;
            private String deptLogo;
            private String province;
            private String city;
            private String county;
            /**
             * Detail address only: province, city and county are separate fields, so a full
             * address needs all four, and any of them may be null.
             */
            private String minuteAddress;
            /**
             * Boxed so that an absent count stays null. Unboxing it into an int without a check
             * throws NullPointerException.
             */
            private Integer headcount;

            public String getDeptName() {
                return deptName;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public String getDeptBranchName() {
                return deptBranchName;
            }

            public void setDeptBranchName(String deptBranchName) {
                this.deptBranchName = deptBranchName;
            }

            public String getDeptLogo() {
                return deptLogo;
            }

            public void setDeptLogo(String deptLogo) {
                this.deptLogo = deptLogo;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public String getMinuteAddress() {
                return minuteAddress;
            }

            public void setMinuteAddress(String minuteAddress) {
                this.minuteAddress = minuteAddress;
            }

            public Integer getHeadcount() {
                return headcount;
            }

            public void setHeadcount(Integer headcount) {
                this.headcount = headcount;
            }
        }

        /**
         * Today's diet sums in kcal: eaten and what is still allowed.
         */
        public static class DietPlanBean {
            private int calorieDoneSum;
            /**
             * Remaining allowance in kcal as given by the answer. Nothing here computes it from
             * calorieDoneSum, so the two values are read exactly as sent.
             */
            private int remainCalorieSum;

            public int getCalorieDoneSum() {
                return calorieDoneSum;
            }

            public void setCalorieDoneSum(int calorieDoneSum) {
                this.calorieDoneSum = calorieDoneSum;
            }

            public int getRemainCalorieSum() {
                return remainCalorieSum;
            }

            public void setRemainCalorieSum(int remainCalorieSum) {
                this.remainCalorieSum = remainCalorieSum;
            }
        }

        /**
         * Today's sport sums: kcal burnt and minutes trained.
         */
        public static class SportPlanBean {
            /**
             * Has the same name as the sum in DietPlanBean but belongs to a separate class. Kcal
             * burnt here and kcal eaten there are never combined by this code.
             */
            private int calorieDoneSum;
            /**
             * Minutes trained today. It reads 0 when absent, which looks the same as a day with no
             * training.
             */
            private int durationDoneSum;

            public int getCalorieDoneSum() {
                return calorieDoneSum;
            }

            public void setCalorieDoneSum(int calorieDoneSum) {
                this.calorieDoneSum = calorieDoneSum;
            }

            public int getDurationDoneSum() {
                return durationDoneSum;
            }

            public void setDurationDoneSum(int durationDoneSum) {
                this.durationDoneSum = durationDoneSum;
            }
        }
    }
}
