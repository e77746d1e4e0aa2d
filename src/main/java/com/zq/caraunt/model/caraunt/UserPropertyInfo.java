/*
 * Holds one user property with every value kept as text. The value lives in StringValue whatever
 * PropertyType holds, so any typed reading must parse StringValue itself.
 */
package com.zq.caraunt.model.caraunt;

import java.io.Serializable;

public class UserPropertyInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * $id is kept under this exact spelling, with get$id and set$id as its accessors, just as in
	 * UpdateStockInfo.
	 */
	private String $id;
	private String PropertyId;
	private String UserId;
	private String StringValue;
	private String PropertyType;
	
	public String get$id() {
		return $id;
	}
	public void set$id(String $id) {
		this.$id = $id;
	}
	public String getPropertyId() {
		return PropertyId;
	}
	public void setPropertyId(String propertyId) {
		PropertyId = propertyId;
	}
	public String getUserId() {
		return UserId;
	}
	public void setUserId(String userId) {
		UserId = userId;
	}
	public String getStringValue() {
		return StringValue;
	}
	public void setStringValue(String stringValue) {
		StringValue = stringValue;
	}
	public String getPropertyType() {
		return PropertyType;
	}
	public void setPropertyType(String propertyType) {
		PropertyType = propertyType;
	}
	
	

}
