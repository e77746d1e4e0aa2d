/*
 * Bundles an Activity reference with several ids, a class name held as text and a boolean flag, so
 * a single object can be passed wherever all of them are needed together.
 */
package com.zq.caraunt.model.company;

import android.app.Activity;

import java.io.Serializable;

public class CompanyJumpParameter implements Serializable {
	private Activity activity;
	private String companyID;
	private String keyID;
	/**
	 * A new object starts with this false until setJump is called. Its accessors use the boolean
	 * bean names isJump and setJump.
	 */
	private boolean isJump;
	private String className;
	

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public String getCompanyID() {
		return companyID;
	}

	public void setCompanyID(String companyID) {
		this.companyID = companyID;
	}

	public String getKeyID() {
		return keyID;
	}

	public void setKeyID(String keyID) {
		this.keyID = keyID;
	}

	public boolean isJump() {
		return isJump;
	}

	public void setJump(boolean isJump) {
		this.isJump = isJump;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}
}
