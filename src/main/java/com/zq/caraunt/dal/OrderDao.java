/*
 * Wraps the remote order operations: each method copies its arguments into a fresh parameter map,
 * calls MobileNetService with an operation name and an endpoint built from
 * ZQConfig.GetServiceUrl(), and turns the JSON reply into a result model. When the reply is empty
 * or equals the literal anyType{}, the model stays null. Every method therefore returns null
 * rather than an empty object in that case, and callers must check for it. The class has no
 * fields, so calls share no state and need no set order. Twelve of the thirteen methods target
 * User/Order.asmx, GetOrderLogistics targets User/Logistics.asmx, and SubOrderInfo parses with
 * Gson instead of fastjson.
 */
package com.zq.caraunt.dal;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.interfaces.IOrder;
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
import com.zq.common.other.StringUtils;
import com.zq.common.service.MobileNetService;

import java.util.HashMap;

/**
 * 用户中心-订单接口实例
 */
public class OrderDao implements IOrder {
    /**
     * Sends all six arguments unchanged as strings, so any number formatting, or any separator
     * inside CarIDs, ProID or Count, must already be in the form the service expects. Nothing is
     * checked locally before the call.
     */
    @Override
    public CreateOrderResult CreateOrders(String UserName, String Password, String CarIDs, String ProID, String Count,
                                          String AddrId) {
        // Stays null unless a usable reply is parsed below; this null is the method's only failure
        // signal apart from exceptions.
        CreateOrderResult model = null;

        // Each key is the name under which its value is passed to GetWebService. Map keys are
        // case-sensitive, so the spelling and case here, such as UserName against userID
        // elsewhere, must be kept exactly as written.
        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("UserName", UserName);
        properties.put("Password", Password);
        properties.put("CarIDs", CarIDs);
        properties.put("ProID", ProID);
        properties.put("Count", Count);
        properties.put("AddrId", AddrId);

        // Returns the raw reply text. The endpoint is plain string concatenation: a base of B/
        // gives B/User/Order.asmx, so the configured base must already end with the separator.
        String jsonString = MobileNetService.getInstance().GetWebService(
                "CreateOrders",
                "http://service.example/",
                ZQConfig.GetServiceUrl() + "User/Order.asmx",
                properties);

        // 数据判断
        if (!StringUtils.isEmpty(jsonString) && !jsonString.equals("anyType{}")) {
            // Reached only when StringUtils.isEmpty rejects the reply and the reply is not exactly
            // anyType{}. The whole raw reply is printed to standard output before parsing.
            System.out.println("生成订单=" + jsonString);
            // fastjson throws a JSONException on malformed text, and nothing here catches it. A
            // garbled reply therefore reaches the caller as an exception rather than as null.
            model = JSON.parseObject(jsonString, CreateOrderResult.class);
        }

        // 返回结果
        return model;
    }

    /**
     * Fetches one order by number. OrderID is boxed to an Integer in the map while userID and
     * userType go as strings, so the value types sent differ between keys.
     */
    @Override
    public OrderResult OrderDetail(String userID, String userType, int OrderID) {
        OrderResult model = null;

        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("userID", userID);
        properties.put("userType", userType);
        properties.put("OrderID", OrderID);

        String jsonString = MobileNetService.getInstance().GetWebService(
                "OrderDetail",
                "http://service.example/",
                ZQConfig.GetServiceUrl() + "User/Order.asmx",
                properties);

        // 数据判断
        if (!StringUtils.isEmpty(jsonString) && !jsonString.equals("anyType{}")) {
            System.out.println("订单明细=" + jsonString);
            model = JSON.parseObject(jsonString, OrderResult.class);
        }

        // 返回结果
        return model;
    }

    /**
     * Same flow as OrderDetail, but it sends UserName and Password in place of userID and userType
     * and parses into FoodOrderResult.
     */
    @Override
    public FoodOrderResult FoodOrderDetail(String UserName, String Password, int OrderID) {
        FoodOrderResult model = null;

        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("UserName", UserName);
        properties.put("Password", Password);
        properties.put("OrderID", OrderID);

        String jsonString = MobileNetService.getInstance().GetWebService(
                "FoodOrderDetail",
                "http://service.example/",
                ZQConfig.GetServiceUrl() + "User/Order.asmx",
                properties);

        // 数据判断
        if (!StringUtils.isEmpty(jsonString) && !jsonString.equals("anyType{}")) {
            System.out.println("订餐单明细=" + jsonString);
            model = JSON.parseObject(jsonString, FoodOrderResult.class);
        }

        // 返回结果
        return model;
    }

