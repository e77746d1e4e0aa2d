/*
 * Codes eight health article categories as 1 to 8, including Unit, Mavin and Other; GetEnumValue
 * returns the stored code.
 */
package com.zq.caraunt.enums;

public enum HealthArticleEnum {
	/**
	 * 文章
	 */
	HealthBag(1),
	/**
	 * 教育活动
	 */
	TeachActivity(2),
	/**
	 * 检疫回复
	 */
	Answer(3),
	/**
	 * 体检结果
	 */
	Physic(4),
	Unit(5),
	/**
	 * 通知
	 */
	Notice(6),
	Mavin(7),
	Other(8);
	private final int type;

	private HealthArticleEnum(int type) {
		this.type = type;
	}

	public int GetEnumValue() {
		return this.type;
	}
}
