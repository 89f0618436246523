/*
 * Holds a store's comment tags as a list of ResBean entries, each a tag code and a display label.
 * getRes and both string getters replace null with empty values, so the tag list binds without
 * null checks.
 */
package com.aldarix.hzks_app.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店的评论标签，如 commentType "2"、commentsLabel "环境好(3)"（括号里是带这个标签的评论数）。
 */
public class SccCommentsTypeInfo {

    private boolean success;
    private int code;
    private String msg;
    private List<ResBean> res;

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

    public List<ResBean> getRes() {
        // The new list made for a null res is not stored, so changes made to it are lost.
        return null == res ? new ArrayList<ResBean>() : res;
    }

    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    public static class ResBean {
        /** 标签编号，发表评论和筛选评论时传它；“全部”为空 */
        private String commentType;
        /** 显示的标签文字 */
        private String commentsLabel;

        public String getCommentType() {
            // A null code reads back as "", the same as the empty code of the "all" entry, so the
            // two cannot be told apart here.
            return null == commentType ? "" : commentType;
        }

        public void setCommentType(String commentType) {
            this.commentType = commentType;
        }

        public String getCommentsLabel() {
            return null == commentsLabel ? "" : commentsLabel;
        }

        public void setCommentsLabel(String commentsLabel) {
            this.commentsLabel = commentsLabel;
        }
    }
}