    /**
     * OrderIds is a single string, so several orders must already be joined by the caller in the
     * form the service accepts. PayType likewise goes through unchanged.
     */
    @Override
    public PayOrderResult CreatePay(String userId, String OrderIds, String PayType) {
        PayOrderResult model = null;

        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("userId", userId);
        properties.put("OrderIds", OrderIds);
        properties.put("PayType", PayType);

        String jsonString = MobileNetService.getInstance().GetWebService(
                "CreatePay",
                "http://service.example/",
                ZQConfig.GetServiceUrl() + "User/Order.asmx",
                properties);

        // 数据判断
        if (!StringUtils.isEmpty(jsonString) && !jsonString.equals("anyType{}")) {
            System.out.println("生成消费记录=" + jsonString);
            model = JSON.parseObject(jsonString, PayOrderResult.class);
        }

        // 返回结果
        return model;
    }

    /**
     * PageIndex and PageSize are sent as Integers with no local check, so zero or negative values
     * reach the service as given. Its result type is shared with OrderSearch and PreOrder, which
     * call other operations but parse into the same OrderListResult.
     */
    @Override
    public OrderListResult AfterOrder(String UserName, String Password, int PageIndex, int PageSize) {
        OrderListResult model = null;

        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("UserName", UserName);
        properties.put("Password", Password);
        properties.put("PageIndex", PageIndex);
        properties.put("PageSize", PageSize);

        String jsonString = MobileNetService.getInstance().GetWebService(
                "AfterOrder",
                "http://service.example/",
                ZQConfig.GetServiceUrl() + "User/Order.asmx",
                properties);

        // 数据判断
        if (!StringUtils.isEmpty(jsonString) && !jsonString.equals("anyType{}")) {
            System.out.println("已付款订单=" + jsonString);
            model = JSON.parseObject(jsonString, OrderListResult.class);
        }

        // 返回结果
        return model;
    }

    /**
     * Unlike PreOrder and AfterOrder, it identifies the user by a numeric UserID plus userType
     * rather than UserName and Password. The search text goes under the lower-case key "key".
     */
    @Override
    public OrderListResult OrderSearch(int SearchType, int UserID, String userType, String key, int PageIndex,
                                       int PageSize) {
        OrderListResult model = null;

        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("SearchType", SearchType);
        properties.put("UserID", UserID);
        properties.put("userType", userType);
        properties.put("key", key);
        properties.put("PageIndex", PageIndex);
        properties.put("PageSize", PageSize);

        String jsonString = MobileNetService.getInstance().GetWebService(
                "OrderSearch",
                "http://service.example/",
                ZQConfig.GetServiceUrl() + "User/Order.asmx",
                properties);

        // 数据判断
        if (!StringUtils.isEmpty(jsonString) && !jsonString.equals("anyType{}")) {
            System.out.println("所有订单=" + jsonString);
            model = JSON.parseObject(jsonString, OrderListResult.class);
        }

        // 返回结果
        return model;
    }

    /**
     * Mirrors AfterOrder argument for argument; it differs only in the operation name and the
     * printed label, so a change to the paging parameters of one usually belongs in the other too.
     */
    @Override
    public OrderListResult PreOrder(String UserName, String Password, int PageIndex, int PageSize) {
        OrderListResult model = null;

        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("UserName", UserName);
        properties.put("Password", Password);
        properties.put("PageIndex", PageIndex);
        properties.put("PageSize", PageSize);

        String jsonString = MobileNetService.getInstance().GetWebService(
                "PreOrder",
                "http://service.example/",
                ZQConfig.GetServiceUrl() + "User/Order.asmx",
                properties);

        // 数据判断
        if (!StringUtils.isEmpty(jsonString) && !jsonString.equals("anyType{}")) {
            System.out.println("未付款订单=" + jsonString);
            model = JSON.parseObject(jsonString, OrderListResult.class);
        }

        // 返回结果
        return model;
    }

    /**
     * The only method in this class whose endpoint is User/Logistics.asmx. Its operation name and
     * endpoint must stay paired, since GetOrderLogistics is called on that path and not on
     * User/Order.asmx.
     */
    @Override
    public GetOrderLogisticsResult GetOrderLogistics(int oId) {
        GetOrderLogisticsResult model = null;

        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("oId", oId);

        String jsonString = MobileNetService.getInstance().GetWebService(
                "GetOrderLogistics",
                "http://service.example/",
                ZQConfig.GetServiceUrl() + "User/Logistics.asmx",
                properties);

        // 数据判断
        if (!StringUtils.isEmpty(jsonString) && !jsonString.equals("anyType{}")) {
            System.out.println("查询物流订单=" + jsonString);
            model = JSON.parseObject(jsonString, GetOrderLogisticsResult.class);
        }

        // 返回结果
        return model;
    }

