/*
 * Codes why a message is sent: find password 1, pay password 4, register 5, bind 6, unbind 7,
 * business user 11.
 */
package com.zq.caraunt.enums;

public enum SendControlEnum {
	/**
	 * 找回密码
	 */
	FindPwd(1),
	/**
	 * 修改密码
	 */
	PayPwd(4),
	/**
	 * 注册
	 */
	Register(5),
	/**
	 * 绑定用户
	 */
	Bind(6),
	/**
	 * 解绑
	 */
	UnBind(7),
	/**
	 * 商家用户注册
	 */
	CompanyUser(11);
	private final int type;

	private SendControlEnum(int type) {
		this.type = type;
	}

	public int GetTypeValue() {
		return this.type;
	}
}
