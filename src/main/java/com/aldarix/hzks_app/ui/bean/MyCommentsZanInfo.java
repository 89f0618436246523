/*
 * Holds a list answer of like records: status fields plus a List of ResBean. Each record ties a
 * liker (id, name, avatar, time) to the liked comment (id, author name, content) and carries a
 * read flag. String getters return "" for null, and getRes returns an empty list for null.
 */
package com.aldarix.hzks_app.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 点赞：别人给我的评论点的赞（消息通知里一页一页取），也是某条评论的点赞详情。
 * 一条 ResBean 会整条传给点赞详情页，所以它是 Serializable。
 */
public class MyCommentsZanInfo {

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

    /**
     * 没有时是一个新的空列表；有时返回的就是这份列表，翻页时调用方往里追加。
     */
    public List<ResBean> getRes() {
        // Appends by callers last only when res is non-null; the empty list handed out for a null
        // res is not stored, so items added to it vanish.
        return null == res ? new ArrayList<ResBean>() : res;
    }

    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    /**
     * Every field is an int, a String or a boolean, all serializable, so a record serializes as
     * is; a field of a non-serializable type would make that fail with NotSerializableException.
     */
    public static class ResBean implements Serializable {
        /** 被点赞的评论 id */
        private int commentId;
        /** 点赞人的用户 id */
        private int zanUserId;
        /** 点赞人昵称 */
        private String zanUserName;
        /** 点赞人头像 */
        private String zanAvatar;
        /** 点赞时间 */
        private String commentTime;
        /** 评论人昵称 */
        private String userName;
        /** 评论内容 */
        private String content;
        /** 评论人是否已读 */
        private boolean zanReadFlag;

        public int getCommentId() {
            // A primitive int, so 0 stands both for a zero id and for one that was never set.
            return commentId;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public int getZanUserId() {
            return zanUserId;
        }

        public void setZanUserId(int zanUserId) {
            this.zanUserId = zanUserId;
        }

        public String getZanUserName() {
            // The name, avatar, time, userName and content getters all map null to "", so bound
            // views never receive null.
            return null == zanUserName ? "" : zanUserName;
        }

        public void setZanUserName(String zanUserName) {
            this.zanUserName = zanUserName;
        }

        public String getZanAvatar() {
            return null == zanAvatar ? "" : zanAvatar;
        }

        public void setZanAvatar(String zanAvatar) {
            this.zanAvatar = zanAvatar;
        }

        public String getCommentTime() {
            return null == commentTime ? "" : commentTime;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public String getUserName() {
            return null == userName ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getContent() {
            return null == content ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isZanReadFlag() {
            // A primitive, so an absent flag reads as false, that is, not read.
            return zanReadFlag;
        }

        public void setZanReadFlag(boolean zanReadFlag) {
            this.zanReadFlag = zanReadFlag;
        }
    }
}
