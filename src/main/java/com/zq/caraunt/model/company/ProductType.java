/*
 * Forms a tree in which each node keeps an int id, a name, its parent's id and a list of child
 * nodes. GetChildType flattens the names of the direct children into one string.
 */
package com.zq.caraunt.model.company;

import java.io.Serializable;
import java.util.List;

public class ProductType implements Serializable {
	
	private int typeID;
	private String typeName;
	private int parentID;
	private List<ProductType> childTypes;

	public int getTypeID() {
		return typeID;
	}

	public void setTypeID(int typeID) {
		this.typeID = typeID;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public List<ProductType> getChildTypes() {
		return childTypes;
	}

	public void setChildTypes(List<ProductType> childTypes) {
		this.childTypes = childTypes;
	}

	/**
	 * Appends each direct child's name followed by two spaces. Children "A" and "B" give "A  B  ",
	 * with a trailing gap. An empty list gives "", and a null childTypes list throws
	 * NullPointerException in the loop, so set it first.
	 */
	public String GetChildType() {
		StringBuffer sb = new StringBuffer();
		for (ProductType pt : childTypes) {
			sb.append(pt.getTypeName());
			sb.append("  ");
		}; 
		return  sb.toString();
	}

	public int getParentID() {
		return parentID;
	}

	public void setParentID(int parentID) {
		this.parentID = parentID;
	}

}
