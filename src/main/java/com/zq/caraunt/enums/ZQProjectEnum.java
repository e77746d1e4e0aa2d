/*
 * Codes two project IDs, 1 and 2; the field's default of 1 is always overwritten, since every
 * constant passes through the constructor.
 */
package com.zq.caraunt.enums;

public enum ZQProjectEnum {
	Etui(1),
	Shantou(2);
	private int project = 1;

	/**
	 * 构造函数
	 * 
	 * @param project
	 *            项目ID
	 */
	private ZQProjectEnum(int project) {
		this.project = project;
	}

	public int GetProject() {
		return this.project;
	}

}
