/*
 * Codes seven index page sections, from the large screen (1) to activities (7); GetTypeValue
 * returns the stored code.
 */
package com.zq.caraunt.enums;

public enum IndexEnum {
	/**
	 * 大屏
	 */
	Screen(1),
	/**
	 * 新款
	 */
	New(2),
	/**
	 * 品牌
	 */
	Brand(3),
	/**
	 * 特惠
	 */
	Preferent(4),
	/**
	 * 招聘
	 */
	Job(5),
	/**
	 * 分类
	 */
	Menu(6),
	/**
	 * 活动
	 */
	Activity(7);
	private final int type;

	private IndexEnum(int type) {
		this.type = type;
	}

	public int GetTypeValue() {
		return this.type;
	}
}
