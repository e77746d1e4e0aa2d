/*
 * Codes three service states: 1 in progress, 2 unconfirmed, 3 finished, each returned by
 * GetCarStateValue.
 */
package com.zq.caraunt.enums;

public enum CarServerStatusEnum {
	/**
	 * 进行中
	 */
	Servicing(1),
	/**
	 * 未确认
	 */
	NotConfirm(2),
	/**
	 * 已完成
	 */
	HasFinish(3);
	private final int type;
	
	private CarServerStatusEnum(int type) {
		this.type = type;
	}

	public int GetCarStateValue(){
		return this.type;
	}
}
