/*
 * String keys shared by code that stores and reads user, third-party login, user property and
 * company data. Each value equals its constant's name, except User_Key.
 */
package com.zq.caraunt.config;

public class KeysConfig {
	public static  final String Woshare_Result_Key="Woshare_Result_Key";
	
	public static final String User_Key="JSlogin2014";
	public static final String User_Third_Key="User_Third_Key";
	public static final String User_Property_Key="User_Property_Key";
	
	public static final String CompanyInfo_Key="CompanyInfo_Key";
	
	public static final String Company_Key="Company_Key";
	public static final String Company_User_KEY="Company_User_KEY";
}
