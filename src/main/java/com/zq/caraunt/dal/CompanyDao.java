/*
 * Implements ICompany by passing each shop-side query or action to a remote web service and
 * turning its JSON reply into a model object. Every method takes the same path: it packs its
 * arguments into a HashMap keyed by the remote parameter names, calls
 * MobileNetService.getInstance().GetWebService with a remote operation name, a fixed namespace and
 * an endpoint made from ZQConfig.GetServiceUrl() plus a relative .asmx path, then parses the reply
 * with fastjson. A reply that StringUtils.isEmpty flags, or the literal text anyType{}, yields
 * null, so callers must null-check every result. The class has no fields, so calls share no state
 * here and need no particular order.
 */
package com.zq.caraunt.dal;

import com.alibaba.fastjson.JSON;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.interfaces.ICompany;
import com.zq.caraunt.model.Current;
import com.zq.caraunt.model.UserResult;
import com.zq.caraunt.model.company.AttentionResult;
import com.zq.caraunt.model.company.ComPanyProductInfo;
import com.zq.caraunt.model.company.CompanyCategoryInfo;
import com.zq.caraunt.model.company.CompanyFirstPanelResult;
import com.zq.caraunt.model.company.CompanyInfo;
import com.zq.caraunt.model.company.CompanyInformationInfo;
import com.zq.caraunt.model.company.CompanyJobInfo;
import com.zq.caraunt.model.company.CompanyJobInfo2;
import com.zq.caraunt.model.company.CompanyJobOneInfo;
import com.zq.caraunt.model.company.CompanyJumpResult;
import com.zq.caraunt.model.company.CompanyNewsInfo;
import com.zq.caraunt.model.company.CompanyPreferentInfo;
import com.zq.caraunt.model.company.CompanyPreferentInfo2;
import com.zq.caraunt.model.company.CompanyProductInfo2;
import com.zq.caraunt.model.company.CompanyScreenInfo;
import com.zq.caraunt.model.company.FavResult;
import com.zq.caraunt.model.company.MenuResult;
import com.zq.caraunt.model.company.ParamResult;
import com.zq.caraunt.model.company.RegisterResult;
import com.zq.caraunt.model.product.CompanyAboutInfo;
import com.zq.common.other.StringUtils;
import com.zq.common.service.MobileNetService;
import com.zq.push.model.PushServiceResult;

import java.util.HashMap;

/**
 * Each call builds its own map and its own result, so concurrent calls on one instance share
 * nothing inside this class.
 */
public class CompanyDao implements ICompany {

	/**
	 * 商家轮播广告
	 */
	@Override
	public CompanyScreenInfo Carousel(String CompanyId) {
		// Stays null unless the service sends back a usable reply, so the caller sees the same
		// null for an empty reply and for anyType{}.
		CompanyScreenInfo result = null;
		// The key is spelled CompanyId here, while several other methods send CompanyID, so each
		// key must match its own remote operation rather than a shared constant.
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("CompanyId", CompanyId);

		// No separator is added between the configured base URL and Shop/Home.asmx, so the base
		// must already end with one for the endpoint to join correctly.
		String results = MobileNetService.getInstance().GetWebService("Carousel", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Home.asmx", maps);
		// Both checks must pass before parsing: the reply must not be empty by
		// StringUtils.isEmpty, and the literal anyType{} is treated the same as no reply.
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
			// Prints the raw reply to standard output before parsing, so the full payload appears
			// in the output even when parsing then fails.
			System.out.println("商家轮播广告列表="+results);
		// fastjson maps JSON fields onto CompanyScreenInfo by name; malformed JSON makes
		// parseObject throw, and nothing here catches that exception.
		result = JSON.parseObject(results, CompanyScreenInfo.class);	
		}
		return result;
	}

	@Override
	public CompanyFirstPanelResult GetFirstPanel(String CompanyId) {
		CompanyFirstPanelResult result = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("CompanyId", CompanyId);

		// Uses the same endpoint and key as Carousel; only the operation name and the result type
		// differ.
		String results = MobileNetService.getInstance().GetWebService("GetFirstPanel", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Home.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("商家首屏面板="+results);
		result = JSON.parseObject(results, CompanyFirstPanelResult.class);	
		}
		return result;
	}

