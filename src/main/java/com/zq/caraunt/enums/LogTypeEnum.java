/*
 * Codes seven user action log kinds, from visit (1) through login (7); GetEnumValue returns the
 * code set in the constructor.
 */
package com.zq.caraunt.enums;

public enum LogTypeEnum {
	/**
	 * 访问
	 */
	Visit(1),
	/**
	 * 关注
	 */
	Attention(2),
	/**
	 * 收藏
	 */
	Collect(3),
	/**
	 * 点赞
	 */
	Good(4),
	/**
	 * 评论
	 */
	Comment(5),
	/**
	 * 注册
	 */
	Register(6),
	/**
	 * 登陆
	 */
	Login(7);
	private final int type;

	private LogTypeEnum(int type) {
		this.type = type;
	}

	public int GetEnumValue() {
		return this.type;
	}
}
