/*
 * Carries one product line of an order confirmation as ten strings and can be moved both through a
 * Parcel and through Java serialization. writeToParcel writes the fields in a fixed order, and the
 * private Parcel constructor, reached through CREATOR, reads them back in that same order. Because
 * both sides are lists of plain strings, they must be kept aligned by hand.
 */
package com.zq.caraunt.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ConfirmProductObj implements Parcelable, Serializable {

    public static final Creator<ConfirmProductObj> CREATOR = new Creator<ConfirmProductObj>() {

        public ConfirmProductObj createFromParcel(Parcel in) {
            return new ConfirmProductObj(in);
        }

        public ConfirmProductObj[] newArray(int size) {
            return new ConfirmProductObj[size];
        }
    };
    private String img;
    private String name;
    /**
     * price and count are kept as text, so any arithmetic on them needs parsing first.
     */
    private String price;
    private String count;
    private String itemid;
    private String companyid;
    private String cartid;
    private String detailid;//商品详情ID
    private String tradetype;//交易类型
    private String attrvalue;//商品属性

    /**
     * Leaves every field null; values are filled in through the setters.
     */
    public ConfirmProductObj() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: itemid, companyid, cartid, img, name,
     * price, count, detailid, tradetype, attrvalue. Every field is a String, so a swapped pair
     * would not throw; it would quietly put, for example, the cart id into companyid.
     */
    private ConfirmProductObj(Parcel in) {
        itemid = in.readString();
        companyid = in.readString();
        cartid = in.readString();
        img = in.readString();
        name = in.readString();
        price = in.readString();
        count = in.readString();
        detailid = in.readString();
        tradetype = in.readString();
        attrvalue = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * A new field needs a writeString here and a readString at the same position in the Parcel
     * constructor, or every later field shifts by one.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemid);
        dest.writeString(companyid);
        dest.writeString(cartid);
        dest.writeString(img);
        dest.writeString(name);
        dest.writeString(price);
        dest.writeString(count);
        dest.writeString(detailid);
        dest.writeString(tradetype);
        dest.writeString(attrvalue);
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getCartid() {
        return cartid;
    }

    public void setCartid(String cartid) {
        this.cartid = cartid;
    }

    public String getDetailid() {
        return detailid;
    }

    public void setDetailid(String detailid) {
        this.detailid = detailid;
    }

    public String getTradetype() {
        return tradetype;
    }

    public void setTradetype(String tradetype) {
        this.tradetype = tradetype;
    }

    public String getAttrvalue() {
        return attrvalue;
    }

    public void setAttrvalue(String attrvalue) {
        this.attrvalue = attrvalue;
    }
}
