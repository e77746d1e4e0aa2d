/*
 * Serializable holder pairing a facetype string with a list of RecomDetail items. The setter keeps
 * the list reference it is given and the getter returns that same list, so later changes to the
 * caller's list show through here.
 */
package com.zq.caraunt.model;

import java.io.Serializable;
import java.util.List;

/*
主页 服务信息
 */
public class IndexProductInfo implements Serializable {

    private String facetype;
    private List<RecomDetail> recomlist;

    public String getFacetype() {
        return facetype;
    }

    public void setFacetype(String facetype) {
        this.facetype = facetype;
    }

    public List<RecomDetail> getRecomlist() {
        return recomlist;
    }

    public void setRecomlist(List<RecomDetail> recomlist) {
        this.recomlist = recomlist;
    }
}
