/*
 * Pairs a CompanyScreenInfo with a CompanyInfo so both travel as one object. Each field stays null
 * until its own setter runs.
 */
package com.zq.caraunt.model.company;

import java.io.Serializable;

public class CompanyScreenResult implements Serializable {
	
	private CompanyScreenInfo companyScreenInfo;
	private CompanyInfo companyInfo;
	
	public CompanyInfo getCompanyInfo() {
		return companyInfo;
	}

	public void setCompanyInfo(CompanyInfo companyInfo) {
		this.companyInfo = companyInfo;
	}

	public CompanyScreenInfo getCompanyScreenInfo() {
		return companyScreenInfo;
	}

	public void setCompanyScreenInfo(CompanyScreenInfo companyScreenInfo) {
		this.companyScreenInfo = companyScreenInfo;
	}
	
	
	
	

}
