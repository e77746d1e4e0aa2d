package com.zq.caraunt.model.company;

public class ActivityResult {
    private String ret;
    private ActivitiesInfo info;

    public String getRet() {
        return ret;
    }

    public ActivitiesInfo getInfo() {
        return info;
    }
}
