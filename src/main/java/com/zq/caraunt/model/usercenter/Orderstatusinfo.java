/*
 * Describes one order status entry and nests further entries of the same type in child, so a group
 * of them forms a tree. Every field is a String with a plain getter and setter. child starts as an
 * empty ArrayList rather than null, so it can be walked or added to without a null check unless
 * setChild later stores null.
 */
package com.zq.caraunt.model.usercenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Orderstatusinfo implements Serializable {

    private String id;
    private String operatecode;//操作代码
    private String stylecode;
    private String statusid;
    /**
     * parentid is plain text; the tree itself lives in child, and nothing here checks that a
     * child's parentid matches its parent's id.
     */
    private String parentid;
    private String jumpto;
    private String name;
    private String tooltip;
    private String tradetype;
    /**
     * ctrl, userctrl, companyctrl, systemctrl, userdel and companydel are stored as text and never
     * parsed or interpreted in this class.
     */
    private String ctrl;
    private String userctrl;
    private String companyctrl;
    private String systemctrl;
    private String userdel;
    private String companydel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOperatecode() {
        return operatecode;
    }

    public void setOperatecode(String operatecode) {
        this.operatecode = operatecode;
    }

    public String getStylecode() {
        return stylecode;
    }

    public void setStylecode(String stylecode) {
        this.stylecode = stylecode;
    }

    public String getStatusid() {
        return statusid;
    }

    public void setStatusid(String statusid) {
        this.statusid = statusid;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getJumpto() {
        return jumpto;
    }

    public void setJumpto(String jumpto) {
        this.jumpto = jumpto;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public String getTradetype() {
        return tradetype;
    }

    public void setTradetype(String tradetype) {
        this.tradetype = tradetype;
    }

    public String getCtrl() {
        return ctrl;
    }

    public void setCtrl(String ctrl) {
        this.ctrl = ctrl;
    }

    public String getUserctrl() {
        return userctrl;
    }

    public void setUserctrl(String userctrl) {
        this.userctrl = userctrl;
    }

    public String getCompanyctrl() {
        return companyctrl;
    }

    public void setCompanyctrl(String companyctrl) {
        this.companyctrl = companyctrl;
    }

    public String getSystemctrl() {
        return systemctrl;
    }

    public void setSystemctrl(String systemctrl) {
        this.systemctrl = systemctrl;
    }

    public String getUserdel() {
        return userdel;
    }

    public void setUserdel(String userdel) {
        this.userdel = userdel;
    }

    public String getCompanydel() {
        return companydel;
    }

    public void setCompanydel(String companydel) {
        this.companydel = companydel;
    }

    /**
     * Package-private, unlike the other fields, so code in this package can reach it without the
     * accessors.
     */
    List<Orderstatusinfo> child=new ArrayList<>();

    public List<Orderstatusinfo> getChild() {
        return child;
    }

    /**
     * Replaces the whole list reference; passing null removes the empty-list default that the
     * field starts with.
     */
    public void setChild(List<Orderstatusinfo> child) {
        this.child = child;
    }
}
