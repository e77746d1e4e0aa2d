/*
 * Gives the news, review, like, advertisement, department and product screens their data from
 * several remote endpoints (JZST/Index, JZST/News, JZST/NewsType, JZST/Admin and Shop/Index) under
 * ZQConfig's base URL. Each method builds a parameter map and calls a named operation through the
 * MobileNetService singleton with a fixed namespace. It then parses the string reply with fastjson
 * into a result model. Blank replies or the literal "anyType{}" yield null, so each caller must
 * handle a null model. Nothing is cached or shared between calls, and fastjson parse errors
 * propagate because nothing here catches them.
 */
package com.zq.caraunt.dal;

import com.alibaba.fastjson.JSON;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.interfaces.IFragmentDao;
import com.zq.caraunt.model.Departs;
import com.zq.caraunt.model.NewsDetail;
import com.zq.caraunt.model.NewsResult;
import com.zq.caraunt.model.OperateResult;
import com.zq.caraunt.model.ProductResult;
import com.zq.caraunt.model.RecomResult;
import com.zq.caraunt.model.ReviewsInfo;
import com.zq.caraunt.model.STNewsInfo;
import com.zq.caraunt.model.ScreensInfo;
import com.zq.caraunt.model.TypesInfo;
import com.zq.common.other.StringUtils;
import com.zq.common.service.MobileNetService;

import java.util.HashMap;

public class FragmentDao implements IFragmentDao {

