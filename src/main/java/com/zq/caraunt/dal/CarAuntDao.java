/*
 * Builds a RequestParams for each ICarAunt call and hands it, with a result class, to
 * ZQHttpRestClient, which returns the parsed response through the caller's IHttpResult. One shared
 * instance serves all callers. GetInstance stores a user id in a static field, and
 * GetRequestParams adds that id as userid to most requests. GetInstance must run before a call for
 * the id to be attached, and each later call to it replaces the id for every holder of the
 * instance. Several methods use the same .ashx path and differ only in the a value and the keys
 * they send.
 */
package com.zq.caraunt.dal;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.zq.caraunt.interfaces.ICarAunt;
import com.zq.caraunt.model.caraunt.BindThirdResult;
import com.zq.caraunt.model.caraunt.CompanyListResult;
import com.zq.caraunt.model.caraunt.CompanyLoginResult;
import com.zq.caraunt.model.caraunt.GetCarArea;
import com.zq.caraunt.model.caraunt.LoginOrRegisterResult;
import com.zq.caraunt.model.caraunt.RAppVersionResult;
import com.zq.caraunt.model.caraunt.RFeedBackResult;
import com.zq.caraunt.model.caraunt.RPaymentInvoiceResult;
import com.zq.caraunt.model.caraunt.RServiceItemResult;
import com.zq.caraunt.model.caraunt.RServicesResult;
import com.zq.caraunt.model.caraunt.UpdateStockResult;
import com.zq.caraunt.model.caraunt.UserBindResult;
import com.zq.common.service.ZQHttpRestClient;
import com.zq.common.service.ZQHttpRestClient.IHttpResult;

public class CarAuntDao implements ICarAunt
{
	/**
	 * Created when the class loads, so GetInstance never returns null and every caller gets this
	 * same object.
	 */
	private static CarAuntDao dao = new CarAuntDao();
	
	/** 当前用户id */
	private static String UserId = null;
	
	/**
	 * Overwrites the shared id on every call, even with null or an empty string, which stops the
	 * userid key for all later requests until another call sets it.
	 */
	public static CarAuntDao GetInstance(String userId)
	{
		UserId = userId;
		
		return dao;
	}
	
	/**
	 * 组装请求
	 */
	private RequestParams GetRequestParams(RequestParams params)
	{
		// A null params comes back as null; otherwise the userid key is added only when
		// TextUtils.isEmpty reports the stored id as non-empty.
		if(params == null)
			params = null;
		else if(!TextUtils.isEmpty(UserId))
		{
			// The key is lowercase userid, separate from the UserId keys some methods add
			// themselves, so one request can carry both.
			params.put("userid", UserId);
		}
		return params;
	}
	@Override
	public void RLoginUser(Context context, String UserCode, String NickName,
			String UserName, String Pic, String LoginType, String OpenId,
			IHttpResult<LoginOrRegisterResult> iHttpResult)
	{
		// Login calls skip GetRequestParams, so no userid is sent even when one is stored.
		RequestParams params = new RequestParams();
		params.put("a", "Login");
		params.put("UserCode", UserCode);
		params.put("NickName", NickName);
		params.put("UserName", UserName);
		params.put("Pic", Pic);
		params.put("LoginType", LoginType);
		params.put("OpenId", OpenId);
		ZQHttpRestClient.get(context, "R/RLoginUser.ashx", params, LoginOrRegisterResult.class, iHttpResult);
	}

	/**
	 * Same path, a value and keys as SetUserNickName, but without GetRequestParams. Only the
	 * UserId argument is sent, never the stored id.
	 */
	@Override
	public void UserBind(Context context, String UserId, String NickName,
			IHttpResult<UserBindResult> iHttpResult)
	{
		RequestParams params = new RequestParams();
		params.put("a", "CNN");
		params.put("UserId", UserId);
		params.put("NickName", NickName);
		ZQHttpRestClient.get(context, "R/RLoginUser.ashx", params, UserBindResult.class, iHttpResult);
	}

	@Override
	public void CompanyLogin(Context context, String NickName, String pwd,
			IHttpResult<CompanyLoginResult> iHttpResult)
	{
		RequestParams params = new RequestParams();
		params.put("a", "LS");
		params.put("NickName", NickName);
		params.put("pwd", pwd);
		// The only request here sent with post rather than get. Name and password travel as form
		// fields.
		ZQHttpRestClient.post(context, "R/RLoginUser.ashx", params, CompanyLoginResult.class, iHttpResult);
	}

	@Override
	public void BindThird(Context context, String UserCode, String OpenId,
			String LoginType, IHttpResult<BindThirdResult> iHttpResult) {
		// Also skips GetRequestParams, so only the three given values plus a are sent.
		RequestParams params = new RequestParams();
		params.put("a", "ed");
		params.put("UserCode", UserCode);
		params.put("OpenId", OpenId);
		params.put("LoginType", LoginType);
		ZQHttpRestClient.get(context, "R/RExternalLogin.ashx", params, BindThirdResult.class, iHttpResult);
	}

