/*
 * Shows the signed-in user's saved addresses as a vertical list of inflated rows, loading them off
 * the UI thread with NewsTask. If no user is stored it sends the user to login; otherwise it reads
 * the "flag" extra and starts the task. Tapping a row either hands that AddressInfo back to the
 * caller (when flag is "prize") or opens the edit screen. The add button opens the add screen, and
 * its ST_ADD_ADDRESS_SUCCESS result is either forwarded to the caller in prize mode or causes the
 * list to reload. The shared progress dialog is shown in onPreExecute and closed in onPostExecute.
 */
package com.zq.caraunt.activity.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.model.usercenter.AddressInfo;
import com.zq.caraunt.model.usercenter.AddressListResult;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.controls.dialog.MyProgressDialog;

/*
 * 地址管理
 */
public class AddressActivity extends BaseActivity implements View.OnClickListener{

	LayoutInflater layoutInflater;
	AddressListResult results;
	MyProgressDialog dialog;
	NewsTask nt;
	LinearLayout layout_content;
	TextView layout_tv_title;
	ImageView btnDel;
	ImageView item_check;
	int addressID;
	User user;
	/**
	 * When "prize", the screen acts as a picker that returns an address instead of editing it; it
	 * is only read when a user is stored.
	 */
	String flag;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.usercenter_address_layout);	
		System.gc();
		InitControlsAndBind();
	}
	
	
	private void InitControlsAndBind() {
		layout_content = (LinearLayout)findViewById(R.id.layout_content);
		layout_tv_title = (TextView)findViewById(R.id.layout_tv_title);
		layout_tv_title.setText("收货地址");
		
		findViewById(R.id.layout_btn_back).setOnClickListener(this);
		findViewById(R.id.layout_btn_add).setOnClickListener(this);
		
		dialog = new MyProgressDialog(this,getResources().getString(R.string.str_loading));
		user = ConfigHelper.GetUserInfo(this);
		if(user==null){
			IntentUtil.ShowLogin(this);
		}else{
			flag = getIntent().getStringExtra("flag");
			nt = new NewsTask();
			nt.execute(user);
		}
	}
	
	
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.layout_btn_back:
			DoBack();
			break;
		case R.id.layout_address_item:
			// In picker mode the row's AddressInfo, stored in its ST_OBJ tag while rendering, is
			// returned under "infosString" with RESULT_CANCELED, so callers must look for that
			// code rather than RESULT_OK.
			if(StringUtils.isNotEmpty(flag)&&flag.equals("prize")){
				Intent update_intent = new Intent();
				update_intent.putExtra("infosString", (AddressInfo)v.getTag(R.id.ST_OBJ));
				this.setResult(RESULT_CANCELED, update_intent);
				this.finishActivity();
			}else{
				IntentUtil.ShowAddressUpdate(this, (AddressInfo)v.getTag(R.id.ST_OBJ));	
			}
			break;
		case R.id.layout_btn_add:
			IntentUtil.ShowAddressAdd(this, true);
			break;
		}
	}
	
	private void DoBack()
	{
		// The back button reports ST_ADD_ADDRESS_SUCCESS even when nothing changed, so the caller
		// always treats leaving as a success.
		this.setResult(ZQConfig.ST_ADD_ADDRESS_SUCCESS);
		this.finishActivity();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the result code is set here; super.onKeyDown still performs the actual back
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.setResult(ZQConfig.ST_ADD_ADDRESS_SUCCESS);
		}
		return super.onKeyDown(keyCode, event);
	}

	
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The add screen returns the new AddressInfo under "stobjkey2014"; in picker mode it is
		// passed straight back, otherwise a new task reloads the list, because an AsyncTask
		// instance can only be executed once.
		if(resultCode==ZQConfig.ST_ADD_ADDRESS_SUCCESS){
			if(StringUtils.isNotEmpty(flag)&&flag.equals("prize")){
				Intent update_intent = new Intent();
				update_intent.putExtra("infosString", (AddressInfo)data.getSerializableExtra("stobjkey2014"));
				this.setResult(RESULT_CANCELED, update_intent);
				this.finishActivity();
			}else{
				nt = new NewsTask();
				nt.execute(user);
			}
			
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	  @Override
	protected void onDestroy() {
		  if(nt!=null){
			  // Cancelled tasks get onCancelled instead of onPostExecute, so the list is not
			  // rebuilt into a destroyed activity.
			  nt.cancel(true);
		  }
		System.gc();
		super.onDestroy();
	}


	class NewsTask extends AsyncTask<User, Integer, AddressListResult> 
	  {
			
			@Override
			protected AddressListResult doInBackground(User... params) {
					// Runs on a worker thread; params[0] is the user passed to execute.
					return ZQFactory.Instance().CreateUser().GetAddressList(params[0].getUserId());
			}
					@Override
			protected void onPostExecute(AddressListResult result)
			{
				super.onPostExecute(result);
				// The dialog is closed before the result is checked, so it also closes on error; a
				// result with a null list leaves the current rows untouched.
				dialog.cancel();
				if (result == null) {
					Toast.ToastMessage(AddressActivity.this, getResources().getString(R.string.str_error));
				}else if(result.getAddrlist()!=null){
						System.out.println("数据加载完成!");
						// Old rows are removed first so a reload does not append duplicates.
						layout_content.removeAllViews();
						layoutInflater = LayoutInflater.from(AddressActivity.this);
						for (AddressInfo data : result.getAddrlist())
						{
							RelativeLayout convertView = (RelativeLayout)layoutInflater.inflate(R.layout.usercenter_address_item, null);
							RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.layout_address_item);
							TextView tvName = (TextView) convertView.findViewById(R.id.item_tv_name);
							TextView tvAddr = (TextView) convertView.findViewById(R.id.item_tv_addr);
							ImageView item_arrows = (ImageView)convertView.findViewById(R.id.item_arrows);
							ImageView tvCheck=(ImageView) convertView.findViewById(R.id.item_check);
							tvCheck.setTag(R.id.ST_ADDRESS_ID, data.getId());
							layout.setTag(R.id.ST_ADDRESS_ID, data.getId());
							// onClick handles the inner layout_address_item view, so the
							// AddressInfo must sit on that view's ST_OBJ tag to be cast back
							// there.
							layout.setTag(R.id.ST_OBJ, data);
							tvCheck.setTag(R.id.ST_ADDRESS_ID, data.getId());
							convertView.setTag(R.id.ST_OBJ, data);
							convertView.setTag(R.id.ST_ADDRESS_ID, data.getId());
							layout.setOnClickListener(AddressActivity.this);
							tvCheck.setOnClickListener(AddressActivity.this);
							item_arrows.setVisibility(View.VISIBLE);
							tvCheck.setVisibility(View.GONE);
							
							Log.i(getClass().getSimpleName(), "地址 "+data.getArea() + ";"+data.getAddr());
							// The stored area is an id string that GetWholeAddress turns into
							// region text, which is then followed by the street address.
							tvAddr.setText(String.format("%s%s",ZQFactory.Instance().CreateAddress(AddressActivity.this).GetWholeAddress(data.getArea()),data.getAddr()));
							tvName.setText(data.getName());
							
							//默认地址高亮显示
							if(data.getIsdefault().equals("1")){
								// An isdefault value of "1" marks the default address, which is
								// shown in blue.
								tvAddr.setTextColor(Color.parseColor("#197fed"));
								tvName.setTextColor(Color.parseColor("#197fed"));
								tvCheck.setVisibility(View.GONE);
							}
							
							layout_content.addView(convertView);
						}
			
				}	
				
			}
			

			@Override
			protected void onPreExecute()
			{
				dialog.setBackClick(dialog, this, false);
				dialog.show();
				super.onPreExecute();
			}

	 }
}
