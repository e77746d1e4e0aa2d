/*
 * Shopping-cart calls to remote services. Each method builds a parameter map and calls the shared
 * MobileNetService instance at ZQConfig.GetServiceUrl() plus a service path. Each returns null
 * when the reply is empty or the literal "anyType{}", and otherwise parses the JSON reply with
 * fastjson. Adding an item goes to Shop/Product.asmx, while listing and removing go to
 * User/ShopCar.asmx.
 */
package com.zq.caraunt.dal;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.interfaces.ICart;
import com.zq.caraunt.model.UserResult;
import com.zq.caraunt.model.product.CartResult;
import com.zq.common.other.StringUtils;
import com.zq.common.service.MobileNetService;

import java.util.HashMap;

public class CartDao implements ICart {

	Context context;
	/**
	 * Private, so code outside this class has to use the constructor that takes a Context.
	 */
	private CartDao(){

	}

	public CartDao(Context mContext){
		context = mContext;
	}

	/**
	 * 加入购物车
	 * @param userId
	 * @param ProDetailID
	 * @param TradeType
	 * @param Count
	 * @return
	 */
	@Override
	public UserResult AddCar(String userId, int ProDetailID, int TradeType,
			int Count) {
		UserResult gsmCodeImg = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("userId", userId);
		maps.put("ProDetailID", ProDetailID);
		maps.put("TradeType", TradeType);
		maps.put("Count", Count);
		// Adding an item uses the product service endpoint, not the ShopCar endpoint used by the
		// listing and removal methods.
		String res = MobileNetService.getInstance().GetWebService("AddCar",
				"http://service.example/", ZQConfig.GetServiceUrl() + "Shop/Product.asmx" , maps);
		if(StringUtils.isEmpty(res) || res.equals("anyType{}")){
			gsmCodeImg = null;
		}
		else{
			System.out.println("加入购物车=" + res);
			// Parsed into the same UserResult type that DeleteShopCar returns.
			gsmCodeImg = JSON.parseObject(res,UserResult.class);
		}
		return gsmCodeImg;
	}

	/**
	 * 获得购物车里的商品
	 * @param userId
	 * @param PageIndex
	 * @param PageSize
	 */
	@Override
	public CartResult GetShopCarList(String userId, int PageIndex, int PageSize) {
		CartResult result = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("userId", userId);

		// Both paging values are forwarded without a range check, so zero or negative values reach
		// the server unchanged.
		maps.put("PageIndex", PageIndex);
		maps.put("PageSize", PageSize);
		String res = MobileNetService.getInstance().GetWebService(
				"GetShopCarList", "http://service.example/", ZQConfig.GetServiceUrl() + "User/ShopCar.asmx" , maps);
		if(StringUtils.isEmpty(res) || res.equals("anyType{}")){
			result = null;
		}
		else{
			System.out.println("获得购物车里的商品=" + res);
			result = JSON.parseObject(res,CartResult.class);
		}
		return result;
	}

	/**
	 * 移除购物车里的商品
	 * @param userId
	 * @param ShopCarIDs
	 */
	@Override
	public UserResult DeleteShopCar(String userId, String ShopCarIDs) {
		UserResult uResult = null;
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("userId", userId);
		// All the IDs travel as one string value under a single key.
		maps.put("ShopCarIDs", ShopCarIDs);
		String res = MobileNetService.getInstance().GetWebService(
				"DeleteShopCar", "http://service.example/", ZQConfig.GetServiceUrl() + "User/ShopCar.asmx" , maps);
		if(StringUtils.isEmpty(res) || res.equals("anyType{}")){
			uResult = null;
		}
		else{
			System.out.println("移除购物车里的商品=" + res);
			uResult = JSON.parseObject(res,UserResult.class);
		}
		return uResult;
	}

}
