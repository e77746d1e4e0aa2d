/*
 * Envelope for the login-or-register reply: Action, State, StateDescript and the
 * LoginOrRegisterInfo body under Result.
 */
package com.zq.caraunt.model.caraunt;

import java.io.Serializable;

public class LoginOrRegisterResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Action;
	private String State;
	/**
	 * It is null until set. getResult hands back this same instance, so changes made through it
	 * are seen by every holder of this result.
	 */
	private LoginOrRegisterInfo Result;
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
	public LoginOrRegisterInfo getResult() {
		return Result;
	}
	public void setResult(LoginOrRegisterInfo result) {
		Result = result;
	}
	public String getStateDescript() {
		return StateDescript;
	}
	public void setStateDescript(String stateDescript) {
		StateDescript = stateDescript;
	}
	
	
	
}
