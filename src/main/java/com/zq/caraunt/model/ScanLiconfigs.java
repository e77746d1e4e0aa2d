/*
 * Bean with five string fields, each with a plain getter and setter and no validation. Values that
 * look numeric, such as level and exist in the sample above, are kept as text, so callers must
 * parse or compare them as strings themselves.
 */
package com.zq.caraunt.model;

import java.io.Serializable;

/*
 行驶证扫描返回 详细信息
 */
public class ScanLiconfigs implements Serializable {

    /**
     * ctype : 0261
     * csystem : Uays
     * regular : 11111111
     * level : 1
     * exist : 1
     */

    private String ctype;
    private String csystem;
    private String regular;
    /**
     * A string rather than a number, so comparing it to a number needs a parse first.
     */
    private String level;
    private String exist;

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getCsystem() {
        return csystem;
    }

    public void setCsystem(String csystem) {
        this.csystem = csystem;
    }

    public String getRegular() {
        return regular;
    }

    public void setRegular(String regular) {
        this.regular = regular;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getExist() {
        return exist;
    }

    public void setExist(String exist) {
        this.exist = exist;
    }
}
