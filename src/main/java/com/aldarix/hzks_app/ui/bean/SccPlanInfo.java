/*
 * Carries the sport plan answer: success, code and message around one ResBean, which holds the
 * current stage's position, its minute and kcal totals and a list of InfoBean exercises for the
 * day. The beans only store and return values. Text getters turn null into an empty string, except
 * getStageDurationDoneRate, and getInfo turns a null list into an empty one, so screens can bind
 * most fields without null checks. Numeric fields are ints, so an absent value reads as 0.
 */
package com.aldarix.hzks_app.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of sccPlanInfo for the sport plan (planType 2): the current stage of the member's plan,
 * its totals and the exercises of the day. Text getters read back as "" when absent.
 */
public class SccPlanInfo {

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
        // Turns null into "" on the way in as well, so after this setter runs the field holds ""
        // rather than null. getMsg also covers the case where the setter was never called.
        this.msg = null == msg ? "" : msg;
    }

    /**
     * Not replaced when null: res is null when the answer had none, so check it before reading
     * stage data.
     */
    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public static class ResBean {
        private int stageId;
        /**
         * 当前阶段，从1开始
         */
        private int stageOrder;
        /**
         * Total number of stages. With stageOrder counted from 1, the current stage is the last
         * one when stageOrder equals stageCount, e.g. stage 3 of 3.
         */
        private int stageCount;
        /**
         * 当前阶段的第几天，从1开始
         */
        private int stageDay;
        private String modelName;
        /**
         * 每阶段运动时长（分钟）
         */
        private int stageDurationSum;
        /**
         * 本阶段已完成的运动时长（分钟）
         */
        private int durationDoneSum;
        /**
         * 本阶段已消耗的热量（千卡）
         */
        private int calorieDoneSum;
        /**
         * 本阶段完成率，如 "45%"
         */
        private String stageDoneRate;
        /**
         * 各阶段完成率，逗号分隔，如 "100%,45%"
         */
        private String stageDurationDoneRate;
        /**
         * Exercises for the current day, read through getInfo, which hides a null list.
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
            return null == modelName ? "" : modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public int getStageDurationSum() {
            return stageDurationSum;
        }

        public void setStageDurationSum(int stageDurationSum) {
            this.stageDurationSum = stageDurationSum;
        }

        public int getDurationDoneSum() {
            return durationDoneSum;
        }

        public void setDurationDoneSum(int durationDoneSum) {
            this.durationDoneSum = durationDoneSum;
        }

        public int getCalorieDoneSum() {
            return calorieDoneSum;
        }

        public void setCalorieDoneSum(int calorieDoneSum) {
            this.calorieDoneSum = calorieDoneSum;
        }

        public String getStageDoneRate() {
            return null == stageDoneRate ? "" : stageDoneRate;
        }

        public void setStageDoneRate(String stageDoneRate) {
            this.stageDoneRate = stageDoneRate;
        }

        /**
         * Null when the answer has no rates, so the chart keeps its last points.
         */
        public String getStageDurationDoneRate() {
            // Unlike the other text getters, this returns the raw field. With stageOrder counted
            // from 1, the rate for stage n sits at index n-1 after splitting on commas: for
            // "100%,45%" and stageOrder 2, index 1 gives "45%".
            return stageDurationDoneRate;
        }

        public void setStageDurationDoneRate(String stageDurationDoneRate) {
            this.stageDurationDoneRate = stageDurationDoneRate;
        }

        public List<InfoBean> getInfo() {
            // When info is null, this returns a fresh empty list that is not stored in the field,
            // so items added to that result are lost. Call setInfo to keep a list.
            return null == info ? new ArrayList<>() : info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        /**
         * 当天的一项运动
         */
        public static class InfoBean {
            /**
             * planId and modelId are plain ints and read 0 when absent, so 0 cannot be told apart
             * from a missing id.
             */
            private int planId;
            private int modelId;
            private String title;
            /**
             * 难度：primary、intermediate、senior、inferno
             */
            private String type;
            /**
             * 时长（分钟）
             */
            private String duration;
            /**
             * 消耗（千卡）
             */
            private String calorie;
            /**
             * false when absent, so an exercise without the flag counts as not done.
             */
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

            public String getTitle() {
                return null == title ? "" : title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return null == type ? "" : type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * This is text, not a number: totals need parsing, and an absent value reads as "",
             * which a numeric parse would reject.
             */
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

            public boolean isDoneFlag() {
                return doneFlag;
            }

            public void setDoneFlag(boolean doneFlag) {
                this.doneFlag = doneFlag;
            }
        }
    }
}
