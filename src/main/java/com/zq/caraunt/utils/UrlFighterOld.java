/*
 * Works out what kind of link a URL is and opens it. urlToView adds a scheme if one is missing,
 * then uses isFLDUrl and isSLDUrl to choose first-level or second-level matching, and passes the
 * result to returnIntent. Both superFighter methods test the URL against regex rules that InitUrl
 * loads into the static scanLiconfigs. They keep only rules whose level fits and whose system list
 * contains the code from getSystemTypeByUrl. All state is static and shared by every caller.
 * getLink separately pulls a URL out of free text.
 */
package com.zq.caraunt.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.zq.caraunt.asynctask.GetScanRedirectConfig;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.Current;
import com.zq.caraunt.model.ScanConfigResult;
import com.zq.caraunt.model.ScanLiconfigs;
import com.zq.caraunt.model.ScanRedirectResult;
import com.zq.caraunt.model.UrlInfo;
import com.zq.common.other.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能 ： url超级战斗机
 */
public class UrlFighterOld {
	/**
	 * Prefix put in front of every console log line from this class.
	 */
	private final static String TAG = "UrlFighter ";
	/**
	 * Scratch reference used only by set; it points at whichever value list was touched last.
	 */
	private static List<String> list;
	/**
	 * Multimap from key to values, filled by set; both superFighter methods treat an empty map as
	 * the sign to call InitUrl.
	 */
	private static Map<String, List<String>> mapUrl = new HashMap<String, List<String>>();

	/**
	 * Appends the value to the key's list, creating the list on first use; duplicate values are
	 * kept.
	 */
	private static void set(String key, String values) {
		if (mapUrl.containsKey(key)) {
			list = mapUrl.get(key);
			list.add(values);
			mapUrl.put(key, list);
		} else {
			list = new ArrayList<String>();
			list.add(values);
			mapUrl.put(key, list);
		}
	}

	/**
	 * Rule list read by both superFighter methods; it stays null until InitUrl runs, and iterating
	 * it before then throws NullPointerException.
	 */
	static List<ScanLiconfigs> scanLiconfigs;

	/**
	 * Replaces scanLiconfigs with the liconfigs of the scan config from
	 * GetScanRedirectConfig.read(); a null at either step of the chain throws
	 * NullPointerException.
	 */
	public static void InitUrl() {
		ScanRedirectResult scanRedirectResult = GetScanRedirectConfig.read();
		ScanConfigResult scanConfigResult = scanRedirectResult.getScconfig();
		scanLiconfigs = scanConfigResult.getLiconfigs();
	}

	private static String rootGoetui = "^(http://)?\\w+.site-a.example";

	/**
	 * 超级战斗机 (一级URL) url 一级地址
	 * */
	public static UrlInfo superFighterFirst(String url) {
		// 初始化 url
		if (mapUrl == null || mapUrl.size() <= 0) {
			System.err.println(TAG + "初始化地址库(一级地址)");
			InitUrl();
		}
		// The numeric system code (1, 2 or -1), passed through StringUtils.SafeString, is compared
		// with each entry of a rule's csystem list.
		String system = StringUtils.SafeString(getSystemTypeByUrl(url));

		UrlInfo info = new UrlInfo();
		info.setUrl(url);

		List<String> param = new ArrayList<String>();
		// The first hit wins, in list order and then in comma order inside one rule. With no hit,
		// info holds only the URL.
		for (ScanLiconfigs result : scanLiconfigs) {
			if (isExistTargetSystem(system, result.getCsystem()) && result.getLevel().equals("1")) {
				// Several patterns share one regular string split on commas, so a single pattern
				// cannot contain a comma.
				String[] ruler = result.getRegular().split(",");
				for (int i = 0; i < ruler.length; i++) {
					Pattern p1 = Pattern.compile(ruler[i]);
					Matcher m1 = p1.matcher(url);
					if (m1.find()) {
						// Each capture group becomes one parameter, in group order; a pattern with
						// no groups matches with an empty param list.
						for (int j = 1; j <= m1.groupCount(); j++) {
							param.add(m1.group(j));
						}
						info.setParam(param);
						info.setIsExist(result.getExist());
						// A ctype that is not a number becomes -1.
						info.setType(StringUtils.SafeInt(result.getCtype(), -1)); // 千万不要乱设置默认值
						System.out.println(TAG + "匹配成功 " + ruler[i] + " 不再往下执行");
						return info;
					}
				}
			}
		}
		return info;
	}

