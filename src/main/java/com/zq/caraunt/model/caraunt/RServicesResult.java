/*
 * Envelope for the GetMyServices service-centre list reply: Action, State, StateDescript and an
 * RServicesInfo under Result.
 */
package com.zq.caraunt.model.caraunt;

import java.io.Serializable;

/**
 * 服务中心列表
 * "Action":"GetMyServices",
 * "State":"Sucess",
 * "Result":{},
 * "StateDescript":""}
 */
public class RServicesResult implements Serializable {
	/**
	 * Pinned to 1 so the serialized form keeps one version id across field changes.
	 */
	private static final long serialVersionUID = 1L;
	private String Action;
	private String State;
	/**
	 * It is null until set, so check it before reading the list data.
	 */
	private RServicesInfo Result;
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
	public RServicesInfo getResult() {
		return Result;
	}
	public void setResult(RServicesInfo result) {
		Result = result;
	}
	public String getStateDescript() {
		return StateDescript;
	}
	public void setStateDescript(String stateDescript) {
		StateDescript = stateDescript;
	}
}
