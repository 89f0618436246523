/*
 * Holds the reply to the private coach lookup: a success flag, a code, a message and a ResBean.
 * The ResBean carries a list of coach courses the member bought and a single coach record. Unlike
 * most beans beside it, no getter here guards against null: msg, res, the course list and every
 * text field come back exactly as stored, so callers must check them before use. Only the single
 * coach record is Serializable; the envelope, ResBean and the course entries are not.
 */
package com.aldarix.hzks_app.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the private coach lookup: the member's coach courses, or the coach alone.
 */
public class MyCoachCourseInfo {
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
     * Returns the stored text as is, so it is null when no message was set.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * May be null; nothing here substitutes an empty ResBean.
     */
    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public static class ResBean {
        /**
         * Can be null as well as empty; there is no fallback list.
         */
        private List<SccUserCoachCourseListBean> sccUserCoachCourseList;
        /**
         * Despite its name, this field holds one coach object, not a list.
         */
        private SccCoachUserListBean sccCoachUserList;

        public List<SccUserCoachCourseListBean> getSccUserCoachCourseList() {
            return sccUserCoachCourseList;
        }

        public void setSccUserCoachCourseList(List<SccUserCoachCourseListBean> sccUserCoachCourseList) {
            this.sccUserCoachCourseList = sccUserCoachCourseList;
        }

        public SccCoachUserListBean getSccCoachUserList() {
            return sccCoachUserList;
        }

        public void setSccCoachUserList(SccCoachUserListBean sccCoachUserList) {
            this.sccCoachUserList = sccCoachUserList;
        }

        /**
         * One private course bought with a coach: classes in all, classes left and classes awaiting review.
         */
        public static class SccUserCoachCourseListBean {
            /**
             * An int, so an entry without a relation id reads as 0.
             */
            private int relationId;
            private String courseTitle;
            /**
             * Cost and the two class counts are kept as text, so an absent value is null and a
             * present one must be parsed before any arithmetic; awaitStatusSum alone is an int and
             * defaults to 0.
             */
            private String courseCost;
            private String courseCourseTime;
            private String courseSurplusTime;
            private int awaitStatusSum;
            private String coachName;
            private String coachPhone;
            /**
             * A course entry carries both an avatar and a photo for the coach; the standalone
             * coach record below has only the avatar.
             */
            private String coachAvatar;
            private String coachPhoto;
            private String coachProfessional;
            private String coachIntro;

            public int getRelationId() {
                return relationId;
            }

            public void setRelationId(int relationId) {
                this.relationId = relationId;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public void setCourseTitle(String courseTitle) {
                this.courseTitle = courseTitle;
            }

            public String getCourseCost() {
                return courseCost;
            }

            public void setCourseCost(String courseCost) {
                this.courseCost = courseCost;
            }

            public String getCourseCourseTime() {
                return courseCourseTime;
            }

            public void setCourseCourseTime(String courseCourseTime) {
                this.courseCourseTime = courseCourseTime;
            }

            public String getCourseSurplusTime() {
                return courseSurplusTime;
            }

            public void setCourseSurplusTime(String courseSurplusTime) {
                this.courseSurplusTime = courseSurplusTime;
            }

            /**
             * Counts classes awaiting review as a number; it reads 0 both when none await and when
             * the field is absent.
             */
            public int getAwaitStatusSum() {
                return awaitStatusSum;
            }

            public void setAwaitStatusSum(int awaitStatusSum) {
                this.awaitStatusSum = awaitStatusSum;
            }

            public String getCoachName() {
                return coachName;
            }

            public void setCoachName(String coachName) {
                this.coachName = coachName;
            }

            public String getCoachPhone() {
                return coachPhone;
            }

            public void setCoachPhone(String coachPhone) {
                this.coachPhone = coachPhone;
            }

            public String getCoachAvatar() {
                return coachAvatar;
            }

            public void setCoachAvatar(String coachAvatar) {
                this.coachAvatar = coachAvatar;
            }

            public String getCoachPhoto() {
                return coachPhoto;
            }

            public void setCoachPhoto(String coachPhoto) {
                this.coachPhoto = coachPhoto;
            }

            public String getCoachProfessional() {
                return coachProfessional;
            }

            public void setCoachProfessional(String coachProfessional) {
                this.coachProfessional = coachProfessional;
            }

            public String getCoachIntro() {
                return coachIntro;
            }

            public void setCoachIntro(String coachIntro) {
                this.coachIntro = coachIntro;
            }
        }

        /**
         * The member's own coach, shown when no private course is bought.
         */
        public static class SccCoachUserListBean implements Serializable {
            /**
             * The same coach fields as a course entry, without coachPhoto. No serialVersionUID is
             * declared, so Java derives one from the class's members, and changing the fields
             * changes that id.
             */
            private String coachName;
            private String coachAvatar;
            private String coachPhone;
            private String coachProfessional;
            private String coachIntro;

            public String getCoachName() {
                return coachName;
            }

            public void setCoachName(String coachName) {
                this.coachName = coachName;
            }

            public String getCoachAvatar() {
                return coachAvatar;
            }

            public void setCoachAvatar(String coachAvatar) {
                this.coachAvatar = coachAvatar;
            }

            public String getCoachPhone() {
                return coachPhone;
            }

            public void setCoachPhone(String coachPhone) {
                this.coachPhone = coachPhone;
            }

            public String getCoachProfessional() {
                return coachProfessional;
            }

            public void setCoachProfessional(String coachProfessional) {
                this.coachProfessional = coachProfessional;
            }

            public String getCoachIntro() {
                return coachIntro;
            }

            public void setCoachIntro(String coachIntro) {
                this.coachIntro = coachIntro;
            }
        }
    }
}
