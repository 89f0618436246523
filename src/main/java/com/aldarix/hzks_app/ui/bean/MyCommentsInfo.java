/*
 * Holds one page of replies made to the member's comments or replies: the usual envelope and a
 * list of ResBean entries. Each entry carries who replied, what they wrote and when, and the text
 * being answered. It also carries flags for read state, shop reply and anonymity. Text getters
 * turn null into an empty string while setters store values as given, so the fields themselves may
 * hold null. As with the other paged lists, an absent res yields a fresh empty list that is not
 * kept.
 */
package com.aldarix.hzks_app.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论我的：别人对我的评论（或我的回复）所作的回复，一页一页取。
 * 一条 ResBean 会整条传给评论详情页，所以它是 Serializable。
 */
public class MyCommentsInfo {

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

    /**
     * setMsg keeps null; only this getter maps it to ''.
     */
    public String getMsg() {
        return null == msg ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * 没有时是一个新的空列表；有时返回的就是这份列表，翻页时调用方往里追加。
     */
    public List<ResBean> getRes() {
        // While res is null, each call makes a separate list, so additions are kept only once
        // setRes has stored a real list.
        return null == res ? new ArrayList<ResBean>() : res;
    }

    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    /**
     * No serialVersionUID is declared, so Java computes one from the members. Adding, removing or
     * retyping a field gives a different id, and a copy serialized under the old shape will not
     * read back.
     */
    public static class ResBean implements Serializable {
        /** 这条回复的 id */
        private int replyId;
        /** 回复所属的评论 id */
        private int replyCommentId;
        /** 被回复的那条回复的 id，直接回复评论时为 0 */
        private int replyParentId;
        /** 回复人的用户 id */
        private int userId;
        /** 回复人昵称（匿名时为“匿名用户”） */
        private String commentUserName;
        /** 回复人头像 */
        private String replyUserAvatar;
        /** 回复内容 */
        private String replyContent;
        /** 回复时间 */
        private String commentTime;
        /** 被回复的内容：我的评论或我的回复 */
        private String content;
        /** 我是否已读 */
        private boolean readFlag;
        /** 是否店家的回复 */
        private boolean deptReplyFlag;
        /** 是否匿名回复 */
        private boolean anonymityFlag;

        /**
         * The three ids are ints, so any absent one reads as 0, the same value replyParentId uses
         * for a direct reply to a comment.
         */
        public int getReplyId() {
            return replyId;
        }

        public void setReplyId(int replyId) {
            this.replyId = replyId;
        }

        public int getReplyCommentId() {
            return replyCommentId;
        }

        public void setReplyCommentId(int replyCommentId) {
            this.replyCommentId = replyCommentId;
        }

        public int getReplyParentId() {
            return replyParentId;
        }

        public void setReplyParentId(int replyParentId) {
            this.replyParentId = replyParentId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getCommentUserName() {
            return null == commentUserName ? "" : commentUserName;
        }

        public void setCommentUserName(String commentUserName) {
            this.commentUserName = commentUserName;
        }

        public String getReplyUserAvatar() {
            return null == replyUserAvatar ? "" : replyUserAvatar;
        }

        public void setReplyUserAvatar(String replyUserAvatar) {
            this.replyUserAvatar = replyUserAvatar;
        }

        public String getReplyContent() {
            return null == replyContent ? "" : replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public String getCommentTime() {
            return null == commentTime ? "" : commentTime;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public String getContent() {
            return null == content ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Defaults to false when absent, so an entry without the flag counts as unread.
         */
        public boolean isReadFlag() {
            return readFlag;
        }

        public void setReadFlag(boolean readFlag) {
            this.readFlag = readFlag;
        }

        public boolean isDeptReplyFlag() {
            return deptReplyFlag;
        }

        public void setDeptReplyFlag(boolean deptReplyFlag) {
            this.deptReplyFlag = deptReplyFlag;
        }

        public boolean isAnonymityFlag() {
            return anonymityFlag;
        }

        public void setAnonymityFlag(boolean anonymityFlag) {
            this.anonymityFlag = anonymityFlag;
        }
    }
}
