/*
 * Wraps each remote user, address, favorite, verification, lottery and shop operation as a single
 * web-service call that returns a parsed model object or null. Every method builds a new HashMap
 * of named arguments. It passes that map, an operation name, the shared namespace string and a
 * service path to the MobileNetService singleton, then feeds the returned string to fastjson. The
 * service path is always ZQConfig.GetServiceUrl() followed by a relative .asmx path, so every
 * method depends on that one configured base. The class has no fields, so calls share no state and
 * can be made in any order; each method waits for GetWebService to hand back its string before it
 * returns.
 */
package com.zq.caraunt.dal;

import com.alibaba.fastjson.JSON;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.interfaces.IUser;
import com.zq.caraunt.model.BindResult;
import com.zq.caraunt.model.Current;
import com.zq.caraunt.model.OperateResult;
import com.zq.caraunt.model.UserLoginResult;
import com.zq.caraunt.model.UserResult;
import com.zq.caraunt.model.company.CompanyDrawResult;
import com.zq.caraunt.model.company.FavResult;
import com.zq.caraunt.model.order.LogisticsResult;
import com.zq.caraunt.model.usercenter.ActiveDetailsResult;
import com.zq.caraunt.model.usercenter.AddressListResult;
import com.zq.caraunt.model.usercenter.AddressResult;
import com.zq.caraunt.model.usercenter.EventDetailResult;
import com.zq.caraunt.model.usercenter.EventFavoriteResult;
import com.zq.caraunt.model.usercenter.GetShopCarNumResult;
import com.zq.caraunt.model.usercenter.MessageResult;
import com.zq.caraunt.model.usercenter.MyWinDetailResult;
import com.zq.caraunt.model.usercenter.MyWinResult;
import com.zq.caraunt.model.usercenter.PersonImg;
import com.zq.caraunt.model.usercenter.PersonResult;
import com.zq.caraunt.model.usercenter.SaleHead;
import com.zq.caraunt.model.usercenter.WinnerNameResult;
import com.zq.common.other.StringUtils;
import com.zq.common.service.MobileNetService;

import java.util.HashMap;

/**
 * Because there is no instance state, one UserDao can serve every caller. Every method returns
 * null when the response is empty by StringUtils.isEmpty or equals the literal anyType{}. Callers
 * must therefore check for null before reading any field of the returned model.
 */
public class UserDao implements IUser{

	/*注册/修改*/
	
