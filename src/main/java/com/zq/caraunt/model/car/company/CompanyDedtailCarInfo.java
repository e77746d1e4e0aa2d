/*
 * Serializable bean for one car's detail record on the company side, with eighteen string fields,
 * including purchase date, use type, engine code, mileage, inspection date, plate code, model,
 * image, owner name and mobile. No field has an initializer, so each getter returns null until its
 * setter runs. Setters store values unchanged. Field names are all lower case, unlike the
 * capitalised names in AddCarInfo, so copying between the two classes must map each field by hand.
 */
package com.zq.caraunt.model.car.company;

import java.io.Serializable;

public class CompanyDedtailCarInfo implements Serializable {

    /**
     * Record id held as a string; nothing here checks that it is set before use.
     */
    private String id;
    private String buydate;
    private String usetype;
    private String enginecode;
    private String carsign;
    private String mileage;
    private String yearcheckdate;
    /**
     * Held as a string like every other field, so any test of its value is a string comparison.
     */
    private String authorize;
    private String carcode;
    private String carmodel;
    private String attentioncode;
    private String carimg;
    /**
     * A string, so code reading it must compare text rather than a boolean.
     */
    private String isservice;
    private String username;
    /**
     * Kept as text, so leading zeros and any formatting stay as given.
     */
    private String mobile;
    private String brandmodels;
    private String remark;
    /**
     * Stored separately from yearcheckdate; setting one never changes the other.
     */
    private String yearcheckdatewarn;

    public String getYearcheckdatewarn() {
        return yearcheckdatewarn;
    }

    /**
     * Stores the value unchanged, with no link to yearcheckdate kept or checked.
     */
    public void setYearcheckdatewarn(String yearcheckdatewarn) {
        this.yearcheckdatewarn = yearcheckdatewarn;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBuydate() {
        return buydate;
    }

    public void setBuydate(String buydate) {
        this.buydate = buydate;
    }

    public String getUsetype() {
        return usetype;
    }

    public void setUsetype(String usetype) {
        this.usetype = usetype;
    }

    public String getEnginecode() {
        return enginecode;
    }

    public void setEnginecode(String enginecode) {
        this.enginecode = enginecode;
    }

    public String getCarsign() {
        return carsign;
    }

    public void setCarsign(String carsign) {
        this.carsign = carsign;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getYearcheckdate() {
        return yearcheckdate;
    }

    public void setYearcheckdate(String yearcheckdate) {
        this.yearcheckdate = yearcheckdate;
    }

    public String getAuthorize() {
        return authorize;
    }

    public void setAuthorize(String authorize) {
        this.authorize = authorize;
    }

    public String getCarcode() {
        return carcode;
    }

    public void setCarcode(String carcode) {
        this.carcode = carcode;
    }

    public String getCarmodel() {
        return carmodel;
    }

    public void setCarmodel(String carmodel) {
        this.carmodel = carmodel;
    }

    public String getAttentioncode() {
        return attentioncode;
    }

    public void setAttentioncode(String attentioncode) {
        this.attentioncode = attentioncode;
    }

    public String getCarimg() {
        return carimg;
    }

    public void setCarimg(String carimg) {
        this.carimg = carimg;
    }

    public String getIsservice() {
        return isservice;
    }

    public void setIsservice(String isservice) {
        this.isservice = isservice;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBrandmodels() {
        return brandmodels;
    }

    public void setBrandmodels(String brandmodels) {
        this.brandmodels = brandmodels;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
