/*
 * Summarises one service order for a car (ids, date, mileage, status and a short review) as
 * strings with plain accessors. Its fixed serialVersionUID keeps serialized copies readable after
 * compatible changes such as adding a field. Changing that value makes older copies fail with
 * InvalidClassException.
 */
package com.zq.caraunt.model.car.user;

import java.io.Serializable;

public class CarServiceLogInfo implements Serializable {
    private static final long serialVersionUID = -4055951445247047421L;
    private String id;//	主键	是
    private String carid;//	车辆id	否
    /**
     * The setter does not enforce the date format; any string is kept as given.
     */
    private String servicetime;//	保养时间	时间格式 时间格式:yyyy-MM-dd  是
    private String servicemileage;//	保养公里数	是
    private String servicestatus;//	服务单状态	是
    private String reviewcontent;//	评论内容	否
    /**
     * isreview and level are stored as text and are not checked against reviewcontent or against
     * each other.
     */
    private String isreview;
    private String level;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCarid() {
        return carid;
    }

    public void setCarid(String carid) {
        this.carid = carid;
    }

    public String getServicetime() {
        return servicetime;
    }

    public void setServicetime(String servicetime) {
        this.servicetime = servicetime;
    }

    public String getServicemileage() {
        return servicemileage;
    }

    public void setServicemileage(String servicemileage) {
        this.servicemileage = servicemileage;
    }

    public String getServicestatus() {
        return servicestatus;
    }

    public void setServicestatus(String servicestatus) {
        this.servicestatus = servicestatus;
    }

    public String getReviewcontent() {
        return reviewcontent;
    }

    public void setReviewcontent(String reviewcontent) {
        this.reviewcontent = reviewcontent;
    }

    public String getIsreview() {
        return isreview;
    }

    public void setIsreview(String isreview) {
        this.isreview = isreview;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
