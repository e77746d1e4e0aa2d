/*
 * Generic envelope with Action, State and a Result of any type T. One class can thus serve replies
 * whose Result shapes differ, and the caller's declared type fixes T.
 */
package com.zq.caraunt.model.caraunt;

import java.io.Serializable;

public class CommonActionResult<T> implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Action;
	private String State;
	/**
	 * Writing this object with Java serialization works only if the value stored here is itself
	 * serializable.
	 */
	private T Result;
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
	public T getResult() {
		return Result;
	}
	public void setResult(T result) {
		Result = result;
	}
	
}
