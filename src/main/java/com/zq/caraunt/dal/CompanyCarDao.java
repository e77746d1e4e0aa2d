/*
 * Wraps remote car operations for a merchant: most methods put their arguments into a HashMap
 * keyed by parameter name and call GetWebService on the MobileNetService singleton with an
 * operation name, a namespace and an .asmx endpoint. A response that is empty or is the literal
 * "anyType{}" gives null. Any other response is printed to standard output, then either parsed
 * with fastjson into a result model or, for the two car model queries, returned as the raw string.
 * The class holds no fields, so calls share no state and need no order. Callers must handle a null
 * return from every method that returns a value.
 */
package com.zq.caraunt.dal;

import com.alibaba.fastjson.JSON;
import com.zq.caraunt.interfaces.ICompanyCar;
import com.zq.caraunt.model.UserResult;
import com.zq.caraunt.model.car.company.CarResult;
import com.zq.caraunt.model.car.company.GetCarInfoModelResult;
import com.zq.caraunt.model.car.company.GetComCarResult;
import com.zq.caraunt.model.car.user.CarServerRecordResult;
import com.zq.caraunt.model.car.user.CarServiceLogDetailResult;
import com.zq.caraunt.model.car.user.CarServiceLogResult;
import com.zq.caraunt.model.company.AttentionResult;
import com.zq.common.other.StringUtils;
import com.zq.common.service.MobileNetService;

import java.util.HashMap;

/**
 * 商家车辆请求
 */
public class CompanyCarDao implements ICompanyCar {

