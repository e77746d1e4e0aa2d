/*
 * Codes six health record sections as 1 to 6; GetEnumValue returns the constructor value, equal
 * here to ordinal plus one.
 */
package com.zq.caraunt.enums;

public enum HealthEnum {
	/**
	 * 晋考官
	 */
	Health(1),
	/**
	 * 常规体检
	 */
	Disease(2),
	/**
	 * 复查记录
	 */
	NotDisease(3),
	/**
	 * 安全防护
	 */
	Safe(4),
	/**
	 * 用药服药
	 */
	UseDrug(5),
	/**
	 * 病友信息
	 */
	News(6);
	private final int type;

	private HealthEnum(int type) {
		this.type = type;
	}

	public int GetEnumValue() {
		return this.type;
	}
}
