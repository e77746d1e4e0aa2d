/*
 * City-linkage reply, per the class comment: Action, State, StateDescript and a CarAreaResult
 * under Result. It does not implement Serializable, so writing it to a Java object stream throws
 * NotSerializableException.
 */
package com.zq.caraunt.model.caraunt;

/**
 * 城市联动对象
 */
public class GetCarArea {
	private String Action;
	private String State;
	private String StateDescript;
	private CarAreaResult Result;
	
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
	public CarAreaResult getResult() {
		return Result;
	}
	public void setResult(CarAreaResult result) {
		Result = result;
	}
	
	
}
