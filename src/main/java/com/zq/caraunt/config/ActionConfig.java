/*
 * Short string codes for order actions: company rejection, refund to the user, user cancellation
 * and company confirmation.
 */
package com.zq.caraunt.config;

public class ActionConfig {
	//公司拒绝
	public static final String Company_Reject="pc";
	//公司确认退款给用户
	public static final String Company_BackMoney_User="rf";
	//用户取消
	public static final String User_Cancel="uc";
	//公司确认订单成功
	public static final String Confirm_Order_Success="cmp";
}