	@Override
	public void UpdateStockAdd(Context context, String skuid, String count,
			String p, IHttpResult<UpdateStockResult> iHttpResult)
	{
		RequestParams params = new RequestParams();
		params.put("a", "ed");
		params.put("skuid", skuid);
		params.put("count", count);
		// The op value is the only difference from UpdateStockSub. count is passed as given text,
		// with no check of sign or number format.
		params.put("op", "plus");
		params.put("p", p);
		ZQHttpRestClient.get(context, "R/RProviderStock.ashx", GetRequestParams(params), UpdateStockResult.class, iHttpResult);
	}

	@Override
	public void UpdateStockSub(Context context, String skuid, String count,
			String p, IHttpResult<UpdateStockResult> iHttpResult) 
	{
		RequestParams params = new RequestParams();
		params.put("a", "ed");
		params.put("skuid", skuid);
		params.put("count", count);
		// Mirrors UpdateStockAdd with op set to minus.
		params.put("op", "minus");
		params.put("p", p);
		ZQHttpRestClient.get(context, "R/RProviderStock.ashx", GetRequestParams(params), UpdateStockResult.class, iHttpResult);
	}
	
	@Override
	public void UpdateKeepTime(Context context, String brt, String i,
			IHttpResult<UserBindResult> iHttpResult)
	{
		RequestParams params = new RequestParams();
		params.put("a", "ubrt");
		params.put("brt", brt);
		params.put("i", i);
		ZQHttpRestClient.get(context, "R/RServiceItems.ashx", GetRequestParams(params), UserBindResult.class, iHttpResult);
	}

	@Override
	public void ShowCompanyEnter(Context context,
			IHttpResult<UserBindResult> iHttpResult) {
		RequestParams params = new RequestParams();
		params.put("a", "ISBC");
		// Sends only a and, when one is stored, userid.
		ZQHttpRestClient.get(context, "R/RServiceProvider.ashx", GetRequestParams(params), UserBindResult.class, iHttpResult);
	}
	
	@Override
	public void GetCompanyList(Context context, String AreaId,
			String ServiceType, String lat, String lon, String Range,
			IHttpResult<CompanyListResult> iHttpResult) {
		RequestParams params = new RequestParams();
		// lat, lon and Range are forwarded as strings without parsing, so their format is left to
		// the caller.
		params.put("a", "np");
		params.put("AreaId", AreaId);
		params.put("ServiceType", ServiceType);
		params.put("lat", lat);
		params.put("lon", lon);
		params.put("Range", Range);
		ZQHttpRestClient.get(context, "R/RServiceProvider.ashx", GetRequestParams(params), CompanyListResult.class, iHttpResult);
	}

	@Override
	public void GetCompany(Context context, String ProviderId,
			IHttpResult<CompanyLoginResult> iHttpResult) {
		RequestParams params = new RequestParams();
		params.put("a", "g");
		params.put("ProviderId", ProviderId);
		ZQHttpRestClient.get(context, "R/RServiceProvider.ashx", GetRequestParams(params), CompanyLoginResult.class, iHttpResult);
	}

	@Override
	public void GetCompanySearch(Context context, String keyword,
			String AreaId, IHttpResult<CompanyListResult> iHttpResult) {
		RequestParams params = new RequestParams();
		params.put("a", "s");
		params.put("keyword", keyword);
		params.put("AreaId", AreaId);
		ZQHttpRestClient.get(context, "R/RServiceProvider.ashx", GetRequestParams(params), CompanyListResult.class, iHttpResult);
	}

	@Override
	public void GetOrderList(Context context, String kw, String p,
			String s, String st, String pi, String ps,
			IHttpResult<RServicesResult> iHttpResult) {
		RequestParams params = new RequestParams();
		params.put("a", "l");
		params.put("kw", kw);
		params.put("p", p);
		params.put("s", s);
		params.put("st", st);
		params.put("pi", pi);
		params.put("ps", ps);
		ZQHttpRestClient.get(context, "R/RServices.ashx", GetRequestParams(params), RServicesResult.class, iHttpResult);
	}

	@Override
	public void GetFeedback(Context context, String n, String c,
			IHttpResult<RFeedBackResult> iHttpResult) {
		RequestParams params = new RequestParams();
		// Sends action add with n and c. Despite the method name, this submits values rather than
		// reading them.
		params.put("a", "add");
		params.put("n", n);
		params.put("c", c);
		ZQHttpRestClient.get(context, "R/RFeedback.ashx", GetRequestParams(params), RFeedBackResult.class, iHttpResult);
	}

	@Override
	public void GetOrderInfo(Context context, String s,
			IHttpResult<RServiceItemResult> iHttpResult) {
		RequestParams params = new RequestParams();
		params.put("a", "g");
		params.put("s", s);
		ZQHttpRestClient.get(context, "R/RServices.ashx", GetRequestParams(params), RServiceItemResult.class, iHttpResult);
	}

