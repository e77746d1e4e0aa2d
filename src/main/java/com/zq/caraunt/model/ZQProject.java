/*
 * Holds one app's project settings: a type code, name, icon, package, service URL, version code
 * and root URL. There is no constructor or validation, so the two int fields start at 0 and the
 * strings at null until their setters run. Setters assign fields directly.
 */
package com.zq.caraunt.model;

public class ZQProject {
    private int Type;
    private String AppName;
    private String AppIcon;
    private String Package;
    private String ServiceUrl;
    /**
     * Stays 0 until set, which compares lower than any positive version code.
     */
    private int VersionCode;
    private String RootUrl;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        // The capitalised field name differs from the parameter name, so no this qualifier is
        // needed for the assignment.
        Type = type;
    }

    public String getPackage() {
        return Package;
    }

    /**
     * The parameter is named aPackage because package is a reserved word in Java.
     */
    public void setPackage(String aPackage) {
        Package = aPackage;
    }

    public String getServiceUrl() {
        return ServiceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        ServiceUrl = serviceUrl;
    }

    public int getVersionCode() {
        return VersionCode;
    }

    public void setVersionCode(int versionCode) {
        VersionCode = versionCode;
    }

    public String getRootUrl() {
        return RootUrl;
    }

    public void setRootUrl(String rootUrl) {
        RootUrl = rootUrl;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getAppIcon() {
        return AppIcon;
    }

    public void setAppIcon(String appIcon) {
        AppIcon = appIcon;
    }
}