	@Override
	public CompanyJobInfo GetJobList(String CompanyId) {
		CompanyJobInfo result = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("CompanyId", CompanyId);

		// The remote operation is GetNewJobList even though the Java method is GetJobList. The int
		// overload further down calls an operation named GetJobList on CompanyJob.asmx, so the two
		// overloads reach different services.
		String results = MobileNetService.getInstance().GetWebService("GetNewJobList", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Home.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("商家招聘列表="+results);
		
		// A reply in the wrong shape still parses, but its fields that do not match stay at their
		// defaults in CompanyJobInfo.
		result = JSON.parseObject(results, CompanyJobInfo.class);		
		}
		return result;
	}

	@Override
	public ComPanyProductInfo GetNewProductList(String CompanyId) {
		ComPanyProductInfo result = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("CompanyId", CompanyId);

		// Shares Home.asmx with the other home-screen calls; only the operation name and the
		// CompanyProductInfo result type set it apart.
		String results = MobileNetService.getInstance().GetWebService("GetNewProductList", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Home.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("商家最新商品列表="+results);
		result = JSON.parseObject(results, ComPanyProductInfo.class);	
		}
		return result;

	}

	@Override
	public CompanyPreferentInfo2 GetNewSaleList(String CompanyId) {
		CompanyPreferentInfo2 result = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("CompanyId", CompanyId);

		String results = MobileNetService.getInstance().GetWebService("GetNewSaleList", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Home.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("商家最新优惠列表="+results);
		// Parsed into CompanyPreferentInfo2, the type that GetUserPres, GetPreferentialDetail,
		// GetUserPreferentialDetail and UsePreByCaptcha also return, so all of these replies are
		// read through one JSON shape.
		result = JSON.parseObject(results, CompanyPreferentInfo2.class);	
		}
		return result;

	}

	@Override
	public CompanyInfo CompanyInfo(int CompanyID) {
		CompanyInfo result = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// The int id is boxed to an Integer in the map and sent under CompanyID, whereas Carousel
		// and GetFirstPanel send a String under CompanyId.
		maps.put("CompanyID", CompanyID);

		String results = MobileNetService.getInstance().GetWebService("CompanyInfo", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Home.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("商家图片和logo="+results);
		result = JSON.parseObject(results, CompanyInfo.class);	
		}
		return result;
	}

	@Override
	public CompanyProductInfo2 GetCompanyProductList(String CompanyID, String TypeID, String Keywords, int PageIndex,
			int PageSize) {
		CompanyProductInfo2 result = null;
		// Example: CompanyID "12", TypeID "3", Keywords "", PageIndex 1, PageSize 10 give a
		// five-entry map with the two page values as Integers and the rest as Strings. It is sent
		// to GetCompanyProductList at the base URL plus Shop/Company/ProductList.asmx. HashMap
		// accepts null, so a null Keywords reaches GetWebService as a null value.
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("CompanyID", CompanyID);
		maps.put("TypeID", TypeID);
		maps.put("Keywords", Keywords);
		maps.put("PageIndex", PageIndex);
		maps.put("PageSize", PageSize);
		String results = MobileNetService.getInstance().GetWebService("GetCompanyProductList", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Company/ProductList.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("商家产品列表="+results);
		result = JSON.parseObject(results, CompanyProductInfo2.class);	
		}
		return result;
	}

	@Override
	public CompanyCategoryInfo GetProductType(int CompanyID) {
		 CompanyCategoryInfo result = null;
			HashMap<String, Object> maps = new HashMap<String, Object>();
			maps.put("CompanyID", CompanyID);

			// Shares ProductList.asmx with GetCompanyProductList and GetProductListByType; this
			// reply is parsed into CompanyCategoryInfo, not a product list type.
			String results = MobileNetService.getInstance().GetWebService("GetProductType", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Company/ProductList.asmx", maps);
			if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
			System.out.println("商家产品列表="+results);
			result = JSON.parseObject(results, CompanyCategoryInfo.class);		
			}
			return result;
	}

