/*
 * Builds log tags by putting a fixed prefix before a class's simple name.
 */
package com.zq.push.client;

/**
 * Cuse for generate log tag... 
 */
public class LogUtil {
	
	/**
	 * Don't use this when obfuscating class names with Proguard!
	 */
	public static String makeLogTag(Class cls) {
		return "Androidpn_" + cls.getSimpleName();
	}
}
