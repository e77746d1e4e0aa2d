/*
 * Holds one record from a company as thirty-one String fields with plain getters and setters.
 * Every value, including money, counts, times and flags such as isexpire and isdown, is kept as
 * text. So no arithmetic, date comparison or boolean test happens here. Callers must parse each
 * value and handle null for any field that was never set.
 */
package com.zq.caraunt.model.company;

import java.io.Serializable;

public class CompanyPreferentDetail2 implements Serializable {
	/**
	 * Java serialization compares this id when reading an object. An object written under a
	 * different value fails to load with InvalidClassException.
	 */
	private static final long serialVersionUID = -2640926448174196276L;
	private String id;
	private String title;
	private String logo;
	private String firstimage;
	private String qrimage;
	private String number;
	/**
	 * money and leavemoney are text, so subtracting them, say "50" and "20" to get 30, needs both
	 * parsed first. A null or non-numeric value makes that parse throw.
	 */
	private String money;
	private String rebate;
	private String frequency;
	/**
	 * The time fields are raw strings with no format enforced here. To order starttime against
	 * endtime, parse them first, because string order matches time order only for fixed-width
	 * formats.
	 */
	private String starttime;
	private String endtime;
	private String userstarttime;
	private String userendtime;
	private String explanation;
	private String captcha;
	private String firmid;
	private String prestatus;
	private String usetype;
	private String leavemoney;
	private String leavefrequency;
	/**
	 * isexpire, like isdown and prestatus, is a String rather than a boolean. Its values are
	 * whatever the data source supplies and must be compared as text.
	 */
	private String isexpire;
	/**
	 * accesscount through receivedcount are counts held as text. As strings, "10" sorts before
	 * "9", so parse them before comparing or checking against maxgetcount.
	 */
	private String accesscount;
	private String maxgetcount;
	private String totalcount;
	private String receivedcount;
	private String isdown;
	private String downreason;
	private String addtime;
	private String createtime;
	private String uptime;
	
	
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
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
	public String getFirstimage() {
		return firstimage;
	}
	public void setFirstimage(String firstimage) {
		this.firstimage = firstimage;
	}
	public String getQrimage() {
		return qrimage;
	}
	public void setQrimage(String qrimage) {
		this.qrimage = qrimage;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public String getRebate() {
		return rebate;
	}
	public void setRebate(String rebate) {
		this.rebate = rebate;
	}
	public String getFrequency() {
		return frequency;
	}
	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}
	public String getStarttime() {
		return starttime;
	}
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
	public String getEndtime() {
		return endtime;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public String getUserstarttime() {
		return userstarttime;
	}
	public void setUserstarttime(String userstarttime) {
		this.userstarttime = userstarttime;
	}
	public String getUserendtime() {
		return userendtime;
	}
	public void setUserendtime(String userendtime) {
		this.userendtime = userendtime;
	}
	public String getExplanation() {
		return explanation;
	}
	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}
	public String getCaptcha() {
		return captcha;
	}
	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}
	public String getFirmid() {
		return firmid;
	}
	public void setFirmid(String firmid) {
		this.firmid = firmid;
	}
	public String getPrestatus() {
		return prestatus;
	}
	public void setPrestatus(String prestatus) {
		this.prestatus = prestatus;
	}
	/**
	 * For usetype the setter is declared before the getter. The order of declarations has no
	 * effect on behaviour.
	 */
	public void setUsetype(String usetype) {
		this.usetype = usetype;
	}
	public String getUsetype() {
		return usetype;
	}
	public String getLeavemoney() {
		return leavemoney;
	}
	public void setLeavemoney(String leavemoney) {
		this.leavemoney = leavemoney;
	}
	public String getLeavefrequency() {
		return leavefrequency;
	}
	public void setLeavefrequency(String leavefrequency) {
		this.leavefrequency = leavefrequency;
	}
	public String getIsexpire() {
		return isexpire;
	}
	public void setIsexpire(String isexpire) {
		this.isexpire = isexpire;
	}
	/**
	 * firmname is declared here among the accessors rather than with the other fields. It still
	 * behaves like every other field: a String that stays null until setFirmname is called.
	 */
	private String firmname;

	public String getFirmname() {
		return firmname;
	}
	public void setFirmname(String firmname) {
		this.firmname = firmname;
	}
	public String getAccesscount() {
		return accesscount;
	}
	public void setAccesscount(String accesscount) {
		this.accesscount = accesscount;
	}
	public String getMaxgetcount() {
		return maxgetcount;
	}
	public void setMaxgetcount(String maxgetcount) {
		this.maxgetcount = maxgetcount;
	}
	public String getTotalcount() {
		return totalcount;
	}
	public void setTotalcount(String totalcount) {
		this.totalcount = totalcount;
	}
	public String getReceivedcount() {
		return receivedcount;
	}
	public void setReceivedcount(String receivedcount) {
		this.receivedcount = receivedcount;
	}
	public String getIsdown() {
		return isdown;
	}
	public void setIsdown(String isdown) {
		this.isdown = isdown;
	}
	public String getDownreason() {
		return downreason;
	}
	public void setDownreason(String downreason) {
		this.downreason = downreason;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public String getUptime() {
		return uptime;
	}
	public void setUptime(String uptime) {
		this.uptime = uptime;
	}
}
