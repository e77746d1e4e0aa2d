package com.zq.caraunt.interfaces;

import com.zq.caraunt.model.usercenter.CreateOrderResult;
import com.zq.caraunt.model.usercenter.FoodOrderResult;
import com.zq.caraunt.model.usercenter.GetOrderLogisticsResult;
import com.zq.caraunt.model.usercenter.GetShoppingInfoResult;
import com.zq.caraunt.model.usercenter.GetShoppingInfobyProResult;
import com.zq.caraunt.model.usercenter.OrderListResult;
import com.zq.caraunt.model.usercenter.OrderResult;
import com.zq.caraunt.model.usercenter.OrderSearchTypeListResult;
import com.zq.caraunt.model.usercenter.PayOrderResult;
import com.zq.caraunt.model.usercenter.ProcessResult;

/**
 * Order operations: creating orders, payment, logistics, processing, detail, search and the
 * pending and after-sale lists. Ids are passed as strings almost everywhere except
 * GetOrderLogistics, which takes an int order id, so callers must convert when moving between
 * these calls. CreateOrders takes AreaId before payKeyId even though the documentation lists them
 * in the other order, and all six parameters are strings, so a wrong order still compiles. The
 * payKeyId codes used at order creation and the payType codes used in CreatePay are two different
 * numberings; the same digit names a different payment method in each, so a value from one must
 * never be passed to the other unconverted. Process takes Address before PostCode, which is the
 * reverse of the documented order.
 */
public interface IOrder {
    /**
     * 获取售后列表 (待确认)
     * @param UserId UserId
     * @param token token
     * @param PageIndex 页码
     * @param PageSize  页大小
     */
    OrderListResult AfterOrder(String UserId,String token,int PageIndex,int PageSize);
    /**
     * 创建订单
     * @param userId UserId
     * @param productInCompanyIds productInCompanyIds
     * @param payKeyId 1是在线支付，0是货到付款，2是小额在线支付,6是微信充值
     * @param CardID 1是在线支付，0是货到付款
     * @param AreaId 收货列表获取到
     */
    CreateOrderResult CreateOrders(String userId, String productInCompanyIds, String AreaId,String payKeyId,
                                   String CardID,String InviteCode);
    /**
     * 支付链接
     * @param orderId orderId
     * @param pwd pwd
     * @param payType   转枚举   0是货到付款，1是小额在线支付，2银联支付，3支付宝，4微信
     */
    PayOrderResult CreatePay(String orderId, String pwd, String payType);
    /**
     * 获取订单物流
     * @param orderId orderId
     */
    GetOrderLogisticsResult GetOrderLogistics(int orderId);

    /**
     * 获取商品信息
     * @param userId userId
     * @param productInCompanyId productInCompanyId
     * @param skuId   productInCompanyId
     */
    GetShoppingInfoResult GetShoppingInfo(String userId, String productInCompanyId, String skuId);
    /**
     * 获取商品信息
     * @param userId userId
     * @param productId productInCompanyId
     * @param skuId   productInCompanyId
     * @param Qty   productInCompanyId
     */
    GetShoppingInfobyProResult GetShoppingInfobyPro(String userId, String productId, String skuId, String Qty);
    /**
     * 获取订单详情
     * @param orderId orderId
     * @param UserId   转枚举  type
     */
    FoodOrderResult FoodOrderDetail(String orderId, String UserId, int type);
    /**
     * 处理订单
     * @param orderId orderId
     * @param UserId   转枚举  type
     * @param status  订单状态
     * @param remark  转枚举  status
     * @param Name  转枚举  status
     * @param MobileNo  转枚举  status
     * @param PostCode  转枚举  status
     * @param Address  转枚举  status
     */
    ProcessResult Process(String orderId, String UserId, String status, String remark,String Name,String MobileNo,String Address,String PostCode);
    /**
     * 提交订单
     * @param orderId orderId
     */
    CreateOrderResult SubOrderInfo(String orderId);
    /**
     * 获取订单详情
     * @param orderId orderId
     * @param UserId   转枚举  type
     */
    OrderResult OrderDetail(String orderId, String UserId, int type);
    /**
     * 获取订单列表
     */
    OrderListResult OrderSearch(int status, int Qty,String keyword,String time,int pageIndex,int pageSize);
    /**
     * 获取订单状态列表
     */
    OrderSearchTypeListResult OrderSearchTypeList();
    /**
     * 获取待确认列表
     * @param UserId UserId
     * @param token token
     * @param PageIndex 页码
     * @param PageSize  页大小
     */
    OrderListResult PreOrder(String UserId,String token,int PageIndex,int PageSize);
}
