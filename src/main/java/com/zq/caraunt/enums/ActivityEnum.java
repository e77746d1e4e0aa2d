/*
 * Numbers eight screen kinds from 1 to 8; GetActivityValue returns the number given to the
 * constructor, not ordinal(), so reordering constants keeps each value.
 */
package com.zq.caraunt.enums;

public enum ActivityEnum {
	/**
	 * 商品详情
	 */
	ProductDetail(1),
	/**
	 * 优惠详情
	 */
	PreferentDetail(2),
	/**
	 * 购物车
	 */
	Cart(3),
	/**
	 * 美食详情
	 */
	Food(4),	
	/**
	 * 我的
	 */
	MyFood(5),	
	/**
	 * 订单查询
	 */
	OrderSearch(6),	
	/**
	 * 全部订单
	 */
	AllOrder(7),	
	/**
	 * 订单详情
	 */
	OrderDetail(8);
	private final int type;

	private ActivityEnum(int type) {
		this.type = type;
	}

	public int GetActivityValue() {
		return this.type;
	}
}
