package com.zq.caraunt.interfaces;

import com.zq.caraunt.model.CityInfo;
import com.zq.caraunt.model.ProvinceInfo;

import java.util.List;

/**
 * 获取公共地址数据
 */
public interface IAddress {

	/**
	 * 获取相应的省份
	 */
	public List<ProvinceInfo> getAllProvince();
	/**
	 * 根据省份ID获取城市列表
	 */
	public List<CityInfo> getCityByProvince(String url);
	
	/**
	 * 查询省代码
	 */
	public String GetProvinceCode(String name);
	
	/**
	 * 查询城市代码
	 */
	public String GetCityCode(String name);
	
	/**
	 * 查询省份
	 */
	public String GetProvince(String code);
	
	/**
	 * 查询城市
	 */
	public String GetCity(String code);
	
	/**
	 * 查询区县
	 */
	public String GetDistrict(String code);
	/**
	 * 查询整库地址
	 */
	public String GetWholeAddress(String code);
}
