/*
 * Codes six car service kinds as 1 to 6; GetCarValue returns the constructor code, which here
 * equals ordinal plus one.
 */
package com.zq.caraunt.enums;

public enum CarServerEnum {
	/**
	 * 保养
	 */
	Keep(1),
	/**
	 * 维修
	 */
	Repair(2),
	/**
	 * 保险
	 */
	Insure(3),
	/**
	 * 年检
	 */
	Check(4),
	/**
	 * 代驾
	 */
	Driver(5),
	
	Server(6);
	private final int type;

	private CarServerEnum(int type) {
		this.type = type;
	}

	public int GetCarValue() {
		return this.type;
	}
}
