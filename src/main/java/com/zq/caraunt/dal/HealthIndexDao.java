/*
 * Maps each IHealthIndex call onto one remote web-service operation and turns its reply into a
 * typed result object. Every method follows the same path: copy its arguments into a HashMap keyed
 * by the remote parameter names, call MobileNetService.GetWebService with an operation name, a
 * fixed namespace and an endpoint made from ZQConfig.GetServiceUrl() plus a service file name,
 * then parse the returned text as JSON with fastjson. A reply that StringUtils.isEmpty rejects, or
 * one equal to the text anyType{}, is not parsed, and the method returns null. The class holds no
 * fields, so no call depends on an earlier one.
 */
package com.zq.caraunt.dal;

import com.alibaba.fastjson.JSON;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.interfaces.IHealthIndex;
import com.zq.caraunt.model.AppImgResult;
import com.zq.caraunt.model.CommonResult;
import com.zq.caraunt.model.VisitCount;
import com.zq.caraunt.model.index.AppReviewResult;
import com.zq.caraunt.model.index.ApparticleResult;
import com.zq.caraunt.model.index.DepartmentResult;
import com.zq.caraunt.model.index.FavoriteResult;
import com.zq.caraunt.model.index.MedicalDetailResult;
import com.zq.caraunt.model.index.ProficeientResult;
import com.zq.caraunt.model.index.SearchListResult;
import com.zq.caraunt.model.usercenter.GSLoginResult;
import com.zq.common.other.StringUtils;
import com.zq.common.service.MobileNetService;

import java.util.HashMap;

/**
 * Methods are grouped by the service file appended to the base URL: index.asmx, Proficient.asmx,
 * Medical.asmx, AppLogRecord.asmx, GS.asmx, ArticleReview.asmx, UserCenter.asmx and
 * AppVisitCount.asmx. Moving an operation means changing that suffix as well as the operation
 * name.
 */
public class HealthIndexDao implements IHealthIndex {

