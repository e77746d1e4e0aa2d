package com.zq.caraunt.interfaces;

import com.zq.caraunt.model.UserResult;
import com.zq.caraunt.model.order.OrderReviewListResult;
import com.zq.caraunt.model.order.ProductReviewListResult;

/**
 * 评价
 */
public interface IReview {
    /**
     * 增加评价Ze
     *
     * @return 枚举UserResult
     */
    UserResult AddReview(String userId, String productInCompanyId, String UserReview, int Pingjia, int eva,String files);
    /**
     * 订单评价列表
     *
     * @param UserId UserId
     * @param pageIndex  pageIndex
     * @return 枚举OrderReviewList
     */
    OrderReviewListResult OrderReviewList( String UserId,  int pageIndex);

    /**
     * 产品评价列表
     * @return 枚举 PreferentReviewList
     */
    ProductReviewListResult ProductReviewList(int id, int pageIndex, int pageSize);
}
