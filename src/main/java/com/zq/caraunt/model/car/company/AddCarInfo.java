/*
 * Collects the details of a car being added under a company account: brand, series and model,
 * plate area and number, purchase date, use type, mileage, identification and engine codes,
 * inspection date, bound company and dealer brand and area. Every field is a string, and all but
 * CarArea_last start as empty strings, so a getter for a field never set returns an empty value
 * rather than null. Each setter stores its argument as given, with no trimming or checks, so
 * passing null makes the matching getter return null.
 */
package com.zq.caraunt.model.car.company;

import java.io.Serializable;

public class AddCarInfo implements Serializable {
    /**
     * Unlike every other field, this one has no initializer, so it starts as null rather than an
     * empty string.
     */
    private String CarArea_last;
    private String BrandID = "";//品牌名称
    private String SeriesID = "";//车系名称
    private String ModelsID = "";//车型名称
    private String Area = "";//车牌地区
    private String CarCode = "";//车牌号码
    /**
     * Kept as free text; no date format is enforced here.
     */
    private String BuyDate = "";//购买日期
    private String UseType = "";//使用类型ID
    /**
     * Text, not a number, so any range or numeric check falls to whoever parses it.
     */
    private String Mileage = "";//行驶里程
    private String CarSign = "";//车辆识别代号
    private String EngineCode = "";//发动机号
    /**
     * Like BuyDate, a plain string with no format check.
     */
    private String YearCheckDate = "";//年检日期
    private String CompanyID = "";//绑定公司账号
    /**
     * CCID with CCName, and PvareaID with PvareaName, come in id and name pairs. Setting one
     * member of a pair does not update the other, so both must be set to keep them consistent.
     */
    private String CCID = "";//车商品牌ID
    private String CCName = "";//车商品牌名
    private String PvareaID = "";//车商品牌代理地区ID
    private String PvareaName = "";//车商品牌代理地区名
    private String BrandModels = "";// 品牌下车型名称
    private String Remark = "";//备注车辆名称

    public String getCarArea_last() {
        return CarArea_last;
    }

    public void setCarArea_last(String carArea_last) {
        CarArea_last = carArea_last;
    }

    public String getBrandID() {
        return BrandID;
    }

    /**
     * Stores the argument as given; a null here replaces the empty-string default.
     */
    public void setBrandID(String brandID) {
        BrandID = brandID;
    }

    public String getSeriesID() {
        return SeriesID;
    }

    public void setSeriesID(String seriesID) {
        SeriesID = seriesID;
    }

    public String getModelsID() {
        return ModelsID;
    }

    public void setModelsID(String modelsID) {
        ModelsID = modelsID;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getCarCode() {
        return CarCode;
    }

    public void setCarCode(String carCode) {
        CarCode = carCode;
    }

    public String getBuyDate() {
        return BuyDate;
    }

    public void setBuyDate(String buyDate) {
        BuyDate = buyDate;
    }

    public String getUseType() {
        return UseType;
    }

    public void setUseType(String useType) {
        UseType = useType;
    }

    public String getMileage() {
        return Mileage;
    }

    public void setMileage(String mileage) {
        Mileage = mileage;
    }

    public String getCarSign() {
        return CarSign;
    }

    public void setCarSign(String carSign) {
        CarSign = carSign;
    }

    public String getEngineCode() {
        return EngineCode;
    }

    public void setEngineCode(String engineCode) {
        EngineCode = engineCode;
    }

    public String getYearCheckDate() {
        return YearCheckDate;
    }

    public void setYearCheckDate(String yearCheckDate) {
        YearCheckDate = yearCheckDate;
    }


    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public String getCCID() {
        return CCID;
    }

    /**
     * The parameter is spelled cCID so it differs from the field CCID. Java names are
     * case-sensitive, so the assignment writes the field instead of reassigning the parameter.
     */
    public void setCCID(String cCID) {
        CCID = cCID;
    }

    public String getCCName() {
        return CCName;
    }

    /**
     * Same case-based naming as setCCID keeps the field and parameter distinct.
     */
    public void setCCName(String cCName) {
        CCName = cCName;
    }

    public String getPvareaID() {
        return PvareaID;
    }

    public void setPvareaID(String pvareaID) {
        PvareaID = pvareaID;
    }

    public String getPvareaName() {
        return PvareaName;
    }

    public void setPvareaName(String pvareaName) {
        PvareaName = pvareaName;
    }

    public String getBrandModels() {
        return BrandModels;
    }

    public void setBrandModels(String brandModels) {
        BrandModels = brandModels;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
