package com.zq.caraunt.model.company;

public class CompIsLoginOrIn {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
