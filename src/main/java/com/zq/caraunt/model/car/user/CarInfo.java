/*
 * Carries one car record: identity fields, the vehicle description, the last maintenance and
 * insurance readings, the next maintenance, insurance and annual-check dates, and the owner and
 * user it belongs to. Every value, including dates and mileages, is a String, so any date
 * arithmetic, comparison or numeric check is left to whoever fills or reads the object. Each
 * accessor only reads or writes its own field. It is Serializable without a serialVersionUID, so
 * the computed one changes whenever the field set changes.
 */
package com.zq.caraunt.model.car.user;

import java.io.Serializable;

public class CarInfo implements Serializable {
    private String id;//主键	是
    private String carimg;
    private String model;//车型名称
    private String lastmaintaindate;//上次保养日期
    private String carcode;//车牌号码
    private String buydate;//购买时间
    private String usetype;//使用性质
    /**
     * Mileage is kept as text, so comparing or sorting two values as strings orders them by
     * character. For example, "900" sorts after "1200" because '9' is greater than '1'.
     */
    private String lastmaintainmilleage;//上次保养公里数
    private String enginecode;//发动机编号
    private String carsign;//车辆标识
    private String attentioncode;//车辆标识代码
    /**
     * The field and its accessors keep the spelling usreid, which makes the bean property usreid.
     * A name-based mapper that uses any other spelling does not fill it.
     */
    private String usreid;//用户id
    private String carowner;//所属对象
    private String lastinsuredate;//上次保险日期
    private String lastinsuremilleage;//上次保险公里数
    /**
     * The next-due dates are stored here, not computed from the last dates. Setting
     * lastmaintaindate does not change nextmaintaindate, so callers must set both.
     */
    private String nextmaintaindate;//下次保养时间
    private String nextinsurancedate;//下次保险时间
    /**
     * Nothing in the class reads the clock, so datenow holds whatever time the caller stored, not
     * the time the object is read.
     */
    private String datenow;//当前时间
    private String nextyearcheckday;//下次年审时间
    /**
     * carownername sits beside carowner, but the class does not keep the two consistent; each is
     * set on its own.
     */
    private String carownername;//所属人姓名
    private String username;//用户名
    private String mobile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCarimg() {
        return carimg;
    }

    public void setCarimg(String carimg) {
        this.carimg = carimg;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getCarcode() {
        return carcode;
    }

    public void setCarcode(String carcode) {
        this.carcode = carcode;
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

    public String getAttentioncode() {
        return attentioncode;
    }

    public void setAttentioncode(String attentioncode) {
        this.attentioncode = attentioncode;
    }

    public String getUsreid() {
        return usreid;
    }

    public void setUsreid(String usreid) {
        this.usreid = usreid;
    }

    public String getCarowner() {
        return carowner;
    }

    public void setCarowner(String carowner) {
        this.carowner = carowner;
    }

    public String getLastmaintaindate() {
        return lastmaintaindate;
    }

    public void setLastmaintaindate(String lastmaintaindate) {
        this.lastmaintaindate = lastmaintaindate;
    }

    public String getLastmaintainmilleage() {
        return lastmaintainmilleage;
    }

    public void setLastmaintainmilleage(String lastmaintainmilleage) {
        this.lastmaintainmilleage = lastmaintainmilleage;
    }

    public String getLastinsuredate() {
        return lastinsuredate;
    }

    public void setLastinsuredate(String lastinsuredate) {
        this.lastinsuredate = lastinsuredate;
    }

    public String getLastinsuremilleage() {
        return lastinsuremilleage;
    }

    public void setLastinsuremilleage(String lastinsuremilleage) {
        this.lastinsuremilleage = lastinsuremilleage;
    }

    public String getNextmaintaindate() {
        return nextmaintaindate;
    }

    public void setNextmaintaindate(String nextmaintaindate) {
        this.nextmaintaindate = nextmaintaindate;
    }

    public String getNextinsurancedate() {
        return nextinsurancedate;
    }

    public void setNextinsurancedate(String nextinsurancedate) {
        this.nextinsurancedate = nextinsurancedate;
    }

    public String getDatenow() {
        return datenow;
    }

    public void setDatenow(String datenow) {
        this.datenow = datenow;
    }

    public String getNextyearcheckday() {
        return nextyearcheckday;
    }

    public void setNextyearcheckday(String nextyearcheckday) {
        this.nextyearcheckday = nextyearcheckday;
    }

    public String getCarownername() {
        return carownername;
    }

    public void setCarownername(String carownername) {
        this.carownername = carownername;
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
}
