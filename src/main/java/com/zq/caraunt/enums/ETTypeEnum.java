/*
 * Tags five content kinds with codes 1 to 5; GetTypeValue returns the code passed to the
 * constructor.
 */
package com.zq.caraunt.enums;

public enum ETTypeEnum {
	/**
	 * 商品
	 */
	Product(1),
	/**
	 * 商家
	 */
	Company(2),
	/**
	 * 新闻
	 */
	News(3),
	/**
	 * 优惠
	 */
	Preferent(4),
	/**
	 * 招聘
	 */
	Jobs(5);
	private final int type;
	
	private ETTypeEnum(int type) {
		this.type = type;
	}

	public int GetTypeValue(){
		return this.type;
	}
}
