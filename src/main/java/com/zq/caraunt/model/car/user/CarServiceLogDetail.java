/*
 * Gathers the full view of one service order in one object. This covers the workshop's contact
 * data, the staff in each role, the order and car identifiers, client and owner names, the total
 * and two status flags, in and out times and mileages, the review left for the order, and three
 * lists of line items. Every scalar field is a String, including the total price and the flags, so
 * parsing and formatting are left to callers. The class does not implement Serializable, so
 * ObjectOutputStream rejects it with NotSerializableException, including when it is reached as a
 * field of a serialized object.
 */
package com.zq.caraunt.model.car.user;

import java.util.List;

/**
 * Bean property names come straight from the getters. Underscore names such as person_rt and
 * servicetime_in keep their underscores, and getIsreview and getIsfinish give properties named
 * isreview and isfinish.
 */
public class CarServiceLogDetail {
    //	主键	 是
    private String id;
    //	维修厂id	 是
    private String companyid;
    //	维修厂名称	  是
    private String companyname;
    //	维修厂地址	  是
    private String companyaddress;
    //	电话	 是
    private String companyphone;
    //	传真	 是
    private String companyfax;
    //	接待	 是
    private String person_rt;
    //	定损	 是
    private String person_dt;
    //	质检	 是
    private String person_qc;
    //	项目经理	 是
    private String person_sm;
    //	手机号码	 是
    private String mobile;
    //	技术顾问 是
    private String person_ct;
    //	用户id	  是
    private String serviceuserid;
    //	保养单号 是
    private String ordernum;
    //	车辆id	String 是
    private String carid;
    //	车牌号	String  是
    private String carcode;
    //	车型	String 是
    private String carmodel;
    //	车辆标识号	  字符串	  是
    private String carsign;
    //	车主	String 是
    private String carmaster;
    //	客户名称	 是
    private String clientname;
    private String remark;
    // 总计金额	Float是
    private String totalprice;
    //是否评论	Boolean  是
    private String isreview;
    //	是否审核	Boolean 是
    private String isfinish;
    //	施工时长	 字符串	 是
    private String servicetime;
    /**
     * finishtime is a separate field from servicefinishtime and servicetime_out, and the class
     * does not relate them, so each must be set on its own.
     */
    private String finishtime;
    //	行车里程	 字符串 是
    private String servicemileage;
    //	行车时间	接车 字符串	  是
    private String servicetime_in;
    //	行车时间	交车	 字符串 是
    private String servicetime_out;
    //	行车公里数	接车	 字符串 是
    private String servicekm_in;
    //	行车公里数	交车	 字符串 是
    private String servicekm_out;
    //   服务时间	字符串	 是
    private String servicefinishtime;
    //	维修顾问	 字符串 是
    private String person_fdrt;
    //	维修项目
    //	派工维修项目
    private List<CarServiceLogItem> carservicetmplist, carservicelogitemlist_service, carservicelogitemlist_parts;
    /**
     * The four review fields reviewid, level, reviewcontent and reviewvisitcontent are set
     * independently of isreview. Nothing here ties them together, so a reader cannot assume they
     * are non-null from the flag's value.
     */
    private String reviewid;
    /**
     * level is text, so any rating range has to be checked by the code that sets it.
     */
    private String level;
    private String reviewcontent;
    private String reviewvisitcontent;

    public String getReviewid() {
        return reviewid;
    }

