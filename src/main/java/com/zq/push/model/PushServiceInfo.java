/*
 * Holds push connection settings as plain strings, with getters and setters and no validation.
 * ZQPush fills it either from a server result or from built-in defaults. Before starting the
 * service it requires broadcast action, client name, XMPP host and XMPP port to be non-empty. Host
 * and bind port also build the bind URL.
 */
package com.zq.push.model;

public class PushServiceInfo {

	/** 推送的密钥 */
	private String apikey;
	
	/** XMPP Service 域名 */
	private String xmpphost;
	
	/** XMPP Service 端口 */
	private String xmppport;
	
	/** 推送正式连接的端口 */
	private String bindport;
	
	/** 客户端应用名称标志 */
	private String clientName;
	
	/** 接收推送Action */
	private String broadcastAction;
	
	/**
	 * 获取 推送的密钥
	 * @return
	 */
	public String getApikey() {
		return apikey;
	}

	/**
	 * 设置 推送的密钥
	 * @param apikey
	 */
	public void setApikey(String apikey) {
		this.apikey = apikey;
	}

	/**
	 * 获取 XMPP Service 端口
	 * @return
	 */
	public String getXmppport() {
		return xmppport;
	}

	/**
	 * 设置 XMPP Service 端口
	 * @param xmppport
	 */
	public void setXmppport(String xmppport) {
		this.xmppport = xmppport;
	}

	/**
	 * 获取 XMPP Service 域名
	 * @return
	 */
	public String getXmpphost() {
		return xmpphost;
	}

	/**
	 * 设置 XMPP Service 域名
	 * @param xmpphost
	 */
	public void setXmpphost(String xmpphost) {
		this.xmpphost = xmpphost;
	}

	/**
	 * 获取 推送正式连接的端口
	 * @return
	 */
	public String getBindport() {
		// An empty value leaves the port off the bind URL that ZQPush.loadProperties builds,
		// giving host followed directly by /service/.
		return bindport;
	}

	/**
	 * 设置 推送正式连接的端口
	 * @param bindport
	 */
	public void setBindport(String bindport) {
		this.bindport = bindport;
	}

	/**
	 * 获取 客户端应用名称标志
	 * @return
	 */
	public String getClientName() {
		return clientName;
	}

	/**
	 * 设置 客户端应用名称标志
	 * @param clientName
	 */
	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	/**
	 * 获取 接收推送Action
	 * @return
	 */
	public String getBroadcastAction() {
		return broadcastAction;
	}

	/**
	 * 设置 接收推送Action
	 * @param broadcastAction
	 */
	public void setBroadcastAction(String broadcastAction) {
		this.broadcastAction = broadcastAction;
	}

}
