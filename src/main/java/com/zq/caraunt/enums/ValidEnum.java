package com.zq.caraunt.enums;

/**
 * Purposes of a verification code, numbered 1 to 9.
 */
public enum ValidEnum {
	/**
	 * 注册
	 */
	Register(1),
	/**
	 * 忘记密码
	 */
	FindPassword(2),
	/**
	 * 绑定手机
	 */
	BindMobile(3),
	/**
	 * 修改支付密码
	 */
	UpdatePayPwd(4),
	/**
	 * 绑定邮箱
	 */
	BindMail(5),
	/**
	 * 修改手机 旧
	 */
	UpdateMobile(6),
	/**
	 * 修改邮箱 旧
	 */
	UpdateMail(7),
	/**
	 * 绑定用户
	 */
	BindUser(8),
	/**
	 * 商家用户注册
	 */
	CompanyUser(9);
	private final int type;

	private ValidEnum(int type) {
		this.type = type;
	}

	public int GetValidValue() {
		return this.type;
	}

}
