package com.zq.caraunt.interfaces;

import com.zq.caraunt.model.OperateResult;
import com.zq.caraunt.model.UserResult;
import com.zq.caraunt.model.company.CompanyPreferentInfo2;
import com.zq.caraunt.model.company.ContentInfo;
import com.zq.caraunt.model.company.PreUsersResult;
import com.zq.caraunt.model.product.GoodsResult;

/**
 *商品Ro
 */
public interface IProductDao {

    /**
     * 根据ContentId获取创意或优惠
     *
     * @param cId cId
     * @return 活动详情
     */
    ContentInfo GetContent(String cId);

    /**
     * 用户自己的优惠，包括创意，优惠
     *
     * @param userId   userId
     * @param Status  Status
     * @param pageSize pageSize
     * @param TabStrip TabStrip
     * @param pageIndex   pageIndex
     * @return 用户自己的优惠
     */
    CompanyPreferentInfo2 GetMyPreferential(String userId, int pageIndex, int pageSize, int TabStrip, String Status);

    /**
     * 领取成功
     *
     * @param userId     userId
     * @param CompanyID  No
     * @param PayAccount PayAccount
     * @return 领取成功
     */
    UserResult GetNumberPreferential(String userId, int CompanyID, String PayAccount);

    /**
     * 成员列表
     *
     * @param productId productInCompanyId
     * @param userId    userId
     * @param psd       productInCompanyId
     * @return 枚举ProductInfoResult
     */
    PreUsersResult GetPreUsers(String productId, String userId, String psd);

    /**
     * 分页获取优惠
     *
     * @param pageIndex pageIndex
     * @param pageSize  pageSize
     * @return 枚举PreferentialResult
     */
    CompanyPreferentInfo2 GetPreferentialByPage(int pageIndex, int pageSize, int sord, String tmpStr, int type);

    /**
     * 获取单条记录
     *
     * @param productId productId
     * @return 枚举ProductInfoResult
     */
    CompanyPreferentInfo2 GetPreferentialDetail(int productId);

    /**
     * 获取单条记录
     *
     * @param productId productId
     * @return 枚举ProductInfoResult
     */
    GoodsResult GetProductInfo(int productId);

    /**
     * Takes a preferential id rather than a product id, unlike GetPreferentialDetail, which
     * returns the same result type but is looked up by product id.
     */
    CompanyPreferentInfo2



    GetUserPreferentialDetail(int preferentialId);

    /**
     * 是否收藏产品
     *
     * @param UserId userId
     * @param Id     productInCompanyId
     * @return 枚举CollectResult
     */
    OperateResult IsFavPro(String UserId, int Id);
}
