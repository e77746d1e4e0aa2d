/*
 * Holds the Result object of a BindThird response, with the five string keys shown in the class
 * comment. Each key has a getter and setter that store or return the value unchanged, without
 * checks.
 */
package com.zq.caraunt.model.caraunt;

import java.io.Serializable;

/**
 * "Action":"BindThird",
 * "State":"Sucess",
 * "Result":{"$id":"","ThirdId":"","PlatformId":"","PlatformUserKey":"","UserId":""}}
 * 
 */
public class BindThirdInfo implements Serializable {
	/**
	 * Pinned to 1 so the serialized form keeps one version id while fields change. A mismatch on
	 * read makes deserialization throw InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String $id;
	private String ThirdId;
	private String PlatformId;
	private String PlatformUserKey;
	private String UserId;
	public String get$id() {
		return $id;
	}
	public void set$id(String $id) {
		this.$id = $id;
	}
	public String getThirdId() {
		return ThirdId;
	}
	public void setThirdId(String thirdId) {
		ThirdId = thirdId;
	}
	public String getPlatformId() {
		return PlatformId;
	}
	public void setPlatformId(String platformId) {
		PlatformId = platformId;
	}
	public String getPlatformUserKey() {
		return PlatformUserKey;
	}
	public void setPlatformUserKey(String platformUserKey) {
		PlatformUserKey = platformUserKey;
	}
	public String getUserId() {
		return UserId;
	}
	public void setUserId(String userId) {
		UserId = userId;
	}
	
}
