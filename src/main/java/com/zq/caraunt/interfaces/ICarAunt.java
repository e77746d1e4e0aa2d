/*
 * Declares the remote calls for logins, shops, versions, feedback, user binding, orders, payment
 * and stock. Every method returns void, takes a Context first, and passes its result to the
 * ZQHttpRestClient.IHttpResult given last, so callers get results through the callback instead of
 * a return value. All parameters, including page numbers and stock quantities, are strings.
 * Several calls share a result type, so a single callback type can serve more than one of them.
 */
package com.zq.caraunt.interfaces;

import android.content.Context;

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

/**
 * Result types are shared. CompanyLoginResult serves both the shop-code login and GetCompany.
 * CompanyListResult serves the shop list and the history search. UserBindResult is used for
 * binding, ShowCompanyEnter, keep time, properties, order control and nicknames.
 * RPaymentInvoiceResult covers both payment calls, and UpdateStockResult covers the two stock
 * changes, order confirmation and order detail. UpdateStockSub and UpdateStockAdd take the same
 * stock name, number and bill code, differing only in direction. GetOrderInfo and
 * RProviderStock_ConfirmOrder each take one string, ALL.
 */
public interface ICarAunt {
    //取车咖平台登录
    void RLoginUser(Context context,String UserName,String UserPass,String NickName,String PhoneNumber,String SmallImg,String SystemComment,ZQHttpRestClient.IHttpResult<LoginOrRegisterResult> iHttpResult);
    //实体店登陆
    void CompanyLogin(Context context,String ShopCode,String Password,ZQHttpRestClient.IHttpResult<CompanyLoginResult> iHttpResult);
    //扫描等陆
    void GetCompany(Context context,String Id,ZQHttpRestClient.IHttpResult<CompanyLoginResult> iHttpResult);
    //获取车型
    void GetCarArea(Context context,ZQHttpRestClient.IHttpResult<GetCarArea> iHttpResult);
    //返回实体店铺列表
    void GetCompanyList(Context context,String Province,String City,String Area,String PageIndex,String Keyword,ZQHttpRestClient.IHttpResult<CompanyListResult> iHttpResult);
    //获取历史等陆的店铺名称
    void GetCompanySearch(Context context,String Keyword,String PageIndex,ZQHttpRestClient.IHttpResult<CompanyListResult> iHttpResult);
    //对接APP版本信息
    void GetAppVersion(Context context,String SiteId,ZQHttpRestClient.IHttpResult<RAppVersionResult> iHttpResult);
    //意见建议
    void GetFeedback(Context context,String FeedBackParam, String IsSrc,ZQHttpRestClient.IHttpResult<RFeedBackResult> iHttpResult);
    //对接用户系统，绑定实体店铺
    void UserBind(Context context,String CompanyId,String UserId,ZQHttpRestClient.IHttpResult<UserBindResult> iHttpResult);
    //扫描登陆后显示店铺选项
    void ShowCompanyEnter(Context context,ZQHttpRestClient.IHttpResult<UserBindResult> iHttpResult);
    //第三方登陆
    void BindThird(Context context,String CompanyId,String LoginName,String NickName,ZQHttpRestClient.IHttpResult<BindThirdResult> iHttpResult);
    //设置耗时维护
    void UpdateKeepTime(Context context,String ByKeepCarId,String KeepTime,ZQHttpRestClient.IHttpResult<UserBindResult> iHttpResult);
    //增加属性
    void SetProperty(Context context,String Type,String RedirectUrl,String PCRedirectUrl,ZQHttpRestClient.IHttpResult<UserBindResult> iHttpResult);
    //终止操作
    void DoOrderControl(Context context,String OrderId,String OperateType,ZQHttpRestClient.IHttpResult<UserBindResult> iHttpResult);
    //设置昵称
    void SetUserNickName(Context context,String UserID,String NickName,ZQHttpRestClient.IHttpResult<UserBindResult> iHttpResult);
    //获取产品服务
    void GetOrderList(Context context,String KeyWord,String ProviderID,String State,String SearchType,String PageIndex,String PageSize,ZQHttpRestClient.IHttpResult<RServicesResult> iHttpResult);
    //获取产品详细信息
    void GetOrderInfo(Context context,String ALL,ZQHttpRestClient.IHttpResult<RServiceItemResult> iHttpResult);
    //获取对公付款参数
    void GetPaymentInvoice(Context context,String OrderID,ZQHttpRestClient.IHttpResult<RPaymentInvoiceResult> iHttpResult);
    //用户验证码支付
    void GetPayOrderNoMoney(Context context,String OrderID,String RegionCode,String VeriCode,String TokenCode,ZQHttpRestClient.IHttpResult<RPaymentInvoiceResult> iHttpResult);
    //减少库存
    void UpdateStockSub(Context context,String StockName,String SubStockNumber,String BillCode,ZQHttpRestClient.IHttpResult<UpdateStockResult> iHttpResult);
    //增加库存
    void UpdateStockAdd(Context context,String StockName, String AddStockNumber,String BillCode,ZQHttpRestClient.IHttpResult<UpdateStockResult> iHttpResult);
    //确认订单
    void RProviderStock_ConfirmOrder(Context context,String ALL,ZQHttpRestClient.IHttpResult<UpdateStockResult> iHttpResult);
    //反回订单信息
    void RProviderStock_OrderDetail(Context context,String BillCode,ZQHttpRestClient.IHttpResult<UpdateStockResult> iHttpResult);
}
