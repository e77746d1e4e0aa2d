package com.zq.caraunt.chat.socket;

import java.io.Serializable;

/**
 * Serializable chat message that the service broadcasts under the "obj" extra with msg_type "msg".
 */
public class ChatMessage implements Serializable {
	public String msgid;
	public String sendid;
	public String receiveid;
	public String content;
	public String time;
	public String pic;
	public String name;
}
