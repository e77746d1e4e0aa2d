/*
 * Holds a Sina Weibo account's profile, counters and token fields as strings. parse fills only
 * icon, nickname and the user id, which is taken from the "weibo" key; the rest are set only
 * through setters and otherwise stay null. ThrBindTool matches NAME against the logged-in
 * platform's name, parses the exported data here and then enlarges the icon URL.
 */
package com.zq.caraunt.tplogin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新浪微博信息实体类
 * 
 *
 */
public class SinaInfo {
	/**
	 * Compared with Platform.getName() in ThrBindTool to recognise a Weibo login.
	 */
	public static final String NAME = "SinaWeibo";
	
	private String _icon;
	private String _shareCount;
	private String _secretType;
	private String _expiresIn;
	private String _remind_in;
	private String _favouriteCount;
	private String _snsregate;
	private String _resume;
	private String _token;
	private String _gender;
	private String _followerCount;
	private String _nickname;
	private String _expiresTime;
	private String _secret;
	/**
	 * Filled from the "weibo" key by parse.
	 */
	private String _userid;
	private String _snsUserUrl;

	public String getIcon() {
		return _icon;
	}
	
	public void setIcon(String _icon) {
		this._icon = _icon;
	}
	
	public String getSecretType() {
		return _secretType;
	}
	
	public void setSecretType(String _secretType) {
		this._secretType = _secretType;
	}
	
	public String getRemind_in() {
		return _remind_in;
	}

	public void setRemind_in(String _remind_in) {
		this._remind_in = _remind_in;
	}

	public String getExpiresTime() {
		return _expiresTime;
	}

	public void setExpiresTime(String _expiresTime) {
		this._expiresTime = _expiresTime;
	}

	public String getExpiresIn() {
		return _expiresIn;
	}
	
	public void setExpiresIn(String _expiresIn) {
		this._expiresIn = _expiresIn;
	}

	public String getSnsUserUrl() {
		return _snsUserUrl;
	}

	public void setSnsUserUrl(String _snsUserUrl) {
		this._snsUserUrl = _snsUserUrl;
	}

	public String getShareCount() {
		return _shareCount;
	}

	public void setShareCount(String _shareCount) {
		this._shareCount = _shareCount;
	}

	public String getNickname() {
		return _nickname;
	}

	public void setNickname(String _nickname) {
		this._nickname = _nickname;
	}

	public String getResume() {
		return _resume;
	}

	public void setResume(String _resume) {
		this._resume = _resume;
	}

	public String getToken() {
		return _token;
	}
	
	public void setToken(String _token) {
		this._token = _token;
	}

	public String getSnsregate() {
		return _snsregate;
	}
	
	public void setSnsregate(String _snsregate) {
		this._snsregate = _snsregate;
	}

	public String getFavouriteCount() {
		return _favouriteCount;
	}
	
	public void setFavouriteCount(String _favouriteCount) {
		this._favouriteCount = _favouriteCount;
	}

	public String getSecret() {
		return _secret;
	}

	public void setSecret(String _secret) {
		this._secret = _secret;
	}

	public String getGender() {
		return _gender;
	}
	
	public void setGender(String _gender) {
		this._gender = _gender;
	}
	
	public String getFollowerCount() {
		return _followerCount;
	}

	public void setFollowerCount(String _followerCount) {
		this._followerCount = _followerCount;
	}
	
	public String getUserId() {
		return _userid;
	}

	public void setUserId(String _weibo) {
		this._userid = _weibo;
	}


	/**
	 * Unlike QQInfo.parse, this does not read the token. A missing icon, nickname or weibo key, or
	 * malformed JSON, returns null instead of a partial object, so callers have to check for null.
	 */
	public static SinaInfo parse(String json) {
		SinaInfo sinaInfo = null;
		try {
			JSONObject json2 = new JSONObject(json);
			sinaInfo = new SinaInfo();
			sinaInfo.setIcon(json2.getString("icon"));
			sinaInfo.setNickname(json2.getString("nickname"));
			sinaInfo.setUserId(json2.getString("weibo"));
			
		} catch (JSONException e) {
			e.printStackTrace();
			sinaInfo = null;
		}
		return sinaInfo;
	}

}
