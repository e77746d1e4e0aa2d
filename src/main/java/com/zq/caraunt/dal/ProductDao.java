/*
 * Fetches product, content and preferential data from two endpoints, Shop/Product.asmx and
 * Shop/Preferential.asmx. Each method builds a fresh parameter map, makes one service call and
 * parses the JSON reply with fastjson. A reply that is empty or equals the literal anyType{}
 * yields null, and the class keeps no fields, so calls are independent and unordered. Four methods
 * share CompanyPreferentInfo2 as their result type, so detail, paged and per-user queries all
 * deserialize into that one model, and a change to it affects all four.
 */
package com.zq.caraunt.dal;

import com.alibaba.fastjson.JSON;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.interfaces.IProductDao;
import com.zq.caraunt.model.OperateResult;
import com.zq.caraunt.model.UserResult;
import com.zq.caraunt.model.company.CompanyPreferentInfo2;
import com.zq.caraunt.model.company.ContentInfo;
import com.zq.caraunt.model.company.PreUsersResult;
import com.zq.caraunt.model.product.GoodsResult;
import com.zq.common.other.StringUtils;
import com.zq.common.service.MobileNetService;

import java.util.HashMap;

/**
 * 网络服务-商品中心实例
 */
public class ProductDao implements IProductDao {
    /**
     * ProId is boxed as an Integer. The reply becomes a GoodsResult, or null when
     * StringUtils.isEmpty rejects it or it equals anyType{}.
     */
    @Override
    public GoodsResult GetProductInfo(int ProId) {
        GoodsResult model = null;

        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("ProId", ProId);
        String jsonString = MobileNetService.getInstance().GetWebService(
                "GetProductInfo",
                "http://service.example/",
                ZQConfig.GetServiceUrl() + "Shop/Product.asmx",
                properties);

        // 数据判断
        if (!StringUtils.isEmpty(jsonString) && !jsonString.equals("anyType{}")) {
            System.out.println("获取产品详情=" + jsonString);
            // fastjson throws on malformed JSON, and the exception is not caught, so it reaches
            // the caller instead of a null result.
            model = JSON.parseObject(jsonString, GoodsResult.class);

            // 返回结果
        }
        return model;
    }

    /**
     * Answers through the general OperateResult model rather than a boolean, so the caller reads
     * the outcome from that model's fields. userId is sent as a string and ProId as an Integer.
     */
    @Override
    public OperateResult IsFavPro(String userId, int ProId) {
        OperateResult model = null;

        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("userId", userId);
        properties.put("ProId", ProId);
        String jsonString = MobileNetService.getInstance().GetWebService(
                "IsFavPro",
                "http://service.example/",
                ZQConfig.GetServiceUrl() + "Shop/Product.asmx",
                properties);

        // 数据判断
        if (!StringUtils.isEmpty(jsonString) && !jsonString.equals("anyType{}")) {
            System.out.println("是否收藏该商品=" + jsonString);
            model = JSON.parseObject(jsonString, OperateResult.class);
        }

        // 返回结果
        return model;
    }

    /**
     * Goes to Shop/Preferential.asmx but parses the reply as UserResult. PreID is boxed as an
     * Integer while GetNumber stays a string.
     */
    @Override
    public UserResult GetNumberPreferential(String userId, int PreID, String GetNumber) {
        UserResult model = null;

        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("userId", userId);
        properties.put("PreID", PreID);
        properties.put("GetNumber", GetNumber);
        String jsonString = MobileNetService.getInstance().GetWebService(
                "GetNumberPreferential",
                "http://service.example/",
                ZQConfig.GetServiceUrl() + "Shop/Preferential.asmx",
                properties);

        // 数据判断
        if (!StringUtils.isEmpty(jsonString) && !jsonString.equals("anyType{}")) {
            System.out.println("领取易惠卡=" + jsonString);
            model = JSON.parseObject(jsonString, UserResult.class);
        }

        // 返回结果
        return model;
    }

    /**
     * ID is sent as a string, unlike the Integer ProId in GetProductInfo, although both calls use
     * Shop/Product.asmx.
     */
    @Override
    public ContentInfo GetContent(String ID) {
        ContentInfo model = null;

        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("ID", ID);
        String jsonString = MobileNetService.getInstance().GetWebService(
                "GetContent",
                "http://service.example/",
                ZQConfig.GetServiceUrl() + "Shop/Product.asmx",
                properties);

        // 数据判断
        if (!StringUtils.isEmpty(jsonString) && !jsonString.equals("anyType{}")) {
            System.out.println("获取产品介绍=" + jsonString);
            model = JSON.parseObject(jsonString, ContentInfo.class);
        }

        // 返回结果
        return model;
    }