	@Override
	public void GetAppVersion(Context context, String ID,
			IHttpResult<RAppVersionResult> iHttpResult) {
		RequestParams params = new RequestParams();
		params.put("a", "g");
		// AppType is fixed at 1 for every version lookup; only ID comes from the caller.
		params.put("AppType", "1");
		params.put("ID", ID);
		ZQHttpRestClient.get(context, "R/RAppVersion.ashx", GetRequestParams(params), RAppVersionResult.class, iHttpResult);
	}

	@Override
	public void SetUserNickName(Context context, String UserId,
			String NickName, IHttpResult<UserBindResult> iHttpResult) {
		RequestParams params = new RequestParams();
		// Here UserId is the parameter, which shadows the static field. GetRequestParams still
		// reads the field, so the request may carry two different ids, under UserId and under
		// userid.
		params.put("a", "CNN");
		params.put("UserId", UserId);
		params.put("NickName", NickName);
		ZQHttpRestClient.get(context, "R/RLoginUser.ashx", GetRequestParams(params), UserBindResult.class, iHttpResult);
	}

	@Override
	public void SetProperty(Context context, String StringValue,
			String UserId, String propertyType, IHttpResult<UserBindResult> iHttpResult) {
		// As in SetUserNickName, the UserId argument and the stored userid are sent side by side
		// and are not compared.
		RequestParams params = new RequestParams();
		params.put("a", "add");
		params.put("StringValue", StringValue);
		params.put("UserId", UserId);
		params.put("propertyType", propertyType);
		ZQHttpRestClient.get(context, "R/RUserProperty.ashx", GetRequestParams(params), UserBindResult.class, iHttpResult);
	}

	@Override
	public void GetCarArea(Context context,
			IHttpResult<GetCarArea> iHttpResult)
	{
		RequestParams params = new RequestParams();
		params.put("a", "getCarArea");
		// Uses the same path as SetProperty but with a different a value, sending no arguments
		// beyond the stored userid.
		ZQHttpRestClient.get(context, "R/RUserProperty.ashx", GetRequestParams(params), GetCarArea.class, iHttpResult);
	}
	
	@Override
	public void GetPaymentInvoice(Context context, String InvoiceId,
			IHttpResult<RPaymentInvoiceResult> iHttpResult)
	{
		RequestParams params = new RequestParams();
		params.put("a", "g");
		params.put("InvoiceId", InvoiceId);
		ZQHttpRestClient.get(context, "R/RPaymentInvoice.ashx", GetRequestParams(params), RPaymentInvoiceResult.class, iHttpResult);
	}

	@Override
	public void DoOrderControl(Context context, String action,
			String ServiceId, IHttpResult<UserBindResult> iHttpResult) {
		RequestParams params = new RequestParams();
		// The caller's action string becomes the a value unchanged, with no check here, so the
		// caller decides which operation is asked for.
		params.put("a", action);
		params.put("ServiceId", ServiceId);
		ZQHttpRestClient.get(context, "R/RServices.ashx", GetRequestParams(params), UserBindResult.class, iHttpResult);
		
	}

	@Override
	public void GetPayOrderNoMoney(Context context, String SnapshotId,
			String ItemCount, String invoiceType, String UserExpectedTime, IHttpResult<RPaymentInvoiceResult> iHttpResult) {
		RequestParams params = new RequestParams();
		// Uses the same path as GetOrderList and GetOrderInfo, but the response is parsed into
		// RPaymentInvoiceResult instead of a services result.
		params.put("a", "cap");
		params.put("SnapshotId", SnapshotId);
		params.put("ItemCount", ItemCount);
		params.put("invoiceType", invoiceType);
		params.put("UserExpectedTime", UserExpectedTime);
		ZQHttpRestClient.get(context, "R/RServices.ashx", GetRequestParams(params), RPaymentInvoiceResult.class, iHttpResult);
	}

	@Override
	public void RProviderStock_ConfirmOrder(Context context, String skuid,
			IHttpResult<UpdateStockResult> iHttpResult) {
		RequestParams params = new RequestParams();
		// Sends the same a value to the same path as RProviderStock_OrderDetail and differs only
		// in sending skuid rather than ServiceId. Both parse into UpdateStockResult.
		params.put("a", "g");
		params.put("skuid", skuid);
		ZQHttpRestClient.get(context, "R/RProviderStock.ashx", GetRequestParams(params), UpdateStockResult.class, iHttpResult);
		
	}

	@Override
	public void RProviderStock_OrderDetail(Context context, String ServiceId,
			IHttpResult<UpdateStockResult> iHttpResult) {
		RequestParams params = new RequestParams();
		// Same request shape as RProviderStock_ConfirmOrder, keyed by ServiceId instead of skuid.
		params.put("a", "g");
		params.put("ServiceId", ServiceId);
		ZQHttpRestClient.get(context, "R/RProviderStock.ashx", GetRequestParams(params), UpdateStockResult.class, iHttpResult);
	}
}
