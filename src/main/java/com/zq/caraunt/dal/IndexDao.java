/*
 * Wraps the remote SOAP-style web services behind the home screen, search, category,
 * recommendation and news-paper views, one method per remote operation. Each method puts its
 * arguments into a HashMap keyed by the remote parameter names, calls
 * MobileNetService.getInstance().GetWebService with the operation name, a shared namespace string
 * and an endpoint built from ZQConfig.GetServiceUrl(), and gets back the reply as text. A reply
 * that is empty or equal to anyType{} gives null. Any other reply is printed to standard output
 * and parsed as JSON into the method's result type. No fields are kept, so calls share no state
 * and may be made in any order.
 */
package com.zq.caraunt.dal;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.interfaces.IIndex;
import com.zq.caraunt.model.ComInfo;
import com.zq.caraunt.model.ETNewsResult;
import com.zq.caraunt.model.IndexProductResult;
import com.zq.caraunt.model.JobResult;
import com.zq.caraunt.model.RecomResult;
import com.zq.caraunt.model.ScanRedirectResult;
import com.zq.caraunt.model.ScreensInfo;
import com.zq.caraunt.model.company.BrandInfo;
import com.zq.caraunt.model.company.CategoryInfo;
import com.zq.caraunt.model.company.CompanyPreferentInfo2;
import com.zq.caraunt.model.company.SearchInfo;
import com.zq.caraunt.model.index.ElectronicPressDetailInfo;
import com.zq.caraunt.model.index.ElectronicPressList;
import com.zq.caraunt.model.usercenter.CollectTypeResult;
import com.zq.common.other.StringUtils;
import com.zq.common.service.MobileNetService;

import java.util.HashMap;

/**
 * Index数据层
 */
public class IndexDao implements IIndex {

	/**
	 * Asks Shop/Preferential.asmx for a company's preferential entries, limited by TopNumber and
	 * filtered by PreStatusCon. The map keys start with capitals and must match the remote
	 * operation's parameter names exactly, or the service will not see the values.
	 */
	@Override
	public CompanyPreferentInfo2 GetPreferentialByTopNumber(int CompanyID,
			int TopNumber, int PreStatusCon) {
		String resultInfo = "";
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("CompanyID", CompanyID);
		maps.put("TopNumber", TopNumber);
		maps.put("PreStatusCon", PreStatusCon);
		// The endpoint is plain string concatenation, so the base from ZQConfig must already end
		// with the separator the path needs. For example, a base ending in a slash gives that base
		// followed by Shop/Preferential.asmx.
		resultInfo = MobileNetService.getInstance().GetWebService(
				"GetPreferentialByTopNumber",
				"http://webservice.example/",
				ZQConfig.GetServiceUrl() + "Shop/Preferential.asmx",
				maps);

		CompanyPreferentInfo2 productInfo = null;

		// Both an empty reply, as judged by StringUtils.isEmpty, and the literal text anyType{}
		// are treated as no data, so the method returns null instead of parsing. Callers must
		// check for null. The same guard appears in every method below.
		if (!StringUtils.isEmpty(resultInfo)
				&& !resultInfo.equals("anyType{}")) {
			System.out.println("首页易惠卡列表=" + resultInfo);
			// fastjson builds the result object from the reply; a reply that is not valid JSON for
			// this type makes parseObject throw rather than return null.
			productInfo  = JSON.parseObject(resultInfo,CompanyPreferentInfo2.class);
		}

		return productInfo;
	}

	/**
	 * The five SearchBy methods all call GetSearchList on Shop/Index.asmx with the same five keys.
	 * They differ only in the fixed searchType value they send (1 to 5) and the label printed
	 * before the reply, and all parse into SearchInfo.
	 */
	@Override
	public SearchInfo SearchByProduct(int searchType, int companyID,
			String keywords, int pageIndex, int pageSize) {
		String resultInfo = "";
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// The value sent is the constant 1, not the searchType argument, so a caller cannot change
		// the search kind through that parameter here.
		maps.put("searchType", 1);
		maps.put("companyID", companyID);
		maps.put("keywords", keywords);
		maps.put("pageIndex", pageIndex);
		maps.put("pageSize", pageSize);

		resultInfo = MobileNetService.getInstance().GetWebService(
				"GetSearchList",
				"http://webservice.example/",
				ZQConfig.GetServiceUrl() + "Shop/Index.asmx",
				maps);

		SearchInfo productInfo = null;

		if (!StringUtils.isEmpty(resultInfo)
				&& !resultInfo.equals("anyType{}")) {
			System.out.println("查找商品=" + resultInfo);
			productInfo  = JSON.parseObject(resultInfo,SearchInfo.class);
		}

		return productInfo;
	}

