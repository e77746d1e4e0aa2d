/*
 * Holds one order record as strings, covering status values, contact details, seating and payment
 * amounts, plus a list of GoodsInfo and a list of FoodOrderLog. Every field has a plain getter and
 * setter with no checks. The class is Serializable so the record can be passed whole; the two
 * lists then need serializable elements too.
 */
package com.zq.caraunt.model.usercenter;

import java.io.Serializable;
import java.util.List;

public class FoodOrderInfo  implements Serializable {
    private String orderid;
    /**
     * orderstatus, foodstatus and hh_foodstatus are three separate strings, and no code here keeps
     * them consistent with each other.
     */
    private String orderstatus;
    /**
     * createtime and businessdate are plain text with no date parsing or format check.
     */
    private String createtime;
    private String contact;
    private String mobilephone;
    private String tradetype;
    private String foodstatus;
    private String hh_foodstatus;
    /**
     * price, seatmoney, foodpay and allprice are separate strings. allprice is not computed from
     * the others, so with seatmoney "20" and foodpay "80" it still holds only what its setter was
     * given.
     */
    private String price;
    private String businessdate;


    private String seatname;
    private String keeptime;
    /**
     * Held as text, so a count such as "4" must be parsed before use as a number.
     */
    private String peoplecount;
    private String seatmoney;
    private String foodpay;
    private String remark;
    private String allprice;

    /**
     * Both lists are null until their setters run; the getters return the same references, not
     * copies.
     */
    private List<GoodsInfo> goodslist;
    private List<FoodOrderLog> foodorderlog;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(String orderstatus) {
        this.orderstatus = orderstatus;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getTradetype() {
        return tradetype;
    }

    public void setTradetype(String tradetype) {
        this.tradetype = tradetype;
    }

    public String getFoodstatus() {
        return foodstatus;
    }

    public void setFoodstatus(String foodstatus) {
        this.foodstatus = foodstatus;
    }

    public String getHh_foodstatus() {
        return hh_foodstatus;
    }

    public void setHh_foodstatus(String hh_foodstatus) {
        this.hh_foodstatus = hh_foodstatus;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBusinessdate() {
        return businessdate;
    }

    public void setBusinessdate(String businessdate) {
        this.businessdate = businessdate;
    }

    public String getSeatname() {
        return seatname;
    }

    public void setSeatname(String seatname) {
        this.seatname = seatname;
    }

    public String getKeeptime() {
        return keeptime;
    }

    public void setKeeptime(String keeptime) {
        this.keeptime = keeptime;
    }

    public String getPeoplecount() {
        return peoplecount;
    }

    public void setPeoplecount(String peoplecount) {
        this.peoplecount = peoplecount;
    }

    public String getSeatmoney() {
        return seatmoney;
    }

    public void setSeatmoney(String seatmoney) {
        this.seatmoney = seatmoney;
    }

    public String getFoodpay() {
        return foodpay;
    }

    public void setFoodpay(String foodpay) {
        this.foodpay = foodpay;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<GoodsInfo> getGoodslist() {
        return goodslist;
    }

    public void setGoodslist(List<GoodsInfo> goodslist) {
        this.goodslist = goodslist;
    }

    public List<FoodOrderLog> getFoodorderlog() {
        return foodorderlog;
    }

    public void setFoodorderlog(List<FoodOrderLog> foodorderlog) {
        this.foodorderlog = foodorderlog;
    }

    /**
     * Returns the stored string as is; it is never derived from price or the list contents.
     */
    public String getAllprice() {
        return allprice;
    }

    public void setAllprice(String allprice) {
        this.allprice = allprice;
    }
}