	/**
	 * 超级战斗机 (二级URL) url 二级地址
	 * */
	public static UrlInfo superFighterSecond(String url) {
		String system = StringUtils.SafeString(getSystemTypeByUrl(url));
		if (mapUrl == null || mapUrl.size() <= 0) {
			System.err.println(TAG + "初始化地址库(二级地址)");
			InitUrl();
		}
		UrlInfo info = new UrlInfo();
		List<String> param = new ArrayList<String>();
		Pattern pa = Pattern.compile("(http://)?\\b(\\w+)\\.\\bsite-a.example/");
		Matcher mch = pa.matcher(url);
		if (mch.find()) {
			info.setUrl(mch.group(mch.groupCount()));
		}
		for (ScanLiconfigs result : scanLiconfigs) {

			if (isExistTargetSystem(system, result.getCsystem()) && result.getLevel().equals("2")) {
				String[] ruler = result.getRegular().split(",");
				for (int i = 0; i < ruler.length; i++) {
					// The appended "$" makes a second-level rule match only at the end of the URL.
					Pattern p1 = Pattern.compile(ruler[i] + "$");
					Matcher m1 = p1.matcher(url);
					if (m1.find()) {
						for (int j = 1; j <= m1.groupCount(); j++) {
							param.add(m1.group(j));
						}
						info.setParam(param);
						info.setIsExist(result.getExist());
						info.setType(StringUtils.SafeInt(result.getCtype(), -1)); // 千万不要乱设置默认值
						System.out.println(TAG + "匹配成功 " + ruler[i] + " 不再往下执行");
						return info;
					}
				}
			}
		}
		return info;
	}

	/**
	 * A null url throws at indexOf. Because isFLDUrl is checked first, "jzst.site-a.example"
	 * counts as first-level even though the any-subdomain pattern in isSLDUrl also matches it.
	 */
	public static void urlToView(Context context, String url) {

		UrlInfo info = null;
		if (url.indexOf("http://") == -1 && url.indexOf("https://") == -1) {
			url = "http://" + url;
		}
		if (isFLDUrl(url)) {
			info = superFighterFirst(url); // 一级
		} else if (isSLDUrl(url)) {
			info = superFighterSecond(url); // 二级
		} else {
			System.err.println(TAG + "非亲生的，连我的super战斗机机都懒得轰碎");
		}
		returnIntent(context, info, url);
	}

	/**
	 * 根据解析结果进行Intent Url 启动是否显示
	 * */
	public static int returnIntent(Context context, UrlInfo info, String url) {

		// Opens the WebView on every path; returns -1 unless a rule matched a feature the app
		// has, then the matched type.
		int flag = -1;
		// A type of 0 is handled the same as having no result.
		if (info == null || info.getType() == 0) {
			System.out.println(TAG + "解析结果 没有找到匹配类型 走WebView");
			IntentUtil.ShowWebView(context, url);
		} else {
			System.out.println(TAG + "解析结果 根据匹配结果进行跳转 -------------------------------------");
			System.out.println(TAG + "读取中 ：跳转类型  " + info.getType());
			System.out.println(TAG + "读取中 ：原始URL " + info.getUrl());
			System.out.println(TAG + "读取中 ：是否存在该功能 " + info.getIsExist());
			List<String> param = info.getParam();

			Iterator<String> it = param.iterator();
			while (it.hasNext()) {
				String opt = it.next();
				System.out.println(TAG + "读取中 ：参数 " + opt);
			}

			// isExist "0" means the feature is not available in the app, so only the WebView shows
			// it and no type is returned.
			IntentUtil.ShowWebView(context, url);
			if (!info.getIsExist().equals("0")) {
				flag = info.getType();
			}
		}
		return flag;
	}

