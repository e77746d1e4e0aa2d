/*
 * Groups the data for one company login: a SerarNearByProviderResult, a ProviderStock, a list of
 * SkuEffectiveTime entries and a UserCode string. It is the Result of CompanyLoginResult and each
 * element of CompanyListResult's list.
 */
package com.zq.caraunt.model.caraunt;

import java.io.Serializable;
import java.util.List;

public class CompanyLoginInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * These fields share their type names, so inside this class a bare SerarNearByProviderResult,
	 * ProviderStock or SkuEffectiveTime used as an expression means the field. In declarations the
	 * type is still meant.
	 */
	private SerarNearByProviderResult SerarNearByProviderResult;
	private ProviderStock ProviderStock;
	private List<SkuEffectiveTime> SkuEffectiveTime;
	private String UserCode;
	
	public SerarNearByProviderResult getSerarNearByProviderResult() {
		return SerarNearByProviderResult;
	}
	public void setSerarNearByProviderResult(
			SerarNearByProviderResult serarNearByProviderResult) {
		SerarNearByProviderResult = serarNearByProviderResult;
	}
	public ProviderStock getProviderStock() {
		return ProviderStock;
	}
	public void setProviderStock(ProviderStock providerStock) {
		ProviderStock = providerStock;
	}
	public List<SkuEffectiveTime> getSkuEffectiveTime() {
		return SkuEffectiveTime;
	}
	public void setSkuEffectiveTime(List<SkuEffectiveTime> skuEffectiveTime) {
		SkuEffectiveTime = skuEffectiveTime;
	}
	public String getUserCode() {
		return UserCode;
	}
	public void setUserCode(String userCode) {
		UserCode = userCode;
	}
	
	
}
