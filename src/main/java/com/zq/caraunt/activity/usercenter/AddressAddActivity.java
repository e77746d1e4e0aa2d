/*
 * Collects a new shipping address and saves it to the server for the stored user. Name and mobile
 * are prefilled from that user. The province, city and district ids are kept in pcd and come from
 * the "addressInfo" extra, the "infosString" extra, or the region picker's result. Saving copies
 * the fields, validates them, and runs UpdateDateTask, which calls AddAddress. When ret is "0",
 * the task returns the built AddressInfo under "stobjkey2014" with ST_ADD_ADDRESS_SUCCESS. If no
 * "infosString" is supplied, the region picker opens as soon as the form loads.
 */
package com.zq.caraunt.activity.usercenter;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.dal.AddressDao;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.UserResult;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.model.usercenter.AddressInfo;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.controls.dialog.MyProgressDialog;

public class AddressAddActivity extends BaseActivity implements
		View.OnClickListener {

	MyApplication application;
	EditText etName;
	EditText etMobile;
	EditText etAddr;
	EditText etPostCode;
	TextView etPCD;
	Button layout_btn_ok;
	RelativeLayout relation_PDC;
	String infos;

	AddressDao addressDao;

	UpdateDateTask udt;
	TextView layout_tv_title;
	/**
	 * Holds the province, city and district ids in that order; a null entry means the region is
	 * incomplete, which validateMothed rejects.
	 */
	String[] pcd = new String[3];
	MyProgressDialog dialog;

	boolean isAdd;

	User user;

	Intent intent;

	String[] addInfos;

	String addressInfo;

	/**
	 * name, mobile and address are filled by getInputStr, while phone and zipcode are only set
	 * from "infosString".
	 */
	String name = "", address = "", zipcode = "", mobile = "",
			phone = "", postCode = "";
	
	/**
	 * Filled on the worker thread and returned to the caller when the save succeeds.
	 */
	AddressInfo addInfo = new AddressInfo();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.usercenter_address_add);
		System.gc();
		InitControlsAndBind();

	}

	private void InitControlsAndBind() {
		isAdd = getIntent().getBooleanExtra("isAdd", false);

		application = (MyApplication) getApplication();
		relation_PDC = (RelativeLayout) findViewById(R.id.relation_PDC);
		etName = (EditText) findViewById(R.id.layout_et_name);
		etMobile = (EditText) findViewById(R.id.layout_et_mobile);
		etAddr = (EditText) findViewById(R.id.layout_et_addr);
		etPostCode = (EditText) findViewById(R.id.layout_et_postcode);
		etPCD = (TextView) findViewById(R.id.layout_et_pcd);
		layout_tv_title = (TextView) findViewById(R.id.layout_tv_title);
		layout_tv_title.setText("新增收货地址");
		findViewById(R.id.layout_btn_back).setOnClickListener(this);

		layout_btn_ok = (Button) findViewById(R.id.layout_btn_ok);
		layout_btn_ok.setText("保存");
		layout_btn_ok.setOnClickListener(this);

		dialog = new MyProgressDialog(this, "");
		intent = getIntent();
		infos = intent.getStringExtra("infosString");
		// Alternating id:name parts, e.g. "11:A:1101:B:110101:C" gives pcd {"11","1101","110101"}
		// and shows "ABC".
		addressInfo = intent.getStringExtra("addressInfo");
		addressDao = new AddressDao(this);
		user = ConfigHelper.GetUserInfo(this);
		if(user==null){
			IntentUtil.ShowLogin(this);
		}else{
			if (StringUtils.isNotEmpty(user.getUserName())&&!user.getUserName().equals("null")) {
				etName.setText(user.getUserName());
			}
			if (StringUtils.isNotEmpty(user.getTel())&&!user.getTel().equals("null")) {
				etMobile.setText(user.getTel());;
			}
			
			if (addressInfo != null) {
				addInfos = addressInfo.split(":");
				etPCD.setText(addInfos[1] + addInfos[3] + addInfos[5]);
				pcd[0] = addInfos[0];
				pcd[1] = addInfos[2];
				pcd[2] = addInfos[4];
			}
			if (infos != null) {
				// name:phone:mobile:area:address:zipcode:...
				addInfos = intent.getStringExtra("infosString").split(":");
				name = addInfos[0];
				mobile = addInfos[2];
				phone = addInfos[1];
				zipcode = addInfos[5];
				address = addInfos[4];
				etAddr.setText(address);
				etName.setText(name);
				etMobile.setText(mobile);
				pcd = addInfos[3].split("_");
				etPCD.setText(addressDao.GetProvince(pcd[0])
						+ addressDao.GetCity(pcd[1])
						+ addressDao.GetDistrict(pcd[2]));
				System.out.println("addInfos[7] = " + addInfos[7]);
			} else {
				// With no address to prefill, the picker opens at once so the region is chosen
				// first.
				IntentUtil.ShowAddressPCD(this, isAdd);
			}
			relation_PDC.setOnClickListener(this);
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_btn_back:
			application.finishActivity(this);
			break;
		case R.id.layout_btn_ok:
			// Field values are copied into the String fields first, because validateMothed checks
			// those fields and not the EditTexts.
			getInputStr();
			if (validateMothed()) {
				udt = new UpdateDateTask();
				udt.execute(user);
			}
			break;
		case R.id.relation_PDC:
			Intent intent = new Intent(this, AddressPCDActivity.class);
			if (pcd.length >= 2) {
				// The current province and city ids and names are passed so the picker can start
				// from them.
				intent.putExtra("addrInfo", pcd[0] + ":"
						+ addressDao.GetProvince(pcd[0]) + ":" + pcd[1] + ":"
						+ addressDao.GetCity(pcd[1]));
			}
			startActivityForResult(intent, ZQConfig.ST_REQUEST_CODE);
			break;
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The picker answers with code 0 and "addressInfo" in the same id:name form; each slot is
		// only updated when enough parts exist. For example, "11:A:1101:B" sets pcd[0]="11" and
		// pcd[1]="1101", keeps pcd[2], and leaves the label unchanged because there are fewer than
		// 6 parts.
		if (resultCode == 0 && data != null) {
			String msg = data.getStringExtra("addressInfo");
			if (msg.split(":").length >= 1)
				pcd[0] = msg.split(":")[0];
			if (msg.split(":").length >= 3)
				pcd[1] = msg.split(":")[2];
			if (msg.split(":").length >= 5)
				pcd[2] = msg.split(":")[4];
			if (msg.split(":").length >= 6)
				etPCD.setText(msg.split(":")[1] + msg.split(":")[3]
						+ msg.split(":")[5]);
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(0, 2);
		}
		// A result code of 1 from a started screen closes this form as well.
		if (resultCode == 1) {
			application.finishActivity(this);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The address, the contact name, the mobile number and the area are required. The postcode is
	 * not checked here.
	 */
	public boolean validateMothed() {
		if (StringUtils.isEmpty(address)) {
			Toast.makeText(this, "地址不能为空！", Toast.LENGTH_SHORT).show();
			return false;
		} else if (StringUtils.isEmpty(name)) {
			Toast.makeText(this, "联系人不能为空！", Toast.LENGTH_SHORT).show();
			return false;
		} else if (StringUtils.isEmpty(mobile)) {
			Toast.makeText(this, "手机号不能为空！", Toast.LENGTH_SHORT).show();
			return false;
		} else if (pcd[0] == null || pcd[1] == null || pcd[2] == null) {
			Toast.makeText(this, "请选择所在地区！", Toast.LENGTH_SHORT).show();
			return false;
		} else {
			return true;
		}
	}

	public void getInputStr() {
		// An empty field keeps the previous value, so a name prefilled from "infosString" still
		// passes validation after the box is cleared.
		if (StringUtils.isNotEmpty(etName.getText().toString()))
			name = etName.getText().toString();
		if (StringUtils.isNotEmpty(etMobile.getText().toString()))
			mobile = etMobile.getText().toString();
		if (StringUtils.isNotEmpty(etAddr.getText().toString()))
			address = etAddr.getText().toString();
	}

	@Override
	protected void onDestroy() {
		if(udt!=null){
			udt.cancel(true);
		}
		System.gc();
		super.onDestroy();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			application.finishActivity(this);
		}
		return super.onKeyDown(keyCode, event);
	}



	class UpdateDateTask extends AsyncTask<User, Integer, UserResult> {

		/**
		 * The ids are parsed as ints, so a non-numeric id throws NumberFormatException on the
		 * worker thread; the area is rebuilt as "p_c_d", e.g. 11, 1101, 110101 gives
		 * "11_1101_110101".
		 */
		@Override
		protected UserResult doInBackground(User... params) {
			// validateMothed has already ensured that the area was picked, so the entries are
			// not null.
			int pId = Integer.parseInt(pcd[0]);
			int cId = Integer.parseInt(pcd[1]);
			int aId = Integer.parseInt(pcd[2]);
			addInfo.setAddr(address);
			addInfo.setArea(String.valueOf(pId)+"_"+cId+"_"+aId);
			addInfo.setName(name);
			addInfo.setPhone(mobile);
			addInfo.setTel(phone);
			// The postcode is read straight from its field and is sent even when empty.
			addInfo.setZipcode(etPostCode.getText().toString());
			
			return ZQFactory.Instance().CreateUser().AddAddress(params[0].getUserId(),
					name, phone, mobile, pId, cId, aId, address,
					etPostCode.getText().toString(), "0");
		}

		@Override
		protected void onPostExecute(UserResult userResult) {
			dialog.cancel();
			if (userResult == null) {
				Toast.ToastMessage(AddressAddActivity.this, getResources().getString(R.string.str_error));
			}else if (userResult.getRet().equals("0")) {
				Toast.makeText(AddressAddActivity.this,
						userResult.getMsg(), Toast.LENGTH_SHORT).show();
				Intent intent = new Intent();
				intent.putExtra("stobjkey2014", addInfo);
				setResult(ZQConfig.ST_ADD_ADDRESS_SUCCESS,intent);
				application.finishActivity(AddressAddActivity.this);
			} else if (userResult.getRet().equals("-1")) {
				Toast.makeText(AddressAddActivity.this,
						userResult.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		protected void onPreExecute() {
			// The dialog is set up with this task before it is shown, so its back handling is
			// bound to the save in progress.
			dialog.setBackClick(dialog, this, false);
			dialog.show();
			super.onPreExecute();
		}

	}

}
