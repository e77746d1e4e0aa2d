/*
 * Result of a UserCancelInvoice reply, per the class comment. Sucessed holds the outcome as text,
 * and Boolean.parseBoolean("True") reads it as true.
 */
package com.zq.caraunt.model.caraunt;

import java.io.Serializable;

/**
 * "Action":"UserCancelInvoice",
 * "State":"Sucess",
 * "Result":{
 * "Sucessed":"True"
 * "StateDescript":null
 */
public class RServiceProviderInfo implements Serializable {
	private String Sucessed;

	public String getSucessed() {
		return Sucessed;
	}

	public void setSucessed(String sucessed) {
		Sucessed = sucessed;
	}
	
}
