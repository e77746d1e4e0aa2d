/*
 * Client-side access to the car-related remote services. Each method packs its arguments into a
 * name-to-value map and calls a remote operation through the shared MobileNetService instance. The
 * endpoint is ZQConfig.GetServiceUrl() with a service path appended. An empty reply, or one that
 * is exactly "anyType{}", becomes null. GetServices and GetCarArea return the raw reply text, and
 * the methods returning model types parse the reply as JSON with fastjson. The class holds no
 * state, so calls need no particular order, and callers must check every result for null.
 */
package com.zq.caraunt.dal;

import com.alibaba.fastjson.JSON;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.enums.CarConfigEnum;
import com.zq.caraunt.interfaces.ICarControl;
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
import com.zq.common.other.StringUtils;
import com.zq.common.service.MobileNetService;

import java.util.HashMap;

/**
 * Has no fields, so one instance can be shared and every call builds its own parameter map and
 * request.
 */
public class CarControlDao implements ICarControl {

	/**
	 * 获取服务项目
	 * @return
	 */
	@Override
	public String GetServices() {
		String result = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();

		// The arguments are the remote operation name, a fixed URI repeated in every call in this
		// file, the endpoint from the configured base URL plus the service path, and the parameter
		// map, which is empty because this operation takes no inputs.
		result = MobileNetService.getInstance().GetWebService("GetServices",
				"http://service.example/", ZQConfig.GetServiceUrl() + "Cars/SystemParam.asmx" , maps);
		// A null, empty or literal "anyType{}" reply all collapse to null here, so a caller cannot
		// tell these cases apart from the return value alone.
		if(StringUtils.isEmpty(result) || result.equals("anyType{}")){
			result = null;
		}
		else{
			// Each non-empty reply is echoed to standard output before it is returned unparsed.
			System.out.println("获取服务项目=" + result);
		}
		return result;
	}

	/**
	 * 获取车辆信息版本
	 * @param type
	 * @return
	 */
	@Override
	public CarVersionResult GetVersion(CarConfigEnum type) {
		CarVersionResult version = null;
		String result = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// GetCarValue() is called before any request is built, so passing a null type throws
		// NullPointerException without contacting the server.
		maps.put("type", type.GetCarValue());
		result = MobileNetService.getInstance().GetWebService("GetVersion",
				"http://service.example/", ZQConfig.GetServiceUrl() + "Cars/SystemParam.asmx" , maps);
		if(StringUtils.isEmpty(result) || result.equals("anyType{}")){
			version = null;
		}
		else{
			System.out.println("获取车辆信息版本=" + result);
			// fastjson maps the reply's JSON fields onto CarVersionResult; text that is not valid
			// JSON raises a fastjson exception that this method does not catch, so it reaches the
			// caller.
			version = JSON.parseObject(result,CarVersionResult.class);
		}
		return version;
	}

	/**
	 * 获取我的爱车列表
	 * @param userID
	 * @return
	 */
	@Override
	public CarInfoResult GetCarInfoList(String userID) {
		CarInfoResult result = null;
		String carInfo = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// The value is put into the map as given, and HashMap accepts a null userID without
		// complaint.
		maps.put("userID", userID);
		// The remote operation called is GetMyCarList on CarAttention.asmx, even though this Java
		// method is named GetCarInfoList.
		carInfo = MobileNetService.getInstance().GetWebService("GetMyCarList",
				"http://service.example/", ZQConfig.GetServiceUrl() + "Cars/CarAttention.asmx" , maps);
		if(StringUtils.isEmpty(carInfo) || carInfo.equals("anyType{}")){
			result = null;
		}
		else{
			System.out.println("我的爱车=" + carInfo);
			result = JSON.parseObject(carInfo,CarInfoResult.class);
		}
		return result;
	}

	/**
	 * 获取地区配置
	 * @return
	 */
	@Override
	public String GetCarArea() {
		String result = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// Same SystemParam.asmx endpoint as GetCarArea_Last, but this method returns the reply
		// text as is, while that one parses it into AreaShortResult.
		result = MobileNetService.getInstance().GetWebService("GetCarArea",
				"http://service.example/", ZQConfig.GetServiceUrl() + "Cars/SystemParam.asmx" , maps);
		if(StringUtils.isEmpty(result) || result.equals("anyType{}")){
			result = null;
		}
		else{
			System.out.println("获取地区配置=" + result);
		}
		return result;
	}