	/**
	 * Same request as SearchByProduct except that searchType is sent as 2.
	 */
	@Override
	public SearchInfo SearchByCompany(int searchType, int companyID,
			String keywords, int pageIndex, int pageSize) {
		String resultInfo = "";
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// Constant 2 is sent whatever the caller passes as searchType.
		maps.put("searchType", 2);
		maps.put("companyID", companyID);
		maps.put("keywords", keywords);
		maps.put("pageIndex", pageIndex);
		maps.put("pageSize", pageSize);

		resultInfo = MobileNetService.getInstance().GetWebService(
				"GetSearchList",
				"http://webservice.example/",
				ZQConfig.GetServiceUrl() + "Shop/Index.asmx",
				maps);

		SearchInfo productInfo = null;

		if (!StringUtils.isEmpty(resultInfo)
				&& !resultInfo.equals("anyType{}")) {
			System.out.println("查找商家=" + resultInfo);
			productInfo  = JSON.parseObject(resultInfo,SearchInfo.class);
		}

		return productInfo;
	}

	/**
	 * Same request as SearchByProduct except that searchType is sent as 3.
	 */
	@Override
	public SearchInfo SearchByPreferent(int searchType, int companyID,
			String keywords, int pageIndex, int pageSize) {
		String resultInfo = "";
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// Constant 3 is sent whatever the caller passes as searchType.
		maps.put("searchType", 3);
		maps.put("companyID", companyID);
		maps.put("keywords", keywords);
		maps.put("pageIndex", pageIndex);
		maps.put("pageSize", pageSize);

		resultInfo = MobileNetService.getInstance().GetWebService(
				"GetSearchList",
				"http://webservice.example/",
				ZQConfig.GetServiceUrl() + "Shop/Index.asmx",
				maps);

		SearchInfo productInfo = null;

		if (!StringUtils.isEmpty(resultInfo)
				&& !resultInfo.equals("anyType{}")) {
			System.out.println("查找优惠=" + resultInfo);
			productInfo  = JSON.parseObject(resultInfo,SearchInfo.class);
		}

		return productInfo;
	}

	/**
	 * Same request as SearchByProduct except that searchType is sent as 4.
	 */
	@Override
	public SearchInfo SearchByNew(int searchType, int companyID,
			String keywords, int pageIndex, int pageSize) {
		String resultInfo = "";
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// Constant 4 is sent whatever the caller passes as searchType.
		maps.put("searchType", 4);
		maps.put("companyID", companyID);
		maps.put("keywords", keywords);
		maps.put("pageIndex", pageIndex);
		maps.put("pageSize", pageSize);

		resultInfo = MobileNetService.getInstance().GetWebService(
				"GetSearchList",
				"http://webservice.example/",
				ZQConfig.GetServiceUrl() + "Shop/Index.asmx",
				maps);

		SearchInfo productInfo = null;

		if (!StringUtils.isEmpty(resultInfo)
				&& !resultInfo.equals("anyType{}")) {
			System.out.println("查找资讯=" + resultInfo);
			productInfo  = JSON.parseObject(resultInfo,SearchInfo.class);
		}

		return productInfo;
	}

