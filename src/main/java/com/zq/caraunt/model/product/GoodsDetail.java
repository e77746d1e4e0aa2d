/*
 * Holds the detail data of one product as strings, plus two lists: propertylist of PropertyInfo
 * and prodetaillist of PropertyDetail. Every field has a plain getter and setter with no checks or
 * conversions. The class is Serializable, so the whole object can be serialized with its lists,
 * but that succeeds only if the list elements are serializable as well.
 */
package com.zq.caraunt.model.product;

import java.io.Serializable;
import java.util.List;

/**
 商品详细信息
 */

public class GoodsDetail  implements Serializable {
    private String id;//商品id
    private String title;
    /**
     * price and oldprice are both text, so comparing them means parsing each one first.
     */
    private String price;
    private String oldprice;
    private String img;
    private String relateurl;//相关链接
    /**
     * Stored as a String like the rest and not converted to a number or boolean here.
     */
    private String haspay;



    /**
     * Nothing in this class ties defaultid, id and prodetailid together; each holds whatever its
     * setter was given.
     */
    private String defaultid;//默认商品id
    private String prodetailid;
    private String linkbuyurl;//购买链接
    private String tradetype;//交易类型代码
    private String firmid;
    private String companyname;


    /**
     * Both lists stay null until set, and their getters return the stored reference, so edits made
     * through a getter change this object.
     */
    private List<PropertyInfo> propertylist;

    private List<PropertyDetail> prodetaillist;



    public String getLinkbuyurl() {
        return linkbuyurl;
    }

    public void setLinkbuyurl(String linkbuyurl) {
        this.linkbuyurl = linkbuyurl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOldprice() {
        return oldprice;
    }

    public void setOldprice(String oldprice) {
        this.oldprice = oldprice;
    }

    public String getProdetailid() {
        return prodetailid;
    }

    public void setProdetailid(String prodetailid) {
        this.prodetailid = prodetailid;
    }

    public String getDefaultid() {
        return defaultid;
    }

    public void setDefaultid(String defaultid) {
        this.defaultid = defaultid;
    }

    public String getRelateurl() {
        return relateurl;
    }

    public void setRelateurl(String relateurl) {
        this.relateurl = relateurl;
    }

    public String getTradetype() {
        return tradetype;
    }

    public void setTradetype(String tradetype) {
        this.tradetype = tradetype;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<PropertyDetail> getProdetaillist() {
        return prodetaillist;
    }

    public void setProdetaillist(List<PropertyDetail> prodetaillist) {
        this.prodetaillist = prodetaillist;
    }

    public List<PropertyInfo> getPropertylist() {
        return propertylist;
    }

    public void setPropertylist(List<PropertyInfo> propertylist) {
        this.propertylist = propertylist;
    }

    public String getFirmid() {
        return firmid;
    }

    public void setFirmid(String firmid) {
        this.firmid = firmid;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getHaspay() {
        return haspay;
    }

    public void setHaspay(String haspay) {
        this.haspay = haspay;
    }
}