	/**
	 * 获取 Url
	 * 
	 * @return url
	 * */
	public static String getLink(String releasecontent) {
		String cont = releasecontent;
		int pos = cont.indexOf("http://");
		// Each prefix must start the text, so whenever httpExist is true, pos is 0.
		boolean httpExist = cont.startsWith("http://");
		if (httpExist == false) {
			pos = cont.indexOf("https://");
			httpExist = cont.startsWith("https://");
		}
		if (httpExist == false) {
			pos = cont.indexOf("www.");
			httpExist = cont.startsWith("www.");
		}
		if (httpExist == false) {
			pos = cont.indexOf("mail.");
			httpExist = cont.startsWith("mail.");
		}
		if (httpExist == false) {
			pos = cont.indexOf("bbs.");
			httpExist = cont.startsWith("bbs.");
		}

		String url = null;
		if (httpExist) {
			int posEnd = 0;
			// Extends the end while characters lie in printable ASCII 33 to 126, so the URL ends
			// before the first space, control character or non-ASCII character.
			for (int p = pos; p < cont.length(); p++) {
				char[] chars = cont.substring(p, p + 1).toCharArray();
				if (chars[0] + 0 >= 33 && chars[0] + 0 <= 126) {
					posEnd = p;
				} else {
					break;
				}
			}
			url = cont.substring(pos, posEnd + 1);
			if (url.indexOf("http://") == -1 && url.indexOf("https://") == -1) {
				url = "http://" + url;
			}
		}
		// Null when the text does not begin with any of the five prefixes; empty text gives null,
		// and null text throws.
		return url;

	}

	/**
	 * Matches the any-subdomain form of four domains.
	 */
	public static boolean isSLDUrl(String URL) {
		Pattern patternURL6 = Pattern.compile("^(http://)?\\w+.site-a.example");
		Pattern patternURL7 = Pattern.compile("^(http://)?\\w+.site-b.example");
		Pattern patternURL8 = Pattern.compile("^(http://)?\\w+.site-c.example");
		Pattern patternURL15 = Pattern.compile("^(http://)?\\w+.site-d.example");
		Matcher matcherURL6 = patternURL6.matcher(URL);
		Matcher matcherURL7 = patternURL7.matcher(URL);
		Matcher matcherURL8 = patternURL8.matcher(URL);
		Matcher matcherURL15 = patternURL15.matcher(URL);
		if (matcherURL6.find()) {
			return true;
		}
		if (matcherURL7.find()) {
			return true;
		}
		if (matcherURL8.find()) {
			return true;
		}
		if (matcherURL15.find()) {
			return true;
		}
		return false;
	}

	public static boolean isFLDUrl(String URL) {
		Pattern patternURL1 = Pattern.compile("^(http://|http://www.|www.)?site-a.example");
		Pattern patternURL2 = Pattern.compile("^(http://|http://www.|www.)?site-b.example");
		Pattern patternURL3 = Pattern.compile("^(http://|http://www.|www.)?site-c.example");
		Pattern patternURL4 = Pattern.compile("^(http://)?qr.site-d.example");
		Pattern patternURL5 = Pattern.compile("^(http://|http://www.)?site-e.example");
		Pattern patternURL14 = Pattern.compile("^(http://)?2013.site-d.example");
		Pattern patternURL20 = Pattern.compile("^(http://)?jzst.site-a.example");
		Matcher matcherURL1 = patternURL1.matcher(URL);
		Matcher matcherURL2 = patternURL2.matcher(URL);
		Matcher matcherURL3 = patternURL3.matcher(URL);
		Matcher matcherURL4 = patternURL4.matcher(URL);
		Matcher matcherURL5 = patternURL5.matcher(URL);
		Matcher matcherURL14 = patternURL14.matcher(URL);
		Matcher matcherURL20 = patternURL20.matcher(URL);
		if (matcherURL1.find()) {
			return true;
		}
		if (matcherURL2.find()) {
			return true;
		}
		if (matcherURL3.find()) {
			return true;
		}
		if (matcherURL4.find()) {
			return true;
		}
		if (matcherURL5.find()) {
			return true;
		}
		if (matcherURL14.find()) {
			return true;
		}
		if (matcherURL20.find()) {
			return true;
		}
		return false;
	}

