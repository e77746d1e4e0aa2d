package com.zq.caraunt.enums;

/**
 * Page codes shared across screens; the numbers do not follow declaration order, and STNews,
 * listed first, holds 18.
 */
public enum STAllEnum {
	/**
	 * 总新闻服务
	 */
	STNews(18),
	/**
	 * 商家
	 */
	Company(1),
	/**
	 * 商品
	 */
	Product(2),
	/**
	 * 优惠
	 */
	Preferent(3),
	/**
	 * 商品列表
	 */
	ProductList(4),
	/**
	 * 优惠列表
	 */
	PreferentList(5),
	/**
	 * 新闻
	 */
	News(6),
	/**
	 * 新闻列表
	 */
	NewsList(7),
	/**
	 * 商家分类
	 */
	Menu(8),
	/**
	 * 关于我们
	 */
	About(9),
	/**
	 * 商品分类
	 */
	Type(10),
	/**
	 * 联盟列表
	 */
	JobMList(11),
	/**
	 * 联盟
	 */
	JobMDetail(12),

	/**
	 * 活动详情
	 */
	DrawDetail(13),
	/**
	 * 会员
	 */
	Leaguer(14),
	/**
	 * 企业详情
	 */
	UnitDetail(15),
	/**
	 * 留言
	 */
	Words(17),
	/**
	 * 搜索商品
	 */
	SearchPros(26),
	/**
	 * 搜索优惠劵
	 */
	SearchCous(27),
	/**
	 * 搜索商家
	 */
	SearchCom(28),
	/**
	 * 搜索招聘
	 */
	SearchJob(29),
	/**
	 * 招聘详情
	 */
	Job(30),
	/**
	 * 商家product分类
	 */
	Protype(31),
	/**
	 * 联盟
	 */
	JobMHome(32),
	/**
	 * 组合填充
	 */
	TabMain(999);
	/**
	 * The codes skip 16 and 19 to 25; TabMain uses 999, well apart from the rest.
	 */
	private final int type;

	private STAllEnum(int type) {
		this.type = type;
	}

	public int GetSTAllValue() {
		return this.type;
	}
}
