/*
 * Reads and writes, for each user, the list of features already opened, which decides whether
 * red-dot hints show. The list is stored in the SharedPreferences file "stuserreddotkey2014",
 * keyed by user id, as the code constants below joined by commas. A code in the list means its
 * hint is cleared. WriteRedDot appends codes, the Remove methods take them out, and the isShow
 * methods combine isEnterFlag checks for the user from ConfigHelper. The key "0" is read for the
 * agreement code.
 */
package com.zq.caraunt.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zq.caraunt.model.caraunt.User;

/**
 * 个人中心的红点和各个模块的小红点提示数据的读写
 */
public class SuperRedDotUtils {

    /**
     * Codes in the visited list are matched by substring, so a code must not occur inside another
     * stored code.
     */
    public static String IS_ENTER_PWD ="10001";      //是否进入密码界面
    public static String IS_ENTER_USERINFO ="10002";     //是否进入个人中心设置界面
    public static String IS_ENTER_CAR ="10003" ;       //是否进入车辆信息界面
    public static String IS_ENTER_AGREE ="10004" ;     //是否以阅读同意书
    public static String IS_ENTER_COMPANY_HOME ="10005" ;
    public static String IS_ENTER_MSG ="10006" ;

    /**
     * 是否进入按钮的红点状态
     * @param context
     * @param userId userid
     * @param enterAbility 功能module
     * @return
     */
    public static boolean isEnterFlag(Context context, String userId, String enterAbility){
        // An empty id falls back to the logged-in user. With no user at all the method returns
        // true, which the callers here read as already entered.
        if (userId == null || userId.equals("")){
           User user = ConfigHelper.GetUserInfo(context);
           if (user != null && user.getUserId() != null){
               userId =user.getUserId();
           } else {

               return true;
           }
        }

        String result =GetRedDot(context,userId);
        return result.contains(enterAbility);
    }


    /**
     * desc :个人中心设置tab的中红点的显示与隐藏
     * @param context
     * @return
     */
    public static boolean isShowSettingRedDot(Context context){
       User user = ConfigHelper.GetUserInfo(context);
       boolean isShow =false;
       if (user != null && user.getUserId() != null){
           String result =GetRedDot(context,user.getUserId());
           String resultAgree = GetRedDot(context,"0");
           // The dot shows when the password code is missing from the user's list or the agreement
           // code is missing from the list under key "0". With no logged-in user it stays hidden.
           if (!result.contains(IS_ENTER_PWD) || !resultAgree.contains(IS_ENTER_AGREE)){
               isShow =true;
           }
       }

       return isShow;
   }


    /**
     * desc :个人中心tab的中红点的显示与隐藏
     *
     * @param context
     * @return
     */
    public static boolean isShowPersionTabRedDot(Context context){
        User user = ConfigHelper.GetUserInfo(context);
        // Starts as shown and is cleared only when every required feature is marked entered. For
        // an SA user that is the user-info and message codes; otherwise it is also the car code
        // and a hidden settings dot. With no logged-in user, no dot is shown.
        boolean isShow =true;
        if (user == null || user.getUserId() == null){
            return  false;
        }else {
            if (user.isIsSa()){
                    if (user != null && user.getUserId() != null){
                        if (isEnterFlag(context,user.getUserId(),IS_ENTER_USERINFO) && isEnterFlag(context,user.getUserId(),IS_ENTER_MSG)){
                            isShow =false;
                        }
                    }
            }else{
                if (user != null && user.getUserId() != null){
                    if (isEnterFlag(context,user.getUserId(),IS_ENTER_USERINFO) && isEnterFlag(context,user.getUserId(),IS_ENTER_CAR) && isEnterFlag(context,user.getUserId(),IS_ENTER_MSG)
                            && !isShowSettingRedDot(context)){
                        isShow =false;
                    }
                }
            }
        }
        return  isShow;
    }



    /**
    * desc ：获取配置文件中对应KEY红点状态
    *
    * @param :UserId用户ID 0
    * @return : 存的是被点击过的item
    */
    public static String GetRedDot(Context context, String UserId) {
        String result = GetValueBySharePreference(context, "stuserreddotkey2014", UserId, Context.MODE_PRIVATE);
        // Turns a missing value into "", so callers can call contains without a null check.
        if (result == null) {
            result = "";
        }
        return result;
    }