	@Override
	public CompanyProductInfo2 GetProductListByType(int TypeID, int PageIndex, int PageSize) {
		CompanyProductInfo2 result = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// Filters by type id alone, with no company id, and pages with PageIndex and PageSize. The
		// reply is read as the same CompanyProductInfo2 as the keyword search.
		maps.put("TypeID", TypeID);
		maps.put("PageIndex", PageIndex);
		maps.put("PageSize", PageSize);
		String results = MobileNetService.getInstance().GetWebService("GetProductListByType", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Company/ProductList.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("商家分类产品列表="+results);
		result = JSON.parseObject(results, CompanyProductInfo2.class);	
		}
		return result;
	}

	@Override
	public CompanyJobInfo2 GetJobList(int CompanyID, int PageIndex, int PageSize) {
		CompanyJobInfo2 result = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("CompanyID", CompanyID);
		maps.put("PageIndex", PageIndex);
		maps.put("PageSize", PageSize);
		// Goes to CompanyJob.asmx with an int company id and paging. This differs from the String
		// overload, which calls Home.asmx without paging.
		String results = MobileNetService.getInstance().GetWebService("GetJobList", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Company/CompanyJob.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("商家招聘信息列表="+results);
		result = JSON.parseObject(results, CompanyJobInfo2.class);
		}
		return result;
	}

	@Override
	public CompanyJobOneInfo GetJobInfo(String JobID) {
		CompanyJobOneInfo result = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// JobID is sent as a String, unlike the int ids of the paged job query on the same
		// service.
		maps.put("JobID", JobID);
		String results = MobileNetService.getInstance().GetWebService("GetJobInfo", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Company/CompanyJob.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("商家招聘信息列表="+results);
		result = JSON.parseObject(results, CompanyJobOneInfo.class);	
		}
		return result;
	}

	@Override
	public CompanyAboutInfo GetAboutUs(int CompanyID) {
		CompanyAboutInfo result = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("CompanyID", CompanyID);
		// Only this method calls About.asmx; the single int CompanyID is boxed into the map.
		String results = MobileNetService.getInstance().GetWebService("GetAboutUs", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Company/About.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("关于我们="+results);
		result = JSON.parseObject(results, CompanyAboutInfo.class);		
		}
		return result;
	}

	@Override
	public CompanyInformationInfo GetInforList(String PageIndex, String PageSize, String CompanyID) {
		CompanyInformationInfo result =null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// All three values, the page values included, go into the map as Strings, unlike the
		// Integer page values in GetCompanyProductList. The argument order here is also page first
		// and company last.
		maps.put("PageIndex", PageIndex);
		maps.put("PageSize", PageSize);
		maps.put("CompanyID", CompanyID);
		String results = MobileNetService.getInstance().GetWebService("GetInforList", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Company/Information.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("商家资讯列表="+results);
		result = JSON.parseObject(results, CompanyInformationInfo.class);	
		}
		return result;
	}

	@Override
	public CompanyNewsInfo GetNewsInfo(String ID) {
		CompanyNewsInfo result =null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("ID", ID);
		// Unlike the other company content calls, this one targets a path outside the Shop/ tree
		// under the same base URL.
		String results = MobileNetService.getInstance().GetWebService("GetNewsInfo", "http://service.example/", ZQConfig.GetServiceUrl()+"v1.23/Information.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("商家资讯内容="+results);
		result = JSON.parseObject(results, CompanyNewsInfo.class);	
		}
		return result;
	}

	@Override
	public CompanyPreferentInfo GetCompanyPreferentialListList(String CompanyID, String Keywords, int PageIndex,
			int PageSize) {
		CompanyPreferentInfo result = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("CompanyID", CompanyID);
		maps.put("Keywords", Keywords);
		maps.put("PageIndex", PageIndex);
		maps.put("PageSize", PageSize);
		// The remote operation name repeats the word List exactly as the method name does, and it
		// has to match the service name character for character.
		String results = MobileNetService.getInstance().GetWebService("GetCompanyPreferentialListList", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Company/PreferentialList.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("商家易惠卡列表="+results);
		result = JSON.parseObject(results, CompanyPreferentInfo.class);	
		}
		return result;
	}

	@Override
	public MenuResult GetMenu(String CompanyID) {
		MenuResult result =null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("CompanyID", CompanyID);
		// Sends CompanyID as a String to Home.asmx and parses the reply into MenuResult.
		String results = MobileNetService.getInstance().GetWebService("GetMenu", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Home.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("商家菜单="+results);
		result = JSON.parseObject(results, MenuResult.class);	
		}
		return result;
	}

