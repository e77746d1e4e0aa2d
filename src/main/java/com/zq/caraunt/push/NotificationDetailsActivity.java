/*
 * Shows one push message on its own screen. onCreate binds the header and text views and reads the
 * callback activity package and class names from the "client_preferences" store, which Notifier
 * also opens. It then copies the NOTIFICATION_* extras from the starting intent and shows the
 * title and the message converted to half-width characters. The back button finishes the screen.
 */
package com.zq.caraunt.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;

public class NotificationDetailsActivity extends BaseActivity implements View.OnClickListener {

	private TextView layout_tv_title;
	
	private ImageButton layout_btn_back;
	
	private TextView txt_title;
	
	private TextView txt_message;
	
	private String callbackActivityPackageName;
	
	private String callbackActivityClassName;
	
	private String notificationId;
	
	private String notificationApiKey;
	
	private String notificationTitle;
	
	private String notificationMessage;
	
	private String notificationUri;
	
	private boolean isRunningTask;
	
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        
        setContentView(R.layout.notification_detail);
        
        layout_tv_title=(TextView) findViewById(R.id.layout_tv_title);
        layout_btn_back=(ImageButton) findViewById(R.id.layout_btn_back);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_message = (TextView) findViewById(R.id.txt_message);
        layout_tv_title.setText("详细内容");
        layout_btn_back.setOnClickListener(this);
        
        SharedPreferences sharedPrefs = getSharedPreferences(
				"client_preferences", Context.MODE_PRIVATE);
		callbackActivityPackageName = sharedPrefs.getString(
				"CALLBACK_ACTIVITY_PACKAGE_NAME", "");
		callbackActivityClassName = sharedPrefs.getString(
				"CALLBACK_ACTIVITY_CLASS_NAME", "");
        Intent intent = getIntent();
        
        notificationId = intent.getStringExtra("NOTIFICATION_ID");
		notificationApiKey = intent.getStringExtra("NOTIFICATION_API_KEY");
		notificationTitle = intent.getStringExtra("NOTIFICATION_TITLE");
		notificationMessage = intent.getStringExtra("NOTIFICATION_MESSAGE");
		notificationUri = intent.getStringExtra("NOTIFICATION_URI");
		// Defaults to true when the starting intent has no isRunningTask extra.
		isRunningTask = intent.getBooleanExtra("isRunningTask", true);
		txt_title.setText(notificationTitle);
		txt_message.setText(ToDBC(notificationMessage));
    }
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_btn_back:
			this.finishActivity();
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		// Only asks the runtime to collect garbage before the activity is torn down. It has no
		// effect on what is shown.
		System.gc();
		super.onDestroy();
	}
	
	/** 全角字符转半角 */
	public static String ToDBC(String input) {  
    // Works on a char array copied from the input. The ideographic space 12288 (U+3000) becomes an
    // ASCII space 32. Each code point from 65281 to 65374 (the full-width forms U+FF01 to U+FF5E)
    // is moved down by 65248 into the range 33 to 126, so full-width 'Ａ' (65313) becomes 'A' (65).
    // Other characters pass through unchanged.
    char[] c = input.toCharArray();  
    for (int i = 0; i< c.length; i++) {  
      if (c[i] == 12288) {                               
        c[i] = (char) 32;   
        continue;  
      }
      if (c[i]> 65280&& c[i]< 65375)      
         c[i] = (char) (c[i] - 65248);  
      }                                                
      return new String(c);  
	}  

}
