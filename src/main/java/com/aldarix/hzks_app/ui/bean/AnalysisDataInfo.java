/*
 * Plain data holder filled from a JSON answer. An outer status (success flag, numeric code and
 * message) wraps one ResBean, which groups single CompositionBean items with a list of composition
 * items and a list of disease-risk items. Every field is private, with a getter and setter that
 * store and return it as is, without defaults, parsing or checks. Members absent from the answer
 * therefore stay null for objects, strings and lists, false for the flag and 0 for the ints.
 */
package com.aldarix.hzks_app.ui.bean;

import java.util.List;

/**
 * Answer of getAnalysisData: the member's measured body composition for one stage. Each item
 * carries its name, the checked value, the figure of the stage asked for (next) and the standard
 * scope "low~high". Unlike most beans here every getter passes null through, because the screens
 * test each part for null before they use it.
 */
public class AnalysisDataInfo {

    private boolean success;
    private int code;
    private String msg;
    /**
     * Nothing here fills this field, so it is null whenever the answer carries no res member.
     */
    private ResBean res;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * 401 未登录，601 该阶段暂无分析数据
     */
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
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    /**
     * One stage's analysis: four single items, the composition list and the disease-risk list,
     * plus the stage count and the instrument model.
     */
    public static class ResBean {
        /**
         * A primitive int, so it reads 0, not null, when the answer omits it.
         */
        private int stageCount;
        /**
         * 体成分仪型号，"43" 的仪器不测部分项目
         */
        private String equipmentSize;
        /**
         * bodyAge, weight, healthAssessment and obesityDiagnosis share the CompositionBean shape,
         * so each carries a name, value, next and scope like the list entries.
         */
        private CompositionBean bodyAge;
        private CompositionBean weight;
        private CompositionBean healthAssessment;
        private CompositionBean obesityDiagnosis;
        /**
         * Kept in the order of the answer; nothing here sorts, filters or removes duplicates.
         */
        private List<CompositionBean> composition;
        private List<SicknessesBean> sicknesses;

        public int getStageCount() {
            return stageCount;
        }

        public void setStageCount(int stageCount) {
            this.stageCount = stageCount;
        }

        public String getEquipmentSize() {
            return equipmentSize;
        }

        public void setEquipmentSize(String equipmentSize) {
            this.equipmentSize = equipmentSize;
        }

        public CompositionBean getBodyAge() {
            return bodyAge;
        }

        public void setBodyAge(CompositionBean bodyAge) {
            this.bodyAge = bodyAge;
        }

        public CompositionBean getWeight() {
            return weight;
        }

        public void setWeight(CompositionBean weight) {
            this.weight = weight;
        }

        public CompositionBean getHealthAssessment() {
            return healthAssessment;
        }

        public void setHealthAssessment(CompositionBean healthAssessment) {
            this.healthAssessment = healthAssessment;
        }

        public CompositionBean getObesityDiagnosis() {
            return obesityDiagnosis;
        }

        public void setObesityDiagnosis(CompositionBean obesityDiagnosis) {
            this.obesityDiagnosis = obesityDiagnosis;
        }

        public List<CompositionBean> getComposition() {
            return composition;
        }

        public void setComposition(List<CompositionBean> composition) {
            this.composition = composition;
        }

        /**
         * Returns the stored list itself, so changes made through it are seen by every later
         * reader of this bean.
         */
        public List<SicknessesBean> getSicknesses() {
            return sicknesses;
        }

        public void setSicknesses(List<SicknessesBean> sicknesses) {
            this.sicknesses = sicknesses;
        }

        /**
         * One measured item, e.g. name "蛋白质(kg)", value "9.1", next "9.6", scope "8.8~10.8".
         */
        public static class CompositionBean {
            /**
             * All four parts are text. Callers that compare them as numbers must parse them, and
             * scope must be split at "~" to get its two limits.
             */
            private String name;
            private String value;
            private String next;
            private String scope;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getNext() {
                return next;
            }

            public void setNext(String next) {
                this.next = next;
            }

            public String getScope() {
                return scope;
            }

            public void setScope(String scope) {
                this.scope = scope;
            }
        }

        /**
         * 疾病风险：发病率 highestMorbidity 与会员患病率 userSicknessRate，均为百分数的数字文本
         */
        public static class SicknessesBean {
            /**
             * The code is stored as text, so any leading zeros are kept.
             */
            private String sicknessName;
            private String sicknessCode;
            private String highestMorbidity;
            private String userSicknessRate;

            public String getSicknessName() {
                return sicknessName;
            }

            public void setSicknessName(String sicknessName) {
                this.sicknessName = sicknessName;
            }

            public String getSicknessCode() {
                return sicknessCode;
            }

            public void setSicknessCode(String sicknessCode) {
                this.sicknessCode = sicknessCode;
            }

            public String getHighestMorbidity() {
                return highestMorbidity;
            }

            public void setHighestMorbidity(String highestMorbidity) {
                this.highestMorbidity = highestMorbidity;
            }

            public String getUserSicknessRate() {
                return userSicknessRate;
            }

            public void setUserSicknessRate(String userSicknessRate) {
                this.userSicknessRate = userSicknessRate;
            }
        }
    }
}
