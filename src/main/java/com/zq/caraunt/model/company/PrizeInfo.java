/*
 * Holds one record as String fields with plain getters and setters. Several of them share names
 * with WinInfo's fields.
 */
package com.zq.caraunt.model.company;

import java.io.Serializable;

public class PrizeInfo implements Serializable  {
	/**
	 * Deserializing requires the reading build to declare this same id. A different value makes
	 * the read fail.
	 */
	private static final long serialVersionUID = 4125363013807632158L;
	private String pid;
	/**
	 * The four image fields repeat in WinInfo under the same names, so code copying between the
	 * two types can map them one to one.
	 */
	private String awardimage;
	private String sfaceimage;
	private String mfaceimage;
	private String bfaceimage;
	private String level;
	private String name;
	/**
	 * iswin is a String, not a boolean, so tests on it compare text. It stays null until setIswin
	 * runs.
	 */
	private String iswin;
	
	public String getIswin() {
		return iswin;
	}
	public void setIswin(String iswin) {
		this.iswin = iswin;
	}
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public String getAwardimage() {
		return awardimage;
	}
	public void setAwardimage(String awardimage) {
		this.awardimage = awardimage;
	}
	public String getSfaceimage() {
		return sfaceimage;
	}
	public void setSfaceimage(String sfaceimage) {
		this.sfaceimage = sfaceimage;
	}
	public String getMfaceimage() {
		return mfaceimage;
	}
	public void setMfaceimage(String mfaceimage) {
		this.mfaceimage = mfaceimage;
	}
	public String getBfaceimage() {
		return bfaceimage;
	}
	public void setBfaceimage(String bfaceimage) {
		this.bfaceimage = bfaceimage;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	

}
