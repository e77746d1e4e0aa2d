/*
 * Shows the content of a scanned code and acts on it. onCreate reads the raw text and a type extra
 * from the launching intent. For "card" it splits the text into contact fields, shows them in the
 * card view and offers saving to contacts. For "other" it shows the plain text and offers copying
 * it or opening a link found in it. In onClick, the bottom button's current label decides which
 * action runs. The save popup is built on the first window focus change, and each scan is logged
 * once through a flag held by the application object.
 */
package com.zq.caraunt.qrcode;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.activity.WebViewActivity;
import com.zq.caraunt.contacts.AddContacts;
import com.zq.caraunt.contacts.ContactsInfo;
import com.zq.caraunt.utils.UrlFighter;
import com.zq.common.other.StringUtils;
import com.zq.common.tool.Clipboard;

/**
 * 扫描结果
 * @ClassName: ScanResultActivity
 *
 *
 */
public class ScanResultActivity extends BaseActivity implements OnClickListener{
	private ImageButton btn_back;
	private TextView tv_title; 

	private TextView tv_name;
	private TextView tv_org;
	private TextView tv_til;
	private TextView tv_tel;
	private TextView tv_Email;
	private TextView tv_addr;
	private TextView tv_url;
	private TextView tv_weibo;
	private TextView tv_q;
	private ScrollView sv_vcard;
	private ScrollView sv_text;
	
	private Button btn_goto;
	private TextView tv_show;
	
	private String type;
	private String result;
	
	private PopupWindow selectPopupWindow = null;
	/**
	 * Set once the save popup has been built in onWindowFocusChanged; onClick only shows the popup
	 * when this is true, so it does not try to show it while selectPopupWindow is still null.
	 */
	private boolean flag = false;
	