	/**
	 * 批准或否决授权
	 * @param messID
	 * @param authorize
	 * @return
	 */
	@Override
	public UserResult AnswerForAuthor(String messID, String authorize) {
		UserResult result = null;
		String user = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("messID", messID);
		// authorize is forwarded as a string exactly as received; this method does no checking of
		// its value.
		maps.put("authorize", authorize);
		user = MobileNetService.getInstance().GetWebService(
				"AnswerForAuthor", "http://service.example/", ZQConfig.GetServiceUrl() + "Cars/Cars.asmx" , maps);
		if(StringUtils.isEmpty(user) || user.equals("anyType{}")){
			result = null;
		}
		else{
			System.out.println("授权结果=" + user);
			result = JSON.parseObject(user,UserResult.class);
		}
		return result;
	}

	/**
	 * 添加关注
	 * @param userID
	 * @param code
	 * @return
	 */
	@Override
	public Current Attention(String userID, String code) {
		Current result = null;
		String current = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("userID", userID);
		maps.put("code", code);
		// Attention, CancelAttention and HasAttentionOrNot all call CarAttention.asmx and all read
		// their replies as Current.
		current = MobileNetService.getInstance().GetWebService("Attention",
				"http://service.example/", ZQConfig.GetServiceUrl() + "Cars/CarAttention.asmx" , maps);
		if(StringUtils.isEmpty(current) || current.equals("anyType{}")){
			result = null;
		}
		else{
			System.out.println("添加关注结果=" + current);
			result = JSON.parseObject(current,Current.class);
		}
		return result;
	}

	/**
	 * 取消关注
	 * @param userID
	 * @param carID
	 * @return
	 */
	@Override
	public Current CancelAttention(String userID, String carID) {
		Current result = null;
		String current = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("userID", userID);
		maps.put("carID", carID);
		current = MobileNetService.getInstance().GetWebService(
				"CancelAttention", "http://service.example/", ZQConfig.GetServiceUrl() + "Cars/CarAttention.asmx" , maps);
		if(StringUtils.isEmpty(current) || current.equals("anyType{}")){
			result = null;
		}
		else{
			System.out.println("取消关注结果=" + current);
			result = JSON.parseObject(current,Current.class);
		}
		return result;
	}

	@Override
	public void GetMyCarList(String userID) {

	}

	/**
	 * 获取服务列表
	 * @param carsid
	 * @param type
	 * @param pageindex
	 * @param pagesize
	 * @return
	 */
	@Override
	public CarServerRecordResult GetCarServiceByUser(String carsid, String type, int pageindex, int pagesize) {
		CarServerRecordResult result = null;
		String carService = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("carsid", carsid);
		maps.put("type", type);
		// pageindex and pagesize are boxed to Integer and forwarded without any range check, so
		// zero or negative values reach the server unchanged.
		maps.put("pageindex", pageindex);
		maps.put("pagesize", pagesize);
		carService = MobileNetService.getInstance().GetWebService("GetCarServiceByUser",
				"http://service.example/", ZQConfig.GetServiceUrl() + "Cars/CarService.asmx" , maps);
		if(StringUtils.isEmpty(carService) || carService.equals("anyType{}")){
			result = null;
		}
		else{
			System.out.println("服务列表=" + carService);
			result = JSON.parseObject(carService,CarServerRecordResult.class);
		}
		return result;
	}

	/**
	 * 获取评论头部
	 * @param servID
	 * @return
	 */
	@Override
	public RecordDetailResult GetServiceModel(String servID) {
		RecordDetailResult result = null;
		String server = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("servID", servID);
		// Reads from CarService.asmx, and the reply is parsed as RecordDetailResult rather than a
		// review type.
		server = MobileNetService.getInstance().GetWebService("GetServiceModel",
				"http://service.example/", ZQConfig.GetServiceUrl() + "Cars/CarService.asmx" , maps);
		if(StringUtils.isEmpty(server) || server.equals("anyType{}")){
			result = null;
		}
		else{
			System.out.println("获取评论头部=" + server);
			result = JSON.parseObject(server,RecordDetailResult.class);
		}
		return result;
	}

