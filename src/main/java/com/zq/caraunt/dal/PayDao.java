/*
 * Fetches payment-related data through the same map, call, check and parse sequence as the order
 * calls: a reply that is empty or equals anyType{} returns null. GetPayType goes to
 * User/PayType.asmx and parses with fastjson, while GetPayConfigInfo goes to Shop/AcSetting.asmx
 * and parses with Gson. The class has no fields, so the two calls are independent.
 */
package com.zq.caraunt.dal;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.interfaces.IPay;
import com.zq.caraunt.model.company.PayKeyResult;
import com.zq.caraunt.model.usercenter.PaywayResult;
import com.zq.common.other.StringUtils;
import com.zq.common.service.MobileNetService;

import java.util.HashMap;

/**
 * 用户中心-支付相关接口实例
 */
public class PayDao implements IPay {
    /**
     * Sends UserName and Password as strings and prints the full reply before parsing it into
     * PaywayResult.
     */
    @Override
    public PaywayResult GetPayType(String UserName, String Password) {
        PaywayResult model = null;

        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("UserName", UserName);
        properties.put("Password", Password);

        String jsonString = MobileNetService.getInstance().GetWebService(
                "GetPayType",
                "http://service.example/",
                ZQConfig.GetServiceUrl() + "User/PayType.asmx",
                properties);

        // 数据判断
        if (!StringUtils.isEmpty(jsonString) && !jsonString.equals("anyType{}")) {
            System.out.println("支付方式=" + jsonString);
            model = JSON.parseObject(jsonString, PaywayResult.class);
        }

        // 返回结果
        return model;
    }

    /**
     * Type goes as a string and UserID is boxed as an Integer, under keys whose case must stay as
     * written.
     */
    @Override
    public PayKeyResult GetPayConfigInfo(String Type, int UserID) {
        PayKeyResult model = null;

        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("Type", Type);
        properties.put("UserID", UserID);

        String jsonString = MobileNetService.getInstance().GetWebService(
                "GetPayConfigInfo",
                "http://service.example/",
                ZQConfig.GetServiceUrl() + "Shop/AcSetting.asmx",
                properties);

        // 数据判断
        if (!StringUtils.isEmpty(jsonString) && !jsonString.equals("anyType{}")) {
            // 收款帐号含支付密钥，不输出内容
            System.out.println("收款帐号详情");
            // Gson throws JsonSyntaxException on malformed JSON, and nothing here catches it.
            Gson gson = new Gson();
            model = gson.fromJson(jsonString, PayKeyResult.class);
        }

        // 返回结果
        return model;
    }
}
