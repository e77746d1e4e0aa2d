/*
 * Record of one third-party binding, used as an element of LoginOrRegisterInfo's ThirdInfo list.
 * It has the same five string keys as BindThirdInfo, but the two are separate types, so turning
 * one into the other means copying each field by hand.
 */
package com.zq.caraunt.model.caraunt;

import java.io.Serializable;

public class ThirdInfo implements Serializable {
	/**
	 * Fixed at 1 so serialized records keep one version id when fields change.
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
