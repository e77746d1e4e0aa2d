/*
 * Carries a search reply whose Result is a list of SerarNearByProviderResult entries, next to the
 * Action and State strings.
 */
package com.zq.caraunt.model.caraunt;

import java.io.Serializable;
import java.util.List;

public class CarSearchResult implements Serializable{
	private String Action;
	private String State;
	private List<SerarNearByProviderResult> Result;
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
	/**
	 * Returns the stored list itself, not a copy, so edits by the caller change this object. It is
	 * null until setResult is called.
	 */
	public List<SerarNearByProviderResult> getResult() {
		return Result;
	}
	public void setResult(List<SerarNearByProviderResult> result) {
		Result = result;
	}
	
	
}
