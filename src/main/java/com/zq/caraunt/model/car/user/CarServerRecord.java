/*
 * Holds one service entry for a car (its id, date, mileage, items, type and rating) as strings,
 * with plain accessors and no logic. It is Serializable without a serialVersionUID, so its
 * serialized form is tied to the exact set of fields.
 */
package com.zq.caraunt.model.car.user;

import java.io.Serializable;

public class CarServerRecord implements Serializable {
    private String carserviceid;//主键
    private String servicedate;//保养日期
    private String mileage;//保养里程
    private String projectname;//保养项目
    /**
     * The rating is free text with no enforced range, so readers must handle null or unexpected
     * values themselves.
     */
    private String reviewlevel;//保养评价；
    private String servicetype;//保养类型

    public String getCarserviceid() {
        return carserviceid;
    }

    public void setCarserviceid(String carserviceid) {
        this.carserviceid = carserviceid;
    }

    public String getServicedate() {
        return servicedate;
    }

    public void setServicedate(String servicedate) {
        this.servicedate = servicedate;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }

    public String getReviewlevel() {
        return reviewlevel;
    }

    public void setReviewlevel(String reviewlevel) {
        this.reviewlevel = reviewlevel;
    }

    public String getServicetype() {
        return servicetype;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }
}
