package com.zq.caraunt.enums;

/**
 * Index menu codes; the first five run from 1 to 5, then the codes jump to 1000 and up.
 */
public enum IndexMenuEnum {
	/**
	 * 服饰
	 */
	Clother(1),
	/**
	 * 美食
	 */
	Food(2),
	/**
	 * 乐居
	 */
	Live(3),
	/**
	 * 乐游
	 */
	Tour(4),
	/**
	 * 乐车
	 */
	Car(5),
	
	/**
	 * 数码
	 */
	Shuma(1000),
	/**
	 * 母婴
	 */
	Mother(1001),
	
	/**
	 * 美发
	 */
	Hair(1002);
	private final int type;

	private IndexMenuEnum(int type) {
		this.type = type;
	}

	public int GetMenuValue() {
		return this.type;
	}
}
