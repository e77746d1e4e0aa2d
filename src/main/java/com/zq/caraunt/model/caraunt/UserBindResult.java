/*
 * Wraps a binding reply in the same Action, State and StateDescript shape as UpdateStockResult,
 * with a UserBindInfo as the nested Result.
 */
package com.zq.caraunt.model.caraunt;

import java.io.Serializable;

public class UserBindResult implements Serializable {
	
	private String Action;
	private String State;
	private String StateDescript;
	/**
	 * Null until setResult is called. Nothing ties it to State, so each must be read on its own.
	 */
	private UserBindInfo Result;
	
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
	public String getStateDescript() {
		return StateDescript;
	}
	public void setStateDescript(String stateDescript) {
		StateDescript = stateDescript;
	}
	public UserBindInfo getResult() {
		return Result;
	}
	public void setResult(UserBindInfo result) {
		Result = result;
	}
	
	

}
