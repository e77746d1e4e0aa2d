package com.zq.caraunt.enums;

/**
 * Block types shown on a company home page, coded 1 to 9.
 */
public enum CompanyIndexEnum {
	/**
	 * 商品
	 */
	Product(1),
	/**
	 * 优惠
	 */
	Preferent(2),
	/**
	 * 招聘
	 */
	Job(3),

	/**
	 * 大屏广告
	 */
	Screen(4),
	/**
	 * 活动
	 */
	Activity(5),
	/**
	 * 抽奖
	 */
	Lottery(6),
	/**
	 * 会员
	 */
	Member(7),
	/**
	 * 单位
	 */
	Unit(8),
	/**
	 * 新闻
	 */
	News(9);
	private final int type;

	private CompanyIndexEnum(int type) {
		this.type = type;
	}

	/**
	 * The returned code differs from ordinal(); Product gives 1, not 0.
	 */
	public int GetTypeValue() {
		return this.type;
	}
}
