package com.zq.caraunt.model;

import java.util.List;

public class UrlInfo {
    private String url;
    private int type;
    private List<String> param;
    private String isExist;
    private String companyID;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getParam() {
        return param;
    }

    public void setParam(List<String> param) {
        this.param = param;
    }

    public String getIsExist() {
        return isExist;
    }

    public void setIsExist(String isExist) {
        this.isExist = isExist;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }
}
