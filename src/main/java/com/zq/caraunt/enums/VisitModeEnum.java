/*
 * Codes the visit mode, anonymous visitor 1 and registered user 2, read through GetEnumValue.
 */
package com.zq.caraunt.enums;

public enum VisitModeEnum {
	/**
	 * 游客
	 */
	Anonymous(1),
	/**
	 * 注册用户
	 */
	RegisterUser(2);
	private final int type;

	private VisitModeEnum(int type) {
		this.type = type;
	}

	public int GetEnumValue() {
		return this.type;
	}
}
