/*
 * Envelope for the GeneratePayMentInvoice reply: Action, State, StateDescript and one
 * RPaymentInvoiceInfo under Result.
 */
package com.zq.caraunt.model.caraunt;

import java.io.Serializable;

/**
 * {"Action":"GeneratePayMentInvoice",
 * "State":"Sucess",
 * "Result":{},
 * "StateDescript":""}
 */
public class RPaymentInvoiceResult implements Serializable {
	private String Action;
	private String State;
	private String StateDescript;
	/**
	 * It is null until setResult runs. The getter returns this same instance, so changes to it are
	 * seen by anyone else holding it.
	 */
	private RPaymentInvoiceInfo Result;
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
	public RPaymentInvoiceInfo getResult() {
		return Result;
	}
	public void setResult(RPaymentInvoiceInfo result) {
		Result = result;
	}
	
	
}