	/**
	 * Same request as SearchByProduct except that searchType is sent as 5.
	 */
	@Override
	public SearchInfo SearchByJob(int searchType, int companyID,
			String keywords, int pageIndex, int pageSize) {
		String resultInfo = "";
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// Constant 5 is sent whatever the caller passes as searchType.
		maps.put("searchType", 5);
		maps.put("companyID", companyID);
		maps.put("keywords", keywords);
		maps.put("pageIndex", pageIndex);
		maps.put("pageSize", pageSize);

		resultInfo = MobileNetService.getInstance().GetWebService(
				"GetSearchList",
				"http://webservice.example/",
				ZQConfig.GetServiceUrl() + "Shop/Index.asmx",
				maps);

		SearchInfo productInfo = null;

		if (!StringUtils.isEmpty(resultInfo)
				&& !resultInfo.equals("anyType{}")) {
			System.out.println("查找招聘=" + resultInfo);
			productInfo  = JSON.parseObject(resultInfo,SearchInfo.class);
		}

		return productInfo;
	}

	/**
	 * Pages through GetCompanyList on its own endpoint, Shop/CompanyList.asmx, and parses the page
	 * into BrandInfo. This differs from CompanyList below, which takes no paging and parses a
	 * ComInfo from Shop/Index.asmx.
	 */
	@Override
	public BrandInfo GetCompanyList(int pageIndex, int pageSize) {
		String resultInfo = "";
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("pageIndex", pageIndex);
		maps.put("pageSize", pageSize);

		resultInfo = MobileNetService.getInstance().GetWebService(
				"GetCompanyList",
				"http://webservice.example/",
				ZQConfig.GetServiceUrl() + "Shop/CompanyList.asmx",
				maps);

		BrandInfo productInfo = null;

		if (!StringUtils.isEmpty(resultInfo)
				&& !resultInfo.equals("anyType{}")) {
			System.out.println("品牌商家=" + resultInfo);
			productInfo  = JSON.parseObject(resultInfo,BrandInfo.class);
		}

		return productInfo;
	}
	
	/**
	 * Takes no arguments, so it uses the three-argument GetWebService form with no parameter map.
	 * The reply from Shop/ProductType.asmx is parsed into CollectTypeResult.
	 */
	@Override
	public CollectTypeResult GetProductType(){
		String resultInfo = "";
		resultInfo = MobileNetService.getInstance().GetWebService(
				"GetProductType",
				"http://webservice.example/",
				ZQConfig.GetServiceUrl() + "Shop/ProductType.asmx");

		CollectTypeResult result = null;

		if (!StringUtils.isEmpty(resultInfo)
				&& !resultInfo.equals("anyType{}")) {
			System.out.println("商品分类=" + resultInfo);
			result  = JSON.parseObject(resultInfo,CollectTypeResult.class);
		}

		return result;

	}
	
	/**
	 * Fetches the whole home-screen product set in one call with no parameters.
	 */
	@Override
	public IndexProductResult GetIndexProduct() {
		String resultInfo = "";
		resultInfo = MobileNetService.getInstance().GetWebService(
				"GetIndexProduct",
				"http://webservice.example/",
				ZQConfig.GetServiceUrl() + "Shop/Index.asmx");
		IndexProductResult result = null;
		if (!StringUtils.isEmpty(resultInfo)
				&& !resultInfo.equals("anyType{}")) {
			System.out.println("首页所有商品数据=" + resultInfo);
			// This method alone parses with Gson instead of fastjson, so IndexProductResult is
			// filled by Gson's field-based mapping. A new Gson is made on each call; none is
			// cached.
			Gson gson = new Gson();
			result = gson.fromJson(resultInfo, IndexProductResult.class);
		}
		return result;
	}
	
	/**
	 * Unpaged company list from Shop/Index.asmx, parsed into ComInfo.
	 */
	@Override
	public ComInfo CompanyList() {
		String resultInfo = "";
		resultInfo = MobileNetService.getInstance().GetWebService(
				"CompanyList",
				"http://webservice.example/",
				ZQConfig.GetServiceUrl() + "Shop/Index.asmx");

		ComInfo productInfo = null;

		if (!StringUtils.isEmpty(resultInfo)
				&& !resultInfo.equals("anyType{}")) {
			System.out.println("品牌荟萃=" + resultInfo);
			productInfo  = JSON.parseObject(resultInfo,ComInfo.class);
		}

		return productInfo;
	}