	/**
	 * 获取车辆关注用户
	 * 
	 * @param carID 车辆ID
	 * @return 关注用户结果
	 */
	@Override
	public AttentionResult GetAttentionUsers(String carID) {
		// Stays null unless the guard below passes, so a null return covers both an empty reply
		// and the "anyType{}" placeholder.
		AttentionResult user = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("carID", carID);
		// Attention data lives on CarAttention.asmx rather than Cars.asmx; SetUserRemark at the
		// end of this class uses the same endpoint.
		String result = MobileNetService.getInstance().GetWebService(
				"GetCarByUser", "http://ns.example/",
				"http://api.example/Cars/CarAttention.asmx", params);
		// The literal "anyType{}" is treated as no data, the same as an empty string. Any other
		// text goes to fastjson, which can throw on text that is not valid JSON, and that
		// exception reaches the caller.
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("关注用户=" + result);
			user = JSON.parseObject(result, AttentionResult.class);
		}
		return user;
	}
	
	@Override
	public String GetCarModelsByParentID(String parentid) {
		// Unlike the other lookups, this method does not parse the reply: the caller receives the
		// raw model configuration text, or null.
		String modelParams = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("parentid", parentid);
		String result = MobileNetService.getInstance().GetWebService(
				"GetCarModelsByParentID", "http://ns.example/",
				"http://api.example/Cars/SystemParam.asmx", params);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("最新版车型配置=" + result);
			modelParams = result;
		}
		return modelParams;
	}
	
	@Override
	public String GetCarModels() {
		String modelParams = null;
		// Uses the GetWebService overload without a parameter map, because this operation takes no
		// arguments.
		String result = MobileNetService.getInstance().GetWebService(
				"GetCarModels", "http://ns.example/",
				"http://api.example/Cars/SystemParam.asmx");
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("最新版车型配置=" + result);
			modelParams = result;
		}
		return modelParams;
	}

	@Override
	public GetComCarResult GetComCar(String companyID, int PageIndex,
			int PageSize) {
		GetComCarResult carModel = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("companyID", companyID);
		// The int page values are autoboxed into the Object map and passed on unchecked, so a zero
		// or negative page is left for the service to handle.
		params.put("PageIndex", PageIndex);
		params.put("PageSize", PageSize);
		String result = MobileNetService.getInstance().GetWebService(
				"GetComCar", "http://ns.example/",
				"http://api.example/Cars/Cars.asmx", params);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("获取商家创建或服务过的车辆=" + result);
			carModel = JSON.parseObject(result, GetComCarResult.class);
		}
		return carModel;
	}

	@Override
	public GetComCarResult GetCarSearch(String carcode) {
		// The reply is parsed into GetComCarResult, the same type that GetComCar and
		// GetCompanyCarList use, so a plate search comes back in the paged list shape.
		GetComCarResult carModel = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("carcode", carcode);
		String result = MobileNetService.getInstance().GetWebService(
				"GetCarSearch", "http://ns.example/",
				"http://api.example/Cars/Cars.asmx", params);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("根据车牌号搜索车辆=" + result);
			carModel = JSON.parseObject(result, GetComCarResult.class);

		}
		return carModel;
	}

	@Override
	public CarResult AddCarInfo(String BrandID, String SeriesID,
			String ModelsID, String Area, String CarCode, String BuyDate,
			String UseType, String Mileage, String CarSign, String EngineCode,
			String YearCheckDate, String CompanyID, String CCID, String CCName,
			String PvareaID, String PvareaName, String BrandModels,String Remark,String CarArea_last) {
		CarResult carModel = null;
		// Each of the 19 arguments is stored under a key spelled exactly like the parameter.
		// HashMap keys are case-sensitive, so changing a key's spelling changes what is sent.
		// HashMap also accepts null values, so an unset field is passed through as null rather
		// than rejected here.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("BrandID", BrandID);
		params.put("SeriesID", SeriesID);
		params.put("ModelsID", ModelsID);
		params.put("CCID", CCID);
		params.put("CCName", CCName);
		params.put("PvareaID", PvareaID);
		params.put("PvareaName", PvareaName);
		params.put("Area", Area);
		params.put("CarCode", CarCode);
		params.put("BuyDate", BuyDate);
		params.put("UseType", UseType);
		params.put("Mileage", Mileage);
		params.put("CarSign", CarSign);
		params.put("EngineCode", EngineCode);
		params.put("YearCheckDate", YearCheckDate);
		params.put("BrandModels", BrandModels);
		params.put("Remark", Remark);
		params.put("CompanyID", CompanyID);
		params.put("CarArea_last", CarArea_last);

		String result = MobileNetService.getInstance().GetWebService(
				"AddCarInfo", "http://ns.example/",
				"http://api.example/Cars/Cars.asmx", params);
		// A null return means no usable reply. It does not by itself show whether the car was
		// stored.
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("添加车辆结果=" + result);
			carModel = JSON.parseObject(result, CarResult.class);
		}
		return carModel;
	}

	@Override
	public CarResult AddCarOwner(String userid, String carid) {
		CarResult carModel = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("userid", userid);
		// Binding a user to a car reuses the CarResult model returned by AddCarInfo.
		params.put("carid", carid);
		String result = MobileNetService.getInstance().GetWebService(
				"AddCarOwner", "http://ns.example/",
				"http://api.example/Cars/Cars.asmx", params);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("车辆绑定用户结果=" + result);
			carModel = JSON.parseObject(result, CarResult.class);
		}
		return carModel;
	}

	@Override
	public GetCarInfoModelResult GetCarInfoModel(String comID, String carID) {
		GetCarInfoModelResult carModel = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("comID", comID);
		params.put("carID", carID);
		// Both the merchant ID and the car ID are sent, so the same car can produce different
		// details depending on the merchant.
		String result = MobileNetService.getInstance().GetWebService(
				"GetCarInfoModel", "http://ns.example/",
				"http://api.example/Cars/Cars.asmx", params);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("商家获取车辆详细=" + result);
			carModel = JSON.parseObject(result,
					GetCarInfoModelResult.class);
		}
		return carModel;
	}

	@Override
	public void GetCarByUser(String carID) {

	}

	@Override
	public UserResult AddCarService(String comid, String userid, String carid,
			String entity) {
		UserResult userResult = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("comid", comid);
		params.put("userid", userid);
		params.put("carid", carid);
		// The entity string is forwarded without change, so its format is set entirely by the
		// caller.
		params.put("entity", entity);
		String result = MobileNetService.getInstance().GetWebService(
				"AddCarService", "http://ns.example/",
				"http://api.example/Cars/CarService.asmx", params);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("登记服务=" + result);
			userResult = JSON.parseObject(result, UserResult.class);
		}
		return userResult;
	}

	@Override
	public UserResult RequestAuthorize(String comid, String carsid) {
		UserResult userResult = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("comid", comid);
		params.put("carsid", carsid);
		// The car ID is sent under the key "carsid", which is spelled differently from the "carid"
		// and "carID" keys used elsewhere in this class; each key must keep its own spelling.
		String result = MobileNetService.getInstance().GetWebService(
				"RequestAuthorize", "http://ns.example/",
				"http://api.example/Cars/Cars.asmx", params);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("商家获取授权=" + result);
			userResult = JSON.parseObject(result, UserResult.class);
		}
		return userResult;
	}

	@Override
	public CarServerRecordResult GetCarServiceByCompany(String comid,
			String carsid, String type, int pageindex, int pagesize) {
		CarServerRecordResult userResult = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("comid", comid);
		params.put("carsid", carsid);
		params.put("type", type);
		// The paging keys here are lowercase ("pageindex", "pagesize"), while GetComCar uses
		// "PageIndex"; since keys are case-sensitive, each method keeps its own casing.
		params.put("pageindex", pageindex);
		params.put("pagesize", pagesize);
		String result = MobileNetService.getInstance().GetWebService(
				"GetCarServiceByCompany", "http://ns.example/",
				"http://api.example/Cars/CarService.asmx", params);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("服务列表=" + result);
			userResult = JSON.parseObject(result,
					CarServerRecordResult.class);
		}
		return userResult;
	}

	@Override
	public GetComCarResult GetCompanyCarList(String CompanyID, String CarCode,
			int PageIndex, int PageSize) {
		GetComCarResult carModel = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("CompanyID", CompanyID);
		// Adds a CarCode filter to the company and paging arguments that GetComCar sends, and
		// returns the same GetComCarResult type.
		params.put("CarCode", CarCode);
		params.put("PageIndex", PageIndex);
		params.put("PageSize", PageSize);
		String result = MobileNetService.getInstance().GetWebService(
				"GetCompanyCarList", "http://ns.example/",
				"http://api.example/Cars/Cars.asmx", params);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("获取商家创建或服务过的车辆=" + result);
			carModel = JSON.parseObject(result, GetComCarResult.class);
		}
		return carModel;
	}

	@Override
	public CarServiceLogResult GetServiceLogList(int carID, String companyID,int pageIndex,int pageSize) {
		CarServiceLogResult userResult = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		// This is the one method here that takes the car ID as an int; it is autoboxed like the
		// paging values. Service log calls go to a separate CarServiceLog.asmx path.
		params.put("carID", carID);
		params.put("companyID", companyID);
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		String result = MobileNetService.getInstance().GetWebService(
				"GetServiceLogList", "http://ns.example/",
				"http://api.example/v1.21/CarServiceLog.asmx", params);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("服务记录=" + result);
			userResult = JSON.parseObject(result,CarServiceLogResult.class);
		}
		return userResult;
	}

	@Override
	public CarServiceLogDetailResult GetServiceLogModel(int servLogID) {
		CarServiceLogDetailResult carServiceLogDetailResult = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("servLogID", servLogID);
		String result = MobileNetService.getInstance().GetWebService(
				"GetServiceLogModel", "http://ns.example/",
				"http://api.example/v1.21/CarServiceLog.asmx", params);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("获取完成的服务记录详细=" + result);
			// The completed-record and unfinished-record queries both parse into
			// CarServiceLogDetailResult; only the operation name and the paging arguments differ.
			carServiceLogDetailResult = JSON.parseObject(result,CarServiceLogDetailResult.class);
		}
		return carServiceLogDetailResult;
	}

	@Override
	public CarServiceLogDetailResult GetServiceLogTmpModel(int servLogID,
			int pageindex, int pagesize) {
		CarServiceLogDetailResult carServiceLogDetailResult = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Unlike GetServiceLogModel, this query pages its detail through pageindex and pagesize.
		params.put("servLogID", servLogID);
		params.put("pageindex", pageindex);
		params.put("pagesize", pagesize);
		String result = MobileNetService.getInstance().GetWebService(
				"GetServiceLogTmpModel", "http://ns.example/",
				"http://api.example/v1.21/CarServiceLog.asmx", params);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("获取未完成的服务记录详细=" + result);
			carServiceLogDetailResult = JSON.parseObject(result,CarServiceLogDetailResult.class);
		}
		return carServiceLogDetailResult;
	}

	@Override
	public UserResult SetUserRemark(int userID, int companyID,String userRemark) {
		UserResult userResult = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		// The user and company IDs are ints here, unlike the string company IDs used by most other
		// methods in this class.
		params.put("userID", userID);
		params.put("companyID", companyID);
		params.put("userRemark", userRemark);
		String result = MobileNetService.getInstance().GetWebService(
				"SetUserRemark", "http://ns.example/",
				"http://api.example/Cars/CarAttention.asmx", params);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("设置用户备注=" + result);
			userResult = JSON.parseObject(result, UserResult.class);
		}
		return userResult;
	}

}
