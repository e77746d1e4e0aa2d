/*
 * Wraps a single-company login reply: Action, State, StateDescript and one CompanyLoginInfo as
 * Result. CompanyListResult carries a list of these instead.
 */
package com.zq.caraunt.model.caraunt;

import java.io.Serializable;

public class CompanyLoginResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Action;
	private String State;
	/**
	 * It is null until setResult runs, so code that reads provider or stock data must check it
	 * first.
	 */
	private CompanyLoginInfo Result;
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
	public CompanyLoginInfo getResult() {
		return Result;
	}
	public void setResult(CompanyLoginInfo result) {
		Result = result;
	}
	public String getStateDescript() {
		return StateDescript;
	}
	public void setStateDescript(String stateDescript) {
		StateDescript = stateDescript;
	}
	
	
}
