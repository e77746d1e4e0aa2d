/*
 * Fetches company member and company unit details, paged member and unit lists, and their type
 * categories from the CULManage endpoint under ZQConfig's base URL. Each method puts its arguments
 * into a map keyed by parameter name. It then calls the MobileNetService singleton with the
 * operation name, a fixed namespace and the endpoint, and parses the returned string with fastjson
 * into a model. A blank reply or the literal "anyType{}" gives null, so callers must check for
 * null. No state is kept between calls, and fastjson parse errors are not caught here.
 */
package com.zq.caraunt.dal;

import com.alibaba.fastjson.JSON;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.interfaces.ICompanyUnitAndMember;
import com.zq.caraunt.model.company.UnitOrMemberInfo;
import com.zq.caraunt.model.company.UnitOrMenberInfos;
import com.zq.caraunt.model.company.UnitOrMenberTypes;
import com.zq.common.other.StringUtils;
import com.zq.common.service.MobileNetService;

import java.util.HashMap;

/*********************************
 * 企业成员/企业单位 管理
 */
public class CompanyUnitAndMemberDao implements ICompanyUnitAndMember {

	/**
	 * Looks up one member by clID and returns a UnitOrMemberInfo. GetCUDetail returns the same
	 * type for a unit.
	 */
	@Override
	public UnitOrMemberInfo GetCLDetail(String clID) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("clID", clID);
		String result = MobileNetService.getInstance().GetWebService(
				"GetCLDetail",
				"http://service.example/",
				ZQConfig.GetServiceUrl() + "Shop/Company/CULManage.asmx", map);
		UnitOrMemberInfo model = null;
		// Results that StringUtils.isEmpty reports as empty, or that are exactly "anyType{}", skip
		// parsing and leave model null. Only other strings reach JSON.parseObject.
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("获取企业成员详情=" + result);
			model = JSON.parseObject(result, UnitOrMemberInfo.class);
		}
		return model;
	}

	/**
	 * Follows the same flow as GetCLDetail, but calls the GetCUDetail operation keyed by cuID, so
	 * only the map key and operation name differ.
	 */
	@Override
	public UnitOrMemberInfo GetCUDetail(String cuID) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("cuID", cuID);
		String result = MobileNetService.getInstance().GetWebService(
				"GetCUDetail",
				"http://service.example/",
				ZQConfig.GetServiceUrl() + "Shop/Company/CULManage.asmx", map);
		UnitOrMemberInfo model = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("获取企业单位详情=" + result);
			model = JSON.parseObject(result, UnitOrMemberInfo.class);
		}
		return model;
	}

	/**
	 * Paged, filtered member list. The int arguments are boxed into the map unchecked, so a zero
	 * or negative PageIndex or PageSize goes out unchanged.
	 */
	@Override
	public UnitOrMenberInfos GetCLList(String companyID, String keywords,
			String culTypeID, int Position, int PageIndex, int PageSize) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("companyID", companyID);
		map.put("keywords", keywords);
		map.put("culTypeID", culTypeID);
		map.put("Position", Position);
		map.put("PageIndex", PageIndex);
		map.put("PageSize", PageSize);
		String result = MobileNetService.getInstance().GetWebService(
				"GetCLList",
				"http://service.example/",
				ZQConfig.GetServiceUrl() + "Shop/Company/CULManage.asmx", map);
		UnitOrMenberInfos model = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("获取企业成员=" + result);
			model = JSON.parseObject(result, UnitOrMenberInfos.class);
		}
		return model;
	}

	/**
	 * Unit version of GetCLList with identical parameters and map keys. Only the operation name
	 * GetCUList differs, and both parse into UnitOrMenberInfos.
	 */
	@Override
	public UnitOrMenberInfos GetCUList(String companyID, String keywords,
			String culTypeID, int Position, int PageIndex, int PageSize) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("companyID", companyID);
		map.put("keywords", keywords);
		map.put("culTypeID", culTypeID);
		map.put("Position", Position);
		map.put("PageIndex", PageIndex);
		map.put("PageSize", PageSize);
		String result = MobileNetService.getInstance().GetWebService(
				"GetCUList",
				"http://service.example/",
				ZQConfig.GetServiceUrl() + "Shop/Company/CULManage.asmx", map);
		UnitOrMenberInfos model = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("获取单位成员=" + result);
			model = JSON.parseObject(result, UnitOrMenberInfos.class);
		}
		return model;
	}

	/**
	 * type is forwarded as a string without validation. The reply is parsed into
	 * UnitOrMenberTypes, unlike the other methods here.
	 */
	@Override
	public UnitOrMenberTypes GetCULType(String companyID, String type) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("companyID", companyID);
		map.put("type", type);
		String result = MobileNetService.getInstance().GetWebService(
				"GetCULType",
				"http://service.example/",
				ZQConfig.GetServiceUrl() + "Shop/Company/CULManage.asmx", map);
		UnitOrMenberTypes model = null;
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("获取企业成员/单位分类 =" + result);
			model = JSON.parseObject(result, UnitOrMenberTypes.class);
		}
		return model;
	}

}
