package com.zq.caraunt.model.car.user;

public class CarConfigInfo {
    private String version;
    private String json;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
