/*
 * Holds the data returned on first login, per the class comment: Action, State, StateDescript and
 * a list of CompanyLoginInfo entries under Result.
 */
package com.zq.caraunt.model.caraunt;

import java.io.Serializable;
import java.util.List;

/**
 * 首次登陆返回的数据
 */
public class CompanyListResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Action;
	private String State; 
	/**
	 * The list is kept and returned as stored, not copied. Each entry bundles a provider, its
	 * stock, SKU effective times and a user code. It is null until set.
	 */
	private List<CompanyLoginInfo> Result;
	private String StateDescript;
	
	public String getAction() {
		return Action;
	}
	public void setAction(String action) {
		Action = action;
	}
	
	public String getState() {
		return State;
	}
	public void setState(String state) {
		State = state;
	}
	public List<CompanyLoginInfo> getResult() {
		return Result;
	}
	public void setResult(List<CompanyLoginInfo> result) {
		Result = result;
	}
	public String getStateDescript() {
		return StateDescript;
	}
	public void setStateDescript(String stateDescript) {
		StateDescript = stateDescript;
	}
	
	 
}
