/*
 * Wraps a success flag, numeric code and message around one ResBean carrying a stage count, two
 * body-composition records and a list of sickness entries. CompositionBean and NextCompositionBean
 * have identical fields and accessors but no shared parent, so code reading both handles each type
 * or copies between them. Composition String getters and setters turn null into "", while getRes,
 * getComposition, getNextComposition and every SicknessesBean getter return what is stored, null
 * included. Of the object and list getters, only getSicknesses falls back, to a fresh empty list,
 * so callers null-check the others before chaining.
 */
package com.aldarix.hzks_app.ui.bean;

import java.util.ArrayList;
import java.util.List;

public class ForecastDataInfo {

    /**
     * Status fields. Unlike CourseListInfo, ResBean here has no code or msg of its own, so these
     * are the only status values in the reply.
     */
    private boolean success;
    private int code;
    private String msg;

    /**
     * Can stay null, and getRes returns it as is, so getRes().getStageCount() throws
     * NullPointerException when res was never set.
     */
    private ResBean res;

    public static class ResBean {
        /**
         * Stored as its own int and not computed from the stage fields of the compositions or
         * sicknesses; nothing here checks that they agree, and unset it reads as 0.
         */
        private int stageCount;

        /**
         * Nullable: getComposition has no fallback, unlike getSicknesses.
         */
        private CompositionBean composition;

        /**
         * Second composition record, typed NextCompositionBean even though its fields match
         * CompositionBean one for one; it is also returned as null when unset.
         */
        private NextCompositionBean nextComposition;

        /**
         * The one collection in ResBean. Its getter substitutes an empty list for null, but the
         * setter stores null unchanged.
         */
        private List<SicknessesBean> sicknesses;

        public int getStageCount() {
            return stageCount;
        }

        public void setStageCount(int stageCount) {
            this.stageCount = stageCount;
        }

        /**
         * Returns the field directly, so a reply without a composition yields null; guard with
         * getComposition() != null before calling its getters.
         */
        public CompositionBean getComposition() {
            return composition;
        }

        /**
         * Takes only a CompositionBean. The unrelated NextCompositionBean cannot be passed here,
         * so moving data between the two slots means copying field by field.
         */
        public void setComposition(CompositionBean composition) {
            this.composition = composition;
        }

        public NextCompositionBean getNextComposition() {
            return nextComposition;
        }

        public void setNextComposition(NextCompositionBean nextComposition) {
            this.nextComposition = nextComposition;
        }

        /**
         * Returns the stored list for in-place edits. When sicknesses is null it returns a new
         * empty ArrayList each call without saving it, so getSicknesses().add(s) on an unset
         * ResBean is lost and the next call is empty again.
         */
        public List<SicknessesBean> getSicknesses() {
            if (sicknesses == null) {
                return new ArrayList<>();
            } else {
                return sicknesses;
            }
        }

        /**
         * Stores null as given, after which getSicknesses keeps returning fresh empty lists.
         */
        public void setSicknesses(List<SicknessesBean> sicknesses) {
            this.sicknesses = sicknesses;
        }

        /**
         * One body-composition record. Most measurements come as a value String beside a matching
         * Scope String; weight has no Scope field and sits beside standardWeight, and
         * obesityDiagnosis, healthAssessment and bodyAge stand alone. Every value is text and none
         * is parsed here, so arithmetic or comparisons need the caller to parse.
         */
        public static class CompositionBean {
            /**
             * Plain ints that read as 0 when unset, so 0 cannot be told apart from a missing id or
             * user id.
             */
            private int id;
            private int userId;
            /**
             * Each value field and its Scope partner are stored independently; nothing here checks
             * that a value lies inside its scope text or that either is present.
             */
            private String thw;
            private String thwScope;
            private String protein;
            private String proteinScope;
            private String abioSalt;
            private String abioSaltScope;
            private String fat;
            private String fatScope;
            /**
             * weight has no Scope partner. standardWeight is a separate String, and no difference
             * between the two is computed here.
             */
            private String weight;
            private String standardWeight;
            private String muscle;
            private String muscleScope;
            private String bmi;
            private String bmiScope;
            private String pbf;
            private String pbfScope;
            private String whr;
            private String whrScope;
            private String moistureRatio;
            private String moistureRatioScope;
            /**
             * Free-text results stored as given; like the other Strings here, null reads back as
             * "".
             */
            private String obesityDiagnosis;
            private String healthAssessment;
            private String bodyAge;
            /**
             * Per-record int set independently of ResBean.stageCount; unset it reads as 0.
             */
            private int stage;
            /**
             * A label String; no set of allowed values is checked here.
             */
            private String dataType;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            /**
             * Null reads as "", so Double.parseDouble(getThw()) on an unset value throws
             * NumberFormatException; check isEmpty() before parsing this or any other measurement
             * getter.
             */
            public String getThw() {
                if (thw == null) {
                    return "";
                } else {
                    return thw;
                }
            }

