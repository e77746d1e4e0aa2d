/*
 * Envelope for the CheckAppVersion reply shown in the class comment: Action, State, StateDescript
 * and an RAppVersionInfo under Result.
 */
package com.zq.caraunt.model.caraunt;

import java.io.Serializable;

/**
 * "Action":"CheckAppVersion",
 * "State":"Sucess",
 * "Result":{
 * },
 *"StateDescript":null}
 *
 */
public class RAppVersionResult implements Serializable {
	private String Action;
	private String State;
	private String StateDescript;
	/**
	 * It is null until setResult is called, so callers must check it before reading its fields.
	 */
	private RAppVersionInfo Result;
	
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
	public RAppVersionInfo getResult() {
		return Result;
	}
	public void setResult(RAppVersionInfo result) {
		Result = result;
	}
	
}
