/*
 * Declares calls for car models, reviews, service records and follow status, each returning its
 * result directly rather than through a callback. User ids are passed as strings in some methods
 * and as ints in others, so callers must match each signature. GetServices and GetCarArea return
 * plain strings, while GetCarArea_Last returns a parsed AreaShortResult.
 */
package com.zq.caraunt.interfaces;

import com.zq.caraunt.enums.CarConfigEnum;
import com.zq.caraunt.model.CommonResult;
import com.zq.caraunt.model.Current;
import com.zq.caraunt.model.UserResult;
import com.zq.caraunt.model.car.company.CarVersionResult;
import com.zq.caraunt.model.car.company.RecordDetailResult;
import com.zq.caraunt.model.car.company.ReviewVisitInfo;
import com.zq.caraunt.model.car.user.AreaShortResult;
import com.zq.caraunt.model.car.user.CarInfoResult;
import com.zq.caraunt.model.car.user.CarServerRecordResult;
import com.zq.caraunt.model.car.user.CarServiceProcessResult;
import com.zq.caraunt.model.car.user.ReviewTopResult;

/**
 * AddReviewVisit takes the review as a string, but GetReviewVisit returns a ReviewVisitInfo
 * object. Attention, CancelAttention and HasAttentionOrNot all return Current.
 * GetCarServiceProcessLog and GetServiceLogIsService take the same int carServiceTemp.
 */
public interface ICarControl {

	/**
	 * 查询车型列表
	 */
	CarVersionResult GetVersion(CarConfigEnum parentConfig);

	/**
	 * 新增评论
	 */
	UserResult AddReview(String userId, String content, String videoImage,
			String videoId);

	/**
	 * 新增评论
	 */
	UserResult AddReviewNew(int userId, int carInfoId, String content,
			int bookingId);

	/**
	 * 我的车辆列表
	 */
	void GetMyCarList(String userId);

	/**
	 * 获取评论内容,点赞、关注数
	 */
	ReviewTopResult GetReviewTopCon(String userId);

	/**
	 * 获取服务编号 ，服务车型
	 */
	String GetServices();

	/**
	 * 获取我对应的服务车型
	 */
	String GetCarArea();

	/**
	 * 获取服务编号 ，服务车型
	 */
	AreaShortResult GetCarArea_Last();

	/**
	 * 维修日志
	 */
	CarServerRecordResult GetCarServiceByUser(String userId, String carCode,
			int pageIndex, int pageSize);

	/**
	 * 获取车牌信息
	 */
	UserResult CheckCarCode(String carCode, String userId);

	/**
	 * 获取车型
	 */
	CarInfoResult GetCarInfoList(String userId);

	/**
	 * 新增视频评论
	 */
	UserResult AddReviewVisit(int userId, String reviewVisitInfo);

	/**
	 * 查看评论内容
	 */
	ReviewVisitInfo GetReviewVisit(int reviewVisitId);

	/**
	 * 回复
	 */
	UserResult AnswerForAuthor(String reviewId, String answerContext);

	/**
	 * 关注
	 */
	Current Attention(String userId, String attentionUserId);

	/**
	 * 取消关注
	 */
	Current CancelAttention(String userId, String attentionUserId);

	/**
	 *  是否关注
	 */
	Current HasAttentionOrNot(String userId);

	/**
	 * 查询维修记录详情
	 */
	public RecordDetailResult GetServiceModel(String id);

	/**
	 * 维修进度日志
	 */
	public CarServiceProcessResult GetCarServiceProcessLog(int carServiceTemp);

	/**
	 * 判断有没有维修
	 */
	public CommonResult GetServiceLogIsService(int carServiceTemp);
}
