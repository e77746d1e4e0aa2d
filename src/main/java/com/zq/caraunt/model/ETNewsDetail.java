/*
 * Serializable bean holding three strings, newid, firmid and newtitle. Each is set and read
 * through its own setter and getter with no checks, so any of them stays null until its setter
 * runs.
 */
package com.zq.caraunt.model;

import java.io.Serializable;

/*
易推模块 新闻 资源信息
 */
public class ETNewsDetail implements Serializable {

    private String newid;
    private String firmid;
    private String newtitle;

    public String getNewid() {
        return newid;
    }

    public void setNewid(String newid) {
        this.newid = newid;
    }

    public String getFirmid() {
        return firmid;
    }

    public void setFirmid(String firmid) {
        this.firmid = firmid;
    }

    public String getNewtitle() {
        return newtitle;
    }

    public void setNewtitle(String newtitle) {
        this.newtitle = newtitle;
    }
}
