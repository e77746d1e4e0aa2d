/*
 * Declares activity queries: three paged lists keyed by company id, page index, page size and type
 * key, all returning ActivityRockResult, plus a single lookup by activity id. Paging values are
 * passed as strings.
 */
package com.zq.caraunt.interfaces;

import com.zq.caraunt.model.company.ActivityResult;
import com.zq.caraunt.model.company.ActivityRockResult;

public interface IActivities {

    /**
     * 查询活动列表
     *
     * @param companyId
     */
    ActivityRockResult GetActivitiesList(String companyId, String pageIndex, String pageSize, String ActivityTypeKey);

    /**
     * 查询活动详情
     *
     * @param activityId
     */
    ActivityResult GetActivities(String activityId);

    /**
     * 查询有效活动列表
     *
     * @param companyId
     */
    ActivityRockResult GetActivityList(String companyId, String pageIndex, String pageSize, String ActivityTypeKey);

    /**
     * 查询摇一摇的活动列表
     *
     * @param companyId
     */
    ActivityRockResult GetLotteryList(String companyId, String pageIndex, String pageSize, String ActivityTypeKey);
}
