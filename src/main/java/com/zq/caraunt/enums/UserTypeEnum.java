/*
 * Codes user kinds: registered user 1, business 2, visitor 3, read through GetTypeValue.
 */
package com.zq.caraunt.enums;

public enum UserTypeEnum {
	/**
	 * 注册用户
	 */
	User(1),
	/**
	 * 商家
	 */
	Company(2),
	/**
	 * 游客
	 */
	Other(3);
	private final int type;

	private UserTypeEnum(int type) {
		this.type = type;
	}
	public int GetTypeValue(){
		return this.type;
	}
}
