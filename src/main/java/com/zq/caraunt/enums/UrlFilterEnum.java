/*
 * Codes URL filter categories 1 to 5, plus None as 0 and Other as 100; GetEnumValue returns the
 * stored code.
 */
package com.zq.caraunt.enums;

public enum UrlFilterEnum {
	/**
	 * 教育活动
	 */
	TeachActivity(1),
	/**
	 * 文章
	 */
	HealthBag(2),
	/**
	 * 部门
	 */
	Department(3),
	Mavin(4),
	/**
	 * 体检结果
	 */
	Physic(5),
	/**
	 * 不包含
	 */
	None(0),
	Other(100);
	private final int type;
	private UrlFilterEnum(int type) {
		this.type = type;
	}
	public int GetEnumValue(){
		return this.type;
	}
}