	@Override
	public UserResult AddFavCompany(String userId, String CompanyID) {
		UserResult result= null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// The user key here is userId with a lower-case d, while RegisterService and
		// IsExistCompany send userID, so each key follows its own remote operation.
		maps.put("userId", userId);
		maps.put("CompanyID", CompanyID);
		String results = MobileNetService.getInstance().GetWebService("AddFavCompany", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Company/FavCompany.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("收藏商家="+results);
		result = JSON.parseObject(results, UserResult.class);	
		}
		return result;
	}

	@Override
	public FavResult IsFavCompany(String userId, int CompanyId) {
		FavResult result = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("userId", userId);
		// Calls the same FavCompany.asmx as AddFavCompany, but sends the company as an int under
		// CompanyId, while AddFavCompany sends a String under CompanyID.
		maps.put("CompanyId", CompanyId);
		String results = MobileNetService.getInstance().GetWebService("IsFavCompany", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Company/FavCompany.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("收藏商家="+results);
		result = JSON.parseObject(results, FavResult.class);	
		}
		return result;
	}

	@Override
	public CompanyPreferentInfo2 GetUserPres(String userId, String comID, String PageIndex, String PageSize) {
		CompanyPreferentInfo2 result = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// Sends the key comID and String page values to Shop/Preferential.asmx; the log label
		// marks the reply as a scan result.
		maps.put("userId", userId);
		maps.put("comID", comID);
		maps.put("PageIndex", PageIndex);
		maps.put("PageSize", PageSize);
		String results = MobileNetService.getInstance().GetWebService("GetUserPres", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Preferential.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("扫码结果 易惠卡="+results);
		result = JSON.parseObject(results, CompanyPreferentInfo2.class);	
		}
		return result;
	}

	@Override
	public AttentionResult GetAttentionUsers(String carID) {
		AttentionResult result = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// Keyed by carID rather than by a company id, yet served by Shop/Home.asmx.
		maps.put("carID", carID);
		String results = MobileNetService.getInstance().GetWebService("GetAttentionUsers", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Home.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("关注用户="+results);
		result = JSON.parseObject(results, AttentionResult.class);	
		}
		return result;
	}

	@Override
	public RegisterResult RegisterService(String userID, String carID, String entity) {
		RegisterResult result = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("userID", userID);
		maps.put("carID", carID);
		// entity goes into the map unchanged as one String, so any structured content must already
		// be serialized by the caller.
		maps.put("entity", entity);
		String results = MobileNetService.getInstance().GetWebService("RegisterService", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Home.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("登记服务结果="+results);
		result = JSON.parseObject(results, RegisterResult.class);	
		}
		return result;
	}

	@Override
	public CompanyProductInfo2 GetProductByPreID(int PreID, int PageIndex, int PageSize) {
		CompanyProductInfo2 result = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("PreID", PreID);
		maps.put("PageIndex", PageIndex);
		maps.put("PageSize", PageSize);
		// Lists products tied to one PreID, one page at a time, from Preferential.asmx, and reuses
		// CompanyProductInfo2 for the reply.
		String results = MobileNetService.getInstance().GetWebService("GetProductByPreID", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Preferential.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("商家分类产品列表="+results);
		result = JSON.parseObject(results, CompanyProductInfo2.class);	
		}
		return result;
	}

	@Override
	public Current IsExistCompany(String userID) {
		Current result= null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("userID", userID);
		// Goes to User/LoginAndReg.asmx rather than a Shop path. The reply is parsed into Current,
		// the same type GetDomainName returns.
		String results = MobileNetService.getInstance().GetWebService("IsExistCompany", "http://service.example/", ZQConfig.GetServiceUrl()+"User/LoginAndReg.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("商家是否存在="+results);
		result = JSON.parseObject(results, Current.class);	
		}
		return result;
	}

	@Override
	public Current GetDomainName(String domainName) {
		Current result= null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("domainName", domainName);
		// Sends the domain name as given, with no trimming or case change, to Home.asmx, and reads
		// the reply as Current.
		String results = MobileNetService.getInstance().GetWebService("GetDomainName", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Home.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("根据域名获取商家ID="+results);
		result = JSON.parseObject(results, Current.class);	
		}
		return result;
	}

