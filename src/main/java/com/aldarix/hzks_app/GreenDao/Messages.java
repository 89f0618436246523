package com.aldarix.hzks_app.GreenDao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 推送消息（本地保存，用于消息中心和未读提示）。
 * greenDAO 实体，DAO 为 {@link MessagesDao}；按 greenDAO 3.3.0 生成代码的形式手写。
 */
@Entity
public class Messages {
    /** 本地主键，自增 */
    @Id(autoincrement = true)
    private Long _id;
    /** 服务器消息 id */
    private int id;
    /** 标题 */
    private String title;
    /** 内容（html） */
    private String content;
    /** 推送时间 */
    private String pushTime;
    /** 消息类型 */
    private String type;
    /** 简介 */
    private String intro;
    /** 推送类型：0 系统消息，1 门店消息 */
    private String pushType;
    /** 链接 */
    private String url;
    /** 门店名称 */
    private String deptName;
    /** 门店 id */
    private String deptId;
    /** 状态：0 未读，1 已读 */
    private String status;

    @Generated
    public Messages(Long _id, int id, String title, String content, String pushTime, String type,
            String intro, String pushType, String url, String deptName, String deptId, String status) {
        this._id = _id;
        this.id = id;
        this.title = title;
        this.content = content;
        this.pushTime = pushTime;
        this.type = type;
        this.intro = intro;
        this.pushType = pushType;
        this.url = url;
        this.deptName = deptName;
        this.deptId = deptId;
        this.status = status;
    }

    @Generated
    public Messages() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPushTime() {
        return this.pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIntro() {
        return this.intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getPushType() {
        return this.pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDeptName() {
        return this.deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptId() {
        return this.deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
