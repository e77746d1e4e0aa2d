/*
 * Feedback reply envelope, per the class comment: Action, State, StateDescript and an
 * RFeedBackLInfo under Result. Each is stored and returned unchanged.
 */
package com.zq.caraunt.model.caraunt;

import java.io.Serializable;

/**
 * 意见反馈
 */
public class RFeedBackResult implements Serializable {
	private String Action;
	private String State;
	/**
	 * It is null until set, so check it before use.
	 */
	private RFeedBackLInfo Result;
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
	public RFeedBackLInfo getResult() {
		return Result;
	}
	public void setResult(RFeedBackLInfo result) {
		Result = result;
	}
	public String getStateDescript() {
		return StateDescript;
	}
	public void setStateDescript(String stateDescript) {
		StateDescript = stateDescript;
	}
	

}