	/**
	 * 获取app图片
	 */
	@Override
	public AppImgResult GetAppImg() {
		// The service object is fetched through getInstance on every call instead of being kept in
		// a field.
		MobileNetService mobileNetService = MobileNetService.getInstance();
		// The map stays empty because this operation takes no arguments, but this overload of
		// GetWebService still needs one.
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		// No separator is added before index.asmx, so the configured base URL must already end
		// with one for the endpoint to be correct.
		String result = mobileNetService.GetWebService("GetAppImg",
				"http://healthservice.example/",
				ZQConfig.GetServiceUrl() + "index.asmx", hashMap);
		AppImgResult returnValue = null;
		// This null path covers both an empty reply and the literal anyType{} text, so callers
		// cannot tell them apart and must check the result for null before use.
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			// The raw reply goes to standard output before parsing, so it is visible even when
			// parsing later fails.
			System.out.println("app启动广告图片=" + result);
			// fastjson maps the JSON fields onto AppImgResult by name; text that is not valid JSON
			// makes the parser throw rather than return null.
			returnValue = JSON.parseObject(result, AppImgResult.class);
		}
		return returnValue;
	}

	/**
	 * 获取文章推荐
	 */
	@Override
	public ApparticleResult GetRecommend(int PageIndex, int PageSize) {
		MobileNetService mobileNetService = MobileNetService.getInstance();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		// The paging values go to the service exactly as given, with no range check here, so zero
		// or negative values reach the remote side unchanged.
		hashMap.put("PageIndex",PageIndex);
		hashMap.put("PageSize",PageSize);
		String result = mobileNetService.GetWebService("GetRecommend",
				"http://healthservice.example/",
				ZQConfig.GetServiceUrl() + "index.asmx", hashMap);
		ApparticleResult returnValue = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("ApparticleResult=" + result);
			returnValue = JSON.parseObject(result, ApparticleResult.class);
		}
		return returnValue;
	}
	/**
	 * 获取文章详细
	 */
	@Override
	public ApparticleResult GetArticleDetail(int ID) {
		MobileNetService mobileNetService = MobileNetService.getInstance();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		// The article is chosen by this single ID key; the reply is read into the same
		// ApparticleResult type that the list calls use.
		hashMap.put("ID",ID);
		String result = mobileNetService.GetWebService("GetArticleDetail",
				"http://healthservice.example/",
				ZQConfig.GetServiceUrl() + "index.asmx", hashMap);
		ApparticleResult returnValue = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("ApparticleResult=" + result);
			returnValue = JSON.parseObject(result, ApparticleResult.class);
		}
		return returnValue;
	}
	
	/**
	 * 获取文章列表
	 */
	@Override
	public ApparticleResult GetArticleList(String SystemType,int IsIndex,int PageIndex, int PageSize) {
		// Shares the remote name GetArticleList with the overload taking a Proficient id, but
		// sends it to index.asmx with SystemType and IsIndex keys; the endpoint alone decides
		// which remote operation runs.
		MobileNetService mobileNetService = MobileNetService.getInstance();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		// A null SystemType is still stored, since HashMap accepts null values; how the service
		// call then treats it is left to MobileNetService.
		hashMap.put("SystemType",SystemType);
		hashMap.put("IsIndex",IsIndex);
		hashMap.put("PageIndex",PageIndex);
		hashMap.put("PageSize",PageSize);
		String result = mobileNetService.GetWebService("GetArticleList",
				"http://healthservice.example/",
				ZQConfig.GetServiceUrl() + "index.asmx", hashMap);
		ApparticleResult returnValue = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("ApparticleResult=" + result);
			returnValue = JSON.parseObject(result, ApparticleResult.class);
		}
		return returnValue;
	}

	@Override
	public SearchListResult GetSearhList(String Title, int PageIndex,
			int PageSize) {
		MobileNetService mobileNetService = MobileNetService.getInstance();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		// The search text is sent as given, with no trimming or empty check, so an empty Title
		// still triggers a remote call.
		hashMap.put("Title",Title);
		hashMap.put("PageIndex",PageIndex);
		hashMap.put("PageSize",PageSize);
		String result = mobileNetService.GetWebService("GetSearhList",
				"http://healthservice.example/",
				ZQConfig.GetServiceUrl() + "index.asmx", hashMap);
		SearchListResult returnValue = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("SearchListResult=" + result);
			returnValue = JSON.parseObject(result, SearchListResult.class);
		}
		return returnValue;
	}

	@Override
	public ProficeientResult GetProficeientList(int DepartmentID,int PageIndex,int PageSize) {
		MobileNetService mobileNetService = MobileNetService.getInstance();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("DepartmentID",DepartmentID);
		hashMap.put("PageIndex", PageIndex);
		hashMap.put("PageSize", PageSize);
		// The remote operation is spelled GetProficientList, unlike the Java method name, so
		// renaming one must leave the other untouched.
		String result = mobileNetService.GetWebService("GetProficientList",
				"http://healthservice.example/",
				ZQConfig.GetServiceUrl() + "Proficient.asmx", hashMap);
		ProficeientResult returnValue = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("专家列表=" + result);
			returnValue = JSON.parseObject(result, ProficeientResult.class);
		}
		return returnValue;
	}

	@Override
	public ProficeientResult GetProficientDetail(int ID) {
		MobileNetService mobileNetService = MobileNetService.getInstance();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("ID", ID);
		String result = mobileNetService.GetWebService("GetProficientDetail",
				"http://healthservice.example/",
				ZQConfig.GetServiceUrl() + "Proficient.asmx", hashMap);
		ProficeientResult returnValue = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("GetProficientDetail=" + result);
			returnValue = JSON.parseObject(result, ProficeientResult.class);
		}
		return returnValue;
	}

	@Override
	public DepartmentResult GetDepartmentList() {
		MobileNetService mobileNetService = MobileNetService.getInstance();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		// Called with an empty map, like GetAppImg, because the department list takes no filter.
		String result = mobileNetService.GetWebService("GetDepartmentList",
				"http://healthservice.example/",
				ZQConfig.GetServiceUrl() + "Proficient.asmx", hashMap);
		DepartmentResult returnValue = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("GetDepartmentList=" + result);
			returnValue = JSON.parseObject(result, DepartmentResult.class);
		}
		return returnValue;
	}

	/**
	 * Same remote name as the index.asmx overload, but this one targets Proficient.asmx and
	 * filters by the Proficient id with paging.
	 */
	@Override
	public ApparticleResult GetArticleList(int Proficient, int PageIndex,
			int PageSize) {
		MobileNetService mobileNetService = MobileNetService.getInstance();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("Proficient", Proficient);
		hashMap.put("PageIndex", PageIndex);
		hashMap.put("PageSize", PageSize);
		// Only the endpoint and the key set separate this request from the other GetArticleList
		// overload.
		String result = mobileNetService.GetWebService("GetArticleList",
				"http://healthservice.example/",
				ZQConfig.GetServiceUrl() + "Proficient.asmx", hashMap);
		ApparticleResult returnValue = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("GetArticleList=" + result);
			returnValue = JSON.parseObject(result, ApparticleResult.class);
		}
		return returnValue;
	}

	@Override
	public ApparticleResult GetAnswerList(int Proficient, int PageIndex,
			int PageSize) {
		MobileNetService mobileNetService = MobileNetService.getInstance();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("Proficient", Proficient);
		hashMap.put("PageIndex", PageIndex);
		hashMap.put("PageSize", PageSize);
		// Answers come back in ApparticleResult, the same type that article lists use, so the JSON
		// fields must match that class.
		String result = mobileNetService.GetWebService("GetAnswerList",
				"http://healthservice.example/",
				ZQConfig.GetServiceUrl() + "Proficient.asmx", hashMap);
		ApparticleResult returnValue = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("GetAnswerList=" + result);
			returnValue = JSON.parseObject(result, ApparticleResult.class);
		}
		return returnValue;
	}

	@Override
	public MedicalDetailResult GetMedicalDetail(int ID) {
		MobileNetService mobileNetService = MobileNetService.getInstance();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("ID", ID);
		// Medical details come from Medical.asmx, not the Proficient.asmx endpoint used by the
		// department and expert calls.
		String result = mobileNetService.GetWebService("GetMedicalDetail",
				"http://healthservice.example/",
				ZQConfig.GetServiceUrl() + "Medical.asmx", hashMap);
		MedicalDetailResult returnValue = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("GetMedicalDetail=" + result);
			returnValue = JSON.parseObject(result, MedicalDetailResult.class);
		}
		return returnValue;
	}

	@Override
	public DepartmentResult GetDepartmentDetail(int DepartmentID) {
		MobileNetService mobileNetService = MobileNetService.getInstance();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("DepartmentID", DepartmentID);
		// Reads the detail reply into DepartmentResult, the same type that GetDepartmentList
		// fills, so one class has to fit both JSON shapes.
		String result = mobileNetService.GetWebService("GetDepartmentDetail",
				"http://healthservice.example/",
				ZQConfig.GetServiceUrl() + "Proficient.asmx", hashMap);
		DepartmentResult returnValue = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("GetDepartmentDetail=" + result);
			returnValue = JSON.parseObject(result, DepartmentResult.class);
		}
		return returnValue;
	}

	@Override
	public ApparticleResult GetDepartmentWWWDList(int DepartmentID, int PageIndex, int PageSize) {
		MobileNetService mobileNetService = MobileNetService.getInstance();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("DepartmentID", DepartmentID);
		hashMap.put("PageIndex", PageIndex);
		hashMap.put("PageSize", PageSize);
		// Paged by department and read into ApparticleResult; the label printed below is the only
		// part that differs from the other paged article calls besides the operation name.
		String result = mobileNetService.GetWebService("GetDepartmentWWWDList",
				"http://healthservice.example/",
				ZQConfig.GetServiceUrl() + "Proficient.asmx", hashMap);
		ApparticleResult returnValue = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("GetMedicalDetail=" + result);
			returnValue = JSON.parseObject(result, ApparticleResult.class);
		}
		return returnValue;
	}

	@Override
	public ApparticleResult GetMedicalActivityList(int ID, int PageIndex,int PageSize) {
		MobileNetService mobileNetService = MobileNetService.getInstance();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("ID", ID);
		hashMap.put("PageIndex", PageIndex);
		hashMap.put("PageSize", PageSize);
		// Uses the ID key with paging on Medical.asmx, and its reply is parsed into
		// ApparticleResult like the article lists.
		String result = mobileNetService.GetWebService("GetMedicalActivityList",
				"http://healthservice.example/",
				ZQConfig.GetServiceUrl() + "Medical.asmx", hashMap);
		ApparticleResult returnValue = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("GetMedicalActivityList=" + result);
			returnValue = JSON.parseObject(result, ApparticleResult.class);
		}
		return returnValue;
	}

	@Override
	public CommonResult AddAppLog(int LogType, int VisitMode,String DataType, int DataID, String IP, String UserID) {
		MobileNetService mobileNetService = MobileNetService.getInstance();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		// The six keys must match the remote parameter names exactly, because the map keys are the
		// only link between these arguments and the service.
		hashMap.put("LogType", LogType);
		hashMap.put("VisitMode", VisitMode);
		hashMap.put("DataType", DataType);
		hashMap.put("DataID", DataID);
		hashMap.put("IP", IP);
		hashMap.put("UserID", UserID);
		String result = mobileNetService.GetWebService("AddAppLog",
				"http://healthservice.example/",
				ZQConfig.GetServiceUrl() + "AppLogRecord.asmx", hashMap);
		// A null return only means an empty or anyType{} reply; it does not by itself show whether
		// the log entry was written.
		CommonResult returnValue = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("AddAppLog=" + result);
			returnValue = JSON.parseObject(result, CommonResult.class);
		}
		return returnValue;
	}

	@Override
	public CommonResult DelAppLog(String DataID) {
		MobileNetService mobileNetService = MobileNetService.getInstance();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		// DataID is passed as a String here, though AddAppLog and HaveLog send it as an int.
		hashMap.put("DataID", DataID);
		String result = mobileNetService.GetWebService("DelAppLog",
				"http://healthservice.example/",
				ZQConfig.GetServiceUrl() + "AppLogRecord.asmx", hashMap);
		CommonResult returnValue = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("DelAppLog=" + result);
			returnValue = JSON.parseObject(result, CommonResult.class);
		}
		return returnValue;
	}

	@Override
	public GSLoginResult GSLogin(String AccessToken , String IgnorePwd) {
		MobileNetService mobileNetService = MobileNetService.getInstance();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		// The token and the IgnorePwd flag are both passed through as strings with no checks in
		// this method.
		hashMap.put("AccessToken", AccessToken);
		hashMap.put("IgnorePwd", IgnorePwd);
		String result = mobileNetService.GetWebService("GSLogin",
				"http://healthservice.example/",
				ZQConfig.GetServiceUrl() + "GS.asmx", hashMap);
		GSLoginResult returnValue = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			// The full login reply is printed to standard output, the same as every other reply in
			// this class.
			System.out.println("GSLogin=" + result);
			returnValue = JSON.parseObject(result, GSLoginResult.class);
		}
		return returnValue;
	}

	@Override
	public CommonResult AddReview(int UserID, String Content, int DataID) {
		MobileNetService mobileNetService = MobileNetService.getInstance();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		// UserID is an int here, while the log calls send it as a String.
		hashMap.put("UserID", UserID);
		hashMap.put("Content", Content);
		hashMap.put("DataID", DataID);
		String result = mobileNetService.GetWebService("AddReview",
				"http://healthservice.example/",
				ZQConfig.GetServiceUrl() + "ArticleReview.asmx", hashMap);
		CommonResult returnValue = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("AddReview=" + result);
			returnValue = JSON.parseObject(result, CommonResult.class);
		}
		return returnValue;
	}

	@Override
	public AppReviewResult GetReviewList(int ID, int PageIndex, int PageSize) {
		MobileNetService mobileNetService = MobileNetService.getInstance();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("ID", ID);
		hashMap.put("PageIndex", PageIndex);
		hashMap.put("PageSize", PageSize);
		// Reviews are read from ArticleReview.asmx using the ID key plus paging.
		String result = mobileNetService.GetWebService("GetReviewList",
				"http://healthservice.example/",
				ZQConfig.GetServiceUrl() + "ArticleReview.asmx", hashMap);
		AppReviewResult returnValue = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("GetAppVersion=" + result);
			returnValue = JSON.parseObject(result, AppReviewResult.class);
		}
		return returnValue;
	}

	@Override
	public FavoriteResult GetAttentionList(int UserID, String AttentionType,
			int PageIndex, int PageSize) {
		MobileNetService mobileNetService = MobileNetService.getInstance();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("UserID", UserID);
		hashMap.put("AttentionType", AttentionType);
		hashMap.put("PageIndex", PageIndex);
		hashMap.put("PageSize", PageSize);
		// AttentionType is sent as an extra filter beside the user and paging keys;
		// GetFavoriteList asks for the same FavoriteResult type without it.
		String result = mobileNetService.GetWebService("GetAttentionList",
				"http://healthservice.example/",
				ZQConfig.GetServiceUrl() + "UserCenter.asmx", hashMap);
		FavoriteResult returnValue = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("GetAttentionList=" + result);
			returnValue = JSON.parseObject(result, FavoriteResult.class);
		}
		return returnValue;
	}

	@Override
	public FavoriteResult GetFavoriteList(int UserID, int PageIndex, int PageSize) {
		MobileNetService mobileNetService = MobileNetService.getInstance();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("UserID", UserID);
		hashMap.put("PageIndex", PageIndex);
		hashMap.put("PageSize", PageSize);
		// Uses the same endpoint and result type as GetAttentionList, differing only in the
		// operation name and the missing AttentionType key.
		String result = mobileNetService.GetWebService("GetFavoriteList",
				"http://healthservice.example/",
				ZQConfig.GetServiceUrl() + "UserCenter.asmx", hashMap);
		FavoriteResult returnValue = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("GetFavoriteList=" + result);
			returnValue = JSON.parseObject(result, FavoriteResult.class);
		}
		return returnValue;
	}
	@Override
	public CommonResult HaveLog(int LogType,int VisitMode,String UserID,String DataType,int DataID) {
		MobileNetService mobileNetService = MobileNetService.getInstance();
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		hashMap.put("LogType", LogType);
		hashMap.put("VisitMode", VisitMode);
		hashMap.put("UserID", UserID);
		hashMap.put("DataType", DataType);
		hashMap.put("DataID", DataID);
		String result = mobileNetService.GetWebService("HaveLog",
				"http://healthservice.example/",
				ZQConfig.GetServiceUrl() + "AppLogRecord.asmx", hashMap);
		CommonResult returnValue = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("HaveLog=" + result);
			returnValue = JSON.parseObject(result, CommonResult.class);
		}
		return returnValue;
	}

	@Override
	public VisitCount GetVisitCount() {
		MobileNetService mobileNetService = MobileNetService.getInstance();
		// Uses the three-argument overload of GetWebService, so no parameter map is built or sent.
		String result = mobileNetService.GetWebService("GetVisitCount",
				"http://healthservice.example/",
				ZQConfig.GetServiceUrl() + "AppVisitCount.asmx");
		VisitCount returnValue = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("用户访问量=" + result);
			// The visit figures come back as a VisitCount object, or null under the same empty or
			// anyType{} rule as the other methods.
			returnValue = JSON.parseObject(result, VisitCount.class);
		}
		return returnValue;
	}

}
