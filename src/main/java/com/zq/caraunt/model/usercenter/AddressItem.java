/*
 * Pairs a display name with a pcode string, both set and read directly.
 */
package com.zq.caraunt.model.usercenter;

public class AddressItem {
    private String name;
    private String pcode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }
}
