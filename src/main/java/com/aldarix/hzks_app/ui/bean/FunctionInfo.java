package com.aldarix.hzks_app.ui.bean;

/**
 * One entry of the personal centre's function grid: icon, name and the unread badge text ("" for
 * no badge).
 */
public class FunctionInfo {
    private int imageId;
    private String name;
    private String unread;

    public FunctionInfo(int imageId, String name, String unread) {
        this.imageId = imageId;
        this.name = name;
        this.unread = unread;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnread() {
        return unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }
}