            /**
             * Rewrites null to "" before storing, so after setThw(null) getThw() returns "" and an
             * explicit null can no longer be told from an empty value.
             */
            public void setThw(String thw) {
                if (thw == null) {
                    thw = "";
                }
                this.thw = thw;
            }

            /**
             * Returns the scope text unchanged; an unset scope and an explicitly empty one both
             * read as "".
             */
            public String getThwScope() {
                if (thwScope == null) {
                    return "";
                } else {
                    return thwScope;
                }
            }

            public void setThwScope(String thwScope) {
                if (thwScope == null) {
                    thwScope = "";
                }
                this.thwScope = thwScope;
            }

            public String getProtein() {
                if (protein == null) {
                    return "";
                } else {
                    return protein;
                }
            }

            public void setProtein(String protein) {
                if (protein == null) {
                    protein = "";
                }
                this.protein = protein;
            }

            public String getProteinScope() {
                if (proteinScope == null) {
                    return "";
                } else {
                    return proteinScope;
                }
            }

            public void setProteinScope(String proteinScope) {
                if (proteinScope == null) {
                    proteinScope = "";
                }
                this.proteinScope = proteinScope;
            }

            public String getAbioSalt() {
                if (abioSalt == null) {
                    return "";
                } else {
                    return abioSalt;
                }
            }

            public void setAbioSalt(String abioSalt) {
                if (abioSalt == null) {
                    abioSalt = "";
                }
                this.abioSalt = abioSalt;
            }

            public String getAbioSaltScope() {
                if (abioSaltScope == null) {
                    return "";
                } else {
                    return abioSaltScope;
                }
            }

            public void setAbioSaltScope(String abioSaltScope) {
                if (abioSaltScope == null) {
                    abioSaltScope = "";
                }
                this.abioSaltScope = abioSaltScope;
            }

            public String getFat() {
                if (fat == null) {
                    return "";
                } else {
                    return fat;
                }
            }

            public void setFat(String fat) {
                if (fat == null) {
                    fat = "";
                }
                this.fat = fat;
            }

            public String getFatScope() {
                if (fatScope == null) {
                    return "";
                } else {
                    return fatScope;
                }
            }

            public void setFatScope(String fatScope) {
                if (fatScope == null) {
                    fatScope = "";
                }
                this.fatScope = fatScope;
            }

            /**
             * Like the others, null reads as "". weight and standardWeight are set separately, so
             * either can be "" while the other holds a value.
             */
            public String getWeight() {
                if (weight == null) {
                    return "";
                } else {
                    return weight;
                }
            }

            public void setWeight(String weight) {
                if (weight == null) {
                    weight = "";
                }
                this.weight = weight;
            }

            public String getStandardWeight() {
                if (standardWeight == null) {
                    return "";
                } else {
                    return standardWeight;
                }
            }

            public void setStandardWeight(String standardWeight) {
                if (standardWeight == null) {
                    standardWeight = "";
                }
                this.standardWeight = standardWeight;
            }

            public String getMuscle() {
                if (muscle == null) {
                    return "";
                } else {
                    return muscle;
                }
            }