    /**
     * Takes no arguments, yet an empty map is still built and passed because GetWebService takes a
     * properties map in every call here.
     */
    @Override
    public OrderSearchTypeListResult OrderSearchTypeList() {
        OrderSearchTypeListResult model = null;

        HashMap<String, Object> properties = new HashMap<String, Object>();

        String jsonString = MobileNetService.getInstance().GetWebService(
                "OrderSearchTypeList",
                "http://service.example/",
                ZQConfig.GetServiceUrl() + "User/Order.asmx",
                properties);

        // 数据判断
        if (!StringUtils.isEmpty(jsonString) && !jsonString.equals("anyType{}")) {
            System.out.println("查询订单分类列表=" + jsonString);
            model = JSON.parseObject(jsonString, OrderSearchTypeListResult.class);
        }

        // 返回结果
        return model;
    }

    /**
     * All eight values, including the order and status identifiers, are sent as strings, so
     * numeric IDs must be converted by the caller. evenStatusID and evenTargetStatusID travel as
     * two separate keys.
     */
    @Override
    public ProcessResult Process(String sourceType, String userID, String orderID, String evenStatusID,
                                 String evenTargetStatusID, String operateCode, String userType, String payid) {
        ProcessResult model = null;

        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("sourceType", sourceType);
        properties.put("userID", userID);
        properties.put("orderID", orderID);
        properties.put("evenStatusID", evenStatusID);
        properties.put("evenTargetStatusID", evenTargetStatusID);
        properties.put("operateCode", operateCode);
        properties.put("userType", userType);
        properties.put("payid", payid);


        String jsonString = MobileNetService.getInstance().GetWebService(
                "Process",
                "http://service.example/",
                ZQConfig.GetServiceUrl() + "User/Order.asmx",
                properties);

        // 数据判断
        if (!StringUtils.isEmpty(jsonString) && !jsonString.equals("anyType{}")) {
            System.out.println("订单操作处理=" + jsonString);
            model = JSON.parseObject(jsonString, ProcessResult.class);
        }

        // 返回结果
        return model;
    }

    /**
     * Argument order here is userid, companyid, proid. GetShoppingInfobyPro takes proid before
     * companyid, so callers switching between the two must reorder their arguments even though the
     * map keys match.
     */
    @Override
    public GetShoppingInfoResult GetShoppingInfo(String userid, String companyid, String proid) {
        GetShoppingInfoResult model = null;

        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("userid", userid);
        properties.put("companyid", companyid);
        properties.put("proid", proid);

        String jsonString = MobileNetService.getInstance().GetWebService(
                "GetShoppingInfo",
                "http://service.example/",
                ZQConfig.GetServiceUrl() + "User/Order.asmx",
                properties);

        // 数据判断
        if (!StringUtils.isEmpty(jsonString) && !jsonString.equals("anyType{}")) {
            System.out.println("购物信息(不含商品)=" + jsonString);
            model = JSON.parseObject(jsonString, GetShoppingInfoResult.class);
        }

        // 返回结果
        return model;
    }

    /**
     * Same keys as GetShoppingInfo plus count, which is a string rather than an Integer.
     */
    @Override
    public GetShoppingInfobyProResult GetShoppingInfobyPro(String userid, String proid, String companyid, String count) {
        GetShoppingInfobyProResult model = null;

        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("userid", userid);
        properties.put("proid", proid);
        properties.put("companyid", companyid);
        properties.put("count", count);

        String jsonString = MobileNetService.getInstance().GetWebService(
                "GetShoppingInfobyPro",
                "http://service.example/",
                ZQConfig.GetServiceUrl() + "User/Order.asmx",
                properties);

        // 数据判断
        if (!StringUtils.isEmpty(jsonString) && !jsonString.equals("anyType{}")) {
            System.out.println("购物信息(单个商品)=" + jsonString);
            model = JSON.parseObject(jsonString, GetShoppingInfobyProResult.class);
        }

        // 返回结果
        return model;
    }

    /**
     * OrderData goes as one string and comes back as the same CreateOrderResult model as
     * CreateOrders. Here it is parsed with Gson, so a change to that model must still bind under
     * both Gson and fastjson.
     */
    @Override
    public CreateOrderResult SubOrderInfo(String OrderData) {
        CreateOrderResult model = null;

        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("OrderData", OrderData);

        String jsonString = MobileNetService.getInstance().GetWebService(
                "SubOrderInfo",
                "http://service.example/",
                ZQConfig.GetServiceUrl() + "User/Order.asmx",
                properties);

        // 数据判断
        if (!StringUtils.isEmpty(jsonString) && !jsonString.equals("anyType{}")) {
            System.out.println("提交订单结果=" + jsonString);
            // A new Gson instance is made per call. Gson throws JsonSyntaxException on malformed
            // JSON, and it is not caught here either.
            Gson gson = new Gson();
            model = gson.fromJson(jsonString, CreateOrderResult.class);

        }

        // 返回结果
        return model;
    }
}