	/**
	 * Link taken from an "other" result; empty means the result is treated as plain text.
	 */
	private String address;
	private InsertScanLog insertScanLog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);
		
		Intent intent = getIntent();
		result = intent.getStringExtra("result");
		type = intent.getStringExtra("type");
		// init writes result into tv_show, so result has to be read before this call.
		init();
		if(type.equals("card")){
			sv_text.setVisibility(View.GONE);
			sv_vcard.setVisibility(View.VISIBLE);
			setCard(result);
			btn_goto.setText("保存到通讯录");
			// Logged after setCard so that the name and phone read back from the views are already
			// filled.
			insertScanLog_MeCard();
		}
		if(type.equals("other")){
			sv_text.setVisibility(View.VISIBLE);
			sv_vcard.setVisibility(View.GONE);
			address = UrlFighter.getLink(result);
			// Without a link, the label becomes the copy action; otherwise the button keeps the
			// label it has from the layout.
			if(StringUtils.isEmpty(address))
			{
				btn_goto.setText("复制文本");
			}
			insertScanLog_Text();
		}
	}
	private void init(){
		
		this.tv_title = (TextView) findViewById(R.id.layout_tv_title);
		this.tv_show = (TextView) findViewById(R.id.tv_show);
		this.btn_goto = (Button) findViewById(R.id.btn_goto);
		this.btn_back = (ImageButton) findViewById(R.id.layout_btn_back);
		
		this.tv_name = (TextView) findViewById(R.id.tv_name);
		this.tv_org = (TextView) findViewById(R.id.tv_org);
		this.tv_til = (TextView) findViewById(R.id.tv_til);
		this.tv_tel = (TextView) findViewById(R.id.tv_tel);
		this.tv_Email = (TextView) findViewById(R.id.tv_Email);
		this.tv_addr = (TextView) findViewById(R.id.tv_addr);
		this.tv_url = (TextView) findViewById(R.id.tv_url);
		this.tv_weibo = (TextView) findViewById(R.id.tv_weibo);
		this.tv_q = (TextView) findViewById(R.id.tv_q);
		
		this.sv_text = (ScrollView) findViewById(R.id.sv_text);
		this.sv_vcard = (ScrollView) findViewById(R.id.sv_vcard);
		this.tv_title.setText("扫码结果");
		this.tv_show.setText(result);
		this.btn_goto.setOnClickListener(this);
		this.btn_back.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_goto:
			// Actions are chosen by comparing the current label text, so these strings must match
			// the ones set in onCreate or in the layout.
			if(btn_goto.getText().toString().equals("复制文本")){
 				Clipboard.copy(result, getApplicationContext());
			}
			if(btn_goto.getText().toString().equals("访问链接")){
				Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
				intent.putExtra("stloadurl2014", UrlFighter.getLink(result));
				startActivity(intent);
			}
			if(btn_goto.getText().toString().equals("保存到通讯录")){
				// The popup exists only after the first focus change has set flag.
				if(flag)
					popupWindwShowing();
			}
			break;
		case R.id.layout_btn_back:
			finishActivity();
			break;
		// btn_create, btn_edit and btn_back belong to the popup layout and share this listener;
		// this btn_back is not the title bar's layout_btn_back.
		case R.id.btn_create:
			AddContacts addContacts = new AddContacts(getApplicationContext());
			addContacts.toExecuteSave(setContacts());
			break;
		case R.id.btn_edit:
			AddContacts addContacts2 = new AddContacts(getApplicationContext());
			addContacts2.toExecuteInsertOrEdit(setContacts());
			break;
		case R.id.btn_back:
			dismiss();
			break;
		}
	}
	
	/**
	 * Builds the contact from the text currently shown, so it reflects what setCard parsed; QQ and
	 * weibo are also written as labelled lines in the notes.
	 */
	private ContactsInfo setContacts() {
		ContactsInfo info = new ContactsInfo();
		info.setName(tv_name.getText().toString());
		info.setCompanyname(tv_org.getText().toString());
		info.setJob(tv_til.getText().toString());
		info.setMobile(tv_tel.getText().toString());
		info.setAddress(tv_addr.getText().toString());
		info.setEmail(tv_Email.getText().toString());
		info.setUrl(tv_url.getText().toString());
		info.setQq(tv_q.getText().toString());
		info.setWeibo(tv_weibo.getText().toString());
		StringBuilder notes = new StringBuilder();;
		if(!TextUtils.isEmpty(tv_q.getText().toString())){
			notes.append("QQ").append(":").append(tv_q.getText().toString());
		}
		if(!TextUtils.isEmpty(tv_weibo.getText().toString())){
			if(notes!=null){
				notes.append("\n");
			}
			notes.append("微博").append(":").append(tv_weibo.getText().toString());
		}
		info.setNotes(notes.toString());
		return info;
	}
	
	/**
	 * Drops the first seven characters, splits the rest on semicolons and fills each field view by
	 * its prefix; a result shorter than seven characters throws. The loop runs from the last field
	 * to the first, so when a key repeats the earliest one wins: for "TEL:1;TEL:2", j=1 sets 2 and
	 * then j=0 overwrites it with 1.
	 */
	private void setCard(String result){
		result=result.substring(7);
		
		String[] infos = result.split(";");
		for (int j= infos.length - 1; j >= 0; j--) {
			String info = infos[j];
			if(info.startsWith("N:")){
				// N: and NOTE:QQ: keep only the text after the last colon, so "N:a:b" shows "b".
				tv_name.setText(info.substring(info.lastIndexOf(":") + 1));
			}
			if(info.startsWith("PHONE:")){
			}
			// The length check skips a bare "TEL:", so it cannot blank a number that is already
			// set.
			if(info.startsWith("TEL:")&&info.length()>4){
				tv_tel.setText(info.substring(info.indexOf(":") + 1));
			}
			if(info.startsWith("FAX:")){
			}
			if(info.startsWith("EMAIL:")){
				tv_Email.setText(info.substring(info.indexOf(":") + 1));
			}
			if(info.startsWith("NOTE:QQ:")){
				tv_q.setText(info.substring(info.lastIndexOf(":") + 1));
			}
			if(info.startsWith("WEIBO:")){
				tv_weibo.setText(info.substring(info.indexOf(":") + 1));
			}
			if(info.startsWith("ORG:")){
				tv_org.setText(info.substring(info.indexOf(":") + 1,info.length()));
			}
			if(info.startsWith("TITLE:")){
				tv_til.setText(info.substring(info.indexOf(":") + 1,info.length()));
			}
			if(info.startsWith("ADR:")){
				tv_addr.setText(info.substring(info.indexOf(":") + 1,info.length()));
			}
			if(info.startsWith("URL:")){
				tv_url.setText(info.substring(info.indexOf(":") + 1,info.length()));
			}
		};
	}
	/**
	 * 回调获取窗口焦点
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus){
		super.onWindowFocusChanged(hasFocus);
		// Runs at most once because flag is set inside the loop; it fires on the first focus
		// change, whether focus was gained or lost.
		while(!flag){
			initWedget();
			flag = true;
		}
	}
	
	private void initWedget() {
		initPopuWindow();
	}
	
	/**
	 * 初始化PopuWind
	 */
	private void initPopuWindow() {
		// 取得popup窗口的view
		View loginwindow = getLayoutInflater().inflate(R.layout.result_vcard, null);
		
		Button btn_create = (Button) loginwindow.findViewById(R.id.btn_create);
		Button btn_edit = (Button) loginwindow.findViewById(R.id.btn_edit);
		Button btn_back = (Button) loginwindow.findViewById(R.id.btn_back);
		
		btn_create.setOnClickListener(this);
		btn_edit.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		
		// Full-screen and focusable, so it takes input while it is shown.
		selectPopupWindow = new PopupWindow(loginwindow, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT,true);
		// 弹出和消失时的动画
		selectPopupWindow.setAnimationStyle(R.style.popwin_anim_style);
		// 设置窗口范围外点击窗口消失
		selectPopupWindow.setOutsideTouchable(true);
		// Older Android versions only react to outside touches on a PopupWindow that has a
		// background, which is why an empty BitmapDrawable is set.
		selectPopupWindow.setBackgroundDrawable(new BitmapDrawable());
	}
	
	public void popupWindwShowing() {
		// btn_goto only supplies the window to attach to; the popup appears at the bottom centre
		// of the screen.
		selectPopupWindow.showAtLocation(btn_goto, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	public void dismiss() {
		selectPopupWindow.dismiss();
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The event is still passed to super after finishActivity, so the default back
			// handling also runs.
			finishActivity();
        }
		return super.onKeyDown(keyCode, event);
	}
	
	private void insertScanLog_MeCard() {
		// The flag is cleared before logging, so a later onCreate for the same scan skips the log.
		if(application.isScan())  //防止多次添加日志
		{
			application.setScan(false);
			insertScanLog = new InsertScanLog(this);
			String CardName = tv_name.getText().toString();
	    	String CardModle = tv_tel.getText().toString();
			// The row holds the card layout id as a string, then name, phone, an empty slot and
			// the raw result.
			insertScanLog.insertText(new String[]{String.valueOf(R.id.LINKMECARD), CardName, CardModle, null, result});
			insertScanLog.close();
		}
	}
	
	private void insertScanLog_Text() {
		if(application.isScan())  //防止多次添加日志
		{
			application.setScan(false);
			insertScanLog = new InsertScanLog(this);
			// Text without a link is stored like a card row with no name; a link goes through
			// insertOtherLink instead.
			if(UrlFighter.getLink(result) == null)
			{
				insertScanLog.insertText(new String[]{String.valueOf(R.id.LINKTEXT), null, result, null, result});
				insertScanLog.close();
			}
			else
			{
				insertScanLog.insertOtherLink(result);
			}
		}
	}
}
