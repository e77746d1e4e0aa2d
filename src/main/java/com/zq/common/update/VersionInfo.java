/*
 * A plain bean holding a version code, version name, url and content text, with getters and
 * setters that do no checking. Until they are set, the code is 0 and the strings are null.
 */
package com.zq.common.update;

public class VersionInfo {

    private int versioncode;
    private String versionname;
    private String url;
    private String content;

    public int getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(int versioncode) {
        this.versioncode = versioncode;
    }

    public String getVersionname() {
        return versionname;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
