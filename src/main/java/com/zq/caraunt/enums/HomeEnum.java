/*
 * Codes six home-page item kinds as 1 to 6; GetItemValue returns the stored code rather than
 * ordinal().
 */
package com.zq.caraunt.enums;

public enum HomeEnum {
	/**
	 * 大屏
	 */
	Screen(1),
	/**
	 * 新闻
	 */
	News(2),
	/**
	 * 旅游
	 */
	Tour(3),
	/**
	 * 文化
	 */
	Culture(4),
	/**
	 * 特产
	 */
	Server(5),
	/**
	 * 产品
	 */
	Goods(6);
	private final int type;

	private HomeEnum(int type) {
		this.type = type;
	}

	public int GetItemValue() {
		return this.type;
	}
}
