/*
 * Holds one String value, Sucessed, as the payload that UserBindResult nests in its Result field.
 */
package com.zq.caraunt.model.caraunt;

import java.io.Serializable;

public class UserBindInfo implements Serializable {

	private String Sucessed;

	public String getSucessed() {
		return Sucessed;
	}

	public void setSucessed(String sucessed) {
		Sucessed = sucessed;
	}

}
