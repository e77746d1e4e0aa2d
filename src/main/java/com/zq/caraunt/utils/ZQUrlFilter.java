package com.zq.caraunt.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zq.caraunt.model.index.UrlFilterInfo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 单例 url匹配 */
public class ZQUrlFilter {

	// 把构造方法改为private，这样就只能自己构建一个实例
	private ZQUrlFilter() {
		super();
	}

	private static List<UrlFilterInfo> filterInfos;

	private static final ZQUrlFilter zqUrlFilter = new ZQUrlFilter();

	/**
	 * 提供统一入口进行实例化
	 * 
	 * @param context
	 *            上下文参数
	 * @return 实例
	 * */
	public static ZQUrlFilter getInstance(Context context) {

		// Every getInstance call reloads the static rule list. getUrlType uses whatever was loaded
		// last, so getInstance must be called first.
		filterInfos = AppUtil.getUrlFilter(context);
		return zqUrlFilter;
	}

	/**
	 * 获取url类型
	 * 
	 * @param url
	 *            获取待判断的url类型
	 * @return 返回该地址的数据记录 默认返回一个
	 * */
	public static UrlFilterInfo getUrlType(String url) {

		if (TextUtils.isEmpty(url) || filterInfos == null || filterInfos.size() == 0) {
			return null;
		}

		for (UrlFilterInfo info : filterInfos) {
			Pattern patternURL = Pattern.compile(info.Url);
			Matcher matcherURL = patternURL.matcher(url);
			boolean flag = matcherURL.find();
			if (flag) {
				Log.i("Matcher", info.Url + "=" + flag);
				// Returns a copy holding capture group 1, so the stored rule keeps its pattern. Each
				// pattern needs at least one group, or group(1) throws.
				UrlFilterInfo match = new UrlFilterInfo();
				match.Type = info.Type;
				match.Url = matcherURL.group(1);
				System.out.print("匹配到的参数=" + match.Url);
				return match;
			} else {
				Log.i("Matcher", info.Url + "=" + flag);
			}
		}
		return null;
	}

	/**
	 * @param context
	 *            上下文参数
	 * @param targetUrl
	 *            地址，如果没找到匹配记录则用WebView打开
	 * */
	public static void turnViewByUrl(Context context, String targetUrl) {

		String url = targetUrl;
		if (url.indexOf("http://") == -1 && url.indexOf("https://") == -1) {
			url = "http://" + url;
		}
		UrlFilterInfo info = ZQUrlFilter.getUrlType(url);
		// A matched url opens nothing here; only unmatched urls go to the WebView.
		if (info == null && !TextUtils.isEmpty(url)) {
			IntentUtil.ShowWebView(context, url);
		}
	}
}