	/**
	 * 根据URL获取该URL所属系统 接口，供外部调用
	 * 
	 * @param URL
	 * @return 结果为整形 （未知 -1 正全易推 1 精致汕头 2）
	 */
	public static int getSystemTypeByUrl(String URL) {
		int flag = -1;
		Pattern patternURL1 = Pattern.compile("^(http://|http://www.|www.)?site-a.example");
		Pattern patternURL2 = Pattern.compile("^(http://|http://www.|www.)?site-b.example");
		Pattern patternURL3 = Pattern.compile("^(http://|http://www.|www.)?site-c.example");
		Pattern patternURL4 = Pattern.compile("^(http://)?qr.site-d.example");
		Pattern patternURL5 = Pattern.compile("^(http://|http://www.)?site-e.example");
		Pattern patternURL6 = Pattern.compile("^(http://)?\\w+.site-a.example");
		Pattern patternURL7 = Pattern.compile("^(http://)?\\w+.site-b.example");
		Pattern patternURL8 = Pattern.compile("^(http://)?\\w+.site-c.example");
		Pattern patternURL14 = Pattern.compile("^(http://)?2013.site-d.example");
		Pattern patternURL15 = Pattern.compile("^(http://)?\\w+.site-d.example");
		Pattern patternURL20 = Pattern.compile("^(http://)?jzst.site-a.example");

		Matcher matcherURL20 = patternURL20.matcher(URL);
		Matcher matcherURL1 = patternURL1.matcher(URL);
		Matcher matcherURL2 = patternURL2.matcher(URL);
		Matcher matcherURL3 = patternURL3.matcher(URL);
		Matcher matcherURL4 = patternURL4.matcher(URL);
		Matcher matcherURL5 = patternURL5.matcher(URL);
		Matcher matcherURL14 = patternURL14.matcher(URL);
		Matcher matcherURL6 = patternURL6.matcher(URL);
		Matcher matcherURL7 = patternURL7.matcher(URL);
		Matcher matcherURL8 = patternURL8.matcher(URL);
		Matcher matcherURL15 = patternURL15.matcher(URL);
		// 精致汕头
		if (matcherURL20.find()) {
			System.out.println(TAG + "getSystemTypeByUrl url = " + URL + " 属于 精致汕头");
			flag = 2;
		} else {
			// 正全易推
			if (matcherURL1.find() || matcherURL2.find() || matcherURL3.find() || matcherURL4.find() || matcherURL5.find() || matcherURL14.find() || matcherURL6.find() || matcherURL7.find() || matcherURL8.find() || matcherURL15.find()) {
				System.out.println(TAG + "getSystemTypeByUrl url = " + URL + " 属于 正全易推");
				flag = 1;
			} else {
				// 都不包含，未知
				System.out.println(TAG + "getSystemTypeByUrl url = " + URL + " 属于 未知");

			}
		}
		return flag;
	}

	/**
	 * @param target
	 *            目标系统
	 * @param keyString
	 *            关键字 1,2,3
	 * @return 存在true 不存在false
	 * */
	private static boolean isExistTargetSystem(String target, String keyString) {
		System.out.println(TAG + "target = " + target + " keyString = " + keyString);
		// Example: target "2", keyString "1,2" splits to ["1","2"], and the second entry gives
		// true. A null keyString throws.
		String[] data = keyString.split(",");
		if (data != null && data.length > 0) {
			for (int i = 0; i < data.length; i++) {
				if (data[i].equals(target)) {
					System.out.println(TAG + "isExistTargetSystem 存在目标系统");
					return true;
				}
			}
		}
		System.out.println(TAG + "isExistTargetSystem 不存在目标系统");
		return false;
	}

	/**
	 * Background task that resolves the subdomain of a second-level URL to a company record. It
	 * then refreshes user info on the main thread.
	 */
	static class GetCompanyId extends AsyncTask<String, Integer, Current> {

		private UrlInfo urlInfo;
		private Context context;

		public GetCompanyId(Context context) {
			super();
			this.context = context;
		}

		@Override
		protected Current doInBackground(String... params) {

			urlInfo = superFighterSecond(params[0]);
			// Passes only the subdomain taken by superFighterSecond, or null if the host is not
			// site-a, to GetDomainName.
			return urlInfo != null ? ZQFactory.Instance().CreateCompany().GetDomainName(urlInfo.getUrl()) : null;
		}

		@Override
		protected void onPostExecute(Current result) {

			// Nothing runs when the lookup returned null or ret is "-1".
			if (result != null && !result.getRet().equals("-1")) {
				StringUtils.SafeString(result.getMsg());
				ConfigHelper.GetUserInfo(context);
				super.onPostExecute(result);
			}
		}
	}

}