	/**
	 * 获取评论头部
	 * @param messID
	 * @return
	 */
	@Override
	public ReviewTopResult GetReviewTopCon(String messID) {
		ReviewTopResult result = null;
		String review = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("messID", messID);
		// Unlike GetServiceModel, this call goes to CarReview.asmx and is keyed by a message ID.
		review = MobileNetService.getInstance().GetWebService("GetReviewTopCon",
				"http://service.example/", ZQConfig.GetServiceUrl() + "Cars/CarReview.asmx" , maps);
		if(StringUtils.isEmpty(review) || review.equals("anyType{}")){
			result = null;
		}
		else{
			System.out.println("获取评论头部=" + review);
			result = JSON.parseObject(review,ReviewTopResult.class);
		}
		return result;
	}

	/**
	 * 提交评论
	 * @param CarServiceID
	 * @param Level
	 * @param Content
	 * @param UserID
	 * @return
	 */
	@Override
	public UserResult AddReview(String CarServiceID, String Level,
			String Content, String UserID) {
		UserResult result = null;
		String review = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// The map keys are passed on to the request, so their capitalized spelling here, unlike
		// the lower-case keys elsewhere, decides what the remote side receives; renaming a key
		// changes the request.
		maps.put("CarServiceID", CarServiceID);
		maps.put("Level", Level);
		maps.put("Content", Content);
		maps.put("UserID", UserID);

		review = MobileNetService.getInstance().GetWebService("AddReview",
				"http://service.example/", ZQConfig.GetServiceUrl() + "Cars/CarReview.asmx" , maps);
		if(StringUtils.isEmpty(review) || review.equals("anyType{}")){
			result = null;
		}
		else{
			System.out.println("提交评论=" + review);
			result = JSON.parseObject(review,UserResult.class);
		}
		return result;
	}

	/**
	 * 用户是否由关注历史
	 * @param userID
	 * @return
	 */
	@Override
	public Current HasAttentionOrNot(String userID) {
		Current result = null;
		String review = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("userID", userID);

		// Only the user ID is sent, and the yes-or-no answer comes back inside the parsed Current
		// object.
		review = MobileNetService.getInstance().GetWebService("HasAttentionOrNot",
				"http://service.example/", ZQConfig.GetServiceUrl() + "Cars/CarAttention.asmx" , maps);
		if(StringUtils.isEmpty(review) || review.equals("anyType{}")){
			result = null;
		}
		else{
			System.out.println("用户是否由关注历史=" + review);
			result = JSON.parseObject(review,Current.class);
		}
		return result;
	}

	/**
	 * 检查车牌号是否存在
	 * @param CarAreaID
	 * @param CarCode
	 * @return
	 */
	@Override
	public UserResult CheckCarCode(String CarAreaID, String CarCode) {
		UserResult result = null;
		String string = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("CarAreaID", CarAreaID);
		maps.put("CarCode", CarCode);
		// Goes to Cars.asmx, the same endpoint as AnswerForAuthor, with the area ID and plate text
		// as separate parameters.
		string = MobileNetService.getInstance().GetWebService("CheckCarCode",
				"http://service.example/", ZQConfig.GetServiceUrl() + "Cars/Cars.asmx" , maps);
		if(StringUtils.isEmpty(string) || string.equals("anyType{}")){
			result = null;
		}
		else{
			System.out.println("检查车牌号是否存在=" + string);
			result = JSON.parseObject(string,UserResult.class);
		}
		return result;
	}

	/**
	 * 评价回访
	 * @param crid
	 * @param content
	 * @return
	 */
	@Override
	public UserResult AddReviewVisit(int crid, String content) {
		UserResult result = null;
		String string = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// crid is an int here and is boxed to Integer when stored, whereas most other IDs in this
		// file are passed as strings.
		maps.put("crid", crid);
		maps.put("content", content);
		string = MobileNetService.getInstance().GetWebService("AddReviewVisit",
				"http://service.example/", ZQConfig.GetServiceUrl() + "Cars/CarReview.asmx" , maps);
		if(StringUtils.isEmpty(string) || string.equals("anyType{}")){
			result = null;
		}
		else{
			System.out.println("评价回访=" + string);
			result = JSON.parseObject(string,UserResult.class);
		}
		return result;
	}

