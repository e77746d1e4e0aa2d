/*
 * Holds one record of String fields with plain getters and setters and no checks, so any field may
 * be null or empty when it is read.
 */
package com.zq.caraunt.model.company;

import java.io.Serializable;

public class JobsInfo implements Serializable {
	private String firmid;
	private String firmname;
	private String jobname;
	/**
	 * jobpeoplecount is text, not a number. Summing or comparing counts needs parsing first,
	 * because "10" sorts before "9" as a string.
	 */
	private String jobpeoplecount;
	private String jobsn;
	private String entsn;
	/**
	 * The url is stored exactly as given. Nothing here checks its form before the getter hands it
	 * out.
	 */
	private String url;
	
	public String getFirmid() {
		return firmid;
	}
	public void setFirmid(String firmid) {
		this.firmid = firmid;
	}
	public String getFirmname() {
		return firmname;
	}
	public void setFirmname(String firmname) {
		this.firmname = firmname;
	}
	public String getJobname() {
		return jobname;
	}
	public void setJobname(String jobname) {
		this.jobname = jobname;
	}
	public String getJobpeoplecount() {
		return jobpeoplecount;
	}
	public void setJobpeoplecount(String jobpeoplecount) {
		this.jobpeoplecount = jobpeoplecount;
	}
	public String getJobsn() {
		return jobsn;
	}
	public void setJobsn(String jobsn) {
		this.jobsn = jobsn;
	}
	public String getEntsn() {
		return entsn;
	}
	public void setEntsn(String entsn) {
		this.entsn = entsn;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
