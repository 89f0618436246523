/*
 * Holds one page of a shop's comments: a success flag, a code, a message, and a list of ResBean
 * comments, each carrying its ChildBean replies. Text getters turn an absent value into an empty
 * string, so views can show them without null checks. Boolean and int fields fall back to false
 * and 0. The two list getters differ: getRes hands back a throwaway list when none is set, while
 * getChild stores the list it creates, so replies added to it stay on the comment.
 */
package com.aldarix.hzks_app.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店的评论列表（一页），每条评论带着它下面的回复。
 */
public class CommentListInfo {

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
     * Reads null as ''; setMsg stores null as given, so the field itself may still be null.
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
        // While res is null, every call returns a different new list and none is kept in the
        // field, so items added to that list are lost; additions persist only after setRes has
        // stored a real list.
        return null == res ? new ArrayList<ResBean>() : res;
    }

    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    /**
     * One top-level comment with its author, text, time and counters; the replies to it are held
     * in child.
     */
    public static class ResBean {
        /**
         * An int, so a comment that arrives without an id reads as 0.
         */
        private int commentId;
        /** 评论人的用户 id */
        private int sccUserId;
        /** 评论人昵称（匿名时为“匿名用户”） */
        private String userName;
        private String avatar;
        private String content;
        private String createTime;
        /**
         * Both counts are kept as text, so an absent count reads back as '' rather than '0'; code
         * that does arithmetic on them has to parse them and handle the empty case.
         */
        private String likesCount;
        private String replyCount;
        /** 我是否点过赞 */
        private boolean likesIf;
        private boolean deptReplyFlag;
        /**
         * Stored as given; getChild replaces a null here with an empty list that it keeps.
         */
        private List<ChildBean> child;

        public int getCommentId() {
            return commentId;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public int getSccUserId() {
            return sccUserId;
        }

        public void setSccUserId(int sccUserId) {
            this.sccUserId = sccUserId;
        }

        public String getUserName() {
            return null == userName ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatar() {
            return null == avatar ? "" : avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return null == content ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return null == createTime ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLikesCount() {
            return null == likesCount ? "" : likesCount;
        }

        public void setLikesCount(String likesCount) {
            this.likesCount = likesCount;
        }

        public String getReplyCount() {
            return null == replyCount ? "" : replyCount;
        }

        public void setReplyCount(String replyCount) {
            this.replyCount = replyCount;
        }

        public boolean isLikesIf() {
            return likesIf;
        }

        public void setLikesIf(boolean likesIf) {
            this.likesIf = likesIf;
        }

        public boolean isDeptReplyFlag() {
            return deptReplyFlag;
        }

        public void setDeptReplyFlag(boolean deptReplyFlag) {
            this.deptReplyFlag = deptReplyFlag;
        }

        /**
         * 没有回复时是一个空列表。
         */
        public List<ChildBean> getChild() {
            // Unlike getRes, the new empty list is stored in the field, so a reply added to it
            // stays on this comment and later calls return the same list.
            if (child == null) {
                child = new ArrayList<>();
            }
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        /**
         * 评论下的一条回复。
         */
        public static class ChildBean {
            /**
             * The ids and userId are ints, so any absent one reads as 0, which for replyParentId
             * cannot be told apart from a direct reply to the comment.
             */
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
            private String replyContent;
            private boolean anonymityFlag;
            /** 是否店家的回复 */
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

            public String getReplyContent() {
                return null == replyContent ? "" : replyContent;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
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
}
