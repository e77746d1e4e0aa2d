/*
 * Holds a reply made of a status string, a date string and a list of CompanyPreferentDetail2
 * entries, and all three stay null until set.
 */
package com.zq.caraunt.model.company;

import java.util.List;

public class CompanyPreferentInfo2 {
    private String ret;
    private String datenow;
    /**
     * The setter stores the given list itself, so later changes to that list show through
     * getPreferential.
     */
    private List<CompanyPreferentDetail2> preferential;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getDatenow() {
        return datenow;
    }

    public void setDatenow(String datenow) {
        this.datenow = datenow;
    }

    public List<CompanyPreferentDetail2> getPreferential() {
        return preferential;
    }

    public void setPreferential(List<CompanyPreferentDetail2> preferential) {
        this.preferential = preferential;
    }
}
