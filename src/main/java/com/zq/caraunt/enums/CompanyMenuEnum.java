package com.zq.caraunt.enums;

/**
 * Company menu codes; Type uses 0, and 8 and 10 are not used.
 */
public enum CompanyMenuEnum {
	/**
	 * 分类
	 */
	Type(0),
	/**
	 * 首页
	 */
	Index(1),
	/**
	 * 产品
	 */
	Products(2),
	/**
	 * 活动
	 */
	Prferents(3),
	/**
	 * 关于我们
	 */
	Aboutus(4),
	/**
	 * 招聘
	 */
	Job(5),
	/**
	 * 新闻
	 */
	News(6),
	/**
	 * 留言
	 */
	Message(7),
	/**
	 * 优惠THree
	 */
	Activity(9),
	/**
	 * 奖品 FOUR
	 */
	Prize(9),

	/**
	 * 单位IDS
	 */
	Unit(11),
	/**
	 * 会员
	 */
	Member(12),
	/**
	 * 餐饮
	 */
	Food(20);
	/**
	 * Activity and Prize both carry 9, so a lookup by number cannot tell them apart.
	 */
	private final int menu;

	private CompanyMenuEnum(int menu) {
		this.menu = menu;
	}

	public int GetMenuValue() {
		return this.menu;
	}
}
