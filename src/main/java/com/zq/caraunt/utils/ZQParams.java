/*
 * Builds preset parameter objects for network images and the web view. Every image preset sets a
 * white loading background and ZQConfig.RootUrl, and GetWebParam sets the same root URL plus a
 * fixed user-agent string.
 */
package com.zq.caraunt.utils;

import com.zq.caraunt.R;
import com.zq.caraunt.config.ZQConfig;
import com.zq.controls.NetImageParam;
import com.zq.controls.SuperWebParam;

public class ZQParams {
	public static NetImageParam GetNormalImageParam(String imgUrl) {
		NetImageParam param = new NetImageParam();
		param.setDefaultImg(R.drawable.default_article);
		param.setDefaultLoadBG(R.color.white);
		param.setImgUrl(imgUrl);
		param.setRootUrl(ZQConfig.RootUrl);
		return param;
	}

	public static NetImageParam GetHeadImageParam(String imgUrl) {
		NetImageParam param = new NetImageParam();
		param.setDefaultImg(R.drawable.default_head_img);
		param.setDefaultLoadBG(R.color.white);
		param.setImgUrl(imgUrl);
		param.setRootUrl(ZQConfig.RootUrl);
		return param;
	}

	/**
	 * Same as the one-argument version, except the caller chooses the placeholder drawable.
	 */
	public static NetImageParam GetHeadImageParam(String imgUrl, int imgId) {
		NetImageParam param = new NetImageParam();
		param.setDefaultImg(imgId);
		param.setDefaultLoadBG(R.color.white);
		param.setImgUrl(imgUrl);
		param.setRootUrl(ZQConfig.RootUrl);
		return param;
	}

	public static SuperWebParam GetWebParam() {
		SuperWebParam param = new SuperWebParam();
		param.setRootUrl(ZQConfig.RootUrl);
		param.setUserAgent(" caraunt");
		return param;
	}

}
