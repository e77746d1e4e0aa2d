/*
 * Numbers four fragments 1 to 4; GetEnumValue returns the stored number.
 */
package com.zq.caraunt.enums;

public enum FragmentEnum {
	NewsFragment(1),
	GoodsFragment(2),
	BianMinFragment(3),
	AreaFragment(4);
	private final int type;

	private FragmentEnum(int type) {
		this.type = type;
	}

	public int GetEnumValue() {
		return this.type;
	}
}
