/*
 * Handles the service's SOCK_ACTION broadcasts, acting mainly on push notifications. For msg_type
 * "push" it parses the "msgs" extra as XML and Base64-decodes each field as UTF-8. It then either
 * signals an order payment change or stores the push, raises a notification and refreshes an open
 * push log screen. A "result" intent only has its Result extracted, and other types do nothing.
 * The sound and vibrate flags are reread from preferences on every broadcast.
 */
package com.zq.caraunt.chat.socket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.zq.caraunt.chat.sqlite.MsgUtil;
import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.push.PushLogActivity;
import com.zq.caraunt.push.PushLogForTypeActivity;
import com.zq.caraunt.push.PushSqlite;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.common.encode.Base64;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class SocketReceiver extends BroadcastReceiver {

	private MyApplication application;
	
	public final static String SOCK_ACTION = "com.socket.receive.jzst";
	private boolean sound;
	private boolean vibrate;
	private User user;

	/**
	 * The application is needed to raise notifications and to look up the most recent push log
	 * activity.
	 */
	public SocketReceiver(MyApplication application){
		this.application = application;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(SOCK_ACTION)) {
			
			user=ConfigHelper.GetUserInfo(context);
			user.getLogo();
			
			SharedPreferences sharedPrefs = context.getSharedPreferences(
					"client_preferences", 0);
			// Both settings default to enabled when they were never saved.
			sound = sharedPrefs.getBoolean("SETTINGS_SOUND_ENABLED", true);
			vibrate = sharedPrefs.getBoolean("SETTINGS_VIBRATE_ENABLED",
					true);
			Log.d("TAG","声音："+sound+"--震动："+vibrate);
			
			String type = intent.getStringExtra("msg_type");
			System.out.println("===========================" + type);
			
			if (type.equals("push")) {
				System.err.println("socket run push hava a notification action");
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		        try {
		            DocumentBuilder builder = factory.newDocumentBuilder();
		            // 不解析外部实体
		            builder.setEntityResolver(new EntityResolver() {
		                @Override
		                public InputSource resolveEntity(String publicId, String systemId) {
		                    // Any external entity resolves to empty input instead of being
		                    // fetched, so only the inline XML is read.
		                    return new InputSource(new StringReader(""));
		                }
		            });
                    String msgs = intent.getStringExtra("msgs");
					StringReader sr = new StringReader(msgs);
					InputSource is = new InputSource(sr);
		            Document doc = builder.parse(is);
		            Element rootElement = doc.getDocumentElement();
		            
					String title="";
					String companyid="";
					String receiveid="";
					String content="";
					String time="";
					String pushid="";
					String ptype="";
					String pushtype="";
					String id="";
					String pic="";
						// All fields are read in order inside one try. The first missing tag or
						// empty element stops decoding, leaving that field and every later one as
						// an empty string.
						try {
						title=new String(Base64.decode(rootElement.getElementsByTagName("title").item(0).getFirstChild().getNodeValue()),"UTF8");
						companyid=new String(Base64.decode(rootElement.getElementsByTagName("companyid").item(0).getFirstChild().getNodeValue()),"UTF8");
						receiveid=new String(Base64.decode(rootElement.getElementsByTagName("receiveid").item(0).getFirstChild().getNodeValue()),"UTF8");
						content=new String(Base64.decode(rootElement.getElementsByTagName("content").item(0).getFirstChild().getNodeValue()),"UTF8");
						time=new String(Base64.decode(rootElement.getElementsByTagName("time").item(0).getFirstChild().getNodeValue()),"UTF8");
						pushid=new String(Base64.decode(rootElement.getElementsByTagName("pushid").item(0).getFirstChild().getNodeValue()),"UTF8");
						ptype=new String(Base64.decode(rootElement.getElementsByTagName("type").item(0).getFirstChild().getNodeValue()),"UTF8");
						pushtype=new String(Base64.decode(rootElement.getElementsByTagName("pushtype").item(0).getFirstChild().getNodeValue()),"UTF8");
						id=new String(Base64.decode(rootElement.getElementsByTagName("id").item(0).getFirstChild().getNodeValue()),"UTF8");
						pic=new String(Base64.decode(rootElement.getElementsByTagName("pic").item(0).getFirstChild().getNodeValue()),"UTF8");
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						// Type "19" is a payment notice. Content "1" sends the "orderpay"
						// broadcast within this app, other content is dropped, and such a push is
						// never stored or notified.
						if (ptype.equals("19")) {
							if (content.equals("1"))
							{
								//发送广播更改订单支付状态
								Intent intent_Pay = new Intent("orderpay"); 
								intent_Pay.setPackage(context.getPackageName());
								//发送广播  
								context.sendBroadcast(intent_Pay);  
							}
						}else
						{
							// The stored row is the decoded fields in this order, with "0" placed
							// between pushtype and id.
							PushSqlite.insertPushLog(new String[]{title,companyid,receiveid,
									content,time,pushid,ptype,pushtype,"0",id,pic});
							MsgUtil.notify( application,context,receiveid, sound, vibrate);
							
							//从当前页面获取最后打开/刷新的Activity
							Object lastActivity = application.GetLastActivity(PushLogActivity.class);
							// PushLogActivity takes priority; PushLogForTypeActivity is refreshed
							// only when no PushLogActivity is found.
							if (lastActivity!=null) {
								PushLogActivity activity = (PushLogActivity) lastActivity;
								activity.MsgUpdateToolip();
							}else {
								lastActivity = application.GetLastActivity(PushLogForTypeActivity.class);
								if (lastActivity!=null) {
									PushLogForTypeActivity activity = (PushLogForTypeActivity)lastActivity;
									activity.MsgUpdateToolip();
								}
							}
						}
		            
		        } catch (ParserConfigurationException e) {
		             // A parse failure is only logged, so that push is neither stored nor
		             // notified.
		             e.printStackTrace();
		        } catch (SAXException e) {
		             e.printStackTrace();
		        } catch (IOException e) {
		             e.printStackTrace();
		        }
			} else if (type.equals("result")) {
				// The Result arrives serialized under "obj", as the service put it.
				Bundle b = intent.getExtras();
				Result result = (Result) b.getSerializable("obj");

			}
		}
	}//end of onReceive
}
