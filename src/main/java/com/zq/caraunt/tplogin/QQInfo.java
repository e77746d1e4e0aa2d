/*
 * Holds a QQ account's profile and token as strings. parse builds one from the JSON that a
 * ShareSDK platform exports. It fills only icon, nickname, token and the user id, which is read
 * from the "weibo" key; the other fields stay null. ThrBindTool matches NAME against the platform
 * name to send a login result here.
 */
package com.zq.caraunt.tplogin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ信息实体类
 * 
 *
 */
public class QQInfo {
	/**
	 * Must equal the QQ platform's getName() value, since ThrBindTool compares the two.
	 */
	public static final String NAME = "QZone";
	
	private String _icon;
	private String _secretType;
	private String _expiresIn;
	private String _snsUserLevel;
	private String _token;
	private String _gender;
	private String _nickname;
	private String _expiresTime;
	private String _secret;
	private String _userid;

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

	public String getToken() {
		return _token;
	}
	
	public void setToken(String _token) {
		this._token = _token;
	}

	public String getNickname() {
		return _nickname;
	}
	
	public void setNickname(String nickname) {
		this._nickname = nickname;
	}

	public String getSnsUserLevel() {
		return _snsUserLevel;
	}
	
	public void setSnsUserLevel(String _snsUserLevel) {
		this._snsUserLevel = _snsUserLevel;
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
	
	public String getUserId() {
		return _userid;
	}

	public void setUserId(String _weibo) {
		this._userid = _weibo;
	}


	/**
	 * getString throws when a key is missing or cannot be converted. Any JSONException, including
	 * one from malformed text, makes the result null instead of a half-filled object.
	 */
	public static QQInfo parse(String json) {
		QQInfo qqUser = null;
		try {
			JSONObject json2 = new JSONObject(json);
			qqUser = new QQInfo();
			qqUser.setIcon(json2.getString("icon"));
			qqUser.setNickname(json2.getString("nickname"));
			qqUser.setToken(json2.getString("token"));
			qqUser.setUserId(json2.getString("weibo"));
			
		} catch (JSONException e) {
			e.printStackTrace();
			qqUser = null;
		}
		return qqUser;
	}

}
