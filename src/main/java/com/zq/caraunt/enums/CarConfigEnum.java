/*
 * Codes three car configuration kinds as 1 to 3; GetCarValue returns the stored code rather than
 * the ordinal.
 */
package com.zq.caraunt.enums;

public enum CarConfigEnum {
	/**
	 * 车型
	 */
	CarModel(1),
	/**
	 * 地区简写
	 */
	AreaShort(2),
	/**
	 * 车服务
	 */
	CarServer(3);
	private final int type;

	private CarConfigEnum(int type) {
		this.type = type;
	}

	public int GetCarValue() {
		return this.type;
	}
}
