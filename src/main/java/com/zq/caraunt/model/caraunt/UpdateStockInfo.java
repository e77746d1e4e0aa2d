/*
 * Carries one stock record as plain String fields, each with a getter and setter, and is the
 * payload nested in UpdateStockResult. Nothing here checks or converts the values.
 */
package com.zq.caraunt.model.caraunt;

import java.io.Serializable;

public class UpdateStockInfo  implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String $id;
	private String ProviderId;
	private String SkuId;
	private String UserId;
	/**
	 * RemainCount and MaxCount are Strings, so they must be parsed before any comparison. As plain
	 * strings, "9" sorts after "10", so comparing them as text gives the wrong order.
	 */
	private String RemainCount;
	private String ModifyTime;
	private String MaxCount;

	public String get$id() {
		return $id;
	}

	public void set$id(String $id) {
		this.$id = $id;
	}

	public String getProviderId() {
		return ProviderId;
	}

	public void setProviderId(String providerId) {
		ProviderId = providerId;
	}

	public String getSkuId() {
		return SkuId;
	}

	public void setSkuId(String skuId) {
		SkuId = skuId;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getRemainCount() {
		return RemainCount;
	}

	public void setRemainCount(String remainCount) {
		RemainCount = remainCount;
	}

	public String getModifyTime() {
		return ModifyTime;
	}

	public void setModifyTime(String modifyTime) {
		ModifyTime = modifyTime;
	}

	public String getMaxCount() {
		return MaxCount;
	}

	public void setMaxCount(String maxCount) {
		MaxCount = maxCount;
	}

	

}