	/**
	 * Pages through one category. categoryID selects the category, and pageIndex with pageSize
	 * select the page, all passed through unchanged.
	 */
	@Override
	public CategoryInfo GetCategoryList(int categoryID, int pageIndex,
			int pageSize) {
		String resultInfo = "";
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("categoryID", categoryID);
		maps.put("pageIndex", pageIndex);
		maps.put("pageSize", pageSize);

		resultInfo = MobileNetService.getInstance().GetWebService(
				"GetCategoryList",
				"http://webservice.example/",
				ZQConfig.GetServiceUrl() + "Shop/Index.asmx",
				maps);

		CategoryInfo productInfo = null;

		if (!StringUtils.isEmpty(resultInfo)
				&& !resultInfo.equals("anyType{}")) {
			System.out.println("分类列表=" + resultInfo);
			productInfo  = JSON.parseObject(resultInfo,CategoryInfo.class);
		}

		return productInfo;
	}
	
	
	/***
	 * 获取扫一扫里面的url转向参数
	 */
	@Override
	public ScanRedirectResult GetScanRedirectConfig(String ver){
		// Fetches the redirect settings used by the scan feature from Common/CommonConfig.asmx,
		// sending the caller's ver string under the key ver.
		String resultInfo = "";
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("ver", ver);
		resultInfo = MobileNetService.getInstance().GetWebService(
				"GetScanRedirectConfig",
				"http://webservice.example/",
				ZQConfig.GetServiceUrl() + "Common/CommonConfig.asmx",
				maps);

		ScanRedirectResult productInfo = null;

		if (!StringUtils.isEmpty(resultInfo)
				&& !resultInfo.equals("anyType{}")) {
			System.out.println("要解析的地址列表=" + resultInfo);
			productInfo  = JSON.parseObject(resultInfo,ScanRedirectResult.class);
			// After parsing, the raw reply text is also stored on the result, so callers get both
			// the parsed fields and the original JSON.
			productInfo.setResultText(resultInfo);
		} 
		return productInfo;
	}

	/**
	 * Parameterless call for the rolling images; the reply is parsed into ScreensInfo.
	 */
	@Override
	public ScreensInfo Screen() {
		String resultInfo = "";
		resultInfo = MobileNetService.getInstance().GetWebService(
				"Screen",
				"http://webservice.example/",
				ZQConfig.GetServiceUrl() + "Shop/Index.asmx");

		ScreensInfo productInfo = null;

		if (!StringUtils.isEmpty(resultInfo)
				&& !resultInfo.equals("anyType{}")) {
			System.out.println("滚动图片=" + resultInfo);
			productInfo  = JSON.parseObject(resultInfo,ScreensInfo.class);
		}

		return productInfo;
	}

	/**
	 * This and the seven The…Recom methods after it are identical apart from the operation name
	 * and printed label. Each calls a parameterless operation on Shop/Index.asmx and parses a
	 * RecomResult, so a new recommendation block can follow the same pattern.
	 */
	@Override
	public RecomResult TheNewRecom() {
		String resultInfo = "";
		resultInfo = MobileNetService.getInstance().GetWebService(
				"TheNewRecom",
				"http://webservice.example/",
				ZQConfig.GetServiceUrl() + "Shop/Index.asmx");

		RecomResult productInfo = null;

		if (!StringUtils.isEmpty(resultInfo)
				&& !resultInfo.equals("anyType{}")) {
			System.out.println("最新推荐=" + resultInfo);
			productInfo  = JSON.parseObject(resultInfo,RecomResult.class);
		}

		return productInfo;
	}

	/**
	 * Same pattern as TheNewRecom, using the TheClothesRecom operation.
	 */
	@Override
	public RecomResult TheClothesRecom() {
		String resultInfo = "";
		resultInfo = MobileNetService.getInstance().GetWebService(
				"TheClothesRecom",
				"http://webservice.example/",
				ZQConfig.GetServiceUrl() + "Shop/Index.asmx");

		RecomResult productInfo = null;

		if (!StringUtils.isEmpty(resultInfo)
				&& !resultInfo.equals("anyType{}")) {
			System.out.println("服装=" + resultInfo);
			productInfo  = JSON.parseObject(resultInfo,RecomResult.class);
		}

		return productInfo;
	}

