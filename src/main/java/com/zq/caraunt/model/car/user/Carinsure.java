/*
 * Records one insurance entry for a car (id, plate, insurance names and types, end date, creation
 * time, car id and other-insurer details), each as a string with plain accessors. It is
 * Serializable with a runtime-computed serialVersionUID, which changes whenever the fields change.
 */
package com.zq.caraunt.model.car.user;

import java.io.Serializable;

public class Carinsure implements Serializable {
    private String id;//Number	主键	否 	 		字符串	 UUID必须
    /**
     * platenumber and carid are stored side by side without any cross-check between them.
     */
    private String platenumber;
    private String insurename;//	保险名称	否 	 		字符串    	 多个保险之间用中文，隔开
    /**
     * Names and types live in two separate strings that are paired by position. Nothing here
     * checks that both hold the same number of parts, so code that splits them must handle a
     * mismatch.
     */
    private String insuretype;	//保险类型 	否 	 		字符串	    多个保险类型之间用中文，隔开 按照保险名称顺序
    private String endinsuredate;//	到期结束日期	否 	 		yyyy-MM-dd	必须
    private String createtime;//	创建时间	否 	 		yyyy-MM-dd  必须
    private String carid;
    //  添加修改是其他投保公司信息	 字符串 是
    private String otherinsure;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlatenumber() {
        return platenumber;
    }

    public void setPlatenumber(String platenumber) {
        this.platenumber = platenumber;
    }

    public String getInsurename() {
        return insurename;
    }

    public void setInsurename(String insurename) {
        this.insurename = insurename;
    }

    public String getInsuretype() {
        return insuretype;
    }

    public void setInsuretype(String insuretype) {
        this.insuretype = insuretype;
    }

    public String getEndinsuredate() {
        return endinsuredate;
    }

    public void setEndinsuredate(String endinsuredate) {
        this.endinsuredate = endinsuredate;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCarid() {
        return carid;
    }

    public void setCarid(String carid) {
        this.carid = carid;
    }

    public String getOtherinsure() {
        return otherinsure;
    }

    public void setOtherinsure(String otherinsure) {
        this.otherinsure = otherinsure;
    }
}
