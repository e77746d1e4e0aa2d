package com.zq.caraunt.enums;

/**
 * User menu entries coded 1 to 12, with 11 unused; CompCar, GoEtui and JZST take 51 to 53.
 */
public enum UserMenuEnum {
	/**
	 * 购物车
	 */
	Cart(1),
	/**
	 * 订单
	 */
	Order(2),
	/**
	 * 信息
	 */
	Info(3),
	/**
	 * 优惠劵
	 */
	Preferent(4),
	/**
	 * 名片
	 */
	Card(5),
	/**
	 * 团购
	 */
	TuanGou(6),
	/**
	 * 游戏
	 */
	Game(7),
	/**
	 * 招聘
	 */
	Job(8),
	/**
	 * 爱车
	 */
	LoveCar(9),
	/**
	 * 抽奖
	 */
	ChouJiang(10),
	/**
	 * 关注
	 */
	Attention(12),

	CompCar(51),

	GoEtui(52),

	JZST(53);

	private final int type;

	private UserMenuEnum(int type) {
		this.type = type;
	}

	public int GetMenuValue() {
		return this.type;
	}
}