	/**
	 * Keyword search over articles, filtered by typeid and paged by pageIndex and pageSize.
	 * HashMap accepts null values, so a null keyword is put into the map as null rather than
	 * rejected.
	 */
	@Override
	public STNewsInfo GetNewsSearch(String keyword, int typeid, int pageIndex,
			int pageSize) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("keyword", keyword);
		map.put("typeid", typeid);
		map.put("pageIndex", pageIndex);
		map.put("pageSize", pageSize);
		String result = MobileNetService.getInstance().GetWebService(
				"GetNewsSearch", "http://service.example/",
				ZQConfig.GetServiceUrl() + "JZST/Index.asmx", map);
		STNewsInfo model = null;
		// isEmpty is tested first, so equals only runs on results that passed it. Failing either
		// test leaves model null instead of parsing.
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("文章列表=" + result);
			model = JSON.parseObject(result, STNewsInfo.class);
		}
		return model;
	}

	/**
	 * Takes no arguments but still passes an empty map. It reads from Shop/Index, while ADScreen
	 * also returns ScreensInfo but calls JZST/Index with a position.
	 */
	@Override
	public ScreensInfo Screen() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		String result = MobileNetService.getInstance().GetWebService("Screen",
				"http://service.example/",
				ZQConfig.GetServiceUrl() + "Shop/Index.asmx", map);
		ScreensInfo model = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("轮播广告=" + result);
			model = JSON.parseObject(result, ScreensInfo.class);
		}
		return model;
	}

	/**
	 * The Java method name and the remote operation differ: GetNewsInfo calls GetJZSTNewsInfo. A
	 * search for the operation name will not find this method by its own name.
	 */
	@Override
	public NewsDetail GetNewsInfo(int wid) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("wid", wid);
		String result = MobileNetService.getInstance().GetWebService(
				"GetJZSTNewsInfo",
				"http://service.example/",
				ZQConfig.GetServiceUrl() + "JZST/News.asmx", map);
		NewsDetail model = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("获取文章=" + result);
			model = JSON.parseObject(result, NewsDetail.class);
		}
		return model;
	}

	/**
	 * Takes the same wid, deviceid and datatype as Support, so a like can be checked and then sent
	 * with matching values. Its log label marks it as the already-liked check.
	 */
	@Override
	public OperateResult IsSupport(int wid, String deviceid, int datatype) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("wid", wid);
		map.put("deviceid", deviceid);
		map.put("datatype", datatype);
		String result = MobileNetService.getInstance().GetWebService(
				"IsSupport",
				"http://service.example/",
				ZQConfig.GetServiceUrl() + "JZST/News.asmx", map);
		OperateResult model = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("是否已经赞过=" + result);
			model = JSON.parseObject(result, OperateResult.class);
		}
		return model;
	}

	/**
	 * Keys the review on userid, while Support and IsSupport key on deviceid. content is sent
	 * without any length check or trimming.
	 */
	@Override
	public OperateResult SendReview(int wid, int userid, String content,
			int datatype) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("wid", wid);
		map.put("userid", userid);
		map.put("content", content);
		map.put("datatype", datatype);
		String result = MobileNetService.getInstance().GetWebService(
				"SendReview",
				"http://service.example/",
				ZQConfig.GetServiceUrl() + "JZST/News.asmx", map);
		OperateResult model = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("评论 =" + result);
			model = JSON.parseObject(result, OperateResult.class);
		}
		return model;
	}

	/**
	 * Nothing here prevents a second call for the same wid and deviceid. The reply is parsed into
	 * the same OperateResult model as IsSupport and SendReview.
	 */
	@Override
	public OperateResult Support(int wid, String deviceid, int datatype) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("wid", wid);
		map.put("deviceid", deviceid);
		map.put("datatype", datatype);
		String result = MobileNetService.getInstance().GetWebService("Support",
				"http://service.example/",
				ZQConfig.GetServiceUrl() + "JZST/News.asmx", map);
		OperateResult model = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("赞=" + result);
			model = JSON.parseObject(result, OperateResult.class);
		}
		return model;
	}

	/**
	 * Uses lowercase pageindex and pagesize keys, while GetNewsSearch uses pageIndex and pageSize.
	 * HashMap keys are case-sensitive, so changing the case produces a different parameter name.
	 */
	@Override
	public ReviewsInfo GetReviewList(int wid, int datatype, int pageindex,
			int pagesize) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("wid", wid);
		map.put("datatype", datatype);
		map.put("pageindex", pageindex);
		map.put("pagesize", pagesize);
		String result = MobileNetService.getInstance().GetWebService(
				"GetReviewList",
				"http://service.example/",
				ZQConfig.GetServiceUrl() + "JZST/News.asmx", map);
		ReviewsInfo model = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("评论列表=" + result);
			model = JSON.parseObject(result, ReviewsInfo.class);
		}
		return model;
	}

	/**
	 * Fetches categories under the parent id. It is the only method that calls the JZST/NewsType
	 * endpoint.
	 */
	@Override
	public TypesInfo GetNewsType(int parent) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("parent", parent);
		String result = MobileNetService.getInstance().GetWebService(
				"GetNewsType",
				"http://service.example/",
				ZQConfig.GetServiceUrl() + "JZST/NewsType.asmx", map);
		TypesInfo model = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("列表分类=" + result);
			model = JSON.parseObject(result, TypesInfo.class);
		}
		return model;
	}

	/**
	 * GetNewsByType and GetProductByType send identical type, pageindex and pagesize keys to
	 * JZST/Index. They differ only in operation name and in parsing into NewsResult versus
	 * ProductResult.
	 */
	@Override
	public NewsResult GetNewsByType(int type, int pageindex, int pagesize) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("type", type);
		map.put("pageindex", pageindex);
		map.put("pagesize", pagesize);
		String result = MobileNetService.getInstance().GetWebService(
				"GetNewsByType",
				"http://service.example/",
				ZQConfig.GetServiceUrl() + "JZST/Index.asmx", map);
		NewsResult model = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("Tab资讯内容=" + result);
			model = JSON.parseObject(result, NewsResult.class);
		}
		return model;
	}

	/**
	 * Product counterpart of GetNewsByType with the same parameters and endpoint. The reply is
	 * parsed into ProductResult.
	 */
	@Override
	public ProductResult GetProductByType(int type, int pageindex, int pagesize) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("type", type);
		map.put("pageindex", pageindex);
		map.put("pagesize", pagesize);
		String result = MobileNetService.getInstance().GetWebService(
				"GetProductByType",
				"http://service.example/",
				ZQConfig.GetServiceUrl() + "JZST/Index.asmx", map);
		ProductResult model = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("Tab商品内容=" + result);
			model = JSON.parseObject(result, ProductResult.class);
		}
		return model;
	}

	/**
	 * Paged department list from JZST/Admin, using camel-case pageIndex and pageSize keys, and
	 * parsed into Departs.
	 */
	@Override
	public Departs GetDepartList(int pageIndex, int pageSize) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("pageIndex", pageIndex);
		map.put("pageSize", pageSize);
		String result = MobileNetService.getInstance().GetWebService(
				"GetDepartList",
				"http://service.example/",
				ZQConfig.GetServiceUrl() + "JZST/Admin.asmx", map);
		Departs model = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("行局列表=" + result);
			model = JSON.parseObject(result, Departs.class);
		}
		return model;
	}

	/**
	 * Passes position as an int under the lowercase key "position". Results share the ScreensInfo
	 * model with Screen, but come from JZST/Index.
	 */
	@Override
	public ScreensInfo ADScreen(int position) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("position", position);
		String result = MobileNetService.getInstance().GetWebService(
				"ADScreen",
				"http://service.example/",
				ZQConfig.GetServiceUrl() + "JZST/Index.asmx", map);
		ScreensInfo model = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("广告列表=" + result);
			model = JSON.parseObject(result, ScreensInfo.class);
		}
		return model;
	}

	/**
	 * Returns STNewsInfo like GetNewsSearch, but calls JZST/Admin keyed by typeID. Both print the
	 * same log label, so log lines alone do not tell the two calls apart.
	 */
	@Override
	public STNewsInfo GetNewsListByType(int typeID, int pageIndex, int pageSize) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("typeID", typeID);
		map.put("pageIndex", pageIndex);
		map.put("pageSize", pageSize);
		String result = MobileNetService.getInstance().GetWebService(
				"GetNewsListByType",
				"http://service.example/",
				ZQConfig.GetServiceUrl() + "JZST/Admin.asmx", map);
		STNewsInfo model = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("文章列表=" + result);
			model = JSON.parseObject(result, STNewsInfo.class);
		}
		return model;
	}

	/**
	 * Takes userID rather than a department id, although the name and log label refer to
	 * departments. The reply is parsed into STNewsInfo, like the other article lists.
	 */
	@Override
	public STNewsInfo GetNewsListByDepartMent(int userID, int pageIndex,
			int pageSize) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("userID", userID);
		map.put("pageIndex", pageIndex);
		map.put("pageSize", pageSize);
		String result = MobileNetService.getInstance().GetWebService(
				"GetNewsListByDepartMent",
				"http://service.example/",
				ZQConfig.GetServiceUrl() + "JZST/Admin.asmx", map);
		STNewsInfo model = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("各行局文章列表=" + result);
			model = JSON.parseObject(result, STNewsInfo.class);
		}
		return model;
	}

	/**
	 * Paged list from Shop/Index parsed into RecomResult. The two ints go under the lowercase
	 * pageindex and pagesize keys.
	 */
	@Override
	public RecomResult TheNewBySize(int pageindex, int pagesize) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("pageindex", pageindex);
		map.put("pagesize", pagesize);
		String result = MobileNetService.getInstance().GetWebService(
				"TheNewBySize",
				"http://service.example/",
				ZQConfig.GetServiceUrl() + "Shop/Index.asmx", map);
		RecomResult model = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("旅游=" + result);
			model = JSON.parseObject(result, RecomResult.class);
		}
		return model;
	}

}
