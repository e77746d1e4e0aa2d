package com.zq.caraunt.model.caraunt;

import java.io.Serializable;

public class RAppVersionInfo implements Serializable {
    private String VersionCode;
    private String VersionName;
    private String DownloadUrl;
    private String IsForce;
    private String Explain;

    public String getVersionCode() {
        return VersionCode;
    }

    public void setVersionCode(String versionCode) {
        VersionCode = versionCode;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setVersionName(String versionName) {
        VersionName = versionName;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        DownloadUrl = downloadUrl;
    }

    public String getIsForce() {
        return IsForce;
    }

    public void setIsForce(String isForce) {
        IsForce = isForce;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String explain) {
        Explain = explain;
    }
}
