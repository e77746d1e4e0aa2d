package com.zq.caraunt.interfaces;

import com.zq.caraunt.model.company.PayKeyResult;
import com.zq.caraunt.model.usercenter.PaywayResult;

/**
 *支付信息
 */
public interface IPay {

    /**
     * 获取支付方式
     */
    PayKeyResult GetPayConfigInfo(String _ProductID, int Num);

    /**
     * 获取支付方式
     */
    PaywayResult GetPayType(String userId, String productInCompanyIds);

}
