package com.zq.caraunt.enums;

/**
 * Page codes for company screens, numbered 1 to 23 in declaration order with no gaps.
 */
public enum CompanyActivityEnum {
	// 公司首页
	CompanyIndex(1),
	// 分类
	CompanyMenu(2),
	// 公司搜索
	CompanySearch(3),
	// 关于我们
	CompanyAbout(4),
	// 留言
	CompanyWord(5),
	// 公司商家列表
	CompanyActivityList(6),
	// 招聘列表
	CompanyJob(7),
	// 招聘详情
	CompanyJobDetail(8),
	// 新闻
	CompanyNews(9),
	// 新闻详情
	CompanyNewsDetail(10),
	// 产品列表
	CompanyProductList(11),
	// 所有产品
	CompanyProducts(12),
	// 商品分类
	CompanyType(13),
	// 优惠活动
	CompanyYouHui(14),
	// 可抢购优惠列表
	PreferentCanBuy(15),
	// 优惠详情
	PreferentDetail(16),
	// 商品详情
	ProductDetail(17),
	// 活动详情
	DrawDetail(18),
	// 会员
	MemberDetail(19),
	// 联盟会员中心
	MemberList(20),
	// 认证企业
	UnitDetail(21),
	// 联盟企业列表
	UnitList(22),
	
	
	/**
	 * DrawList closes the list with 23, so a new page would take 24.
	 */
	DrawList(23);

	private final int menu;

	CompanyActivityEnum(int menu) {
		this.menu = menu;
	}

	/**
	 * Returns the page code, for example 17 for ProductDetail.
	 */
	public int GetActivityValue() {
		return this.menu;
	}
}
