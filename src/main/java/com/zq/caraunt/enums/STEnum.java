/*
 * Maps section names to int codes through the constructor, and GetSTAllValue returns that code;
 * codes are set explicitly, so they need not follow declaration order.
 */
package com.zq.caraunt.enums;

public enum STEnum {
	/**
	 * 新闻
	 */
	News(1),
	/**
	 * 旅游
	 */
	Tour(2),
	/**
	 * 文化
	 */
	Culture(3),
	/**
	 * 特产
	 */
	Serve(4),
	BianMin(5),
	ShenYi(6),
	Big(7),

	JingDian(8),
	ReDianJieShao(9),
	/**
	 * 跳转食药商品
	 */
	Goods(5);

	private final int type;

	private STEnum(int type) {
		this.type = type;
	}

	public int GetSTAllValue() {
		return this.type;
	}
}
