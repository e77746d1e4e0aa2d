/*
 * Holds one vehicle's descriptive details plus its owner's name and phone number, all as strings,
 * with a getter and setter per field and no validation or derived values. It is Serializable but
 * declares no serialVersionUID, so the runtime computes one from the class shape. Adding, removing
 * or retyping a field therefore makes earlier serialized copies fail to deserialize.
 */
package com.zq.caraunt.model.car.user;

import java.io.Serializable;

public class CarDetailInfo implements Serializable {
    private String model;//车型名称
    private String carcode;//车牌号码
    private String buydate;//购买时间
    private String usetype;//使用性质
    private String enginecode;//发动机编号
    private String carsign;//车辆标识
    private String attentioncode;//车辆标识代码
    private String username;//车主名称
    /**
     * The field is named carOwner, so its bean property is carOwner, while CarInfo uses the
     * all-lowercase carowner. A case-sensitive copy by property name between the two classes will
     * not pair them.
     */
    private String carOwner;//持证人
    private String mobile;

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

    public String getCarOwner() {
        return carOwner;
    }

    public void setCarOwner(String carOwner) {
        this.carOwner = carOwner;
    }
}
