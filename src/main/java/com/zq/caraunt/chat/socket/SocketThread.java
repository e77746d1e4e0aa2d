/*
 * Keeps one TCP connection to a chat server and exchanges text frames of the form <start>XML<end>,
 * with every field value Base64 encoded. connect() launches a ConnectThread, which opens the
 * socket, stores its streams and runs this object's run() on a fresh Thread. run() reads bytes,
 * collects them in receive until whole frames are present, parses each frame as a DOM document and
 * posts the result to the Handler with a code in what: 0 chat message, 1 result, 2 key, 3 messages
 * batch, 4 a root-named batch, 5 push, -1 disconnect. The socket, both streams and the starting
 * flag are shared by the caller, ConnectThread and the reader thread. setHandler must be called
 * before data arrives, and setLoginName only works after a key frame has set key.
 */
package com.zq.caraunt.chat.socket;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zq.common.encode.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class SocketThread extends Thread {
	private Socket socket;
	private Handler handler;
	private InputStream input;
	private OutputStream output;
	private boolean starting = false;
	private ConnectThread connectThread;
	/**
	 * Receive buffer of 100 KB. It is replaced with a zeroed array after each successful read, so
	 * the unused tail decodes to NUL characters that trim() in run() strips.
	 */
	byte[] buffer = new byte[1024 * 100];
	ConnectionInfo info = new ConnectionInfo();
	/**
	 * Text received but not yet consumed; holds a partial frame, starting with <start>, between
	 * reads.
	 */
	String receive = "";
	/**
	 * Set from the okey element of an incoming key frame; setLoginName reads it, so calling it
	 * before such a frame has arrived makes key null.
	 */
	private String key;
	private String loginName;

	class ConnectionInfo {
		public String ip;
		public int port;
	}

	/**
	 * Starts connecting at once, in the background.
	 */
	public SocketThread(String ip, int port) {
		info.ip = ip;
		info.port = port;
		connect();
	}

	/**
	 * A new attempt is made only when none exists yet, or when the previous ConnectThread has
	 * finished and no connection is up. This keeps repeated calls from opening parallel sockets.
	 */
	public void connect() {
		if (connectThread == null) {
			connectThread = new ConnectThread(info);
			connectThread.start();
		} else if (!connectThread.isAlive() && !isStart()) {
			connectThread = new ConnectThread(info);
			connectThread.start();
		}
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setLoginName(String loginname) {
		this.loginName = loginname;
		// <key><okey></okey><nkey></nkey><system></system></key>
		String xml = "<key><okey>"+Base64.encode(key.getBytes())+"</okey><nkey>"+Base64.encode(loginName.getBytes())+"</nkey><system>"+Base64.encode("".getBytes())+"</system></key>";
		send(xml);
	}

	public void send(String xml) {
		if (socket.isConnected())
			try {
				// Each payload is wrapped in <start>...<end>, the same framing run() splits on.
				// Write errors are printed and swallowed.
				output.write(("<start>" + xml + "<end>").getBytes());
			} catch (IOException e) {
				e.printStackTrace();
			}
	}

	/**
	 * true means the frame was handed to send(String) while the socket reported connected. It does
	 * not mean the write succeeded, since that method swallows IOException.
	 */
	public boolean send(ChatMessage msg) {
		boolean flag = false;
		if (socket.isConnected()) {

			String xml = "<message><msgid>".trim() + Base64.encode(msg.msgid.getBytes()) + "</msgid>" + "<sendid>" + Base64.encode(msg.sendid.getBytes()) + "</sendid>"
					+ "<receiveid>" + Base64.encode(msg.receiveid.getBytes()) + "</receiveid>" + "<content>" + Base64.encode(msg.content.getBytes()) + "</content>" + "<time>"
					+ Base64.encode(msg.time.getBytes()) + "</time></message>";
			send(xml);
			flag = true;
		}
		return flag;
	}

	public boolean setRead(String sendid, String receiveid) {
		boolean flag = false;
		if (socket.isConnected()) {
			String xml = "<receive><sendid>" + Base64.encode(sendid.getBytes()) + "</sendid>" + "<receiveid>" + Base64.encode(receiveid.getBytes()) + "</receiveid></receive>";
			send(xml);
			flag = true;
		}
		return flag;
	}

	public boolean setReadIds(String ids) {
		boolean flag = false;
		if (socket.isConnected()) {
			String xml = "<ids><msgid>" + Base64.encode(ids.getBytes()) + "</msgid></ids>";
			send(xml);
			flag = true;
		}
		return flag;
	}

	public boolean request(String checkid, int num, String sendid, String receiveid) {
		boolean flag = false;
		if (socket.isConnected()) {
			// num travels as its decimal text, Base64 encoded, so 20 becomes the encoding of "20".
			String xml = "<request><checkid>" + Base64.encode(checkid.getBytes()) + "</checkid>" + "<num>" + Base64.encode(String.valueOf(num).getBytes()) + "</num>" + "<sendid>"
					+ Base64.encode(sendid.getBytes()) + "</sendid>" + "<receiveid>" + Base64.encode(receiveid.getBytes()) + "</receiveid></request>";
			send(xml);
			flag = true;
		}
		return flag;
	}

	public boolean result(String type, String id, String result, String receiveid) {
		boolean flag = false;
		if (socket.isConnected()) {
			String xml = "<result><type>" + Base64.encode(type.getBytes()) + "</type>" + "<id>" + Base64.encode(id.getBytes()) + "</id>" + "<result>" + Base64.encode(result.getBytes())
					+ "</result>" + "<receiveid>" + Base64.encode(receiveid.getBytes()) + "</receiveid></result>";
			send(xml);
			flag = true;
		}
		return flag;
	}

	public void snotify() {
		if (socket.isConnected()) {
			// Heartbeat frame with no payload.
			String xml = "<beat></beat>";
			send(xml);
		}
	}

	class ConnectTask extends AsyncTask<ConnectionInfo, Void, Void> {

		@Override
		protected Void doInBackground(ConnectionInfo... params) {
			starting = true;
			try {
				socket = null;
				socket = new Socket(params[0].ip, params[0].port);
				input = socket.getInputStream();
				output = socket.getOutputStream();
			} catch (UnknownHostException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (socket != null && socket.isConnected() && !isAlive()) {
				start();
			} else {
				starting = false;
			}
			super.onPostExecute(result);
		}
	}

	class ConnectThread extends Thread {
		private ConnectionInfo info;

		public ConnectThread(ConnectionInfo info) {
			this.info = info;
		}

		@Override
		public void run() {
			// Set before connecting so isConnecting() reports true during the attempt. Either
			// catch resets it to false.
			starting = true;
			try {
				socket = null;
				socket = new Socket(info.ip, info.port);
				if (socket != null && socket.isConnected()) {
					input = socket.getInputStream();
					output = socket.getOutputStream();
					// Clears leftovers from an earlier connection so they are not prepended to the
					// new stream.
					receive = "";
					// run() executes on this new Thread, not through the overridden start(). Its
					// loop relies on starting already being true from this method.
					new Thread(SocketThread.this).start();
				}
				interrupt();
			} catch (UnknownHostException e1) {
				starting = false;
			} catch (IOException e1) {
				starting = false;
			}
			super.run();
		}
	}

	public void close() {
		// Only acts while a connection is starting or up. Clearing starting first means the
		// IOException raised by the closed socket in a blocked read does not produce a second -1
		// message.
		if (starting) {
			starting = false;
			try {
				if (socket != null && !socket.isClosed()) {
					socket.close();
					socket = null;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public boolean isStart() {
		return (starting && socket != null && socket.isConnected());
	}

	public boolean isConnecting() {
		return starting;
	}

	@Override
	public synchronized void start() {
		// Set before the thread begins so the while loop in run() is entered.
		starting = true;
		super.start();
	}

	@Override
	public void run() {
		while (starting) {
			try {
				int read = input.read(buffer);
				// A 30-byte read leaves the rest of the buffer zero. trim() drops those NULs, so
				// only received text is appended.
				receive += new String(buffer, "UTF8").trim();
				// read() returns -1 when the server closes the stream. The loop then closes and
				// reports what -1.
				if (read > 0) {
					buffer = null;
					buffer = new byte[1024 * 100];
					Log.d("TAG", "socket" + receive);
				} else {
					close();
					Message msg = new Message();
					msg.what = -1;// 服务器主动断开连接
					handler.sendMessage(msg);
					break;
				}
				
				// Example: receive "<start><a/><end><start><b/><end><start><c" splits into
				// "<start><a/>", "<b/>", "<c". The first loses <start>, and the last lacks <end>,
				// so receive becomes "<start><c" and only two frames are parsed. For
				// "<start><a/><end>" the single piece loses both markers and receive is emptied.
				if (receive.indexOf("<end>") != -1) {
					String[] receives = receive.split("<end><start>");
					if (receives.length > 0) {
						int length = receives.length;
						receives[0] = receives[0].replace("<start>", "");
						if (!receives[length - 1].endsWith("<end>")) {
							receive = "<start>" + receives[length - 1];
							length--;
						} else {
							receives[length - 1] = receives[length - 1].replace("<end>", "");
							receive = null;
							receive = "";
						}
						for (int i = 0; i < length; i++) {

							// Feature set where the parser supports it; a parser that rejects the
							// feature is used without it.
							DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
							// refuse DOCTYPE declarations where the parser supports it
							try {
								factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
							} catch (ParserConfigurationException e) {
							}
							DocumentBuilder builder = factory.newDocumentBuilder();
							StringReader sr = new StringReader(receives[i]);
							InputSource is = new InputSource(sr);
							Document doc = builder.parse(is);

							Log.d("SocketThread", receives[i]);

							Element el = doc.getDocumentElement();
							if (el.getNodeName().equals("message")) {
								ChatMessage cmsg = new ChatMessage();

								// These five fields must be present; a missing one throws
								// NullPointerException, which the catches below do not handle.
								cmsg.msgid = new String(Base64.decode(el.getElementsByTagName("msgid").item(0).getFirstChild().getNodeValue()), "UTF8");
								cmsg.sendid = new String(Base64.decode(el.getElementsByTagName("sendid").item(0).getFirstChild().getNodeValue()), "UTF8");
								cmsg.receiveid = new String(Base64.decode(el.getElementsByTagName("receiveid").item(0).getFirstChild().getNodeValue()), "UTF8");
								cmsg.content = new String(Base64.decode(el.getElementsByTagName("content").item(0).getFirstChild().getNodeValue()), "UTF8");
								cmsg.time = new String(Base64.decode(el.getElementsByTagName("time").item(0).getFirstChild().getNodeValue()), "UTF8");
								try {
								cmsg.pic = new String(Base64.decode(el.getElementsByTagName("").item(0).getFirstChild().getNodeValue()), "UTF8");
								} catch (Exception e) {
									cmsg.pic ="";
								}
								try {
								// name is optional; any failure leaves it empty.
								cmsg.name = new String(Base64.decode(el.getElementsByTagName("name").item(0).getFirstChild().getNodeValue()), "UTF8");
								} catch (Exception e) {
									cmsg.name = "";
								}

								Message msg = new Message();
								msg.what = 0;
								msg.obj = cmsg;
								handler.sendMessage(msg);
							} else if (el.getNodeName().equals("messages")) {
								// The raw frame text is forwarded for the handler to parse, and
								// only if it holds at least one message element.
								int msgLength = el.getElementsByTagName("message").getLength();
								if (msgLength > 0) {
									Message msg = new Message();
									msg.what = 3;
									msg.obj = new String(receives[i]);
									handler.sendMessage(msg);
								}
							} else if (el.getNodeName().equals("")) {
								int msgLength = el.getElementsByTagName("message").getLength();
								if (msgLength > 0) {
									Message msg = new Message();
									msg.what = 4;
									msg.obj = new String(receives[i]);
									handler.sendMessage(msg);
								}
							} else if (el.getNodeName().equals("key")) {
								Node node = el.getElementsByTagName("okey").item(0);
								// Stored for setLoginName. what 2 carries no object, only the
								// signal that the key arrived.
								key = new String(Base64.decode(node.getFirstChild().getNodeValue()), "UTF8");
								Message msg = new Message();
								msg.what = 2;
								handler.sendMessage(msg);
							} else if (el.getNodeName().equals("push")) {
								Message msg = new Message();
								msg.what = 5;
								// Raw frame text is forwarded unparsed.
								msg.obj = new String(receives[i]);
								handler.sendMessage(msg);
							} else if (el.getNodeName().equals("result")) {
								com.zq.caraunt.chat.socket.Result sm = new com.zq.caraunt.chat.socket.Result();
								sm.setId(new String(Base64.decode(el.getElementsByTagName("").item(0).getFirstChild().getNodeValue()), "UTF8"));
								sm.setReceiveid(new String(Base64.decode(el.getElementsByTagName("receiveid").item(0).getFirstChild().getNodeValue()), "UTF8"));
								sm.setResult(new String(Base64.decode(el.getElementsByTagName("result").item(0).getFirstChild().getNodeValue()), "UTF8"));
								sm.setType(new String(Base64.decode(el.getElementsByTagName("type").item(0).getFirstChild().getNodeValue()), "UTF8"));

								Message msg = new Message();
								msg.what = 1;
								msg.obj = sm;
								handler.sendMessage(msg);

							}
						}
					}
				}
			} catch (IOException e) {
				// 连接被重置等读取错误：不是 close() 关掉的，就同服务器断开一样通知
				if (starting) {
					// Reached for read errors such as a reset connection. close() clears starting,
					// so nothing else reports this loss again.
					close();
					Message msg = new Message();
					msg.what = -1;
					handler.sendMessage(msg);
				}
				break;
			} catch (ParserConfigurationException e) {
				// keep reading
			} catch (SAXException e) {
				// keep reading
			} catch (DOMException e) {
				// keep reading
			}
		}
		super.run();
	}
}