	/**
	 * 获取评价回访实体
	 * @param crid
	 * @return
	 */
	@Override
	public ReviewVisitInfo GetReviewVisit(int crid) {
		ReviewVisitInfo result = null;

		String string = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("crid", crid);
		// Uses the same crid key as AddReviewVisit, so the two calls read and write the same visit
		// record by that value.
		string = MobileNetService.getInstance().GetWebService("GetReviewVisit",
				"http://service.example/", ZQConfig.GetServiceUrl() + "Cars/CarReview.asmx" , maps);
		if(StringUtils.isEmpty(string) || string.equals("anyType{}")){
			result = null;
		}else{
			System.out.println("评价回访实体=" + string);
			result = JSON.parseObject(string,ReviewVisitInfo.class);
		}
		return result;
	}

	/**
	 * 获取最新版尾字配置
	 * @return
	 */
	@Override
	public AreaShortResult GetCarArea_Last() {
		AreaShortResult result = null;

		String string = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// No parameters are added, so the request carries an empty map.
		string = MobileNetService.getInstance().GetWebService("GetCarArea_Last",
				"http://service.example/", ZQConfig.GetServiceUrl() + "Cars/SystemParam.asmx" , maps);
		if(StringUtils.isEmpty(string) || string.equals("anyType{}")){
			result = null;
		}else{
			System.out.println("获取最新版尾字配置=" + string);
			result = JSON.parseObject(string,AreaShortResult.class);
		}
		return result;
	}


	/**
	 * 获取车辆服务处理日志
	 * @param cslID
	 * @return
	 */
	@Override
	public CarServiceProcessResult GetCarServiceProcessLog(int cslID) {
		CarServiceProcessResult result = null;
		String string = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// The log ID is sent under the key cslID, the same key GetServiceLogIsService uses.
		maps.put("cslID", cslID);
		string = MobileNetService.getInstance().GetWebService("GetCarServiceProcessLog",
				"http://service.example/", ZQConfig.GetServiceUrl() + "Cars/CarService.asmx" , maps);
		if(StringUtils.isEmpty(string) || string.equals("anyType{}")){
			result = null;
		}
		else{
			System.out.println("获取车辆服务处理日志=" + string);
			result = JSON.parseObject(string,CarServiceProcessResult.class);
		}
		return result;
	}

	/**
	 * 提交评论
	 * @param CarServiceLogID
	 * @param Level
	 * @param Content
	 * @param UserID
	 * @return
	 */
	@Override
	public UserResult AddReviewNew(int CarServiceLogID, int Level,
			String Content, int UserID) {
		UserResult result = null;
		String actCode = null;

		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("CarServiceLogID", CarServiceLogID);
		maps.put("Level", Level);
		maps.put("Content", Content);
		maps.put("UserID", UserID);

		// Calls the same remote operation name as AddReview, but on the v1.21 endpoint and with
		// integer log ID, level and user ID instead of strings.
		actCode = MobileNetService.getInstance().GetWebService("AddReview",
				"http://service.example/", ZQConfig.GetServiceUrl() + "v1.21/CarReview.asmx" , maps);
		if(StringUtils.isEmpty(actCode) || actCode.equals("anyType{}")){
			result = null;
		}else{
			System.out.println("提交评论=" + actCode);
			result = JSON.parseObject(actCode,UserResult.class);
		}
		return result;
	}

	/**
	 * 获取车辆服务状态
	 * @param cslID
	 * @return
	 */
	@Override
	public CommonResult GetServiceLogIsService(int cslID) {
		CommonResult result = null;
		String actCode = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("cslID", cslID);
		// The remote operation is GetServiceLogStatus on the v1.21 CarServiceLog endpoint, and its
		// JSON reply is read as CommonResult.
		actCode = MobileNetService.getInstance().GetWebService("GetServiceLogStatus",
				"http://service.example/", ZQConfig.GetServiceUrl() + "v1.21/CarServiceLog.asmx" , maps);
		if(StringUtils.isEmpty(actCode) || actCode.equals("anyType{}")){
			result = null;
		}
		else{
			System.out.println("获取车辆服务状态=" + actCode);
			result = JSON.parseObject(actCode,CommonResult.class);
		}
		return result;
	}

}
