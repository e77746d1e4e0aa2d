/*
 * Client for the review operations of a single web-service endpoint (/Shop/Food/UserReview.asmx
 * under the configured base URL). Each method copies its arguments into a map, calls GetWebService
 * with the operation name, and parses the JSON reply with fastjson into the matching result model.
 * When the reply is empty or the literal "anyType{}", each method returns null rather than
 * throwing. The class holds no fields, so calls are independent of each other.
 */
package com.zq.caraunt.dal;

import com.alibaba.fastjson.JSON;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.interfaces.IReview;
import com.zq.caraunt.model.UserResult;
import com.zq.caraunt.model.order.OrderReviewListResult;
import com.zq.caraunt.model.order.ProductReviewListResult;
import com.zq.common.other.StringUtils;
import com.zq.common.service.MobileNetService;

import java.util.HashMap;

public class ReviewDao implements IReview {

    @Override
    public UserResult AddReview(String userId, String ReviewList, String orderId, int statusId, int tradeType, String usertype) {
        // All six values are sent as given. ReviewList is a single pre-built String passed through
        // untouched, so the caller must encode the review entries into it before calling.
        HashMap<String, Object> maps = new HashMap<String, Object>();
        maps.put("userId", userId);
        maps.put("ReviewList", ReviewList);
        maps.put("orderId", orderId);
        maps.put("statusId", statusId);
        maps.put("tradeType", tradeType);
        maps.put("usertype", usertype);
        String webservicestring = MobileNetService.getInstance().
                GetWebService(
                        "AddReview",
                        "http://service.example/",
                        ZQConfig.GetServiceUrl() + "/Shop/Food/UserReview.asmx",
                        maps);
        // Null stays the result for an empty or "anyType{}" reply. Callers must treat null as no
        // answer.
        UserResult result = null;
        if (!StringUtils.isEmpty(webservicestring) && (!webservicestring.equals("anyType{}"))) {
            System.out.println("添加评价=" + webservicestring);
            result = JSON.parseObject(webservicestring, UserResult.class);

        }
        return result;
    }

    @Override
    public OrderReviewListResult OrderReviewList(
            String userId, int OrderID
    ) {
        // userId travels as a String while OrderID is an int; the map keeps each argument's own
        // type.
        HashMap<String, Object> maps = new HashMap<String, Object>();
        maps.put("userId", userId);
        maps.put("OrderID", OrderID);
        String webservicestring = MobileNetService.getInstance().
                GetWebService(
                        "OrderReviewList",
                        "http://service.example/",
                        ZQConfig.GetServiceUrl() + "/Shop/Food/UserReview.asmx",
                        maps);
        // Parsing only happens on a non-empty reply. Malformed JSON would surface from fastjson's
        // parseObject, not as a null return.
        OrderReviewListResult result = null;
        if (!StringUtils.isEmpty(webservicestring) && (!webservicestring.equals("anyType{}"))) {
            System.out.println("订单评价列表=" + webservicestring);
            result = JSON.parseObject(webservicestring, OrderReviewListResult.class);
        }
        return result;
    }

    @Override
    public ProductReviewListResult ProductReviewList(
            int ProductID, int PageIndex, int PageSize
    ) {
        // Paging values are forwarded without range checks. A zero or negative PageIndex or
        // PageSize reaches the service as is, so whether pages start at 0 or 1 is decided there.
        HashMap<String, Object> maps = new HashMap<String, Object>();
        maps.put("ProductID", ProductID);
        maps.put("PageIndex", PageIndex);
        maps.put("PageSize", PageSize);
        String webservicestring = MobileNetService.getInstance().
                GetWebService(
                        "ProductReviewList",
                        "http://service.example/",
                        ZQConfig.GetServiceUrl() + "/Shop/Food/UserReview.asmx",
                        maps);
        ProductReviewListResult result = null;
        if (!StringUtils.isEmpty(webservicestring) && (!webservicestring.equals("anyType{}"))) {
            System.out.println("商品评价列表=" + webservicestring);
            result = JSON.parseObject(webservicestring, ProductReviewListResult.class);

        }
        return result;
    }
}
