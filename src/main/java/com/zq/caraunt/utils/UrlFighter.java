package com.zq.caraunt.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.zq.caraunt.asynctask.GetScanRedirectConfig;
import com.zq.caraunt.enums.STAllEnum;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.Current;
import com.zq.caraunt.model.ScanConfigResult;
import com.zq.caraunt.model.ScanLiconfigs;
import com.zq.caraunt.model.ScanRedirectResult;
import com.zq.caraunt.model.UrlInfo;
import com.zq.common.other.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlFighter {

	private static final String TAG = "UrlFighter ";
	/**
	 * Shared by both fighter methods; null until InitUrl runs, and replaced wholesale on each
	 * reload.
	 */
	static List<ScanLiconfigs> scanLiconfigs;

	public static void InitUrl() {
		ScanRedirectResult result = GetScanRedirectConfig.read();
		ScanConfigResult scc = result.getScconfig();
		scanLiconfigs = scc.getLiconfigs();
		System.out.println(TAG + "地址初始化完毕 " + scanLiconfigs.size());
	}

	public static UrlInfo superFighterFirst(String url) {

		// An empty list also triggers a reload, so a config with no rules is re-read on every
		// call.
		if (scanLiconfigs == null || scanLiconfigs.size() <= 0) {
			System.err.println(TAG + "初始化地址库(一级地址)");
			InitUrl();
		}

		List<String> param = new ArrayList<String>();
		UrlInfo info = new UrlInfo();
		info.setUrl(url);

		// Home-page type is only a default: a matching level-1 rule below overwrites it.
		if (isToHome(url)) {
			info.setType(STAllEnum.TabMain.GetSTAllValue());
		}

		// The numeric system code (1, 2 or -1) is turned into text so it can be compared with the
		// comma-separated entries of each rule's csystem.
		String system = StringUtils.SafeString(getSystemTypeByUrl(url));

		for (ScanLiconfigs result : scanLiconfigs) {

			if (isExistTargetSystem(system, result.getCsystem())) {
				if (result.getLevel().equals("1")) {
					// Patterns are split on commas, so a single pattern cannot contain a comma;
					// they are tried in order and find() matches anywhere in the URL.
					String regular[] = result.getRegular().split(",");
					for (int i = 0; i < regular.length; i++) {
						Pattern p = Pattern.compile(regular[i]);
						Matcher m = p.matcher(url);
						if (m.find()) {
							// Capture groups are collected in order, e.g. a pattern "id=(\d+)" on
							// "...?id=42" gives param ["42"].
							for (int c = 1; c <= m.groupCount(); c++) {
								param.add(m.group(c));
							}
							info.setParam(param);
							info.setIsExist(result.getExist());
							// A missing or non-numeric ctype becomes -1.
							info.setType(StringUtils.SafeInt(result.getCtype(),
									-1));
							System.out.println(TAG + "匹配成功 " + regular[i]
									+ " 不再往下执行");
							return info;
						} else {
							System.out.println(TAG + "匹配失败 " + regular[i]
									+ " 下一个");
						}
					}
				}
			}
		}

		// No rule matched: type is TabMain for the home page, otherwise whatever UrlInfo starts
		// with.
		return info;
	}

	public static UrlInfo superFighterSecond(String url) {

		if (scanLiconfigs == null || scanLiconfigs.size() <= 0) {
			System.err.println(TAG + "初始化地址库(二级地址)");
			InitUrl();
		}

		List<String> param = new ArrayList<String>();
		UrlInfo info = new UrlInfo();
		String system = StringUtils.SafeString(getSystemTypeByUrl(url));

		Pattern p = Pattern.compile("(http://)?\\b(\\w+)\\.\\b(?:scanhub|partner-one|partner-two|groupbuy)\\.example");
		Matcher m = p.matcher(url);
		if (m.find()) {
			info.setUrl(m.group(m.groupCount()));
		}

		for (ScanLiconfigs result : scanLiconfigs) {

			if (isExistTargetSystem(system, result.getCsystem())) {
				if (result.getLevel().equals("2")) {
					String regular[] = result.getRegular().split(",");
					for (int i = 0; i < regular.length; i++) {
						// The appended "$" anchors level-2 patterns to the end of the URL, unlike
						// level-1 patterns.
						Pattern p1 = Pattern.compile(regular[i] + "$");
						Matcher m1 = p1.matcher(url);
						if (m1.find()) {
							for (int c = 1; c <= m1.groupCount(); c++) {
								param.add(m1.group(c));
							}
							info.setParam(param);
							info.setIsExist(result.getExist());
							info.setType(StringUtils.SafeInt(result.getCtype(),
									-1));
							System.out.println(TAG + "匹配成功 " + regular[i]
									+ " 不再往下执行");
							return info;
						} else {
							System.out.println(TAG + "匹配失败 " + regular[i]
									+ " 下一个");
						}
					}
				}
			}
		}
		return info;
	}

	/***
	 * 帮助跳转到自己的界面中
	 */
	public static boolean urlToActivity(Context ctx, String url) {

		// 判断是否有http://
		if (url.indexOf("http://") == -1 && url.indexOf("https://") == -1) {
			url = "http://" + url;
		}

		UrlInfo info = null;

		// First-level is checked first, so "city.scanhub.example", which also fits the
		// second-level pattern, is handled as first-level.
		if (isFLDUrl(url)) {
			info = superFighterFirst(url);
		} else if (isSLDUrl(url)) {
			info = superFighterSecond(url);
		} else {
			System.err.println(TAG
					+ "非亲生的，连我的super战斗机机都懒得轰碎，直走webview");
			return false;
		}
		// The returned type is not used here; true only means a known host was handled.
		returnIntent(ctx, info, url);

		return true;
	}

	/***
	 * 帮助跳转到指定的界面中
	 */
	public static void urlToView(Context ctx, String url) {

		// 判断是否有http://
		if (url.indexOf("http://") == -1 && url.indexOf("https://") == -1) {
			url = "http://" + url;
		}

		if (!TextUtils.isEmpty(url)) {
			IntentUtil.ShowWebView(ctx, url);
		}
	}

	/**
	 * 根据解析结果打开网页，返回跳转类型，未匹配或出错时返回-1
	 */
	public static int returnIntent(Context ctx, UrlInfo info, String url) {

		try {
			// Type 0 counts as "no match".
			if (info != null && info.getType() != 0) {
				System.out
						.println(TAG
								+ "解析结果 根据匹配结果进行跳转 -------------------------------------");
				System.out.println(TAG + "读取中 ：跳转类型  " + info.getType());
				System.out.println(TAG + "读取中 ：原始URL " + info.getUrl());
				System.out.println(TAG + "读取中 ：是否存在该功能 "
						+ info.getIsExist());
				System.out.println(TAG + "读取中 ：二级域名 商家ID "
						+ info.getIsExist());
				if (info.getParam() != null) {
					for (String string : info.getParam()) {
						System.out.println(TAG + "读取中 ：参数 " + string);
					}
				} else {
					System.out.println(TAG + "读取中 ：参数 null");
				}

				// Both branches open the web view; the isExist value "0" changes only the return
				// value, to -1.
				if (info.getIsExist() != null && info.getIsExist().equals("0")) {
					// 为0则不存在该功能 直接走webview
					IntentUtil.ShowWebView(ctx, url);
					return -1;
				}
				IntentUtil.ShowWebView(ctx, url);
				return info.getType();
			} else {
				System.out.println(TAG + "解析结果 没有找到匹配类型 走WebView");
				IntentUtil.ShowWebView(ctx, url);
				return -1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	/***
	 * 得到网址
	 */
	public static String getLink(String msg) {

		int startAt = 0;
		int endAt = 0;
		boolean flag = false;
		String link = null;
		// Each prefix is accepted only when msg starts with it, so startAt is 0 whenever flag is
		// set and a link is found only at the start of msg.
		startAt = msg.indexOf("http://");
		if (msg.startsWith("http://")) {
			flag = true;
		}
		if (!flag) {
			startAt = msg.indexOf("https://");
			if (msg.startsWith("https://")) {
				flag = true;
			}
		}
		if (!flag) {
			startAt = msg.indexOf("www.");
			if (msg.startsWith("www.")) {
				flag = true;
			}
		}
		if (!flag) {
			startAt = msg.indexOf("mail.");
			if (msg.startsWith("mail.")) {
				flag = true;
			}
		}
		if (!flag) {
			startAt = msg.indexOf("bbs.");
			if (msg.startsWith("bbs.")) {
				flag = true;
			}
		}
		if (flag) {
			// Extends the link over printable ASCII (33 to 126) and stops at the first space,
			// control or non-ASCII character.
			for (int i = startAt; i < msg.length(); i++) {
				String _s = msg.substring(i, i + 1);
				char s[] = _s.toCharArray();
				if ((s[0] + 0) >= 33 && (s[0] + 0) <= 126) {
					endAt = i;
				} else {
					break;
				}
			}
			link = msg.substring(startAt, (endAt + 1));
			if (link.indexOf("http://") == -1
					&& link.indexOf("https://") == -1) {
				link = "http://" + link;
			}
			return link;
		} else {
			return link;
		}
	}

	/***
	 * 判断URL是否是首页
	 */
	public static boolean isToHome(String url) {

		Pattern tempUrl21 = Pattern
				.compile("^(http://)?city.scanhub.example(/|/m|/m/)?$");
		Matcher isTempUrl

		= tempUrl21.matcher(url);
		return isTempUrl.find();
	}

	/***
	 * 判断URL是否为二级域名
	 */
	public static boolean isSLDUrl(String url) {
		// \w+ accepts any word subdomain, including "www", and nothing after the domain is
		// checked.
		Pattern tempUrl6 = Pattern.compile("^(http://)?\\w+.scanhub.example");
		Pattern tempUrl7 = Pattern.compile("^(http://)?\\w+.partner-one.example");
		Pattern tempUrl8 = Pattern.compile("^(http://)?\\w+.partner-two.example");
		Pattern tempUrl15 = Pattern.compile("^(http://)?\\w+.groupbuy.example");

		Matcher isTempUrl = tempUrl6.matcher(url);
		Matcher isTempUrl2 = tempUrl7.matcher(url);
		Matcher isTempUrl3 = tempUrl8.matcher(url);
		Matcher isTempUrl15 = tempUrl15.matcher(url);
		return isTempUrl.find() || isTempUrl2.find() || isTempUrl3.find()
				|| isTempUrl15.find();
	}

	/***
	 * 判断URL是否为一级域名
	 */
	public static boolean isFLDUrl(String url) {
		// Groupbuy hosts count as first-level only under the qr and 2013 subdomains.
		Pattern tempUrl1 = Pattern.compile("^(http://|http://www.|www.)?scanhub.example");
		Pattern tempUrl2 = Pattern.compile("^(http://|http://www.|www.)?partner-one.example");
		Pattern tempUrl3 = Pattern.compile("^(http://|http://www.|www.)?partner-two.example");
		Pattern tempUrl4 = Pattern.compile("^(http://)?qr.groupbuy.example");
		Pattern tempUrl5 = Pattern.compile("^(http://|http://www.)?partner-three.example");
		Pattern tempUrl14 = Pattern.compile("^(http://)?2013.groupbuy.example");
		Pattern tempUrl20 = Pattern.compile("^(http://)?city.scanhub.example");

		Matcher isTempUrl = tempUrl1.matcher(url);
		Matcher isTempUrl2 = tempUrl2.matcher(url);
		Matcher isTempUrl3 = tempUrl3.matcher(url);
		Matcher isTempUrl4 = tempUrl4.matcher(url);
		Matcher isTempUrl5 = tempUrl5.matcher(url);
		Matcher isTempUrl14 = tempUrl14.matcher(url);
		Matcher isTempUrl20 = tempUrl20.matcher(url);
		return isTempUrl.find() || isTempUrl2.find() || isTempUrl3.find()
				|| isTempUrl4.find() || isTempUrl5.find() || isTempUrl14.find()
				|| isTempUrl20.find();
	}

	/***
	 * 根据URL得到该域名属于哪一方
	 */
	public static int getSystemTypeByUrl(String url) {

		Pattern tempUrl1 = Pattern.compile("^(http://|http://www.|www.)?scanhub.example");
		Pattern tempUrl2 = Pattern.compile("^(http://|http://www.|www.)?partner-one.example");
		Pattern tempUrl3 = Pattern.compile("^(http://|http://www.|www.)?partner-two.example");
		Pattern tempUrl4 = Pattern.compile("^(http://)?qr.groupbuy.example");
		Pattern tempUrl5 = Pattern.compile("^(http://|http://www.)?partner-three.example");
		Pattern tempUrl6 = Pattern.compile("^(http://)?\\w+.scanhub.example");
		Pattern tempUrl7 = Pattern.compile("^(http://)?\\w+.partner-one.example");
		Pattern tempUrl8 = Pattern.compile("^(http://)?\\w+.partner-two.example");
		Pattern tempUrl14 = Pattern.compile("^(http://)?2013.groupbuy.example");
		Pattern tempUrl15 = Pattern.compile("^(http://)?\\w+.groupbuy.example");
		Pattern tempUrl20 = Pattern.compile("^(http://)?city.scanhub.example");

		// The city host is tested first because it also fits tempUrl6 and would otherwise be
		// reported as 1 instead of 2.
		Matcher isTempUrl0 = tempUrl20.matcher(url);

		if (isTempUrl0.find()) {
			System.out
					.println(TAG + "getSystemTypeByUrl " + "url = " + url + " "
							+ "属于 合作站");
			return 2;
		}

		Matcher isTempUrl1 = tempUrl1.matcher(url);
		Matcher isTempUrl2 = tempUrl2.matcher(url);
		Matcher isTempUrl3 = tempUrl3.matcher(url);
		Matcher isTempUrl4 = tempUrl4.matcher(url);
		Matcher isTempUrl5 = tempUrl5.matcher(url);
		Matcher isTempUrl14 = tempUrl14.matcher(url);
		Matcher isTempUrl6 = tempUrl6.matcher(url);
		Matcher isTempUrl7 = tempUrl7.matcher(url);
		Matcher isTempUrl8 = tempUrl8.matcher(url);
		Matcher isTempUrl15 = tempUrl15.matcher(url);

		// Every other known first-level or second-level host, partner-three included, maps to 1.
		if (isTempUrl1.find() || isTempUrl2.find() || isTempUrl3.find()
				|| isTempUrl4.find() || isTempUrl5.find() || isTempUrl14.find()
				|| isTempUrl6.find() || isTempUrl7.find() || isTempUrl8.find()
				|| isTempUrl15.find()) {
			System.out
					.println(TAG + "getSystemTypeByUrl " + "url = " + url + " "
							+ "属于 主平台");
			return 1;
		}
		System.out.println(TAG + "getSystemTypeByUrl " + "url = " + url + " "
				+ "属于 未知");
		return -1;
	}

	/***
	 * 判断此域名是否支持该功能
	 * 
	 * @param target
	 *            当前域名所属系统
	 * @param keyString
	 *            目标系统用,分割开
	 */
	private static boolean isExistTargetSystem(String target, String keyString) {
		System.out.println(TAG + "target = " + target + " keyString = "
				+ keyString);
		// Entries are compared exactly, so "1, 2" matches target "1" but not "2", since the second
		// entry is " 2".
		String systemType[] = keyString.split(",");
		if (systemType != null && systemType.length > 0) {

			for (int i = 0; i < systemType.length; i++) {
				if (systemType[i].equals(target)) {
					System.out.println(TAG + "isExistTargetSystem 存在目标系统");
					return true;
				}
			}
		} else {
			System.out.println(TAG + "isExistTargetSystem 不存在目标系统");
			return false;
		}
		System.out.println(TAG + "isExistTargetSystem 不存在目标系统");
		return false;
	}

	/**
	 * Runs superFighterSecond in the background, looks up the company by the extracted subdomain,
	 * and on a result whose ret is not "-1" reloads user info on the main thread.
	 */
	static class GetCompanyId extends AsyncTask<String, Integer, Current> {

		private Context c;
		private UrlInfo urlInfo;

		public GetCompanyId(Context context) {
			c = context;
		}

		@Override
		protected Current doInBackground(String... params) {

			// params[0] must be the URL; if the rule list is empty, InitUrl runs here off the main
			// thread.
			urlInfo = UrlFighter.superFighterSecond(params[0]);
			if (urlInfo != null) {
				Current result = ZQFactory.Instance().CreateCompany()
						.GetDomainName(urlInfo.getUrl());
				return result;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Current result) {
			// 响应
			if (result != null && !result.getRet().equals("-1")) {
				StringUtils.SafeString(result.getMsg());

				// Reached only for a non-null result whose ret is not "-1".
				ConfigHelper.GetUserInfo(c);

				super.onPostExecute(result);
			}
		}
	}
}
