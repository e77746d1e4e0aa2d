/*
 * Result body of a login or registration reply, as sketched in the class comment. It holds a User
 * under UserInfo, a list of UserPropertyInfo and a list of ThirdInfo binding records, each stored
 * and returned as given.
 */
package com.zq.caraunt.model.caraunt;

import java.io.Serializable;
import java.util.List;

/**
 *"Result":{
	    "UserInfo":{
	      "UserId":"",
	      "PhoneNO":"",
	      "Fixtel":null,
	      "Email":"",
	      "UserName":"",
	      "NickName":"",
	      "IDType":"",
	      "IDCode":"",
	      "Memo":"",
	      "CreateTime":"",
	      "ModifyTime":"",
			"img":"",
			"Status":"",
	    },
	    "UserPropertyList":[],
	    "ThirdInfo":[]
  },
	"State":"Sucess",
	"StateDescript":null
 * 登录或注册返回对象
 */
public class LoginOrRegisterInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Named UserInfo to match the JSON key, while its type is User.
	 */
	private User UserInfo;
	private List<UserPropertyInfo> UserPropertyList;
	/**
	 * This field shares its name with the type ThirdInfo. In expressions inside this class the
	 * field name wins, so use the type's full name if it is needed there.
	 */
	private List<ThirdInfo> ThirdInfo;
	public User getUserInfo() {
		return UserInfo;
	}
	public void setUserInfo(User userInfo) {
		UserInfo = userInfo;
	}
	public List<UserPropertyInfo> getUserPropertyList() {
		return UserPropertyList;
	}
	public void setUserPropertyList(List<UserPropertyInfo> userPropertyList) {
		UserPropertyList = userPropertyList;
	}
	public List<ThirdInfo> getThirdInfo() {
		return ThirdInfo;
	}
	public void setThirdInfo(List<ThirdInfo> thirdInfo) {
		ThirdInfo = thirdInfo;
	}
	
}