            public void setMuscle(String muscle) {
                if (muscle == null) {
                    muscle = "";
                }
                this.muscle = muscle;
            }

            public String getMuscleScope() {
                if (muscleScope == null) {
                    return "";
                } else {
                    return muscleScope;
                }
            }

            public void setMuscleScope(String muscleScope) {
                if (muscleScope == null) {
                    muscleScope = "";
                }
                this.muscleScope = muscleScope;
            }

            /**
             * Returned as stored text; bmi is not computed from weight here, so setWeight leaves
             * it unchanged.
             */
            public String getBmi() {
                if (bmi == null) {
                    return "";
                } else {
                    return bmi;
                }
            }

            public void setBmi(String bmi) {
                if (bmi == null) {
                    bmi = "";
                }
                this.bmi = bmi;
            }

            public String getBmiScope() {
                if (bmiScope == null) {
                    return "";
                } else {
                    return bmiScope;
                }
            }

            public void setBmiScope(String bmiScope) {
                if (bmiScope == null) {
                    bmiScope = "";
                }
                this.bmiScope = bmiScope;
            }

            public String getPbf() {
                if (pbf == null) {
                    return "";
                } else {
                    return pbf;
                }
            }

            public void setPbf(String pbf) {
                if (pbf == null) {
                    pbf = "";
                }
                this.pbf = pbf;
            }

            public String getPbfScope() {
                if (pbfScope == null) {
                    return "";
                } else {
                    return pbfScope;
                }
            }

            public void setPbfScope(String pbfScope) {
                if (pbfScope == null) {
                    pbfScope = "";
                }
                this.pbfScope = pbfScope;
            }

            public String getWhr() {
                if (whr == null) {
                    return "";
                } else {
                    return whr;
                }
            }

            public void setWhr(String whr) {
                if (whr == null) {
                    whr = "";
                }
                this.whr = whr;
            }

            public String getWhrScope() {
                if (whrScope == null) {
                    return "";
                } else {
                    return whrScope;
                }
            }

            public void setWhrScope(String whrScope) {
                if (whrScope == null) {
                    whrScope = "";
                }
                this.whrScope = whrScope;
            }

            /**
             * The ratio arrives as text and is not computed here from thw or any other field, so
             * changing thw does not update it.
             */
            public String getMoistureRatio() {
                if (moistureRatio == null) {
                    return "";
                } else {
                    return moistureRatio;
                }
            }

            public void setMoistureRatio(String moistureRatio) {
                if (moistureRatio == null) {
                    moistureRatio = "";
                }
                this.moistureRatio = moistureRatio;
            }

            public String getMoistureRatioScope() {
                if (moistureRatioScope == null) {
                    return "";
                } else {
                    return moistureRatioScope;
                }
            }

            public void setMoistureRatioScope(String moistureRatioScope) {
                if (moistureRatioScope == null) {
                    moistureRatioScope = "";
                }
                this.moistureRatioScope = moistureRatioScope;
            }

            /**
             * Stored and returned as given apart from the null-to-"" step; no value here is
             * derived from the measurements above it.
             */
            public String getObesityDiagnosis() {
                if (obesityDiagnosis == null) {
                    return "";
                } else {
                    return obesityDiagnosis;
                }
            }

            public void setObesityDiagnosis(String obesityDiagnosis) {
                if (obesityDiagnosis == null) {
                    obesityDiagnosis = "";
                }
                this.obesityDiagnosis = obesityDiagnosis;
            }

            public String getHealthAssessment() {
                if (healthAssessment == null) {
                    return "";
                } else {
                    return healthAssessment;
                }
            }

            public void setHealthAssessment(String healthAssessment) {
                if (healthAssessment == null) {
                    healthAssessment = "";
                }
                this.healthAssessment = healthAssessment;
            }

            /**
             * bodyAge is text as well, so a numeric age must be parsed by the caller, with the
             * same isEmpty() check first.
             */
            public String getBodyAge() {
                if (bodyAge == null) {
                    return "";
                } else {
                    return bodyAge;
                }
            }

