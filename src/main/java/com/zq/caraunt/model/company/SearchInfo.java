/*
 * Holds one search reply: a return code and message, paging values as text, a search type, typed
 * result lists and a date string. The lists are the only structured values. Each stays null until
 * its setter runs, so callers must null-check any list before iterating it.
 */
package com.zq.caraunt.model.company;

import java.io.Serializable;
import java.util.List;

public class SearchInfo implements Serializable{
	private String ret;
	private String msg;
	/**
	 * pagecount and pageindex are Strings. Deciding whether another page exists, say pageindex "2"
	 * against pagecount "3", needs both parsed to numbers first, and a null value makes that parse
	 * throw.
	 */
	private String pagecount;
	private String pageindex;
	private String searchtype;
	/**
	 * Each list holds a different element type. A new kind of result therefore needs its own field
	 * plus its own getter and setter.
	 */
	private List<ProductInfo> searchretlist;
	private List<CompanyDetail> searchcomlist;
	private List<PreferentDetail> searchprelist;
	private List<NewsInfo> searchnewlist;
	private List<JobsInfo> searchjoblist;
	private String datenow;
	
	public String getRet() {
		return ret;
	}
	public void setRet(String ret) {
		this.ret = ret;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getPagecount() {
		return pagecount;
	}
	public void setPagecount(String pagecount) {
		this.pagecount = pagecount;
	}
	public String getPageindex() {
		return pageindex;
	}
	public void setPageindex(String pageindex) {
		this.pageindex = pageindex;
	}
	public String getSearchtype() {
		return searchtype;
	}
	public void setSearchtype(String searchtype) {
		this.searchtype = searchtype;
	}
	public List<ProductInfo> getSearchretlist() {
		return searchretlist;
	}
	public void setSearchretlist(List<ProductInfo> searchretlist) {
		this.searchretlist = searchretlist;
	}
	public List<CompanyDetail> getSearchcomlist() {
		return searchcomlist;
	}
	public void setSearchcomlist(List<CompanyDetail> searchcomlist) {
		this.searchcomlist = searchcomlist;
	}
	public List<PreferentDetail> getSearchprelist() {
		return searchprelist;
	}
	public void setSearchprelist(List<PreferentDetail> searchprelist) {
		this.searchprelist = searchprelist;
	}
	public List<NewsInfo> getSearchnewlist() {
		return searchnewlist;
	}
	public void setSearchnewlist(List<NewsInfo> searchnewlist) {
		this.searchnewlist = searchnewlist;
	}
	public List<JobsInfo> getSearchjoblist() {
		return searchjoblist;
	}
	public void setSearchjoblist(List<JobsInfo> searchjoblist) {
		this.searchjoblist = searchjoblist;
	}
	public String getDatenow() {
		return datenow;
	}
	public void setDatenow(String datenow) {
		this.datenow = datenow;
	}
}