	/**
	 * Same pattern as TheNewRecom, using the TheFoodRecom operation.
	 */
	@Override
	public RecomResult TheFoodRecom() {
		String resultInfo = "";
		resultInfo = MobileNetService.getInstance().GetWebService(
				"TheFoodRecom",
				"http://webservice.example/",
				ZQConfig.GetServiceUrl() + "Shop/Index.asmx");

		RecomResult productInfo = null;

		if (!StringUtils.isEmpty(resultInfo)
				&& !resultInfo.equals("anyType{}")) {
			System.out.println("餐饮=" + resultInfo);
			productInfo  = JSON.parseObject(resultInfo,RecomResult.class);
		}

		return productInfo;
	}

	/**
	 * Same pattern as TheNewRecom, using the TheHouseRecom operation.
	 */
	@Override
	public RecomResult TheHouseRecom() {
		String resultInfo = "";
		resultInfo = MobileNetService.getInstance().GetWebService(
				"TheHouseRecom",
				"http://webservice.example/",
				ZQConfig.GetServiceUrl() + "Shop/Index.asmx");

		RecomResult productInfo = null;

		if (!StringUtils.isEmpty(resultInfo)
				&& !resultInfo.equals("anyType{}")) {
			System.out.println("楼市=" + resultInfo);
			productInfo  = JSON.parseObject(resultInfo,RecomResult.class);
		}

		return productInfo;
	}

	/**
	 * Same pattern as TheNewRecom, using the TheCarRecom operation.
	 */
	@Override
	public RecomResult TheCarRecom() {
		String resultInfo = "";
		resultInfo = MobileNetService.getInstance().GetWebService(
				"TheCarRecom",
				"http://webservice.example/",
				ZQConfig.GetServiceUrl() + "Shop/Index.asmx");

		RecomResult productInfo = null;

		if (!StringUtils.isEmpty(resultInfo)
				&& !resultInfo.equals("anyType{}")) {
			System.out.println("汽修=" + resultInfo);
			productInfo  = JSON.parseObject(resultInfo,RecomResult.class);
		}

		return productInfo;
	}

	/**
	 * Same pattern as TheNewRecom, using the TheUseRecom operation.
	 */
	@Override
	public RecomResult TheUseRecom() {
		String resultInfo = "";
		resultInfo = MobileNetService.getInstance().GetWebService(
				"TheUseRecom",
				"http://webservice.example/",
				ZQConfig.GetServiceUrl() + "Shop/Index.asmx");

		RecomResult productInfo = null;

		if (!StringUtils.isEmpty(resultInfo)
				&& !resultInfo.equals("anyType{}")) {
			System.out.println("旅游=" + resultInfo);
			productInfo  = JSON.parseObject(resultInfo,RecomResult.class);
		}

		return productInfo;
	}

	/**
	 * Same pattern as TheNewRecom, using the TheDigitalRecom operation.
	 */
	@Override
	public RecomResult TheDigitalRecom() {
		String resultInfo = "";
		resultInfo = MobileNetService.getInstance().GetWebService(
				"TheDigitalRecom",
				"http://webservice.example/",
				ZQConfig.GetServiceUrl() + "Shop/Index.asmx");

		RecomResult productInfo = null;

		if (!StringUtils.isEmpty(resultInfo)
				&& !resultInfo.equals("anyType{}")) {
			System.out.println("数码家电=" + resultInfo);
			productInfo  = JSON.parseObject(resultInfo,RecomResult.class);
		}

		return productInfo;
	}

	/**
	 * Same pattern as TheNewRecom, using the TheMaternalRecom operation.
	 */
	@Override
	public RecomResult TheMaternalRecom() {
		String resultInfo = "";
		resultInfo = MobileNetService.getInstance().GetWebService(
				"TheMaternalRecom",
				"http://webservice.example/",
				ZQConfig.GetServiceUrl() + "Shop/Index.asmx");

		RecomResult productInfo = null;

		if (!StringUtils.isEmpty(resultInfo)
				&& !resultInfo.equals("anyType{}")) {
			System.out.println("玩具=" + resultInfo);
			productInfo  = JSON.parseObject(resultInfo,RecomResult.class);
		}

		return productInfo;
	}

