package com.zq.caraunt.model;

public class ProvinceInfo {
    private int id;
    private String code;
    private String name;
    private boolean choice;

    public ProvinceInfo(int id, String code, String name) {
        this.id = id;
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
