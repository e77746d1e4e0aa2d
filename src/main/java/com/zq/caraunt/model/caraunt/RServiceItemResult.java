/*
 * Order reply envelope for CreateServiceItem, per the class comment: Action, State, StateDescript
 * and one RServicesItem under Result.
 */
package com.zq.caraunt.model.caraunt;

import java.io.Serializable;

/**
 * 订单 
 * "Action"："CreateServiceItem"
 * "State"："Sucess",
 * "Result"：{}
 */
public class RServiceItemResult implements Serializable {
	private String Action;
	private String State;
	private String StateDescript;
	/**
	 * It is null until set, so reading order fields needs a null check first.
	 */
	private RServicesItem  Result;
	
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
	public RServicesItem getResult() {
		return Result;
	}
	public void setResult(RServicesItem result) {
		Result = result;
	}
	
}