	/**
	 * Same pattern as TheNewRecom, using the TheCosmetologyRecom operation, and the last of the
	 * RecomResult group.
	 */
	@Override
	public RecomResult TheCosmetologyRecom() {
		String resultInfo = "";
		resultInfo = MobileNetService.getInstance().GetWebService(
				"TheCosmetologyRecom",
				"http://webservice.example/",
				ZQConfig.GetServiceUrl() + "Shop/Index.asmx");

		RecomResult productInfo = null;

		if (!StringUtils.isEmpty(resultInfo)
				&& !resultInfo.equals("anyType{}")) {
			System.out.println("美容美发=" + resultInfo);
			productInfo  = JSON.parseObject(resultInfo,RecomResult.class);
		}

		return productInfo;
	}

	/**
	 * Despite its similar name, TheNew returns ETNewsResult rather than RecomResult, so its reply
	 * must match a different JSON shape.
	 */
	@Override
	public ETNewsResult TheNew() {
		String resultInfo = "";
		resultInfo = MobileNetService.getInstance().GetWebService(
				"TheNew",
				"http://webservice.example/",
				ZQConfig.GetServiceUrl() + "Shop/Index.asmx");

		ETNewsResult productInfo = null;

		if (!StringUtils.isEmpty(resultInfo)
				&& !resultInfo.equals("anyType{}")) {
			System.out.println("最新资讯=" + resultInfo);
			productInfo  = JSON.parseObject(resultInfo,ETNewsResult.class);
		}

		return productInfo;
	}

	/**
	 * Parameterless job list from Shop/Index.asmx, parsed into JobResult.
	 */
	@Override
	public JobResult TheJoblist() {
		String resultInfo = "";
		resultInfo = MobileNetService.getInstance().GetWebService(
				"TheJoblist",
				"http://webservice.example/",
				ZQConfig.GetServiceUrl() + "Shop/Index.asmx");

		JobResult productInfo = null;

		if (!StringUtils.isEmpty(resultInfo)
				&& !resultInfo.equals("anyType{}")) {
			System.out.println("招聘=" + resultInfo);
			productInfo  = JSON.parseObject(resultInfo,JobResult.class);
		}

		return productInfo;
	}

	/**
	 * Unlike the Shop services, AppNewsPaper.asmx sits directly under the service base URL. The
	 * paging keys here are PageIndex and PageSize with capitals, unlike the lowercase keys of the
	 * other paged calls.
	 */
	@Override
	public ElectronicPressList GetAppNewsPaperList(int PageIndex, int PageSize) {
		String resultInfo = "";
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("PageIndex", PageIndex);
		maps.put("PageSize", PageSize);
		resultInfo = MobileNetService.getInstance().GetWebService(
				"GetAppNewsPaperList",
				"http://webservice.example/",
				ZQConfig.GetServiceUrl() + "AppNewsPaper.asmx",
				maps);

		ElectronicPressList productInfo = null;

		if (!StringUtils.isEmpty(resultInfo)
				&& !resultInfo.equals("anyType{}")) {
			System.out.println("电子报刊列表=" + resultInfo);
			productInfo  = JSON.parseObject(resultInfo,ElectronicPressList.class);
		}

		return productInfo;
	}

	/**
	 * Fetches one news-paper entry by its ID string, sent as given under the key ID, from the same
	 * AppNewsPaper.asmx endpoint as the list.
	 */
	@Override
	public ElectronicPressDetailInfo GetNewsPaper(String ID) {
		String resultInfo = "";
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("ID", ID);
		
		resultInfo = MobileNetService.getInstance().GetWebService(
				"GetNewsPaper",
				"http://webservice.example/",
				ZQConfig.GetServiceUrl() + "AppNewsPaper.asmx",
				maps);

		ElectronicPressDetailInfo productInfo = null;

		// As elsewhere, an unknown ID that makes the service reply empty or anyType{} yields null
		// rather than an exception.
		if (!StringUtils.isEmpty(resultInfo)
				&& !resultInfo.equals("anyType{}")) {
			System.out.println("电子报刊详情=" + resultInfo);
			productInfo  = JSON.parseObject(resultInfo,ElectronicPressDetailInfo.class);
		}

		return productInfo;
	}



}
