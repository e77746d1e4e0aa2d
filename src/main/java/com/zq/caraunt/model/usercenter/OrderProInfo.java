/*
 * Holds one product's payment line as eight strings with plain getters and setters. Amounts are
 * text and nothing here derives one from another, so price "10" and count "3" leave totalmoney at
 * whatever was set, not "30".
 */
package com.zq.caraunt.model.usercenter;

import java.io.Serializable;

/**
 *
 订单付款产品属性 OrderProInfo

 comid		商家Id
 proid		商品Id
 price		商品价格
 count		商品数量
 predeductid	抵用券id
 usecount	抵用券数量
 usemoney	使用抵用券金额
 totalmoney	待付款金额

 */

public class OrderProInfo implements Serializable {
    private String proid;//商品Id
    private String comid;//商家Id
    private String price;//商品价格
    private String count;//商品数量
    /**
     * predeductid, usecount and usemoney are independent fields; leaving predeductid null does not
     * clear the other two.
     */
    private String predeductid;//抵用券id
    private String usecount;//抵用券数量
    private String usemoney;//使用抵用券金额
    private String totalmoney;//待付款金额

    /**
     * The accessors only store and return values; no numeric check is made on any of them.
     */
    public String getComid() {
        return comid;
    }

    public void setComid(String comid) {
        this.comid = comid;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPredeductid() {
        return predeductid;
    }

    public void setPredeductid(String predeductid) {
        this.predeductid = predeductid;
    }

    public String getUsecount() {
        return usecount;
    }

    public void setUsecount(String usecount) {
        this.usecount = usecount;
    }

    public String getUsemoney() {
        return usemoney;
    }

    public void setUsemoney(String usemoney) {
        this.usemoney = usemoney;
    }

    public String getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
    }
}
