package com.zq.caraunt.interfaces;

import com.zq.caraunt.model.UserResult;
import com.zq.caraunt.model.company.ActiveDetail;
import com.zq.caraunt.model.company.LogisticsConfig;
import com.zq.caraunt.model.company.LotteryList;
import com.zq.caraunt.model.company.PrizeObj;
import com.zq.caraunt.model.company.WinnerObj;
import com.zq.caraunt.model.company.WinnersByItem;

/**
 *
 * 活动的
 */
public interface ICompanyEvent {
    /**
     * 是否中奖
     *
     * @return 枚举WinnerResult
     */
    WinnerObj IsWinner(String userId, int seckillItemId, int productInCompanyId);

    /**
     * 获取活动
     *
     * @param companyId   companyId
     * @param type status
     * @param pageIndex   pageIndex
     * @param pageSize    pageSize
     */
    LotteryList GetLotteryList(int companyId, int type, int pageIndex, int pageSize);

    /**
     * 获取活动
     *
     * @param id 活动【productInCompanyId】 id
     */
    ActiveDetail GetActiveDetail(int id);

    /**
     * 获取物流配置
     *
     * @param id 司Id【productInCompanyId】 id
     */
    LogisticsConfig GetLogisticsConfig(int id);

    /**
     * 获取中奖名单
     *
     * @param id 详情id【productInCompanyId】 id
     */
    WinnersByItem GetWinnersByItem(int id);

    /**
     * 抽奖
     *
     * @param productInCompanyId seckillItemId
     */
    PrizeObj Prize(String spikeToken, String userId, String productInCompanyId);

    /**
     * 完善信息
     *
     * @param seckillItemId productInCompanyId
     * @param LeavingMSG    seckillItemId
     * @param Name          Name
     * @param MobileNumber  MobileNumber
     * @param EMS           EMS
     * @return 枚举PerfectResult
     */
    UserResult Perfect(int seckillItemId, String LeavingMSG, String Name, String MobileNumber, String EMS);

    /**
     * 领取奖品
     *
     * @param seckillItemId productInCompanyId
     * @param Name          Name
     * @param MobileNumber  MobileNumber
     * @param _Address      _Address
     * @return 枚举Result
     */
    UserResult Dispatch(int seckillItemId, String Name, String MobileNumber, String _Address);
    /**
     * 领取奖品
     *
     * @param seckillItemId productInCompanyId
     * @return 枚举
     */
    UserResult AcceptingAward(String seckillItemId);
    /**
     * 领取奖品
     *
     * @param seckillItemId productInCompanyId
     * @return 枚举
     */
    UserResult RelatedAward(int seckillItemId,int activeType);
}
