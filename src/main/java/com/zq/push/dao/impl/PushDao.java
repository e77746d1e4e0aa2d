/*
 * Sends device bind and unbind requests to a SOAP service. Each method packs its arguments into an
 * insertion-ordered map and calls the inherited getSoapObject with the service path appended to
 * the caller's base URL. It returns the response's string form unparsed, or null when the call
 * failed or gave no response object.
 */
package com.zq.push.dao.impl;

import com.zq.push.dao.IPush;
import com.zq.push.service.GetNetService;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.ksoap2.serialization.SoapObject;

public class PushDao extends GetNetService implements IPush {

	@Override
	public String AddBind(String url, String PUName, String PDevToken,
			String PBrand, String PMode, String POs, String PVersion,
			String PClient, String PAppVersion) {
		// LinkedHashMap keeps put order, so the parameters go out in exactly this sequence. A null
		// argument makes getSoapObject throw inside its try block and return null.
		HashMap<String, Object> maps = new LinkedHashMap<String, Object>();
		maps.put("PUName", PUName);
		maps.put("PDevToken", PDevToken);
		maps.put("PBrand", PBrand);
		maps.put("PMode", PMode);
		maps.put("POs", POs);
		maps.put("PVersion", PVersion);
		maps.put("PClient", PClient);
		maps.put("PAppVersion", PAppVersion);
		SoapObject soapOjbect = getSoapObject("AddBind",
				"http://service.server.androidpn.org/", 
				url + "DevBind/DevBindService",
				maps);
		if (soapOjbect != null) {
			System.out.println("推送服务 绑定请求结果="
					+ soapOjbect.toString());
			return soapOjbect.toString();
		} else {
			return null;
		}
	}

	@Override
	public String UnBind(String url, String PUName, String PDevToken, String POs, String PClient){
		HashMap<String, Object> maps = new LinkedHashMap<String, Object>();
		maps.put("PUName", PUName);
		maps.put("PDevToken", PDevToken);
		maps.put("POs", POs);
		maps.put("PClient", PClient);
		SoapObject soapOjbect = getSoapObject("UnBind",
				"http://service.server.androidpn.org/",
				url + "DevBind/DevBindService",
				maps);
		if (soapOjbect != null) {
			System.out.println("推送服务 解除绑定请求结果="
					+ soapOjbect.toString());
			return soapOjbect.toString();
		} else {
			return null;
		}
	}

}
