/*
 * Holds a store course-image answer: status fields and a ResBean with one img string. getRes and
 * getImg return null as stored, so callers check res before splitting img.
 */
package com.aldarix.hzks_app.ui.bean;

/**
 * 门店课程图片：img 为逗号分隔的图片路径，res 为空表示没有课程安排。
 */
public class SccCourseInfo {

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
        private String img;

        public String getImg() {
            // Splitting on "," gives one path per image; for example "a.jpg,b.jpg" yields two
            // entries.
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