	//登录/消费密码确认
	@Override
	public BindResult VerifyLgnCon(int userID, int type,
			String pwd) {
		// Sends userID, type and pwd to the login service and parses the reply into a BindResult.
		// type goes out unchanged as an int, and what each value selects is decided by the
		// service, not by this code.
		BindResult r = null;
		
		// The map keys are the exact parameter names the remote operation reads, so their case
		// matters. This method uses userID, GenVerifyCode uses UserID, the address calls use
		// userId, and GetDefaultAddress uses UserId.
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("userID", userID);
		objects.put("type", type);
		objects.put("pwd", pwd);
		// The operation name, the namespace and the .asmx path together choose the remote method.
		// The path is plain string concatenation, so the configured base must end with a
		// separator. For example, a base ending in /svc/ gives /svc/User/LoginAndReg.asmx.
		String result = MobileNetService.getInstance().GetWebService(
				"VerifyLgnCon",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/LoginAndReg.asmx",
				objects);
		// The response is parsed only when it is non-empty and not the literal anyType{}. In
		// either of those cases the method falls through with r still null, so the caller gets
		// null rather than an empty BindResult.
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			// Prints the raw response to standard output under a Chinese label before parsing. It
			// therefore shows even when parsing then fails.
			System.out.println("登录/消费密码确认="+result);
			
			// fastjson copies matching JSON keys onto BindResult fields. A response that is not
			// valid JSON makes fastjson throw, and nothing here catches it, so the exception
			// reaches the caller.
			r = JSON.parseObject(result, BindResult.class);
			
		}
		return r;
	}

	//登录/消费密码修改
	@Override
	public BindResult GSUpdateLgnCon(String token,int userID, int type,
			String pwd,String mobile) {
		// Follows the same request shape as VerifyLgnCon and adds token and mobile, which go out
		// unchanged beside the new password. It targets the same LoginAndReg.asmx path.
		BindResult r = null;
		
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("token", token);
		objects.put("userID", userID);
		objects.put("type", type);
		objects.put("pwd", pwd);
		objects.put("mobile", mobile);
		String result = MobileNetService.getInstance().GetWebService(
				"GSUpdateLgnCon",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/LoginAndReg.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("登录/消费密码修改="+result);
			r = JSON.parseObject(result, BindResult.class);
			
		}
		return r;
	}
	
	//登录
	@Override
	public UserLoginResult GSLogin(String AccessToken) {
		// Sends only the access token under the key AccessToken. A non-null result holds whatever
		// fastjson reads from the reply; null means the reply was empty or anyType{}.
		UserLoginResult r = null;
		
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("AccessToken", AccessToken);
		String result = MobileNetService.getInstance().GetWebService(
				"GSLogin",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/LoginAndReg.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			
			System.out.println("用户资料 = "+result);
			r = JSON.parseObject(result, UserLoginResult.class);
			
			
		}
		return r;
	}
	
	/*用户中心*/
	@Override
	public UserResult AddAddress(String userId, String TrueName, String Tel,
			String mobile, int Province, int City, int Area, String Address,
			String ZipCode,String IsDefault) {
		// Province, City and Area are sent as ints, while the names, phone numbers, address text,
		// ZipCode and IsDefault are strings. IsDefault is forwarded as given, so its format is set
		// by the caller.
		UserResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("userId", userId);
		objects.put("TrueName", TrueName);
		objects.put("Tel", Tel);
		// The Java parameter mobile goes out under the capitalised key Mobile, the same key that
		// UpdateAddress uses.
		objects.put("Mobile", mobile);
		objects.put("Province", Province);
		objects.put("City", City);
		objects.put("Area", Area);
		objects.put("Address", Address);
		objects.put("ZipCode", ZipCode);
		objects.put("IsDefault", IsDefault);
		String result = MobileNetService.getInstance().GetWebService(
				"AddAddress",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/UserAddress.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("新增地址="+result);
			r = JSON.parseObject(result, UserResult.class);
		}
		return r;
	}

	@Override
	public UserResult DelAddress(String userId, int AddressID) {
		// Removes one address, identified by the int AddressID together with userId. Like every
		// method here, it yields null instead of a UserResult when the reply is empty or
		// anyType{}.
		UserResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("userId", userId);
		objects.put("AddressID", AddressID);
		String result = MobileNetService.getInstance().GetWebService(
				"DelAddress",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/UserAddress.asmx",
				objects);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("删除地址="+result);
			r = JSON.parseObject(result, UserResult.class);
		}
		return r;
	}

	@Override
	public UserResult UpdateAddress(String userId, String TrueName, String Tel,
			String Mobile, int Province, int City, int Area, String Address,
			String ZipCode, int AddressID,String IsDefault) {
		// Sends the same ten fields as AddAddress plus AddressID, with identical key spellings, to
		// the same UserAddress.asmx path.
		UserResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("userId", userId);
		objects.put("TrueName", TrueName);
		objects.put("Tel", Tel);
		objects.put("Mobile", Mobile);
		objects.put("Province", Province);
		objects.put("City", City);
		objects.put("Area", Area);
		objects.put("Address", Address);
		objects.put("ZipCode", ZipCode);
		objects.put("AddressID", AddressID);
		objects.put("IsDefault", IsDefault);
		String result = MobileNetService.getInstance().GetWebService(
				"UpdateAddress",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/UserAddress.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("修改地址="+result);
			r = JSON.parseObject(result, UserResult.class);
		}
		return r;
	}

	@Override
	public AddressListResult GetAddressList(String userId) {
		// Sends only userId and parses the whole list reply into one AddressListResult. An empty
		// reply gives null, not an empty list.
		AddressListResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("userId", userId);
		String result = MobileNetService.getInstance().GetWebService(
				"GetAddressList",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/UserAddress.asmx",
				objects);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("获取地址列表="+result);
			r = JSON.parseObject(result, AddressListResult.class);
		}
		return r;
	}

	@Override
	public OperateResult SetFavorite(String userID,String sourceType,String sourceID) {
		// All three arguments are strings here. The reply is parsed into OperateResult, while the
		// batch SetFavorites call parses into UserResult.
		OperateResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("userID", userID);
		objects.put("sourceType", sourceType);
		objects.put("sourceID", sourceID);
		String result = MobileNetService.getInstance().GetWebService(
				"SetFavorite",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/Favorite.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("取消收藏="+result);
			r = JSON.parseObject(result, OperateResult.class);
		}
		return r;
	}

	@Override
	public UserResult SetFavorites(String userID,String source) {
		// Forwards one source string, whose structure the service defines, to the Favorite.asmx
		// path.
		UserResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("userID", userID);
		objects.put("source", source);
		// The remote operation name starts with a lowercase s, unlike the Java method name. The
		// string must match the service exactly.
		String result = MobileNetService.getInstance().GetWebService(
				"setFavorites",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/Favorite.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("收藏/取消收藏="+result);
			r = JSON.parseObject(result, UserResult.class);
		}
		return r;
	}

	@Override
	public PersonImg GetPersonImg(String userid) {
		// The lowercase key userid is used here, and the log line includes that id so each reply
		// in the output can be matched to its request.
		PersonImg r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("userid", userid);
		String result = MobileNetService.getInstance().GetWebService(
				"GetPersonImg",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/Person.asmx",
				objects);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("获取用户头像=userid:"+userid+";"+result);
			r = JSON.parseObject(result, PersonImg.class);
		}
		return r;
	}

	@Override
	public PersonResult GetPersonInfo(String UserID) {
		// Sends UserID with a capital U and D, and parses the profile reply into PersonResult.
		PersonResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("UserID", UserID);
		String result = MobileNetService.getInstance().GetWebService(
				"GetPersonInfo",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/Person.asmx",
				objects);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("获取资料="+result);
			r = JSON.parseObject(result, PersonResult.class);
		}
		return r;
	}

	@Override
	public UserResult GSSavePersonInfo(String token,String userId, String NickName,
			int Sex, String Birthday, String HeadImg,String drivercarddate) {
		// Sex is an int, while Birthday and drivercarddate are strings passed as given, so any
		// date formatting must happen before this call.
		UserResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("token", token);
		objects.put("userId", userId);
		objects.put("NickName", NickName);
		objects.put("Sex", Sex);
		objects.put("Birthday", Birthday);
		objects.put("HeadImg", HeadImg);
		objects.put("drivercarddate", drivercarddate);
		// The operation invoked is SavePersonInfo, without the GS prefix of the Java method name,
		// even though token is still included in the arguments.
		String result = MobileNetService.getInstance().GetWebService(
				"SavePersonInfo",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/Person.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("修改资料="+result);
			r = JSON.parseObject(result, UserResult.class);
			
		}
		return r;
	}

	@Override
	public UserResult AddMessage(String userId, int CompanyID, String FullName,
			String Tel, String Mobile, String Email, String Content) {
		UserResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("userId", userId);
		objects.put("CompanyID", CompanyID);
		objects.put("FullName", FullName);
		objects.put("Tel", Tel);
		objects.put("Mobile", Mobile);
		objects.put("Email", Email);
		objects.put("Content", Content);
		String result = MobileNetService.getInstance().GetWebService(
				"AddMessage",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/Message.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("添加留言="+result);
			r = JSON.parseObject(result, UserResult.class);
		}
		return r;
	}

	@Override
	public UserResult SubmitResume(String userId, String JobID) {
		// JobID is taken and sent as a string, together with userId, to User/Candidates.asmx.
		UserResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("userId", userId);
		objects.put("JobID", JobID);
		String result = MobileNetService.getInstance().GetWebService(
				"SubmitResume",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/Candidates.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("申请职位="+result);
			r = JSON.parseObject(result, UserResult.class);
		}
		return r;
	}

	@Override
	public BindResult GSThirdBindUnBlund(String token, int userID, int numType,
			String number, String nickName, String headImg) {
		// numType, number, nickName and headImg describe the account being bound or unbound.
		// Unlike GSBindUnBlund, no chkType or chkCode is sent.
		BindResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("token", token);
		objects.put("userID", userID);
		objects.put("numType", numType);
		objects.put("number", number);
		objects.put("nickName", nickName);
		objects.put("headImg", headImg);
		String result = MobileNetService.getInstance().GetWebService(
				"GSThirdBindUnBlund",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/LoginAndReg.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("ThirdBindUnBlund="+result);
			r = JSON.parseObject(result, BindResult.class);
			
		}
		return r;
	}

	@Override
	public BindResult GSBindUnBlund(String token, int userID, int numType,
			String number, int chkType, String chkCode) {
		// Takes the same numType, number, chkType and chkCode set as GSCheckCode, plus token and
		// userID. It reports through BindResult instead of UserResult.
		BindResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("token", token);
		objects.put("userID", userID);
		objects.put("numType", numType);
		objects.put("number", number);
		objects.put("chkType", chkType);
		objects.put("chkCode", chkCode);
		String result = MobileNetService.getInstance().GetWebService(
				"GSBindUnBlund",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/LoginAndReg.asmx",
				objects);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("通讯工具绑定/解绑="+result);
			r = JSON.parseObject(result, BindResult.class);
			
		}
		return r;
	}
	
	@Override
	public UserResult GenVerifyCode(int UserID, int contentType, int numType,
			String number) {
		// UserID, contentType and numType are ints, and number is the string target. No token is
		// sent, unlike GSCheckCode, and the request goes to User/VerifyCode.asmx.
		UserResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("UserID", UserID);
		objects.put("contentType", contentType);
		objects.put("numType", numType);
		objects.put("number", number);
		String result = MobileNetService.getInstance().GetWebService(
				"GenVerifyCode",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/VerifyCode.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("发送结果="+result);
			r = JSON.parseObject(result, UserResult.class);
			
		}
		return r;
	}

	@Override
	public UserResult GSCheckCode(String token, int UserID, int numType,
			String number,int chkType, String chkCode) {
		// Checks a code against the same VerifyCode.asmx path that GenVerifyCode uses. It sends
		// UserID with a capital U, as GenVerifyCode does.
		UserResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("token", token);
		objects.put("UserID", UserID);
		objects.put("numType", numType);
		objects.put("number", number);
		objects.put("chkType", chkType);
		objects.put("chkCode", chkCode);
		String result = MobileNetService.getInstance().GetWebService(
				"GSCheckCode",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/VerifyCode.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("验证结果="+result);
			r = JSON.parseObject(result, UserResult.class);
		}
		return r;
	}

	@Override
	public UserResult GSSavePersonNameCard(String token,String userId,
			String TrueName, String CardCode) {
		// Sends TrueName and CardCode with the token and userId to User/Person.asmx, the same path
		// used by GetPersonInfo and SavePersonInfo.
		UserResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("token", token);
		objects.put("userId", userId);
		objects.put("TrueName", TrueName);
		objects.put("CardCode", CardCode);
		String result = MobileNetService.getInstance().GetWebService(
				"GSSavePersonNameCard",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/Person.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("绑定身份证和姓名="+result);
			r = JSON.parseObject(result, UserResult.class);
		}
		return r;
	}

	@Override
	public AddressResult GetDefaultAddress(String UserId) {
		// The key here is UserId, which differs in case from the userId used by the other calls on
		// UserAddress.asmx.
		AddressResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("UserId", UserId);
		String result = MobileNetService.getInstance().GetWebService(
				"GetDefaultAddress",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/UserAddress.asmx",
				objects);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("默认收货地址="+result);
			r = JSON.parseObject(result, AddressResult.class);
		}
		return r;
	}

	@Override
	public Current UseSale(String pushID, String UseType) {
		// Both arguments are strings. This call goes to Shop/Sale.asmx, which UseSaleHead also
		// uses with the same pushID key.
		Current r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("pushID", pushID);
		objects.put("UseType", UseType);
		String result = MobileNetService.getInstance().GetWebService(
				"UseSale",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"Shop/Sale.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("确认消费结果="+result);
			r = JSON.parseObject(result, Current.class);
		}
		return r;
	}

	@Override
	public LogisticsResult GetOrderLogistics(String oId) {
		// Sends the order id under the key oId and parses the reply into LogisticsResult.
		LogisticsResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("oId", oId);
		String result = MobileNetService.getInstance().GetWebService(
				"GetOrderLogistics",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/Logistics.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("订单物流信息="+result);
			r = JSON.parseObject(result, LogisticsResult.class);
		}
		return r;
	}

	@Override
	public Current IsPayPwd(String userID) {
		// Asks the login service about one user's payment-password state. It parses into Current,
		// the model also returned by VerifyLgnConIsEmpty, IsHavePwd and ChangePwd.
		Current r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("userID", userID);
		String result = MobileNetService.getInstance().GetWebService(
				"IsPayPwd",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/LoginAndReg.asmx",
				objects);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("用户消费密码设置状态="+result);
			r = JSON.parseObject(result, Current.class);
		}
		return r;
	}

	@Override
	public UserLoginResult GetUserID(String key) {
		// Sends a key string to the login service and reuses GSLogin's UserLoginResult model for
		// the reply.
		UserLoginResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("key", key);
		String result = MobileNetService.getInstance().GetWebService(
				"GetUserID",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/LoginAndReg.asmx",
				objects);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("商家获取用户ID="+result);
			r = JSON.parseObject(result, UserLoginResult.class);
		}
		return r;
	}

	@Override
	public UserLoginResult CompanyRegUser(String mobile,String comid) {
		// mobile goes out as given, but comid arrives as a string and is converted before sending.
		UserLoginResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("mobile", mobile);
		// StringUtils.SafeInt is given comid with 0 as its second argument, so the service
		// receives an int here, not the raw string.
		objects.put("comid", StringUtils.SafeInt(comid, 0));
		String result = MobileNetService.getInstance().GetWebService(
				"CompanyRegUser",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/LoginAndReg.asmx",
				objects);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("商家获取用户ID="+result);
			r = JSON.parseObject(result, UserLoginResult.class);
		}
		return r;
	}

	@Override
	public MessageResult GetModel(String messID) {
		// Fetches one message by messID from User/SystemMsg.asmx, the same path that
		// UpdateSystemMsg uses.
		MessageResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("messID", messID);
		String result = MobileNetService.getInstance().GetWebService(
				"GetModel",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/SystemMsg.asmx",
				objects);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("授权结果="+result);
			r = JSON.parseObject(result, MessageResult.class);
		}
		return r;
	}
	@Override
	public EventFavoriteResult EventFavorite(String uID, int FavType,
			String keyWord, int DataType, int PageIndex, int PageSize) {
		// FavType, DataType, PageIndex and PageSize are sent as ints without checks. Whether
		// paging starts at 0 or 1 is decided by the service.
		EventFavoriteResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("uID", uID);
		objects.put("FavType", FavType);
		objects.put("keyWord", keyWord);
		objects.put("DataType", DataType);
		objects.put("PageIndex", PageIndex);
		objects.put("PageSize", PageSize);
		// The remote operation is GetFavoriteDiff, not a name derived from the Java method name,
		// and it runs on the Favorite.asmx path.
		String result = MobileNetService.getInstance().GetWebService(
				"GetFavoriteDiff",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/Favorite.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("获取收藏活动列表="+result);
			r = JSON.parseObject(result, EventFavoriteResult.class);
		}
		return r;
	}

	@Override
	public EventDetailResult GetActive(String aID) {
		// aID is a string here, while GetActiveDetails sends aID as an int to the same
		// Exhibit.asmx path and parses into a different model.
		EventDetailResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("aID", aID);
		String result = MobileNetService.getInstance().GetWebService(
				"GetActive",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"Lottery/Company/Exhibit.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("收藏活动详情="+result);
			r = JSON.parseObject(result, EventDetailResult.class);
		}
		return r;
	}

	@Override
	public WinnerNameResult GetWinnersByItem(String cID) {
		// Sends cID as a string to Exhibit.asmx and parses the winner list reply into
		// WinnerNameResult.
		WinnerNameResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("cID", cID);
		String result = MobileNetService.getInstance().GetWebService(
				"GetWinnersByItem",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"Lottery/Company/Exhibit.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("奖项对应中奖名单="+result);
			r = JSON.parseObject(result, WinnerNameResult.class);
		}
		return r;
	}

	@Override
	public ActiveDetailsResult GetActiveDetails(int aID) {
		// The int aID is boxed into the map, and the reply is parsed into ActiveDetailsResult.
		ActiveDetailsResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("aID", aID);
		String result = MobileNetService.getInstance().GetWebService(
				"GetActiveDetails",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"Lottery/Company/Exhibit.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("查看活动详情="+result);
			r = JSON.parseObject(result, ActiveDetailsResult.class);
		}
		return r;
	}

	@Override
	public FavResult IsFav(String UserID, String DataID, int Type) {
		// UserID and DataID are strings, while Type is an int. The reply is parsed into FavResult.
		FavResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("UserID", UserID);
		objects.put("DataID", DataID);
		objects.put("Type", Type);
		String result = MobileNetService.getInstance().GetWebService(
				"IsFav",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"Lottery/Company/Exhibit.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("判断用户是否有收藏抽奖="+result);
			r = JSON.parseObject(result, FavResult.class);
		}
		return r;
	}

	@Override
	public CompanyDrawResult GetLotteryList(String comID, int Status,
			int PageIndex, int PageSize) {
		// This is the only method that targets Lottery/Company/Index.asmx. comID is a string,
		// while Status and the paging values are ints.
		CompanyDrawResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("comID", comID);
		objects.put("Status", Status);
		objects.put("PageIndex", PageIndex);
		objects.put("PageSize", PageSize);
		String result = MobileNetService.getInstance().GetWebService(
				"GetLotteryList",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"Lottery/Company/Index.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("获取抽奖活动列表="+result);
			r = JSON.parseObject(result, CompanyDrawResult.class);
		}
		return r;
	}

	@Override
	public MyWinResult GetMyWin(String uID, int PageIndex, int PageSize) {
		// Pages through results with PageIndex and PageSize on Lottery/User/User.asmx, the path
		// that GetMyWinDetail also uses.
		MyWinResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("uID", uID);
		objects.put("PageIndex", PageIndex);
		objects.put("PageSize", PageSize);
		String result = MobileNetService.getInstance().GetWebService(
				"GetMyWin",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"Lottery/User/User.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("获取我参与过并且已中奖的活动列表="+result);
			r = JSON.parseObject(result, MyWinResult.class);
		}
		return r;
	}

	@Override
	public OperateResult UpdateVisitCount(int accessType, int accessID,
			int userID) {
		// All three arguments are ints, sent to Shop/AccessCount.asmx, and the reply is parsed
		// into OperateResult.
		OperateResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("accessType", accessType);
		objects.put("accessID", accessID);
		objects.put("userID", userID);
		String result = MobileNetService.getInstance().GetWebService(
				"UpdateVisitCount",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"Shop/AccessCount.asmx",
				objects);
		if (!StringUtils.isEmpty(result) && !result.equals("anyType{}")) {
			System.out.println("更新访问次数="+result);
			r = JSON.parseObject(result, OperateResult.class);
		}
		return r;
	}

	@Override
	public MyWinDetailResult GetMyWinDetail(int ID) {
		// Sends a single int under the key ID to the same path as GetMyWin.
		MyWinDetailResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("ID", ID);
		String result = MobileNetService.getInstance().GetWebService(
				"GetMyWinDetail",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"Lottery/User/User.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("获取我参与过并且已中奖的活动详="+result);
			r = JSON.parseObject(result, MyWinDetailResult.class);
		}
		return r;
	}

	@Override
	public GetShopCarNumResult GetShopCarNum(String userId) {
		// Sends userId to User/ShopCar.asmx and parses the count reply into GetShopCarNumResult.
		GetShopCarNumResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("userId", userId);
		String result = MobileNetService.getInstance().GetWebService(
				"GetShopCarNum",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/ShopCar.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("用户购物车里的数量="+result);
			r = JSON.parseObject(result, GetShopCarNumResult.class);
		}
		return r;
	}

	@Override
	public UserResult UsePreferential(int preid, int comid, int userid, int count,
			String money) {
		// preid, comid, userid and count are ints, but money is a string, so the amount's
		// formatting is whatever the caller passes.
		UserResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("preid", preid);
		objects.put("comid", comid);
		objects.put("userid", userid);
		objects.put("count", count);
		objects.put("money", money);
		String result = MobileNetService.getInstance().GetWebService(
				"UsePreferential",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"Shop/Preferential.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("确认消费="+result);
			r = JSON.parseObject(result, UserResult.class);
		}
		return r;
	}

	@Override
	public SaleHead UseSaleHead(String pushID) {
		// Uses the same pushID key and Shop/Sale.asmx path as UseSale, but parses into SaleHead.
		SaleHead r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("pushID", pushID);
		String result = MobileNetService.getInstance().GetWebService(
				"UseSaleHead",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"Shop/Sale.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("确认消费 提醒消息头="+result);
			r = JSON.parseObject(result, SaleHead.class);
		}
		return r;
	}

	@Override
	public UserResult UpdateSystemMsg(String userId, String SystemMsgID) {
		// SystemMsgID is a string and goes with userId to User/SystemMsg.asmx.
		UserResult r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("userId", userId);
		objects.put("SystemMsgID", SystemMsgID);
		String result = MobileNetService.getInstance().GetWebService(
				"UpdateSystemMsg",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/SystemMsg.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("设置消息为已读="+result);
			r = JSON.parseObject(result, UserResult.class);
		}
		return r;
	}

	@Override
	public Current VerifyLgnConIsEmpty(String userID, String type) {
		// Unlike VerifyLgnCon, both userID and type are strings here and no password is sent.
		Current r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("userID", userID);
		objects.put("type", type);
		String result = MobileNetService.getInstance().GetWebService(
				"VerifyLgnConIsEmpty",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"User/LoginAndReg.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("用户的登录|消费密码是否为空="+result);
			r = JSON.parseObject(result, Current.class);
		}
		return r;
	}

	@Override
	public Current IsHavePwd(String UserID) {
		// Targets UserCenter.asmx directly under the base, not under User/, and sends the key
		// UserID.
		Current r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("UserID", UserID);
		String result = MobileNetService.getInstance().GetWebService(
				"IsHavePwd",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"UserCenter.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("用户的登录密码是否为空="+result);
			r = JSON.parseObject(result, Current.class);
		}
		return r;
	}

	@Override
	public Current ChangePwd(String UserID,String OldPassword, String NewPassword,
			String ConfirmPassword,String token, String setPass) {
		// All six values are strings and go to UserCenter.asmx unchanged. NewPassword and
		// ConfirmPassword are not compared here; both are sent as given.
		Current r = null;
		HashMap<String, Object> objects = new HashMap<String, Object>();
		objects.put("UserID", UserID);
		objects.put("OldPassword", OldPassword);
		objects.put("NewPassword", NewPassword);
		objects.put("ConfirmPassword", ConfirmPassword);
		objects.put("token", token);
		objects.put("setPass", setPass);
		String result = MobileNetService.getInstance().GetWebService(
				"ChangePwd",
				"http://ws.example/",
				ZQConfig.GetServiceUrl()+"UserCenter.asmx",
				objects);
		if (!StringUtils.isEmpty(result)&& !result.equals("anyType{}")) {
			System.out.println("设置、修改登录密码="+result);
			r = JSON.parseObject(result, Current.class);
		}
		return r;
	}
	
}
