package com.zq.caraunt.model.car.user;

public class AreaShort {
    private String Id;
    private String Area;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }
}
