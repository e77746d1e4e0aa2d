/*
 * Stock record for one provider and SKU. It holds provider, SKU and user ids, remaining and
 * maximum counts and a modify time, all as strings with plain accessors.
 */
package com.zq.caraunt.model.caraunt;

import java.io.Serializable;

public class ProviderStock implements Serializable {
	private static final long serialVersionUID = 1L;
	private String $id;
	private String ProviderId;
	private String SkuId;
	private String UserId;
	/**
	 * Counts are text, so compare them only after parsing. Integer.parseInt("3") <
	 * Integer.parseInt("10") is true, but "3".compareTo("10") is positive. A null or non-numeric
	 * value makes parseInt throw NumberFormatException.
	 */
	private String RemainCount;
	/**
	 * Kept as raw text; no date format is checked here.
	 */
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
