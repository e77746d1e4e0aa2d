/*
 * Central list of server addresses. Base_Url is the host given to ZQHttpRestClient in
 * MyApplication.onCreate, and each R* constant is a relative .ashx path with no host. The full
 * page URLs further down use indexed placeholders {0}, {1}, ... that must be substituted before
 * use. Unlike these final endpoint paths, those page URL fields are non-final and can be
 * reassigned at runtime.
 */
package com.zq.caraunt.config;

public class UrlConfig {
	public static  final  String Base_Url="http://b.carhost.example/";
	/**
	 * Every R* path is concatenated from this prefix when the class is initialised. Changing it
	 * moves all those endpoints at once; for example, RFeedback resolves to "R/RFeedback.ashx".
	 */
	public static final  String Http_Head_Param="R/";
	public static final  String RServiceProvider=Http_Head_Param+"RServiceProvider.ashx";
	public static final  String RServiceItems=Http_Head_Param+"RServiceItems.ashx";
	public static final  String RUserProperty=Http_Head_Param+"RUserProperty.ashx";
	public static final  String RAppVersion=Http_Head_Param+"RAppVersion.ashx";
	public static final  String RExternalLogin=Http_Head_Param+"RExternalLogin.ashx";
	public static final  String RProviderStock=Http_Head_Param+"RProviderStock.ashx";
	
	public static final  String RFeedback=Http_Head_Param+"RFeedback.ashx";
	public static final  String RServices=Http_Head_Param+"RServices.ashx";
	
	public static final  String RLoginUser=Http_Head_Param+"RLoginUser.ashx";
	public static final  String RPaymentInvoice=Http_Head_Param+"RPaymentInvoice.ashx";
	/**
	 * 外部登录地址
	 */
	public static String Login_Url="http://www.carhost.example/tdyms.aspx?LoginType={0}&SiteCode=000007&CallBackUrl=http://www.callbackhost.example";
	/**
	 * 绑定地址
	 */
	public static String Bind_Url="http://www.carhost.example/tdyms.aspx?LoginType={0}&SiteCode=000007&BindType={1}&UserCode={2}&CallBackUrl=http://www.callbackhost.example";
	/**
	 * 支付地址
	 */
	public static String Pay_Url="http://b.carhost.example/Pay/Pay.aspx?SnapshotId={0}&ItemCount={1}&invoiceType={2}&UserExpectedTime={3}&UserId={4}";
	
	/**
	 * 用已支付的订单再次支付
	 */
	public static String OrderDetail_Pay_Url="http://b.carhost.example/Pay/Pay.aspx?ServiceId={0}&UserId={1}";
	/**
	 * 从支付接口返回结果地址
	 */
	public static String Pay_Result_Url="http://b.carhost.example/Pay/Result.aspx";
}
