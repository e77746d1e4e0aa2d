/*
 * Holds one result record as String fields with plain getters and setters. Its image, level and
 * name fields mirror those in PrizeInfo.
 */
package com.zq.caraunt.model.company;

import java.io.Serializable;

public class WinInfo implements Serializable {
	/**
	 * Fixed at 1. Java serialization compares it on read, so objects written by a build with a
	 * different value fail to load.
	 */
	private static final long serialVersionUID = 1L;
	private String number;
	/**
	 * iswinner and perfect are text, not booleans, and wintime is an unparsed string. Tests and
	 * time comparisons must therefore parse the values or compare them as text explicitly.
	 */
	private String iswinner;
	private String wintime;
	private String perfect;
	private String awardimage;
	private String sfaceimage;
	private String mfaceimage;
	private String bfaceimage;
	private String level;
	private String name;
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getIswinner() {
		return iswinner;
	}
	public void setIswinner(String iswinner) {
		this.iswinner = iswinner;
	}
	public String getWintime() {
		return wintime;
	}
	public void setWintime(String wintime) {
		this.wintime = wintime;
	}
	public String getPerfect() {
		return perfect;
	}
	public void setPerfect(String perfect) {
		this.perfect = perfect;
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
