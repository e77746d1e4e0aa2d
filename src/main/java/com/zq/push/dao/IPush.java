/*
 * Declares the calls that bind and unbind a user's device push token at a given URL; each call
 * returns a String.
 */
package com.zq.push.dao;

/** 推送绑定接口 */
public interface IPush {

    String AddBind(String url, String PUName, String PDevToken, String PBrand, String PMode,
            String POs, String PVersion, String PClient, String PAppVersion);

    String UnBind(String url, String PUName, String PDevToken, String POs, String PClient);
}