    /**
     * Sends PreID as an Integer. GetPreUsers puts a string under the same PreID key, so the two
     * methods pass different value types for it.
     */
    @Override
    public CompanyPreferentInfo2 GetPreferentialDetail(int PreID) {
        CompanyPreferentInfo2 model = null;

        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("PreID", PreID);
        String jsonString = MobileNetService.getInstance().GetWebService(
                "GetPreferentialDetail",
                "http://service.example/",
                ZQConfig.GetServiceUrl() + "Shop/Preferential.asmx",
                properties);

        // 数据判断
        if (!StringUtils.isEmpty(jsonString) && !jsonString.equals("anyType{}")) {
            System.out.println("易惠卡详情=" + jsonString);
            model = JSON.parseObject(jsonString, CompanyPreferentInfo2.class);
        }

        // 返回结果
        return model;
    }

    /**
     * All five filters are sent together. PageIndex, PageSize and PreStatusCon are boxed Integers
     * with no local range check, and Keyword goes exactly as given.
     */
    @Override
    public CompanyPreferentInfo2 GetPreferentialByPage(int CompanyID, int PageIndex, int PageSize, String Keyword,
                                                       int PreStatusCon) {
        CompanyPreferentInfo2 model = null;

        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("CompanyID", CompanyID);
        properties.put("PageIndex", PageIndex);
        properties.put("PageSize", PageSize);
        properties.put("Keyword", Keyword);
        properties.put("PreStatusCon", PreStatusCon);

        String jsonString = MobileNetService.getInstance().GetWebService(
                "GetPreferentialByPage",
                "http://service.example/",
                ZQConfig.GetServiceUrl() + "Shop/Preferential.asmx",
                properties);

        // 数据判断
        if (!StringUtils.isEmpty(jsonString) && !jsonString.equals("anyType{}")) {
            System.out.println("易惠卡列表=" + jsonString);
            model = JSON.parseObject(jsonString, CompanyPreferentInfo2.class);
        }

        // 返回结果
        return model;
    }

    /**
     * Takes the same paging values as GetPreferentialByPage but is scoped by a string userId and
     * an Integer Status. Its search key is spelled keyword in lower case, unlike Keyword there,
     * and map keys are case-sensitive, so each spelling must stay as it is.
     */
    @Override
    public CompanyPreferentInfo2 GetMyPreferential(String userId, int Status, int PageIndex, int PageSize,
                                                   String keyword) {
        CompanyPreferentInfo2 model = null;

        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("userId", userId);
        properties.put("Status", Status);
        properties.put("PageIndex", PageIndex);
        properties.put("PageSize", PageSize);
        properties.put("keyword", keyword);

        String jsonString = MobileNetService.getInstance().GetWebService(
                "GetMyPreferential",
                "http://service.example/",
                ZQConfig.GetServiceUrl() + "Shop/Preferential.asmx",
                properties);

        // 数据判断
        if (!StringUtils.isEmpty(jsonString) && !jsonString.equals("anyType{}")) {
            System.out.println("我的易惠卡=" + jsonString);
            model = JSON.parseObject(jsonString, CompanyPreferentInfo2.class);
        }

        // 返回结果
        return model;
    }

    /**
     * Looks up by UserPreID rather than PreID, sent as an Integer, and parses into the same
     * CompanyPreferentInfo2 as the card detail.
     */
    @Override
    public CompanyPreferentInfo2 GetUserPreferentialDetail(int UserPreID) {
        CompanyPreferentInfo2 model = null;

        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("UserPreID", UserPreID);

        String jsonString = MobileNetService.getInstance().GetWebService(
                "GetUserPreferentialDetail",
                "http://service.example/",
                ZQConfig.GetServiceUrl() + "Shop/Preferential.asmx",
                properties);

        // 数据判断
        if (!StringUtils.isEmpty(jsonString) && !jsonString.equals("anyType{}")) {
            System.out.println("我的易惠卡详情=" + jsonString);
            model = JSON.parseObject(jsonString, CompanyPreferentInfo2.class);
        }

        // 返回结果
        return model;
    }

    /**
     * All three arguments are strings, including the paging values, so a caller holding numbers
     * must convert them first. For example, page 1 of size 20 is sent as "1" and "20".
     */
    @Override
    public PreUsersResult GetPreUsers(String PreID, String PageIndex, String PageSize) {
        PreUsersResult model = null;

        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("PreID", PreID);
        properties.put("PageIndex", PageIndex);
        properties.put("PageSize", PageSize);

        String jsonString = MobileNetService.getInstance().GetWebService(
                "GetPreUsers",
                "http://service.example/",
                ZQConfig.GetServiceUrl() + "Shop/Preferential.asmx",
                properties);

        // 数据判断
        if (!StringUtils.isEmpty(jsonString) && !jsonString.equals("anyType{}")) {
            System.out.println("获取某张易惠卡下所有领取的用户=" + jsonString);
            model = JSON.parseObject(jsonString, PreUsersResult.class);
        }

        // 返回结果
        return model;
    }

}
