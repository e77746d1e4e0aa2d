/*
 * Performs a SOAP 1.1 call through ksoap2. getSoapObject puts each map entry into the request body
 * as a string property and attaches an authentication header built by SoapHeader from MD5 hex
 * digests of fixed system, user and password values. It posts to the given URL with a 60-second
 * timeout and returns the response object. Any failure is printed and becomes a null result, which
 * PushDao passes on as null.
 */
package com.zq.push.service;

import android.annotation.SuppressLint;

import com.zq.push.utils.EncodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

@SuppressLint("NewApi")
public class GetNetService {
	
	/** 推送服务SoapHeader - sysID */
	private static final String requestSystemID = "YOUR_SYSTEM_ID";
	
	/** 推送服务SoapHeader - userID */
	private static final String requestUserID = "YOUR_USER_ID";
	
	/** 推送服务SoapHeader - password */
	private static final String requestUserPWD = "YOUR_USER_PASSWORD";

	public static SoapObject getSoapObject(String methodName,
			String nameSpace, String url, HashMap<String, Object> params) {
		System.out.println("推送服务的链接 URL = "+url);
		SoapObject soap = null;
		try {
			// 创建SoapObject对象
			SoapObject rpc = new SoapObject(nameSpace, methodName);
			// 添加请求参数
			if (params != null && params.size() > 0) {
				// Properties follow the map's own iteration order and are sent as toString(). A
				// null value throws here and ends the call with null.
				for (Map.Entry<String, Object> item : params.entrySet()) {
					System.out.println("参数：" + item.getKey() + " = "
							+ item.getValue().toString());
					rpc.addProperty(item.getKey(), item.getValue().toString());
				}
			}
			// 生成调用WebService方法的SOAP请求信息，并指定SOAP的版本
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);

			//SoapHeader
			SoapHeader(nameSpace, envelope);
			
			// 设置envelope的bodyOut属性值
			envelope.bodyOut = rpc;
			System.out.println("bodyOut = " + envelope.bodyOut.toString());
			// 非.NET服务，dotNet 设为 false
			envelope.dotNet = false;
			// 等价于envelope.bodyOut = rpc;
			envelope.setOutputSoapObject(rpc);

			// 创建HttpTransportSE对象，传递WebService服务器地址
			HttpTransportSE ht = new HttpTransportSE(url, 60000);
			// 使用call方法调用WebService方法
			ht.debug = true;
			// The SOAP action is null, so only the URL and the envelope identify the operation.
			ht.call(null, envelope);
			// If reading the response as a SoapObject fails, the raw incoming body is used
			// instead. If that cast also fails, the outer catch leaves the result null.
			try {
				// 接收服务器响应返回结果
				soap = (SoapObject) envelope.getResponse();
			} catch (Exception e) {
				// 接收服务器响应返回结果
				soap = (SoapObject) envelope.bodyIn;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return soap;
	}
	
	/** 构造推送服务认证用的SoapHeader 
	 * @param envelope */
	private static void SoapHeader(String nameSpace,SoapSerializationEnvelope envelope){
		
		//MD5 校验
		String md5SysID = EncodeUtils.EncodeMD5Hex(requestSystemID+"($_$)"+requestSystemID);
		String md5UserID = EncodeUtils.EncodeMD5Hex(requestUserID+"(*_*)"+requestUserID);
		String md5UserPWD = EncodeUtils.EncodeMD5Hex(requestUserPWD+"(o_o)"+requestUserPWD);
		
		//构造SoapHeader
//		< SoapHeader >
//		< authauthentication  xmlns:auth="" >
//		< authsystemID>authsystemID</ authsystemID >
//		< authuserID >authuserID</ authuserID >
//		< authpassword >authpassword</ authpassword >
//		</ authauthentication >
//		</ SoapHeader >
		Element[] header=new Element[1];
		// Produces a single SoapHeader element wrapping authauthentication, which holds the three
		// digests as text children. Each digest hashes the value, a separator and the value again;
		// for example, system ID A is hashed as A($_$)A.
		header[0]=new Element().createElement(nameSpace, "SoapHeader");

		Element authentication = new Element().createElement(nameSpace, "authauthentication");
		authentication.setAttribute(null, "xmlns:auth", nameSpace);
		
		Element authsystemID = new Element().createElement(nameSpace, "authsystemID");
		authsystemID.addChild(Node.TEXT, md5SysID);
		authentication.addChild(Node.ELEMENT, authsystemID);
		
		Element authuserID = new Element().createElement(nameSpace, "authuserID");
		authuserID.addChild(Node.TEXT, md5UserID);
		authentication.addChild(Node.ELEMENT, authuserID);
		
		Element authpassword = new Element().createElement(nameSpace, "authpassword");
		authpassword.addChild(Node.TEXT, md5UserPWD);
		authentication.addChild(Node.ELEMENT, authpassword);
		
		header[0].addChild(Node.ELEMENT, authentication);
		
		// Assigning headerOut replaces any earlier header, so each call carries exactly this one
		// header element.
		envelope.headerOut=header;
	}
}
