/*
 * Presents a small form for a real name and an ID card number and hands both back to the caller as
 * an activity result. When the launching intent carries a "name" extra, the name is shown
 * read-only and focus goes to the card field; otherwise focus starts on the name field. The save
 * handler runs its checks in a fixed order and reports only the first one that fails. It returns
 * "name:card" only when every check passes. Touches the activity receives itself, and the cancel
 * button, close it without setting a result.
 */
package com.zq.caraunt.activity.usercenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zq.caraunt.R;
import com.zq.caraunt.config.ZQConfig;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NameCardDialogActivity extends Activity {
	private LinearLayout layout;
	private Button btncancle;
	private Button btnok;
	private EditText etCard;
	private EditText etname;
	Intent intent;
	private String trueName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usercenter_name_card);
		System.gc();
		
		layout=(LinearLayout) findViewById(R.id.sex_layout);				
		etname=(EditText) findViewById(R.id.et_name);
		etCard=(EditText) findViewById(R.id.et_card);				
		btnok=(Button) findViewById(R.id.btn_ok);
		btncancle=(Button) findViewById(R.id.btn_cancle);
		
		// A null or empty extra falls to the else branch, so the user must type the name.
		trueName = this.getIntent().getStringExtra("name");
		if (StringUtils.isNotEmpty(trueName)) {
			etname.setText(trueName);
			etname.setEnabled(false);
			getPoint(etCard);
		} else {
			getPoint(etname);
		}
		
		intent=new Intent(this,UserInfoActivity.class);								
		
		//空间，点击窗口外部关闭			
		layout.setOnClickListener(new View.OnClickListener() {					
			
			@Override
			public void onClick(View v) {							
				Toast.makeText(getApplicationContext(), "提示：点击窗口外部关闭窗口！", Toast.LENGTH_SHORT).show();
			}
		});
		
		//身份证，保存							
		 btnok.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Both fields are trimmed for this test, so input made only of spaces counts
					// as empty and gets the "enter complete information" message.
					if (etname.getText().toString().trim().length() > 0 && etCard.getText().toString().trim().length() > 0) {
						if (isName(etname.getText().toString().trim())) {
							// The length is taken from the untrimmed card text, so 17 digits
							// followed by one space count as 18 and pass, while the name above was
							// checked trimmed.
							if (etCard.getText().toString().length() == 16 || etCard.getText().toString().length() == 18) {
								Intent intent = new Intent(NameCardDialogActivity.this,UserInfoActivity.class);
								// Both values are joined untrimmed with ":", e.g. name "Li Ming"
								// and card "123456789012345678" give "Li Ming:123456789012345678".
								intent.putExtra("info", etname.getText().toString()+":"+etCard.getText().toString());
								setResult(ZQConfig.ST_INPUTCARDANDNAME, intent);
								finish();
							} else {
								Toast.makeText(getApplicationContext(), "提示：身份证格式不正确！", Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(getApplicationContext(), "提示：真实姓名2~50个字符，支持中英文，空格和实点！", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(getApplicationContext(), "提示：请输入完整信息！", Toast.LENGTH_SHORT).show();
					}
				}
			});
		 
		
		//身份证，取消返回	
		btncancle.setOnClickListener(new View.OnClickListener() {					
				public void onClick(View v) {					
					finish();
				} 
		});
	}
	
	/**
	 * Defers the focus and keyboard work by 200 ms through a Handler bound to the calling thread,
	 * so a call from onCreate runs on the UI thread after onCreate has returned; toggleSoftInput
	 * flips the keyboard state rather than forcing it open.
	 */
	public void getPoint(final EditText editText) {
		Handler mh = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				editText.setFocusable(true);
				editText.setFocusableInTouchMode(true);
				editText.requestFocus();
				
				editText.requestFocusFromTouch();
				InputMethodManager imm = (InputMethodManager)NameCardDialogActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);  
				imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
			}
		};
		mh.sendEmptyMessageDelayed(0, 200);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}
	
	@Override
	protected void onDestroy() {
		System.gc();
		super.onDestroy();
	}
	
	public boolean isName(String mobiles) {   
        // Matches 2 to 50 characters drawn from ASCII letters, the CJK range 4E00–9FA5,
        // whitespace, the middle dot 00B7 and the "|" written between them, which inside brackets
        // is literal; "张三" and "Li Ming" match, while a single "A" or any digit fails.
        Pattern p = Pattern.compile("^[a-z|A-Z|\u4E00-\u9FA5|\\s|\u00B7]{2,50}$");   
        Matcher m = p.matcher(mobiles);   
        return m.matches();   
    }
}
