package com.zq.caraunt.model.caraunt;

import java.io.Serializable;

public class SerarNearByProviderResult implements Serializable {
    private String ProviderId;
    private String ProviderName;
    private String UserId;
    private String SkuId;
    private String LatestSnapshotId;
    private String FullAddress;
    private String Street;
    private String Tel;
    private String Lat;
    private String Lon;
    private String Property1;
    private String Pirce;
    private String Unit;
    private String BookFee;
    private String BookRemainTime;
    private String SisDescript;
    private boolean ShowDescript;
    private boolean AllowBook;
    private boolean Validated;

    public String getProviderId() {
        return ProviderId;
    }

    public void setProviderId(String providerId) {
        ProviderId = providerId;
    }

    public String getProviderName() {
        return ProviderName;
    }

    public void setProviderName(String providerName) {
        ProviderName = providerName;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getSkuId() {
        return SkuId;
    }

    public void setSkuId(String skuId) {
        SkuId = skuId;
    }

    public String getLatestSnapshotId() {
        return LatestSnapshotId;
    }

    public void setLatestSnapshotId(String latestSnapshotId) {
        LatestSnapshotId = latestSnapshotId;
    }

    public String getFullAddress() {
        return FullAddress;
    }

    public void setFullAddress(String fullAddress) {
        FullAddress = fullAddress;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String street) {
        Street = street;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public String getLon() {
        return Lon;
    }

    public void setLon(String lon) {
        Lon = lon;
    }

    public String getProperty1() {
        return Property1;
    }

    public void setProperty1(String property1) {
        Property1 = property1;
    }

    public String getPirce() {
        return Pirce;
    }

    public void setPirce(String pirce) {
        Pirce = pirce;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getBookFee() {
        return BookFee;
    }

    public void setBookFee(String bookFee) {
        BookFee = bookFee;
    }

    public String getBookRemainTime() {
        return BookRemainTime;
    }

    public void setBookRemainTime(String bookRemainTime) {
        BookRemainTime = bookRemainTime;
    }

    public String getSisDescript() {
        return SisDescript;
    }

    public void setSisDescript(String sisDescript) {
        SisDescript = sisDescript;
    }

    public boolean isShowDescript() {
        return ShowDescript;
    }

    public void setShowDescript(boolean showDescript) {
        ShowDescript = showDescript;
    }

    public boolean isAllowBook() {
        return AllowBook;
    }

    public void setAllowBook(boolean allowBook) {
        AllowBook = allowBook;
    }

    public boolean isValidated() {
        return Validated;
    }

    public void setValidated(boolean validated) {
        Validated = validated;
    }
}
