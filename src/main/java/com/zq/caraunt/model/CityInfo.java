package com.zq.caraunt.model;

public class CityInfo {
    private int id;
    private String name;
    private String code;
    private String pcode;

    public CityInfo() {
    }

    public CityInfo(int id, String name, String code, String pcode) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.pcode = pcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
