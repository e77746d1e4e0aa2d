/*
 * Codes two top-level fragments, index 1 and business 2; GetFragmentValue returns the stored code.
 */
package com.zq.caraunt.enums;

public enum ZQFragmentEnum {
	/**
	 * 首页
	 */
	IndexFragment(1),
	/**
	 * 商家
	 */
	CompanyFragment(2);
	private final int types;

	private ZQFragmentEnum(int type) {
		this.types = type;
	}

	/**
	 * 获取类型
	 */
	public int GetFragmentValue() {
		return types;
	}
}
