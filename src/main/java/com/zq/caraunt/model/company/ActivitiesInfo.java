package com.zq.caraunt.model.company;

public class ActivitiesInfo {
    private String murl;
    private String title;
    private String companyid;
    private String faceimg;

    public String getMurl() {
        return murl;
    }

    public String getTitle() {
        return title;
    }

    public String getCompanyid() {
        return companyid;
    }

    public String getFaceimg() {
        return faceimg;
    }
}
