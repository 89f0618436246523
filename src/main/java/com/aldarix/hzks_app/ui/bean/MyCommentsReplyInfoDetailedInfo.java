/*
 * Holds the answer for one comment's reply thread: status fields plus a list of ResBean, one per
 * reply. Each reply carries its own id, the comment it sits under and, through replyParentId, the
 * reply it answers, so a screen can tell direct replies (parent 0) from replies to replies. getRes
 * and every String getter of ResBean return an empty value in place of null, so list and text
 * binding need no null checks.
 */
package com.aldarix.hzks_app.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情：一条回复和接着它的回复，按时间先后。
 */
public class MyCommentsReplyInfoDetailedInfo {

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
        // For a null res this builds a new empty ArrayList that is not kept, so adding to it
        // leaves this object unchanged; a non-null list is returned as is.
        return null == res ? new ArrayList<ResBean>() : res;
    }

    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    /**
     * One reply in the thread; its int and boolean fields read as 0 and false when never set.
     */
    public static class ResBean {
        private int replyId;
        private int replyCommentId;
        /** 被回复的那条回复的 id，直接回复评论时为 0 */
        private int replyParentId;
        /** 回复人的用户 id */
        private int userId;
        /** 回复人昵称（匿名时为“匿名用户”） */
        private String commentUserName;
        /** 被回复人昵称 */
        private String replyUserName;
        /** 回复人头像 */
        private String avatar;
        private String replyContent;
        private String createTime;
        /**
         * A primitive flag, so it reads false both when sent as false and when absent.
         */
        private boolean anonymityFlag;
        private boolean deptReplyFlag;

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
            // Each text getter maps null to "", so a missing name, avatar or content shows as
            // blank and string calls on the result never throw.
            return null == commentUserName ? "" : commentUserName;
        }

        public void setCommentUserName(String commentUserName) {
            this.commentUserName = commentUserName;
        }

        public String getReplyUserName() {
            return null == replyUserName ? "" : replyUserName;
        }

        public void setReplyUserName(String replyUserName) {
            this.replyUserName = replyUserName;
        }

        public String getAvatar() {
            return null == avatar ? "" : avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getReplyContent() {
            return null == replyContent ? "" : replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public String getCreateTime() {
            // The time stays the raw string; an absent time reads as "", which any date parsing
            // done by callers has to allow for.
            return null == createTime ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public boolean isAnonymityFlag() {
            return anonymityFlag;
        }

        public void setAnonymityFlag(boolean anonymityFlag) {
            this.anonymityFlag = anonymityFlag;
        }

        public boolean isDeptReplyFlag() {
            return deptReplyFlag;
        }

        public void setDeptReplyFlag(boolean deptReplyFlag) {
            this.deptReplyFlag = deptReplyFlag;
        }
    }
}