	@Override
	public CompanyJumpResult GetCompanyJumpParam() {
		CompanyJumpResult result= null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// The only argument is the constant CompanyJump, so every call asks the remote CompanyJump
		// operation for the same parameter, and callers cannot choose another.
		maps.put("paramName", "CompanyJump");
		String results = MobileNetService.getInstance().GetWebService("CompanyJump", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Company/Param.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("CompanyJump="+results);
		result = JSON.parseObject(results, CompanyJumpResult.class);	
		}
		return result;
	}
	
	@Override
	public ParamResult GetParam() {
		ParamResult result= null;
		// The map stays empty because this call sends no arguments, but it is still passed so
		// GetWebService gets the same parameter list as in every other method.
		HashMap<String, Object> maps = new HashMap<String, Object>();
		String results = MobileNetService.getInstance().GetWebService("GetParam", "http://service.example/", ZQConfig.GetServiceUrl()+"AppInfor.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("RootUrl="+results);
		result = JSON.parseObject(results, ParamResult.class);	
		}
		return result;
	}

	@Override
	public UserResult GetProductJump(int proid) {
		UserResult result= null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("proid", proid);
		// The Java method GetProductJump calls the remote operation ProductJump and reads the
		// reply as UserResult, the same type AddFavCompany uses.
		String results = MobileNetService.getInstance().GetWebService("ProductJump", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Company/Param.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("ProductJump="+results);
		result = JSON.parseObject(results, UserResult.class);	
		}
		return result;
	}

	@Override
	public PushServiceResult GetPushURL() {
		PushServiceResult result= null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// Sends no arguments and parses the reply into PushServiceResult from the push package's
		// model.
		String results = MobileNetService.getInstance().GetWebService("GetPushURL", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Company/Param.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("GetPushURL="+results);
		result = JSON.parseObject(results, PushServiceResult.class);	
		}
		return result;
	}

	/**
	 * 获取易惠卡详细信息(新的)
	 * */
	@Override
	public CompanyPreferentInfo2 GetPreferentialDetail(int PreID) {
		CompanyPreferentInfo2 result = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// Looks up a card by PreID, while the next method looks up a user's claimed copy by
		// UserPreID. Both call the same Preferential.asmx service and return
		// CompanyPreferentInfo2.
		maps.put("PreID", PreID);
		String results = MobileNetService.getInstance().GetWebService("GetPreferentialDetail", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Preferential.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("易惠卡详情(新的)="+results);
		result = JSON.parseObject(results, CompanyPreferentInfo2.class);	
		}
		return result;
	}

	/**
	 * 获取用户领取的优惠活动信息详细信息
	 * */
	@Override
	public CompanyPreferentInfo2 GetUserPreferentialDetail(int UserPreID) {
		CompanyPreferentInfo2 result = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// UserPreID is a separate id from PreID, so passing a card's PreID here asks for a
		// different record.
		maps.put("UserPreID", UserPreID);
		String results = MobileNetService.getInstance().GetWebService("GetUserPreferentialDetail", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Preferential.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("易惠卡详情(新的)="+results);
		result = JSON.parseObject(results, CompanyPreferentInfo2.class);	
		}
		return result;
	}

	/**
	 * 易惠卡验证码消费接口
	 * */
	@Override
	public CompanyPreferentInfo2 UsePreByCaptcha(String captchacode, String companyid) {
		CompanyPreferentInfo2 result = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// Both values are sent as Strings under the lower-case keys captchacode and companyid. A
		// null return means only that no usable reply came back, and this method cannot tell
		// whether the consumption happened on the server.
		maps.put("captchacode", captchacode);
		maps.put("companyid", companyid);
		String results = MobileNetService.getInstance().GetWebService("UsePreByCaptcha", "http://service.example/", ZQConfig.GetServiceUrl()+"Shop/Preferential.asmx", maps);
		if (!StringUtils.isEmpty(results) && !results.equals("anyType{}") ) {
		System.out.println("易惠卡验证码消费="+results);
		result = JSON.parseObject(results, CompanyPreferentInfo2.class);	
		}
		return result;
	}

}
