/*
 * Carries the shop detail answer: success, code and message around one ResBean holding the shop's
 * fields, its coaches, its comments with nested replies and its advertising items. Counts such as
 * headcount, commentsCount, likesCount and replyCount are strings, so changing one locally means
 * parsing it and writing the result back as text. Null handling differs per getter. Some text
 * getters return "", getChild creates and stores an empty list, and the other lists and fields
 * return null as stored. CoachListBean and AdvertisingInfoBean are Serializable; the other classes
 * are not.
 */
package com.aldarix.hzks_app.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 门店详情：门店信息、教练、评论（含回复）、广告活动和联盟商家。
 * headcount and commentsCount arrive as text and are shown as they come.
 */
public class SelectDetailsInfo {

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

    /**
     * Turns null into "", so a failure message can be put into text without a check.
     */
    public String getMsg() {
        return null == msg ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Null when the answer had no res, so check it before reading shop details.
     */
    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public static class ResBean {
        /**
         * An int, so an absent id reads as 0 and cannot be told apart from a real id of 0.
         */
        private int deptId;
        private String deptName;
        private String deptBranchName;
        /**
         * province, city and county return null when absent, while getMinuteAddress returns "", so
         * joining one address line needs null checks on the first three.
         */
        private String province;
        private String city;
        private String county;
        private String minuteAddress;
        /**
         * Stored as text, so a count such as "12" cannot be incremented without parsing it and
         * writing the result back as a string.
         */
        private String headcount;
        /**
         * phone and intro return "" when absent, so an empty string, not null, means there is no
         * phone or no intro.
         */
        private String phone;
        private String intro;
        private String deptPhoto;
        private String commentsCount;
        private Boolean alliedStatus;
        private String alliedImg;
        private List<CoachListBean> coachList;
        /**
         * Each comment carries its own replies in child, so ResBean has no separate reply list.
         */
        private List<CommentsListBean> commentsList;
        private List<AdvertisingInfoBean> advertisingInfo;

        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public String getDeptName() {
            return null == deptName ? "" : deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        /**
         * Unlike getDeptName, which returns "", this returns null when absent, so joining name and
         * branch into a title needs a null check on the branch.
         */
        public String getDeptBranchName() {
            return deptBranchName;
        }

        public void setDeptBranchName(String deptBranchName) {
            this.deptBranchName = deptBranchName;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getMinuteAddress() {
            return null == minuteAddress ? "" : minuteAddress;
        }

        public void setMinuteAddress(String minuteAddress) {
            this.minuteAddress = minuteAddress;
        }

        public String getHeadcount() {
            return headcount;
        }

        public void setHeadcount(String headcount) {
            this.headcount = headcount;
        }

        public String getPhone() {
            return null == phone ? "" : phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIntro() {
            return null == intro ? "" : intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        /**
         * 门店图片，多张以逗号分隔
         */
        public String getDeptPhoto() {
            // Returns the raw field, so check for null before splitting. "a.jpg,b.jpg" split on
            // commas gives two images, and a value without commas gives one.
            return deptPhoto;
        }

        public void setDeptPhoto(String deptPhoto) {
            this.deptPhoto = deptPhoto;
        }

        public String getCommentsCount() {
            return commentsCount;
        }

        public void setCommentsCount(String commentsCount) {
            this.commentsCount = commentsCount;
        }

        /**
         * 是否有联盟商家；null 按没有处理
         */
        public Boolean getAlliedStatus() {
            // A boxed Boolean with three states: true, false or null.
            // Boolean.TRUE.equals(getAlliedStatus()) treats null as false, while unboxing null
            // throws NullPointerException.
            return alliedStatus;
        }

        public void setAlliedStatus(Boolean alliedStatus) {
            this.alliedStatus = alliedStatus;
        }

        /**
         * May be null even when alliedStatus is true, because nothing here ties the two fields
         * together.
         */
        public String getAlliedImg() {
            return alliedImg;
        }

        public void setAlliedImg(String alliedImg) {
            this.alliedImg = alliedImg;
        }

        /**
         * coachList, commentsList and advertisingInfo return null when absent, unlike getChild
         * further down, so check them before iterating.
         */
        public List<CoachListBean> getCoachList() {
            return coachList;
        }

        public void setCoachList(List<CoachListBean> coachList) {
            this.coachList = coachList;
        }

        public List<CommentsListBean> getCommentsList() {
            return commentsList;
        }

        public void setCommentsList(List<CommentsListBean> commentsList) {
            this.commentsList = commentsList;
        }

        public List<AdvertisingInfoBean> getAdvertisingInfo() {
            return advertisingInfo;
        }

        public void setAdvertisingInfo(List<AdvertisingInfoBean> advertisingInfo) {
            this.advertisingInfo = advertisingInfo;
        }

        /**
         * 教练；经 Router 传给教练介绍页，所以可序列化。
         */
        public static class CoachListBean implements Serializable {
            /**
             * Every field of this class is a String, so the whole object can be serialised. Adding
             * a field of a non-serialisable type would make serialising it fail.
             */
            private String userName;
            private String avatar;
            private String photo;
            private String professional;
            private String intro;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            /**
             * 教练照片，多张以逗号分隔
             */
            public String getPhoto() {
                // Returns the raw field, so check for null before splitting on commas, e.g.
                // "x.jpg,y.jpg" gives two photos.
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getProfessional() {
                return professional;
            }

            public void setProfessional(String professional) {
                this.professional = professional;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }
        }

        /**
         * 评论；likesIf 表示当前用户是否已点赞。
         */
        public static class CommentsListBean {
            /**
             * commentId and sccUserId are ints and read 0 when absent.
             */
            private int commentId;
            private int sccUserId;
            private String userName;
            private String avatar;
            private String content;
            private String createTime;
            /**
             * likesCount and replyCount are text. Changing likesIf without also updating
             * likesCount leaves the two out of step, and updating the count needs a parse and a
             * write back.
             */
            private String likesCount;
            private String replyCount;
            /**
             * false when absent, so a comment without the flag shows as not liked by the current
             * user.
             */
            private boolean likesIf;
            /**
             * false when absent. Nothing in this class links it to the replies held in child.
             */
            private boolean deptReplyFlag;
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
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getAvatar() {
                // Among the comment's text getters, only avatar turns null into "", so userName,
                // content and createTime may still be null.
                return null == avatar ? "" : avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getLikesCount() {
                return likesCount;
            }

            public void setLikesCount(String likesCount) {
                this.likesCount = likesCount;
            }

            public String getReplyCount() {
                return replyCount;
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
             * Never null, so an adapter can read its size directly.
             */
            public List<ChildBean> getChild() {
                // Stores the new empty list in the field, so replies added to the returned list
                // stay with this comment, and later calls return that same list.
                if (child == null) {
                    child = new ArrayList<>();
                }
                return child;
            }

            public void setChild(List<ChildBean> child) {
                this.child = child;
            }

            /**
             * 回复；replyParentId 为 0 时直接回复评论，否则回复另一条回复。
             */
            public static class ChildBean {
                /**
                 * An absent value reads as 0, which under the rule above marks a direct reply to
                 * the comment.
                 */
                private int replyParentId;
                /**
                 * commentUserName and replyUserName name the two sides of a reply. Both may be
                 * null, since no getter here replaces null.
                 */
                private String commentUserName;
                private String replyUserName;
                private String replyContent;
                /**
                 * false when absent, so a reply without the flag is treated as not anonymous.
                 */
                private boolean anonymityFlag;

                public int getReplyParentId() {
                    return replyParentId;
                }

                public void setReplyParentId(int replyParentId) {
                    this.replyParentId = replyParentId;
                }

                public String getCommentUserName() {
                    return commentUserName;
                }

                public void setCommentUserName(String commentUserName) {
                    this.commentUserName = commentUserName;
                }

                public String getReplyUserName() {
                    return replyUserName;
                }

                public void setReplyUserName(String replyUserName) {
                    this.replyUserName = replyUserName;
                }

                public String getReplyContent() {
                    return replyContent;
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
            }
        }

        /**
         * 广告/优惠活动；type 为 "1001" 时是好友邀请。经 Router 传递，所以可序列化。
         */
        public static class AdvertisingInfoBean implements Serializable {
            /**
             * type is text compared against "1001" and may be null, so write the comparison with
             * the literal first, as in "1001".equals(type), to avoid a NullPointerException.
             */
            private String type;
            private String title;
            private String intro;
            private String picture;
            private String content;
            /**
             * startTime, endTime and createTime are kept as text, and nothing here parses them or
             * checks that start comes before end.
             */
            private String startTime;
            private String endTime;
            private String createTime;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getContent() {
                // Only content is turned from null into "" in this class, so title, intro, picture
                // and the times return null when absent.
                return null == content ? "" : content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