    public void setReviewid(String reviewid) {
        this.reviewid = reviewid;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getReviewcontent() {
        return reviewcontent;
    }

    public void setReviewcontent(String reviewcontent) {
        this.reviewcontent = reviewcontent;
    }

    public String getReviewvisitcontent() {
        return reviewvisitcontent;
    }

    public void setReviewvisitcontent(String reviewvisitcontent) {
        this.reviewvisitcontent = reviewvisitcontent;
    }

    /**
     * The three item lists are declared together and start as null because no constructor creates
     * them, so callers must null-check before iterating or adding.
     */
    public List<CarServiceLogItem> getCarservicetmplist() {
        return carservicetmplist;
    }

    /**
     * Stores the given list itself, not a copy, so the caller and this object share one list and
     * later changes show through the getter.
     */
    public void setCarservicetmplist(List<CarServiceLogItem> carservicetmplist) {
        this.carservicetmplist = carservicetmplist;
    }

    /**
     * This list has the same element type as the other two. Which list an item belongs in is
     * decided by whoever fills them, not by this class.
     */
    public List<CarServiceLogItem> getCarservicelogitemlist_service() {
        return carservicelogitemlist_service;
    }

    public void setCarservicelogitemlist_service(List<CarServiceLogItem> carservicelogitemlist_service) {
        this.carservicelogitemlist_service = carservicelogitemlist_service;
    }

    public List<CarServiceLogItem> getCarservicelogitemlist_parts() {
        return carservicelogitemlist_parts;
    }

    public void setCarservicelogitemlist_parts(List<CarServiceLogItem> carservicelogitemlist_parts) {
        this.carservicelogitemlist_parts = carservicelogitemlist_parts;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getCompanyaddress() {
        return companyaddress;
    }

    public void setCompanyaddress(String companyaddress) {
        this.companyaddress = companyaddress;
    }

    public String getCompanyphone() {
        return companyphone;
    }

    public void setCompanyphone(String companyphone) {
        this.companyphone = companyphone;
    }

    public String getCompanyfax() {
        return companyfax;
    }

    public void setCompanyfax(String companyfax) {
        this.companyfax = companyfax;
    }

    public String getPerson_rt() {
        return person_rt;
    }

    public void setPerson_rt(String person_rt) {
        this.person_rt = person_rt;
    }

    public String getPerson_dt() {
        return person_dt;
    }

    public void setPerson_dt(String person_dt) {
        this.person_dt = person_dt;
    }

    public String getPerson_qc() {
        return person_qc;
    }

    public void setPerson_qc(String person_qc) {
        this.person_qc = person_qc;
    }

    public String getPerson_sm() {
        return person_sm;
    }

    public void setPerson_sm(String person_sm) {
        this.person_sm = person_sm;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getCarid() {
        return carid;
    }

    public void setCarid(String carid) {
        this.carid = carid;
    }

    public String getCarcode() {
        return carcode;
    }

    public void setCarcode(String carcode) {
        this.carcode = carcode;
    }

    public String getCarmodel() {
        return carmodel;
    }

    public void setCarmodel(String carmodel) {
        this.carmodel = carmodel;
    }

    public String getCarsign() {
        return carsign;
    }

    public void setCarsign(String carsign) {
        this.carsign = carsign;
    }

    public String getCarmaster() {
        return carmaster;
    }

    public void setCarmaster(String carmaster) {
        this.carmaster = carmaster;
    }

    public String getPerson_ct() {
        return person_ct;
    }

    public void setPerson_ct(String person_ct) {
        this.person_ct = person_ct;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getServiceuserid() {
        return serviceuserid;
    }

    public void setServiceuserid(String serviceuserid) {
        this.serviceuserid = serviceuserid;
    }

    /**
     * servicetime is distinct from servicetime_in and servicetime_out, and setting one leaves the
     * others unchanged.
     */
    public String getServicetime() {
        return servicetime;
    }

    public void setServicetime(String servicetime) {
        this.servicetime = servicetime;
    }

    public String getServicemileage() {
        return servicemileage;
    }

    public void setServicemileage(String servicemileage) {
        this.servicemileage = servicemileage;
    }

    /**
     * The in and out times and kilometres are four separate strings, and no distance or duration
     * is derived from them. For in "12000" and out "12150", a caller must parse both to get 150.
     */
    public String getServicetime_in() {
        return servicetime_in;
    }

    public void setServicetime_in(String servicetime_in) {
        this.servicetime_in = servicetime_in;
    }

    public String getServicetime_out() {
        return servicetime_out;
    }

    public void setServicetime_out(String servicetime_out) {
        this.servicetime_out = servicetime_out;
    }

    public String getServicekm_in() {
        return servicekm_in;
    }

    public void setServicekm_in(String servicekm_in) {
        this.servicekm_in = servicekm_in;
    }

    public String getServicekm_out() {
        return servicekm_out;
    }

    public void setServicekm_out(String servicekm_out) {
        this.servicekm_out = servicekm_out;
    }

    public String getServicefinishtime() {
        return servicefinishtime;
    }

    public void setServicefinishtime(String servicefinishtime) {
        this.servicefinishtime = servicefinishtime;
    }

    public String getPerson_fdrt() {
        return person_fdrt;
    }

    public void setPerson_fdrt(String person_fdrt) {
        this.person_fdrt = person_fdrt;
    }

    public String getClientname() {
        return clientname;
    }

    public void setClientname(String clientname) {
        this.clientname = clientname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The total is a String, so adding amounts requires parsing first. For example, "12.50" + "3"
     * concatenates to "12.503" instead of giving 15.5.
     */
    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getIsreview() {
        return isreview;
    }

    public void setIsreview(String isreview) {
        this.isreview = isreview;
    }

    /**
     * The flag is a String, and Boolean.parseBoolean gives true only for a case-insensitive
     * "true", so a stored "1" would read as false.
     */
    public String getIsfinish() {
        return isfinish;
    }

    public void setIsfinish(String isfinish) {
        this.isfinish = isfinish;
    }

    public String getFinishtime() {
        return finishtime;
    }

    public void setFinishtime(String finishtime) {
        this.finishtime = finishtime;
    }
}
