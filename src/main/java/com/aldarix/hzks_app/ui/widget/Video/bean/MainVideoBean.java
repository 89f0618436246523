/*
 * Holds one video's title, cover and playback address. Each getter returns an empty string in
 * place of null, so callers need no null checks.
 */
package com.aldarix.hzks_app.ui.widget.Video.bean;

import java.io.Serializable;

/**
 * 列表中的一个视频：标题、封面与播放地址
 */
public class MainVideoBean implements Serializable {

    private String title;
    private String coverSrc;
    private String videoUrl;

    public String getTitle() {
        return null == title ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverSrc() {
        return null == coverSrc ? "" : coverSrc;
    }

    public void setCoverSrc(String coverSrc) {
        this.coverSrc = coverSrc;
    }

    public String getVideoUrl() {
        return null == videoUrl ? "" : videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
