/*
 * Holds the diet-plan answer as a ResBean with the stage position (stageOrder of stageCount, day
 * stageDay), the calorie totals for the stage and a list of InfoBean meals for the day. Each
 * InfoBean gives the meal slot, time window, calories, main and side dishes, a JSON string of the
 * week's menus and a done flag. getInfo and the InfoBean text getters replace null with empty
 * values, while getRes, getModelName, getRemainCalorieSum and getWeekDiet return null as stored.
 */
package com.aldarix.hzks_app.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of sccPlanInfo for the diet plan (planType 1): the current stage, the intake totals and
 * the meals of the day. modelName and remainCalorieSum pass null through, so the screen can tell
 * "absent" from a value.
 */
public class SccDietPlanInfo {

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
        // The setter also maps null to "", so msg is non-null after any setMsg call; it is null
        // only if setMsg was never called, a case the getter covers.
        this.msg = null == msg ? "" : msg;
    }

    public ResBean getRes() {
        // Null when no plan is returned; check it before reading any stage field.
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    /**
     * Stage position and calorie totals for the current stage, plus the day's meals.
     */
    public static class ResBean {
        /**
         * stageId identifies the stage record, while stageOrder gives its 1-based place; for
         * example stageOrder 2, stageCount 4 and stageDay 3 is day 3 of stage 2 of 4.
         */
        private int stageId;
        /**
         * 当前阶段，从1开始
         */
        private int stageOrder;
        /**
         * On the last stage stageOrder equals stageCount.
         */
        private int stageCount;
        /**
         * 当前阶段的第几天，从1开始
         */
        private int stageDay;
        private String modelName;
        /**
         * 每阶段摄入（千卡）
         */
        private int stageCalorieSum;
        /**
         * 本阶段已摄入（千卡）
         */
        private int calorieDoneSum;
        /**
         * 本阶段每天平均摄入（千卡）
         */
        private int stageCalorieDoneAvg;
        /**
         * 本阶段剩余摄入（千卡）
         */
        private String remainCalorieSum;
        /**
         * One entry per meal of the day, kept in the order received.
         */
        private List<InfoBean> info;

        public int getStageId() {
            return stageId;
        }

        public void setStageId(int stageId) {
            this.stageId = stageId;
        }

        public int getStageOrder() {
            return stageOrder;
        }

        public void setStageOrder(int stageOrder) {
            this.stageOrder = stageOrder;
        }

        public int getStageCount() {
            return stageCount;
        }

        public void setStageCount(int stageCount) {
            this.stageCount = stageCount;
        }

        public int getStageDay() {
            return stageDay;
        }

        public void setStageDay(int stageDay) {
            this.stageDay = stageDay;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public int getStageCalorieSum() {
            return stageCalorieSum;
        }

        public void setStageCalorieSum(int stageCalorieSum) {
            this.stageCalorieSum = stageCalorieSum;
        }

        public int getCalorieDoneSum() {
            return calorieDoneSum;
        }

        public void setCalorieDoneSum(int calorieDoneSum) {
            this.calorieDoneSum = calorieDoneSum;
        }

        public int getStageCalorieDoneAvg() {
            return stageCalorieDoneAvg;
        }

        public void setStageCalorieDoneAvg(int stageCalorieDoneAvg) {
            this.stageCalorieDoneAvg = stageCalorieDoneAvg;
        }

        public String getRemainCalorieSum() {
            // A String, unlike the int sums, so it must be parsed before arithmetic, and a null
            // stays null.
            return remainCalorieSum;
        }

        public void setRemainCalorieSum(String remainCalorieSum) {
            this.remainCalorieSum = remainCalorieSum;
        }

        public List<InfoBean> getInfo() {
            // The empty list for a null info is new on each call and not kept, so adding to it
            // changes nothing here.
            return null == info ? new ArrayList<>() : info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        /**
         * 当天的一餐
         */
        public static class InfoBean {
            /**
             * Primitive ids read as 0 when absent, so 0 cannot be told apart from a missing id.
             */
            private int planId;
            private int modelId;
            /**
             * breakfast、lunch、dinner
             */
            private String type;
            /**
             * 用餐时间，如 "07:00-08:00"
             */
            private String duration;
            /**
             * Calories are a String here, unlike the stage sums, so adding meals up needs parsing;
             * a null reads as "".
             */
            private String calorie;
            /**
             * 主食
             */
            private String content;
            /**
             * 辅食
             */
            private String auxiliary;
            /**
             * 一周每天的食谱，JSON 数组 [{"name":"周一","value":"..."}, ...]，见 WeekDietInfo
             */
            private String weekDiet;
            private boolean doneFlag;

            public int getPlanId() {
                return planId;
            }

            public void setPlanId(int planId) {
                this.planId = planId;
            }

            public int getModelId() {
                return modelId;
            }

            public void setModelId(int modelId) {
                this.modelId = modelId;
            }

            public String getType() {
                // type and duration map null to "", so a meal with no slot compares unequal to
                // every named slot rather than throwing.
                return null == type ? "" : type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getDuration() {
                return null == duration ? "" : duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getCalorie() {
                return null == calorie ? "" : calorie;
            }

            public void setCalorie(String calorie) {
                this.calorie = calorie;
            }

            public String getContent() {
                return null == content ? "" : content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAuxiliary() {
                return null == auxiliary ? "" : auxiliary;
            }

            public void setAuxiliary(String auxiliary) {
                this.auxiliary = auxiliary;
            }

            public String getWeekDiet() {
                // Returns null as stored, unlike the other meal text getters, so a null check has
                // to come before parsing it into the week list.
                return weekDiet;
            }

            public void setWeekDiet(String weekDiet) {
                this.weekDiet = weekDiet;
            }

            /**
             * A primitive, so an absent value reads as false, not done.
             */
            public boolean isDoneFlag() {
                return doneFlag;
            }

            public void setDoneFlag(boolean doneFlag) {
                this.doneFlag = doneFlag;
            }
        }
    }
}
