/*
 * Wraps a BindThird reply: the Action and State strings, the StateDescript text and a
 * BindThirdInfo under Result. Each is stored and returned as given by its accessor pair.
 */
package com.zq.caraunt.model.caraunt;

import java.io.Serializable;

/**
 * 绑定第三方注册平台
 * "Action":"BindThird",
 * "State":"Sucess",
 * "Result":{}
 */
public class BindThirdResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Action;
	private String State;
	/**
	 * Holds the binding details. It is null until setResult is called, so code that reads its
	 * fields needs a null check first.
	 */
	private BindThirdInfo Result;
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
	public BindThirdInfo getResult() {
		return Result;
	}
	public void setResult(BindThirdInfo result) {
		Result = result;
	}
	public String getStateDescript() {
		return StateDescript;
	}
	public void setStateDescript(String stateDescript) {
		StateDescript = stateDescript;
	}
	
	
}
