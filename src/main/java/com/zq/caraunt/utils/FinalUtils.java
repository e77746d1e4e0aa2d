package com.zq.caraunt.utils;

public class FinalUtils {
	public static final String UrlMatches1 = "^(http://|http://www.|www.)?site-one.example";
	public static final String UrlMatches2 = "^(http://|http://www.|www.)?site-two.example";
	public static final String UrlMatches3 = "^(http://|http://www.|www.)?site-three.example";
	public static final String UrlMatches4 = "^(http://)?qr.site-four.example";
	public static final String UrlMatches5 = "^(http://|http://www.)?site-five.example";
	
	/**
	 * "\\w+" accepts any single word-character label before the host, such as "m." or "abc.".
	 */
	public static final String UrlMatches6 = "^(http://)?\\w+.site-one.example";
	public static final String UrlMatches7 = "^(http://)?\\w+.site-two.example";
	public static final String UrlMatches8 = "^(http://)?\\w+.site-three.example";
	
	/**
	 * Anchored at both ends, so the match succeeds only on a bare host, optionally followed by
	 * "/", "/m" or "/m/", and nothing else.
	 */
	public static final String UrlMatches9 = "^(http://|www.|http://www.)?site-one.example(/|/m|/m/)?$";
	public static final String UrlMatches10 = "^(http://|www.|http://www.)?site-two.example(/|/m|/m/)?$";
	public static final String UrlMatches11 = "^(http://|www.|http://www.)?site-three.example(/|/m|/m/)?$";
	
	public static final String UrlMatches12 = "^(http://)?qr.site-four.example(/|/m|/m/)?$";
	public static final String UrlMatches13 = "^(http://|www.|http://www.)?site-five.example(/|/m|/m/)?$";
	
	
	public static final String UrlMatches14 = "^(http://)?2013.site-four.example";
	public static final String UrlMatches15 = "^(http://)?\\w+.site-four.example";
	public static final String UrlMatches16 = "^(http://)?2013.site-four.example(/|/m|/m/)?$";
	
	public static final String UrlMatches20 = "^(http://)?jzst.site-one.example";
	public static final String UrlMatches21 = "^(http://)?jzst.site-one.example(/|/m|/m/)?$";
	
	/**
	 * Public and not final, so any code can change these values at run time; TIME_OUT is 60000 ms,
	 * TIME_SLEEP 2000, TIME_WELCOME 3000 and TIME_TOAST 5000.
	 */
	public static int count = 0;
	public static int TIME_OUT = 60 * 1000;
	public static int TIME_SLEEP = 2 * 1000;
	public static int TIME_WELCOME = 3 * 1000;
	public static int TIME_TOAST = 5 * 1000;
	
	public static String CLIENT = "jingzhishantou";
}
