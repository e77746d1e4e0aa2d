/*
 * Wraps a stock-update reply: an action, a state with its description, and the UpdateStockInfo
 * record held in Result.
 */
package com.zq.caraunt.model.caraunt;

import java.io.Serializable;

public class UpdateStockResult implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String Action;
	private String State;
	/**
	 * Result is the only field that is not a String, and it stays null until setResult is called,
	 * so check it for null before reading the nested record.
	 */
	private UpdateStockInfo Result;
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
	public UpdateStockInfo getResult() {
		return Result;
	}
	public void setResult(UpdateStockInfo result) {
		Result = result;
	}
	public String getStateDescript() {
		return StateDescript;
	}
	public void setStateDescript(String stateDescript) {
		StateDescript = stateDescript;
	}
	
		
	

}
