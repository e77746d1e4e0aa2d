package com.zq.caraunt.model;

public class UserAgreeInfo {
    private String ID;
    private String Version;
    private String Content;
    private String CreateTime;

    public void setID(String id) {
        ID = id;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
