/*
 * Describes one push message record: integer ids and flags for the company, read state, push, push
 * type, receiver and web push, plus content, head image, time and title strings.
 */
package com.zq.caraunt.push;

public class PushLogInfo {
    /**
     * _id can be assigned through set_id, but this class provides no getter for it.
     */
    private int _id;
    private int companyid;
    /**
     * isRead is an int rather than a boolean, and this class gives its values no meaning of its
     * own.
     */
    private int isRead;
    private int ptype;
    private int pushid;
    private int pushtype;
    private int receiveid;
    private int webPushId;
    private String content;
    private String headimg;
    /**
     * time is stored exactly as given, with no parsing or format check.
     */
    private String time;
    private String title;

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getCompanyid() {
        return companyid;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getPtype() {
        return ptype;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
    }

    public int getPushid() {
        return pushid;
    }

    public void setPushid(int pushid) {
        this.pushid = pushid;
    }

    public int getPushtype() {
        return pushtype;
    }

    public void setPushtype(int pushtype) {
        this.pushtype = pushtype;
    }

    public int getReceiveid() {
        return receiveid;
    }

    public void setReceiveid(int receiveid) {
        this.receiveid = receiveid;
    }

    public int getWebPushId() {
        return webPushId;
    }

    public void setWebPushId(int webPushId) {
        this.webPushId = webPushId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