            public void setBodyAge(String bodyAge) {
                if (bodyAge == null) {
                    bodyAge = "";
                }
                this.bodyAge = bodyAge;
            }

            /**
             * Returns the primitive directly; there is no null state, only 0 for unset.
             */
            public int getStage() {
                return stage;
            }

            public void setStage(int stage) {
                this.stage = stage;
            }

            /**
             * Same "" fallback as the measurement getters.
             */
            public String getDataType() {
                if (dataType == null) {
                    return "";
                } else {
                    return dataType;
                }
            }

            public void setDataType(String dataType) {
                if (dataType == null) {
                    dataType = "";
                }
                this.dataType = dataType;
            }
        }

        /**
         * Repeats CompositionBean field for field, with the same null-to-"" getters and setters,
         * but as a distinct class. A field added to one is not seen on the other, so both need the
         * same change to stay in step.
         */
        public static class NextCompositionBean {
            /**
             * Same int defaults as in CompositionBean: an unset id or user id reads as 0.
             */
            private int id;
            private int userId;
            /**
             * Value and Scope pairs mirror CompositionBean and are likewise stored independently
             * with no range check.
             */
            private String thw;
            private String thwScope;
            private String protein;
            private String proteinScope;
            private String abioSalt;
            private String abioSaltScope;
            private String fat;
            private String fatScope;
            private String weight;
            private String standardWeight;
            private String muscle;
            private String muscleScope;
            private String bmi;
            private String bmiScope;
            private String pbf;
            private String pbfScope;
            private String whr;
            private String whrScope;
            private String moistureRatio;
            private String moistureRatioScope;
            private String obesityDiagnosis;
            private String healthAssessment;
            private String bodyAge;
            /**
             * Kept apart from the current composition's stage; nothing here requires the two to
             * differ or to follow in any order.
             */
            private int stage;
            private String dataType;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            /**
             * Same fallback as CompositionBean.getThw: null reads as "", so parse only after an
             * isEmpty() check.
             */
            public String getThw() {
                if (thw == null) {
                    return "";
                } else {
                    return thw;
                }
            }

            /**
             * Null becomes "" before storing, as in CompositionBean.
             */
            public void setThw(String thw) {
                if (thw == null) {
                    thw = "";
                }
                this.thw = thw;
            }

            public String getThwScope() {
                if (thwScope == null) {
                    return "";
                } else {
                    return thwScope;
                }
            }

            public void setThwScope(String thwScope) {
                if (thwScope == null) {
                    thwScope = "";
                }
                this.thwScope = thwScope;
            }

            public String getProtein() {
                if (protein == null) {
                    return "";
                } else {
                    return protein;
                }
            }

            public void setProtein(String protein) {
                if (protein == null) {
                    protein = "";
                }
                this.protein = protein;
            }

            public String getProteinScope() {
                if (proteinScope == null) {
                    return "";
                } else {
                    return proteinScope;
                }
            }

            public void setProteinScope(String proteinScope) {
                if (proteinScope == null) {
                    proteinScope = "";
                }
                this.proteinScope = proteinScope;
            }

            public String getAbioSalt() {
                if (abioSalt == null) {
                    return "";
                } else {
                    return abioSalt;
                }
            }

            public void setAbioSalt(String abioSalt) {
                if (abioSalt == null) {
                    abioSalt = "";
                }
                this.abioSalt = abioSalt;
            }

            public String getAbioSaltScope() {
                if (abioSaltScope == null) {
                    return "";
                } else {
                    return abioSaltScope;
                }
            }

            public void setAbioSaltScope(String abioSaltScope) {
                if (abioSaltScope == null) {
                    abioSaltScope = "";
                }
                this.abioSaltScope = abioSaltScope;
            }

            public String getFat() {
                if (fat == null) {
                    return "";
                } else {
                    return fat;
                }
            }

            public void setFat(String fat) {
                if (fat == null) {
                    fat = "";
                }
                this.fat = fat;
            }

            public String getFatScope() {
                if (fatScope == null) {
                    return "";
                } else {
                    return fatScope;
                }
            }

