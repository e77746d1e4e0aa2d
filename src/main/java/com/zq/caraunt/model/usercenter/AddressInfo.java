/*
 * Stores one delivery address as strings: id, default flag, contact name, phone and tel, area,
 * street address and zip code.
 */
package com.zq.caraunt.model.usercenter;

import java.io.Serializable;

/**
 * Every field is a String, so the whole object can go through Java serialization; no
 * serialVersionUID is declared, so adding or renaming fields changes the computed id and older
 * serialized copies no longer read back.
 */
public class AddressInfo implements Serializable {
    private String id;
    /**
     * The default flag is kept as text rather than a boolean, so callers compare it as a string.
     */
    private String isdefault;
    private String name;
    private String phone;
    private String tel;
    private String area;
    private String addr;
    private String zipcode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
