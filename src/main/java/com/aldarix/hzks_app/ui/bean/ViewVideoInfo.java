/*
 * Holds a parsed paged response: res gives a page count and a list of ListBean groups, each with
 * descriptive text and its own list of VideosBean items. Every level implements Serializable,
 * which Java serialization requires of each object in the graph, so the whole tree can be
 * serialized as long as the lists inside are serializable too. String getters return "" for null
 * and list getters return a new empty list. UI code can therefore walk from res to list to videos
 * without null checks below res, while res itself may still be null.
 */
package com.aldarix.hzks_app.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ViewVideoInfo implements Serializable {

    private boolean success;
    private int code;
    private String msg;
    /**
     * getRes returns it as stored, so it is null when absent; it is the only step of the path from
     * res to list to videos without a fallback.
     */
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
        this.msg = null == msg ? "" : msg;
    }

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    /**
     * The nested classes are static, so each serializes on its own without pulling in an enclosing
     * instance.
     */
    public static class ResBean implements Serializable {

        /**
         * Primitive int that reads 0 when absent; it is stored next to list without any check, so
         * it need not match list.size().
         */
        private int pageTotalNum;
        private List<ListBean> list;

        public int getPageTotalNum() {
            return pageTotalNum;
        }

        public void setPageTotalNum(int pageTotalNum) {
            this.pageTotalNum = pageTotalNum;
        }

        public List<ListBean> getList() {
            // A null list gives a new ArrayList that is not kept, so iteration always works but
            // additions to the returned list are dropped; use setList to attach one.
            return null == list ? new ArrayList<>() : list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            private int id;
            private String title;
            private String subtitle;
            private String description;
            /**
             * Numeric here, so a missing id reads as 0 and cannot be told apart from an explicit
             * 0.
             */
            private int deptId;
            private String deptName;
            private String source;
            private String coverSrc;
            private String type;
            private String createBy;
            private String createTime;
            private String updateBy;
            private String updateTime;
            /**
             * May be null until set; getVideos hides that from callers.
             */
            private List<VideosBean> videos;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return null == title ? "" : title;
            }

            public void setTitle(String title) {
                this.title = null == title ? "" : title;
            }

            public String getSubtitle() {
                return null == subtitle ? "" : subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = null == subtitle ? "" : subtitle;
            }

            public String getDescription() {
                return null == description ? "" : description;
            }

            public void setDescription(String description) {
                this.description = null == description ? "" : description;
            }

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
                this.deptName = null == deptName ? "" : deptName;
            }

            public String getSource() {
                return null == source ? "" : source;
            }

            public void setSource(String source) {
                this.source = null == source ? "" : source;
            }

            public String getCoverSrc() {
                return null == coverSrc ? "" : coverSrc;
            }

            public void setCoverSrc(String coverSrc) {
                this.coverSrc = null == coverSrc ? "" : coverSrc;
            }

            public String getType() {
                return null == type ? "" : type;
            }

            public void setType(String type) {
                this.type = null == type ? "" : type;
            }

            public String getCreateBy() {
                return null == createBy ? "" : createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = null == createBy ? "" : createBy;
            }

            public String getCreateTime() {
                return null == createTime ? "" : createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = null == createTime ? "" : createTime;
            }

            public String getUpdateBy() {
                return null == updateBy ? "" : updateBy;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = null == updateBy ? "" : updateBy;
            }

            public String getUpdateTime() {
                return null == updateTime ? "" : updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = null == updateTime ? "" : updateTime;
            }

            public List<VideosBean> getVideos() {
                // Null gives a new empty list on each call, so two calls return different objects
                // and neither is stored; a stored list is returned itself and edits to it persist.
                return null == videos ? new ArrayList<>() : videos;
            }

            public void setVideos(List<VideosBean> videos) {
                this.videos = videos;
            }

            public static class VideosBean implements Serializable {

                /**
                 * int, so it reads 0 when absent; collectionId below is text while ListBean.id is
                 * an int, so any comparison between them needs a conversion such as
                 * String.valueOf.
                 */
                private int videoId;
                private String collectionId;
                private String videoTitle;
                private String videoCreateTime;
                private String videoUrl;
                /**
                 * Held as text with no format enforced here, so any arithmetic on it needs parsing
                 * first.
                 */
                private String videoTime;
                private String videoSource;
                private String videoCoverSrc;
                private String videoDescription;
                private String createBy;
                private String updateBy;
                private String updateTime;

                public int getVideoId() {
                    return videoId;
                }

                public void setVideoId(int videoId) {
                    this.videoId = videoId;
                }

                public String getCollectionId() {
                    return null == collectionId ? "" : collectionId;
                }

                public void setCollectionId(String collectionId) {
                    this.collectionId = null == collectionId ? "" : collectionId;
                }

                public String getVideoTitle() {
                    return null == videoTitle ? "" : videoTitle;
                }

                public void setVideoTitle(String videoTitle) {
                    this.videoTitle = null == videoTitle ? "" : videoTitle;
                }

                public String getVideoUrl() {
                    // Returns "" rather than null when missing, so callers should test isEmpty()
                    // before using it as an address.
                    return null == videoUrl ? "" : videoUrl;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = null == videoUrl ? "" : videoUrl;
                }

                public String getVideoTime() {
                    return null == videoTime ? "" : videoTime;
                }

                public void setVideoTime(String videoTime) {
                    this.videoTime = null == videoTime ? "" : videoTime;
                }

                public String getVideoSource() {
                    return null == videoSource ? "" : videoSource;
                }

                public void setVideoSource(String videoSource) {
                    this.videoSource = null == videoSource ? "" : videoSource;
                }

                public String getVideoCoverSrc() {
                    return null == videoCoverSrc ? "" : videoCoverSrc;
                }

                public void setVideoCoverSrc(String videoCoverSrc) {
                    this.videoCoverSrc = null == videoCoverSrc ? "" : videoCoverSrc;
                }

                public String getVideoDescription() {
                    return null == videoDescription ? "" : videoDescription;
                }

                public void setVideoDescription(String videoDescription) {
                    this.videoDescription = null == videoDescription ? "" : videoDescription;
                }

                public String getCreateBy() {
                    return null == createBy ? "" : createBy;
                }

                public void setCreateBy(String createBy) {
                    this.createBy = null == createBy ? "" : createBy;
                }

                public String getVideoCreateTime() {
                    // Held as text with no parsing, so any ordering by it compares characters.
                    return null == videoCreateTime ? "" : videoCreateTime;
                }

                public void setVideoCreateTime(String videoCreateTime) {
                    this.videoCreateTime = null == videoCreateTime ? "" : videoCreateTime;
                }

                public String getUpdateBy() {
                    return null == updateBy ? "" : updateBy;
                }

                public void setUpdateBy(String updateBy) {
                    this.updateBy = null == updateBy ? "" : updateBy;
                }

                public String getUpdateTime() {
                    return null == updateTime ? "" : updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = null == updateTime ? "" : updateTime;
                }
            }
        }
    }
}