            public void setFatScope(String fatScope) {
                if (fatScope == null) {
                    fatScope = "";
                }
                this.fatScope = fatScope;
            }

            public String getWeight() {
                if (weight == null) {
                    return "";
                } else {
                    return weight;
                }
            }

            public void setWeight(String weight) {
                if (weight == null) {
                    weight = "";
                }
                this.weight = weight;
            }

            public String getStandardWeight() {
                if (standardWeight == null) {
                    return "";
                } else {
                    return standardWeight;
                }
            }

            public void setStandardWeight(String standardWeight) {
                if (standardWeight == null) {
                    standardWeight = "";
                }
                this.standardWeight = standardWeight;
            }

            public String getMuscle() {
                if (muscle == null) {
                    return "";
                } else {
                    return muscle;
                }
            }

            public void setMuscle(String muscle) {
                if (muscle == null) {
                    muscle = "";
                }
                this.muscle = muscle;
            }

            public String getMuscleScope() {
                if (muscleScope == null) {
                    return "";
                } else {
                    return muscleScope;
                }
            }

            public void setMuscleScope(String muscleScope) {
                if (muscleScope == null) {
                    muscleScope = "";
                }
                this.muscleScope = muscleScope;
            }

            public String getBmi() {
                if (bmi == null) {
                    return "";
                } else {
                    return bmi;
                }
            }

            public void setBmi(String bmi) {
                if (bmi == null) {
                    bmi = "";
                }
                this.bmi = bmi;
            }

            public String getBmiScope() {
                if (bmiScope == null) {
                    return "";
                } else {
                    return bmiScope;
                }
            }

            public void setBmiScope(String bmiScope) {
                if (bmiScope == null) {
                    bmiScope = "";
                }
                this.bmiScope = bmiScope;
            }

            public String getPbf() {
                if (pbf == null) {
                    return "";
                } else {
                    return pbf;
                }
            }

            public void setPbf(String pbf) {
                if (pbf == null) {
                    pbf = "";
                }
                this.pbf = pbf;
            }

            public String getPbfScope() {
                if (pbfScope == null) {
                    return "";
                } else {
                    return pbfScope;
                }
            }

            public void setPbfScope(String pbfScope) {
                if (pbfScope == null) {
                    pbfScope = "";
                }
                this.pbfScope = pbfScope;
            }

            public String getWhr() {
                if (whr == null) {
                    return "";
                } else {
                    return whr;
                }
            }

            public void setWhr(String whr) {
                if (whr == null) {
                    whr = "";
                }
                this.whr = whr;
            }

            public String getWhrScope() {
                if (whrScope == null) {
                    return "";
                } else {
                    return whrScope;
                }
            }

            public void setWhrScope(String whrScope) {
                if (whrScope == null) {
                    whrScope = "";
                }
                this.whrScope = whrScope;
            }

            /**
             * Mirrors CompositionBean.getMoistureRatio and, like every String getter in this
             * class, turns null into "".
             */
            public String getMoistureRatio() {
                if (moistureRatio == null) {
                    return "";
                } else {
                    return moistureRatio;
                }
            }

            public void setMoistureRatio(String moistureRatio) {
                if (moistureRatio == null) {
                    moistureRatio = "";
                }
                this.moistureRatio = moistureRatio;
            }

            public String getMoistureRatioScope() {
                if (moistureRatioScope == null) {
                    return "";
                } else {
                    return moistureRatioScope;
                }
            }

            public void setMoistureRatioScope(String moistureRatioScope) {
                if (moistureRatioScope == null) {
                    moistureRatioScope = "";
                }
                this.moistureRatioScope = moistureRatioScope;
            }

            public String getObesityDiagnosis() {
                if (obesityDiagnosis == null) {
                    return "";
                } else {
                    return obesityDiagnosis;
                }
            }

            public void setObesityDiagnosis(String obesityDiagnosis) {
                if (obesityDiagnosis == null) {
                    obesityDiagnosis = "";
                }
                this.obesityDiagnosis = obesityDiagnosis;
            }