    /**
     * desc :写入配置文件中对应KEY红点状态(以逗号为分隔符,前后都没有空格)
     *
     * @param context
     * @param UserId        用户ID
     * @param dotStatustStr 该值为各个功能点的常量
     */
    public static void WriteRedDot(Context context, String UserId, String dotStatustStr) {
        if (UserId == null || UserId.equals("")) {
            User user = ConfigHelper.GetUserInfo(context);
            if (user != null && user.getUserId() != null) {
                UserId = user.getUserId();
            } else {
                return;
            }
        }

        String result = GetValueBySharePreference(context, "stuserreddotkey2014", UserId, Context.MODE_PRIVATE);

        // result有值的情况，已包含的值不再重复写入
        if (result != null && !result.equals("")) {
            // Appends only when the code is not there yet, so repeated writes leave the list
            // unchanged. Example: a stored "10001" plus "10003" becomes "10001,10003".
            if (!result.contains(dotStatustStr)) {
                result = result + "," + dotStatustStr;
                SetSharePReferencesValue("stuserreddotkey2014", UserId, result, Context.MODE_APPEND, context);
            }
        } else {
            SetSharePReferencesValue("stuserreddotkey2014", UserId, dotStatustStr, Context.MODE_APPEND, context);
        }

    }

    /**
    * desc ：删除用户的红点提示信息
    *
    * @param context
    * @param userId  :用户Id
    */
    public static void RemoveUserRedDot(Context context,String userId) {
        SharedPreferences sp = context.getSharedPreferences("stuserreddotkey2014", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Removes the user's whole list, so every hint for that user shows again.
        editor.remove(userId);
        editor.commit();
        System.out.println("SuperRedDotUtils 写入配置文件完成！");

    }

    /**
     * desc ：根据用户ID和该模块(功能)名称,从获取配置文件中去除对应点击过的数据
     *
     * @param context
     * @param userId     :用户Id
     * @param moduleName :该模块(功能)名称
     */
    public static void RemoveFunctionRedDot(Context context, String userId, String moduleName) {
        SharedPreferences sp = context.getSharedPreferences("stuserreddotkey2014", Context.MODE_PRIVATE);

        String result = sp.getString(userId, null);
        if (result != null && !result.equals("")) {
            SharedPreferences.Editor editor = sp.edit();

            // Together the two checks mean the whole list equals the code, so removing the key is
            // enough.
            if (result.indexOf(moduleName) == 0 && result.length() == moduleName.length()) {
                editor.remove(userId);
            } else {
                // Example: "10001,10003,10006" minus "10003" gives "10001,,10006", then
                // "10001,10006". Removing "10001" from "10001,10003" leaves ",10003", which is
                // trimmed to "10003". At most one edge comma is trimmed per call.
                result = result.replace(moduleName, "").replace(",,", ",");
                if (result.startsWith(",")) {
                    result = result.substring(1);
                } else if (result.endsWith(",")) {
                    result = result.substring(0, result.length() - 1);
                }

                editor.putString(userId, result);

            }


            editor.commit();
            System.out.println("SuperRedDotUtils 写入配置文件完成！");
        } else {
            System.out.println("SuperRedDotUtils RemoveFunctionRedDot null");
        }
    }


    public static String GetValueBySharePreference(Context context, String fileName, String key, int type) {

        SharedPreferences s = context.getSharedPreferences(fileName, type);
        // Returns the stored string, or null when the key is missing.
        String strValue = s.getString(key, null);
        if (strValue == null || strValue == "") {
            strValue = null;
        }
        return strValue;
    }

    public static void SetSharePReferencesValue(String fileName, String key, String value, int type, Context context) {

        SharedPreferences sp = context.getSharedPreferences(fileName, type);
        SharedPreferences.Editor editor = sp.edit();

        editor.putString(key, value);

        // commit writes synchronously before it returns, so a read that follows sees the new list.
        editor.commit();
        System.out.println("SuperRedDotUtils 写入配置文件完成！");

    }


}
