/*
 * Holds an openid, a name and a head image string, and the object can be passed through Java
 * serialization.
 */
package com.zq.caraunt.model.usercenter;

import java.io.Serializable;

public class ThredObjInfo implements Serializable {
    private String openid;
    private String name;
    /**
     * This class offers no setter for headimg; only openid and name can be assigned through its
     * methods.
     */
    private String headimg;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadimg() {
        return headimg;
    }
}
