/*
 * Holds a title and content text pair; both getters and setters map null to "", so neither value
 * is ever read back as null.
 */
package com.aldarix.hzks_app.ui.bean;

public class VideoPresentationInfo {
    private String title;
    private String content;

    public String getTitle() {
        return null==title?"":title;
    }

    public void setTitle(String title) {
        this.title = null==title?"":title;
    }

    public String getContent() {
        return null==content?"":content;
    }

    public void setContent(String content) {
        this.content = null==content?"":content;
    }
}
