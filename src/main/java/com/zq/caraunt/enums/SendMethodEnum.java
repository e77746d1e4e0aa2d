/*
 * Codes the delivery channel, mobile 1 and email 2, read through GetTypeValue.
 */
package com.zq.caraunt.enums;

public enum SendMethodEnum {
		/**
		 * 手机
		 */
		Mobile(1),
		/**
		 * 邮箱
		 */
		Email(2);
		private final int type;
		private SendMethodEnum(int type) {
			this.type = type;
		}
		
		public int GetTypeValue(){
			return this.type;
		}
}
