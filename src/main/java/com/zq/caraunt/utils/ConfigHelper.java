/*
 * Persists and reads the app's login state and cached settings in Android SharedPreferences, one
 * preferences file per key, where each file's name is also the name of its single entry. Most
 * values go through SetSharePReferencesValue, which BTS-encodes the text. Every matching reader
 * decodes with BTS.decodeBTS and then parses with Gson or org.json. A "Company_User_KEY" marker
 * records whether the stored account is a user ("1") or a company ("2"). ClearInfo wipes the
 * login-related keys. Server configuration uses a separate Base64 and Zip format built by
 * SetServiceJson and read by GetCarServices.
 */
package com.zq.caraunt.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zq.caraunt.activity.usercenter.LoginWoShareActivity;
import com.zq.caraunt.activity.usercenter.UserCenterActivity;
import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.model.UserAgreeInfo;
import com.zq.caraunt.model.car.user.CarConfigInfo;
import com.zq.caraunt.model.caraunt.Company;
import com.zq.caraunt.model.caraunt.CompanyLoginInfo;
import com.zq.caraunt.model.caraunt.LoginOrRegisterInfo;
import com.zq.caraunt.model.caraunt.ThirdInfo;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.model.caraunt.UserPropertyInfo;
import com.zq.caraunt.model.usercenter.UseIsLogin;
import com.zq.common.encode.BTS;
import com.zq.common.encode.Base64;
import com.zq.common.file.Zip;
import com.zq.common.other.StringUtils;
import com.zenleren.woshare.entiy.WoShareResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigHelper {
	
	/**
	 * 登录用户
	 * @param act
	 */
	public static void LoginUser(Activity act){
		User user=GetUserInfo(act);
		// A stored user with a non-null id counts as logged in and goes to the user center. A
		// missing user, or one without an id, is sent to the login screen instead.
		if(user!=null&&user.getUserId()!=null){
			((MyApplication) act.getApplication()).setMustTurnUserCenter(false); //设置登录跳转不去个人中心
			IntentUtil.ShowActivityForResult(act, UserCenterActivity.class);
		}else{
			IntentUtil.ShowActivityForResult(act, LoginWoShareActivity.class);
		}		
	}
	
	/**
	 * 获得首页图片地址
	 * @param context
	 * @return
	 */
	public static String GetImageAdd (Context context){
		SharedPreferences mySharedPreferences= context.getSharedPreferences("ImageAdd", Activity.MODE_PRIVATE);			
		return mySharedPreferences.getString("ImageAdd", "");
	}
	
	/**
	 * 保存首页图片地址
	 * @param tag
	 * @param context
	 */
	public static void SetImageAdd(String tag,Context context){		
		String mTag= GetImageAdd(context);
		// The value is written only when it differs from the current one, and it is stored as
		// plain text without BTS encoding, so GetImageAdd reads it back directly and returns ""
		// when nothing is stored.
		if(!mTag.equals(tag)){
			SharedPreferences mySharedPreferences= context.getSharedPreferences("ImageAdd", Activity.MODE_PRIVATE);			
			SharedPreferences.Editor editor = mySharedPreferences.edit();	
			editor.putString("ImageAdd",tag);
			editor.commit();
		}
	}
	/**
	 * 将用户信息转为JSON
	 * @param info
	 * @return
	 */
	public static String SetUserInfo(User info){
		String jsonStr="";
		Gson gson=new Gson();
		// Only serializes the user to Gson JSON; nothing is stored or encoded here.
		jsonStr=gson.toJson(info);
		return jsonStr;
	}
	/**
	 * 清除用户信息
	 * @param context
	 */
	public static void ClearInfo(Context context){
		// Covers the seven account keys written by SetCompanyInfo, SetUserInfo and
		// SetWoshareResult; "ImageAdd" and "stuserkey2014" are kept.
		ClearInfo(context, "Company_Key");
		ClearInfo(context, "JSlogin2014");	
		ClearInfo(context, "Company_User_KEY");	
		ClearInfo(context, "CompanyInfo_Key");	
		ClearInfo(context, "User_Property_Key");	
		ClearInfo(context, "User_Third_Key");	
		ClearInfo(context, "Woshare_Result_Key");	
		
	}
	/**
	 * 清除用户信息
	 * @param context
	 * @param key
	 */
	public static void ClearInfo(Context context,String key){
		// The key names both the preferences file and the entry inside it, matching how
		// SetSharePReferencesValue writes, so only that one entry is removed.
		SharedPreferences mySharedPreferences= context.getSharedPreferences(key, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.remove(key);
		editor.commit();
		
	}
	
	//保存商家的COMPANY对象
	public static void SetCompanyInfo(Context context,Company company,CompanyLoginInfo clInfo) {
		// Marker "2" makes GetUserOrCompany report a company account.
		SetSharePReferencesValue("Company_User_KEY","2",Context.MODE_PRIVATE,context);
		SetSharePReferencesValue("Company_Key",new Gson().toJson(company),Context.MODE_PRIVATE,context);
		SetSharePReferencesValue("CompanyInfo_Key",new Gson().toJson(clInfo),Context.MODE_PRIVATE,context);
	}
	//保存用户信息
	public static void SetUserInfo(Context context, LoginOrRegisterInfo info) {
		// Marker "1" makes GetUserOrCompany report a user account; the three user parts are stored
		// under separate keys.
		SetSharePReferencesValue("Company_User_KEY","1",Context.MODE_PRIVATE,context);
		SetSharePReferencesValue("JSlogin2014",new Gson().toJson(info.getUserInfo()),Context.MODE_PRIVATE,context);
		SetSharePReferencesValue("User_Property_Key",new Gson().toJson(info.getUserPropertyList()),Context.MODE_PRIVATE,context);
		SetSharePReferencesValue("User_Third_Key",new Gson().toJson(info.getThirdInfo()),Context.MODE_PRIVATE,context);
	}
	
	//保存分享天象数据
	public static void SetWoshareResult(Context context,WoShareResult woShareResult) {
		SetSharePReferencesValue("Woshare_Result_Key",new Gson().toJson(woShareResult),Context.MODE_PRIVATE,context);
	}
	//获取天象数据
	public static WoShareResult GetWoshareResult(Context context) {
		WoShareResult woShareResult = GetObjectFromJson(context,"Woshare_Result_Key",WoShareResult.class);
		return woShareResult;
	}
	public static <T> T GetObjectFromJson(Context context,String key,Class<T> classT) {
		// Reads the encoded string, decodes it with BTS and maps it to classT with Gson. A missing
		// or empty value, or any exception during decoding or parsing, gives null.
		SharedPreferences mySharedPreferences = context.getSharedPreferences(key,Activity.MODE_PRIVATE);	
		String inString = mySharedPreferences.getString(key, null);
		T t = null;
		if (inString != null && inString != "") {
			try {
				inString = BTS.decodeBTS(inString);
				System.out.println("GetObjectFromJson=="+inString);
				t = new Gson().fromJson(inString,classT);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return t;
	}

	/**
	 * 获得用户或者慕商信息
	 * @param context
	 * @return 1.用户：2.慕商
	 */
	public static int GetUserOrCompany(Context context){
		SharedPreferences mySharedPreferences= context.getSharedPreferences("Company_User_KEY", Activity.MODE_PRIVATE);
		String inString = mySharedPreferences.getString("Company_User_KEY", null);
		// With no marker stored the result is 1 (user). After SetCompanyInfo the stored "2"
		// decodes to 2, and StringUtils.SafeInt is given 1 as its fallback.
		int userOrComapny =1;
		if(inString != null && inString != ""){
			userOrComapny = StringUtils.SafeInt(BTS.decodeBTS(inString),1);
		}
			return userOrComapny;
	}
	//获取公司CompanyInfo
	public static CompanyLoginInfo GetCompanyLoginInfo(Context context){
		return GetObjectFromJson(context, "CompanyInfo_Key", CompanyLoginInfo.class);
	}
	
	/**
	 * 获得商家信息
	 * @param context
	 * @return
	 */
	public static Company GetCompany(Context context){
		return GetObjectFromJson(context, "Company_Key", Company.class);
	}
	
	//判断是否拥有车型系列id
	public static boolean CheckExistsUserCar(List<UserPropertyInfo> userPropertyInfos){
		boolean check = false;
		// A null or empty list gives false without looping.
		if(userPropertyInfos == null || userPropertyInfos.size() == 0){
			return check;
		}else{
			for (UserPropertyInfo userPropertyInfo : userPropertyInfos) {
				// Returns true as soon as one property has type "1" and a non-empty string value.
				if(userPropertyInfo.getPropertyType().equals("1") && !TextUtils.isEmpty(userPropertyInfo.getStringValue())){
					check = true;
					break;
				}
			}
		}
		return check;
	}
	
	/**
	 * 获得用户属性列表
	 * @param context
	 * @return
	 */
	public static List<UserPropertyInfo> GetUserPropertyList(Context context){
		SharedPreferences mySharedPreferences= context.getSharedPreferences("User_Property_Key", Activity.MODE_PRIVATE);			    
		String inString = mySharedPreferences.getString("User_Property_Key", null);	List<UserPropertyInfo> lUserPropertyInfos = null;
		// The stored text is the Gson JSON of a list; the TypeToken carries the generic element
		// type so Gson builds UserPropertyInfo objects. A parse failure is logged and yields null.
		if(inString==null||inString==""){
			return null;
		}else{
			try{
				inString = BTS.decodeBTS(inString);
				Gson gson=new Gson();
				lUserPropertyInfos =gson.fromJson(inString, new TypeToken<List<UserPropertyInfo>>(){}.getType());			
			}catch(Exception ex){
				ex.printStackTrace();
				System.out.println("GetUserInfo catch");
			}
		}
		return lUserPropertyInfos;
	}
	
	/**
	 * 获得用户绑定列表
	 * @param context
	 * @return
	 */
	public static List<ThirdInfo> GetUserThirds(Context context){
		SharedPreferences mySharedPreferences= context.getSharedPreferences("User_Third_Key", Activity.MODE_PRIVATE);			    
		String inString = mySharedPreferences.getString("User_Third_Key", null);
		List<ThirdInfo> lThirdInfos = null;
		// Same read, decode and parse steps as GetUserPropertyList, applied to the third-party
		// list saved by SetUserInfo.
		if(inString==null||inString==""){
			return null;
		}else{
			try{
				inString = BTS.decodeBTS(inString);
				Gson gson=new Gson();
				lThirdInfos =gson.fromJson(inString, new TypeToken<List<ThirdInfo>>(){}.getType());			
			}catch(Exception ex){
				ex.printStackTrace();
				System.out.println("GetUserInfo catch");
			}		
		}		
		return lThirdInfos;
		
	}
	
	/**
	 * 获得用户信息
	 * @param context
	 * @return
	 */
	public static User GetUserInfo(Context context){
		return GetObjectFromJson(context, "JSlogin2014", User.class);
	}	
	
	public static void SetSharePReferencesValue(String strKey,String strValue,int mode,Context ct){
		SharedPreferences mySharedPreferences= ct.getSharedPreferences(strKey, mode);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		// Every value written here is BTS-encoded, which is why the readers in this class decode
		// before parsing. commit writes synchronously and its boolean result is ignored.
		editor.putString(strKey, BTS.encodeBTS(strValue));
		editor.commit();
		System.out.println("写入配置文件完成！");
	}
	
	public static boolean SharePreferencesExists(String strKey,int mode,Context ct){
		SharedPreferences mySharedPreferences= ct.getSharedPreferences(strKey, mode);
		String teString = mySharedPreferences.getString(strKey, null);
		System.out.println("key值为："+teString);
		// Checks presence only: the stored value is not decoded, and any stored string, even an
		// empty one, counts as existing.
		if(teString ==null){
			return false;
		}else {
			return true;
		}
	}
	
	public static UserAgreeInfo GetUserAgreeByPreference(String strKey,Context ct){		
		UserAgreeInfo userAgreeInfo= null;
		SharedPreferences mySharedPreferences= ct.getSharedPreferences(strKey, Activity.MODE_PRIVATE);    
		String inString = mySharedPreferences.getString(strKey, null); 
		if(inString==null||inString==""){
			return userAgreeInfo;
		}else{				
			try {
				inString = BTS.decodeBTS(inString);
				// All four fields are required; a missing one makes getString throw JSONException,
				// and the whole result becomes null.
				JSONObject obj =new JSONObject(inString);
				userAgreeInfo=new UserAgreeInfo();
				userAgreeInfo.setID(obj.getString("ID"));
				userAgreeInfo.setVersion(obj.getString("Version"));
				userAgreeInfo.setContent(obj.getString("Content"));
				userAgreeInfo.setCreateTime(obj.getString("CreateTime"));
			} catch (JSONException e) {
				e.printStackTrace();
				userAgreeInfo = null;
			}
		}		
		return userAgreeInfo;
	}
	
	public static String GetValueBySharePreference (String strKey,int mode,Context ct){
		SharedPreferences mySharedPreferences= ct.getSharedPreferences(strKey, mode);
		String inString = mySharedPreferences.getString(strKey, null);
		// Returns the BTS-decoded text, or null when nothing or an empty value is stored.
		if(inString!=null&&inString!=""){
			inString = BTS.decodeBTS(inString);
		}else{
			inString = null;
		}
		return inString;
		
	}
	
	public static List<UseIsLogin> GetInfoList(Context context){
		String inString =GetValueBySharePreference("stuserkey2014",0,context);
		Gson gson=new Gson();
		// With nothing stored, inString is null and Gson returns null here, which WriteRock
		// replaces with a new list.
		List<UseIsLogin> list =gson.fromJson(inString, new TypeToken<List<UseIsLogin>>(){}.getType());
		return list;
	}
	
	public static boolean CheckInfoIn(List<UseIsLogin> list,String uid){
		boolean check = false;
		if(list != null){
			for (UseIsLogin userInfo : list) {
				// Matches the first entry whose uid equals the given one and whose goInfo is
				// exactly "y".
				if(userInfo.getUid().equals(uid) && userInfo.getGoInfo().equals("y")){
					check = true;
					break;
				}
			}
		}
		return check;
		
	}
	
	
	public static void  WriteRock(Context context,String uid,String goinfo,String companyid) {
		// Always appends a new entry, even when the uid is already listed, so the stored list
		// grows with each call. It is written back encoded with mode 0, the value of MODE_PRIVATE.
		List<UseIsLogin> useInfos = GetInfoList(context);
		if(useInfos == null){
			useInfos = new ArrayList<UseIsLogin>();
		}
		UseIsLogin useInfo = new UseIsLogin();
		useInfo.setUid(uid);
		useInfo.setGoInfo(goinfo);
		useInfo.setFlag(companyid);
		useInfos.add(useInfo);
		Gson gson = new Gson();
		String json = gson.toJson(useInfos);
		SetSharePReferencesValue("stuserkey2014", json, 0, context);
	}
	
	
	/**
	 * 获得缓存服务器配置内容
	 * @param strKey
	 * @param nType
	 * @param context
	 * @return
	 */
	public static CarConfigInfo GetCarServices(String strKey,int nType,Context context){
		// Reads the raw stored string without BTS decoding, so it expects the format produced by
		// SetServiceJson. The file mode is supplied by the caller.
		SharedPreferences mySharedPreferences= context.getSharedPreferences(strKey, nType);
		String result = mySharedPreferences.getString(strKey, null);
		if(result == null || result == ""){
			return null;
		}
		CarConfigInfo configInfo = null;
		try {
			configInfo = new CarConfigInfo();
			// Decoding runs in reverse order of SetServiceJson: Base64-decode, decompress, parse
			// JSON, then Base64-decode each field. For example, a version of "3" comes back as
			// "3". Only JSONException is caught and turns the result into null.
			JSONObject obj = new JSONObject(Zip.decompress(Base64.decode(result)));
			configInfo.setVersion(new String(Base64.decode(obj.getString("version"))));
			configInfo.setJson(new String(Base64.decode(obj.getString("json"))));
		} catch (JSONException e) {
			configInfo = null;
			e.printStackTrace();
		}
	
		return configInfo;
	}
	
	/**
	 * 服务器配置压缩编码
	 * @param version
	 * @param json
	 * @return
	 */
	public static String SetServiceJson(String version, String json) {
		// Each field is Base64-encoded before it is placed in single quotes, which org.json's
		// JSONObject accepts when parsing. The whole JSON text is then compressed and
		// Base64-encoded into one storable string.
		String result =String.format("{\"version\":'%s',\"json\":'%s'}",
				Base64.encode(version.getBytes()),Base64.encode(json.getBytes()));
		return Base64.encode(Zip.compress(result));
	}
}
