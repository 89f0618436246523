/*
 * Pairs two strings, one kept in Number and one in English; both getters return "" for null and
 * both setters store "" for a null argument.
 */
package com.aldarix.hzks_app.ui.bean;

public class DietPhaseInfo {

    private String English;
    private String Number;

    /**
     * Takes Number first and English second and stores both as given, skipping the null-to-"" step
     * the setters apply; the getters still cover a null passed here.
     */
    public DietPhaseInfo(String Number,String English){
        this.English = English;
        this.Number = Number;
    }

    public String getEnglish() {
        if (English == null){
            return "";
        }else {
            return English;
        }
    }

    public void setEnglish(String English) {
        if (English == null){
            English = "";
        }
        this.English = English;
    }

    public String getNumber() {
        if (Number == null){
            return "";
        }else {
            return Number;
        }
    }

    public void setNumber(String Number) {
        if (Number == null){
            Number = "";
        }
        this.Number = Number;
    }
}
