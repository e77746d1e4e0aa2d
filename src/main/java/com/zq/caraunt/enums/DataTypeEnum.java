package com.zq.caraunt.enums;

/**
 * Data types coded as strings rather than ints, so compare with equals().
 */
public enum DataTypeEnum {
	/**
	 * 空
	 */
	None("0"),
	/**
	 * 首页
	 */
	Index("1"),
	/**
	 * 健康信息
	 */
	Health("2"),
	/**
	 * 教育活动
	 */
	Teach("3"),
	/**
	 * 检查答复
	 */
	Answer("4"),
	/**
	 * 检查单位
	 */
	Department("5"),
	/**
	 * 检查记录
	 */
	Unit("6"),
	/**
	 * 用户
	 */
	UserCenter("7"),
	/**
	 * 文章
	 */
	Article("8"),
	/**
	 * 最新动态
	 */
	Mavin("9"),
	/**
	 * 晋考公
	 */
	JKG("2-1"),
	/**
	 * 常规体检
	 */
	CRB("2-2"),
	/**
	 * 复查记录
	 */
	FCRB("2-3"),
	/**
	 * 安全防护
	 */
	SAFE("2-4"),
	/**
	 * 用药服药
	 */
	UserDrug("2-5"),
	/**
	 * 病方
	 */
	HealthNews("2-6");
	private final String type;

	private DataTypeEnum(String type) {
		this.type = type;
	}

	/**
	 * Sub-types under Health use a "2-n" form, for example JKG is "2-1"; these strings hold a dash
	 * and are not plain numbers.
	 */
	public String GetEnumValue() {
		return this.type;
	}
}