            public String getHealthAssessment() {
                if (healthAssessment == null) {
                    return "";
                } else {
                    return healthAssessment;
                }
            }

            public void setHealthAssessment(String healthAssessment) {
                if (healthAssessment == null) {
                    healthAssessment = "";
                }
                this.healthAssessment = healthAssessment;
            }

            public String getBodyAge() {
                if (bodyAge == null) {
                    return "";
                } else {
                    return bodyAge;
                }
            }

            public void setBodyAge(String bodyAge) {
                if (bodyAge == null) {
                    bodyAge = "";
                }
                this.bodyAge = bodyAge;
            }

            /**
             * Returns 0 when unset, the same as for a record with no stage, so 0 does not show
             * that this record exists; check getNextComposition() for null instead.
             */
            public int getStage() {
                return stage;
            }

            public void setStage(int stage) {
                this.stage = stage;
            }

            public String getDataType() {
                if (dataType == null) {
                    return "";
                } else {
                    return dataType;
                }
            }

            /**
             * Null is stored as "", matching the other setters in this class.
             */
            public void setDataType(String dataType) {
                if (dataType == null) {
                    dataType = "";
                }
                this.dataType = dataType;
            }
        }

        /**
         * A forecast entry for one sickness. Unlike the composition classes, its getters and
         * setters pass null through, so a missing sicknessName reads as null and "Name: " +
         * getSicknessName() gives "Name: null".
         */
        public static class SicknessesBean {
            private String sicknessName;
            private String sicknessCode;
            /**
             * Rates are kept as Strings and never parsed here. When one is null,
             * Double.parseDouble(getHighestMorbidity()) throws NullPointerException rather than
             * NumberFormatException.
             */
            private String highestMorbidity;
            private String userSicknessRate;
            /**
             * Stage of this entry as an int, reading as 0 when unset; it is not checked against
             * stageCount.
             */
            private int stage;

            /**
             * Returns the field as is, null included. Compare with "x".equals(getSicknessName())
             * rather than calling equals on the result, which throws NullPointerException for
             * null.
             */
            public String getSicknessName() {
                return sicknessName;
            }

            public void setSicknessName(String sicknessName) {
                this.sicknessName = sicknessName;
            }

            public String getSicknessCode() {
                return sicknessCode;
            }

            /**
             * Stores null unchanged, unlike the composition setters.
             */
            public void setSicknessCode(String sicknessCode) {
                this.sicknessCode = sicknessCode;
            }

            public String getHighestMorbidity() {
                return highestMorbidity;
            }

            public void setHighestMorbidity(String highestMorbidity) {
                this.highestMorbidity = highestMorbidity;
            }

            /**
             * Returns the stored text or null; no "" fallback applies here.
             */
            public String getUserSicknessRate() {
                return userSicknessRate;
            }

            public void setUserSicknessRate(String userSicknessRate) {
                this.userSicknessRate = userSicknessRate;
            }

            public int getStage() {
                return stage;
            }

            /**
             * Sets only this entry; stageCount in ResBean is not updated.
             */
            public void setStage(int stage) {
                this.stage = stage;
            }
        }
    }

    /**
     * success and code are separate fields, and nothing here derives one from the other.
     */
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
     * Returns "" for a null msg, while getRes below returns null when unset, so the outer getters
     * differ in how they treat missing values.
     */
    public String getMsg() {
        if (msg == null) {
            return "";
        } else {
            return msg;
        }
    }

    /**
     * setMsg(null) stores "", so getMsg() cannot yield null afterwards either.
     */
    public void setMsg(String msg) {
        if (msg == null) {
            msg = "";
        }
        this.msg = msg;
    }

    /**
     * No fallback object is built, unlike CourseListInfo.getRes, so check for null before chaining
     * into ResBean.
     */
    public ResBean getRes() {
        return res;
    }

    /**
     * Accepts null, which getRes then returns as is.
     */
    public void setRes(ResBean res) {
        this.res = res;
    }
}
