/*
 * Shows one saved delivery address passed in as a serialized extra, lets the user edit each field
 * in place or pick a new province, city and district on another screen, and then saves or deletes
 * the address through the user service. Each field pairs a read-only TextView row with a hidden
 * EditText. A click on the row swaps them and opens the soft keyboard. Losing focus or pressing
 * Enter copies the text back and hides the editor. The pcd array holds the region codes;
 * onActivityResult rewrites it, and the update task reads it together with the TextViews, so the
 * TextViews, not the EditTexts, hold what is sent. Both tasks show the shared progress dialog
 * before running and close the screen when the service returns "0".
 */
package com.zq.caraunt.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.controls.dialog.MyProgressDialog;

public class AddressUpdateActivity extends BaseActivity implements View.OnClickListener,
		View.OnFocusChangeListener {

	private LinearLayout layout_outside;
	private RelativeLayout layout_address, layout_et_pcd, layout_tel,
			layout_personname, layout_postcode, layout_switch;
	private LinearLayout layout_show_address, layout_show_tel,
			layout_show_personname, layout_show_postcode;
	private CheckBox switchbutton_default;
	private Button btn_del, btn_ok;
	private ImageButton layout_btn_back;
	private EditText ed_address, ed_personname, ed_mobile, ed_postcode;
	private TextView tv_address, tv_personname, tv_mobile, tv_postcode, tv_pcd,
			tv_title;
	private User user;
	private AddressInfo addressInfo;
	/**
	 * Region codes in province, city, district order, split from the address's area string on "_";
	 * for example "100_200_300" gives three entries, while "100_200" gives only two.
	 */
	private String[] pcd;
	private AddressDao addressDao;
	MyApplication application;
	MyProgressDialog dialog;
	DeleteDateTask ddt;
	UpdateDateTask udt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usercenter_address_update);
		System.gc();
		init();

	}

	// /// <summary>
	// /// 页面初始化
	// /// </summary>
	private void init() {
		String pName;
		String cName;
		String dName;
		StringBuffer sb;
		application = (MyApplication) this.getApplication();
		dialog = new MyProgressDialog(this, "");
		this.user = ConfigHelper.GetUserInfo(this);
		this.addressDao = new AddressDao(this);
		this.addressInfo = new AddressInfo();
		// The object from the intent replaces the fresh instance, so every later read in this
		// screen depends on the "infosString" extra being present.
		this.addressInfo = (AddressInfo) getIntent().getSerializableExtra(
				"infosString");

		layout_outside = (LinearLayout) this.findViewById(R.id.layout_outside);
		layout_switch = (RelativeLayout) this
				.findViewById(R.id.layout_switch);

		layout_et_pcd = (RelativeLayout) this.findViewById(R.id.layout_et_pcd);
		layout_address = (RelativeLayout) this
				.findViewById(R.id.layout_address);
		layout_tel = (RelativeLayout) this.findViewById(R.id.layout_tel);
		layout_personname = (RelativeLayout) this
				.findViewById(R.id.layout_personname);
		layout_postcode = (RelativeLayout) this
				.findViewById(R.id.layout_postcode);

		layout_show_address = (LinearLayout) this
				.findViewById(R.id.layout_show_address);
		layout_show_tel = (LinearLayout) this
				.findViewById(R.id.layout_show_tel);
		layout_show_personname = (LinearLayout) this
				.findViewById(R.id.layout_show_personname);
		layout_show_postcode = (LinearLayout) this
				.findViewById(R.id.layout_show_postcode);

		btn_ok = (Button) this.findViewById(R.id.layout_btn_more);
		btn_del = (Button) this.findViewById(R.id.layout_btn_del);

		layout_btn_back = (ImageButton) this
				.findViewById(R.id.layout_btn_back);
		switchbutton_default = (CheckBox) this
				.findViewById(R.id.layout_btn_setDefAddr);
		tv_title = (TextView) this.findViewById(R.id.layout_tv_title);
		tv_pcd = (TextView) this.findViewById(R.id.tv_pcd);
		tv_address = (TextView) this.findViewById(R.id.tv_address);
		tv_personname = (TextView) this.findViewById(R.id.tv_personname);
		tv_mobile = (TextView) this.findViewById(R.id.tv_mobile);
		tv_postcode = (TextView) this.findViewById(R.id.tv_postcode);

		ed_address = (EditText) this.findViewById(R.id.ed_address);
		ed_personname = (EditText) this.findViewById(R.id.ed_personname);
		ed_mobile = (EditText) this.findViewById(R.id.ed_mobile);
		ed_postcode = (EditText) this.findViewById(R.id.ed_postcode);

		layout_outside.setOnClickListener(this);
		layout_switch.setOnClickListener(this);
		btn_del.setOnClickListener(this);
		btn_ok.setOnClickListener(this);
		layout_btn_back.setOnClickListener(this);
		layout_et_pcd.setOnClickListener(this);
		layout_address.setOnClickListener(this);
		layout_tel.setOnClickListener(this);
		layout_personname.setOnClickListener(this);
		layout_postcode.setOnClickListener(this);

		ed_address.setOnFocusChangeListener(this);
		ed_personname.setOnFocusChangeListener(this);
		ed_mobile.setOnFocusChangeListener(this);
		ed_postcode.setOnFocusChangeListener(this);

		// Each code that is present is turned into a name through AddressDao, and the names are
		// joined with no separator; for example "100_200" shows only the province and city names.
		pcd = this.addressInfo.getArea().split("_");
		sb = new StringBuffer();
		if (pcd.length >= 1) {
			pName = this.addressDao.GetProvince(pcd[0]);
			sb.append(pName);
		}
		if (pcd.length >= 2) {
			cName = this.addressDao.GetCity(pcd[1]);
			sb.append(cName);
		}
		if (pcd.length >= 3) {
			dName = this.addressDao.GetDistrict(pcd[2]);
			sb.append(dName);
		}

		tv_pcd.setText(sb.toString());
		tv_address.setText(this.addressInfo.getAddr());
		tv_personname.setText(this.addressInfo.getName());
		tv_mobile.setText(this.addressInfo.getPhone());
		tv_postcode.setText(this.addressInfo.getZipcode());
		tv_title.setText("管理收货地址");
		btn_ok.setText("保存");
		// The box is checked only when isdefault is exactly "1"; any other value leaves it
		// unchecked.
		switchbutton_default
				.setChecked(this.addressInfo.getIsdefault().equals("1"));
	}

	// /// <summary>
	// /// 点击效果触发事件
	// /// </summary>
	// /// <param name="v"></param>
	@Override
	public void onClick(View v) {
		Intent itAddressPCD;
		int id = v.getId();
		if (id == R.id.layout_et_pcd) { // 编辑省市区
			itAddressPCD = new Intent(AddressUpdateActivity.this,
					AddressPCDActivity.class);
			// The picker receives "provinceCode:provinceName:cityCode:cityName". This reads
			// pcd[1], so the area must have had at least two parts.
			itAddressPCD.putExtra("addrInfo", pcd[0] + ":"
					+ this.addressDao.GetProvince(pcd[0]) + ":" + pcd[1] + ":"
					+ this.addressDao.GetCity(pcd[1]));
			startActivityForResult(itAddressPCD,
					ZQConfig.ST_REQUEST_CODE.intValue());
		} else if (id == R.id.layout_address) { // 编辑详细地址
			layout_show_address.setVisibility(View.GONE);
			ed_address.setVisibility(View.VISIBLE);
			ed_address.setText(tv_address.getText().toString());
			// Focus is requested before showEnterKey so that the keyboard opens for the editor
			// that has just become visible.
			ed_address.requestFocus();
			showEnterKey(ed_address, tv_address);
		} else if (id == R.id.layout_tel) { // 编辑手机号
			layout_show_tel.setVisibility(View.GONE);
			ed_mobile.setVisibility(View.VISIBLE);
			ed_mobile.setText(tv_mobile.getText().toString());
			ed_mobile.requestFocus();
			showEnterKey(ed_mobile, tv_mobile);
		} else if (id == R.id.layout_personname) { // 编辑收货人
			layout_show_personname.setVisibility(View.GONE);
			ed_personname.setVisibility(View.VISIBLE);
			ed_personname.setText(tv_personname.getText().toString());
			ed_personname.requestFocus();
			showEnterKey(ed_personname, tv_personname);
		} else if (id == R.id.layout_postcode) { // 编辑邮编
			layout_show_postcode.setVisibility(View.GONE);
			ed_postcode.setVisibility(View.VISIBLE);
			ed_postcode.setText(tv_postcode.getText().toString());
			ed_postcode.requestFocus();
			showEnterKey(ed_postcode, tv_postcode);
		} else if (id == R.id.layout_btn_more) { // 保存按钮
		// 保存数据
		// 设为默认 接口

			if (user != null && !StringUtils.isEmpty(user.getUserId())) {
				// The editor being typed in still has focus at this point, so onFocusChange has
				// not yet copied its text. getInputStr does that copy first, otherwise the last
				// edit would be missing from the request.
				getInputStr();
				udt = new UpdateDateTask();
				udt.execute(user);
			} else {
				Toast.makeText(this, "修改失败!", Toast.LENGTH_LONG).show();
			}
		} else if (id == R.id.layout_btn_del) { // 删除数据
			// Unlike save, delete starts without checking the user, and the task reads the user
			// field directly rather than its argument.
			ddt = new DeleteDateTask();
			ddt.execute(user);

		} else if (id == R.id.layout_outside) {
			// Making the outer layout focusable and giving it focus pulls focus off any open
			// editor, which fires onFocusChange and folds that editor back into its TextView.
			layout_outside.setFocusable(true);
			layout_outside.setFocusableInTouchMode(true);
			layout_outside.requestFocus();
		} else if (id == R.id.layout_btn_back) { // 返回按钮
			// 自定义返回事件
			application.finishActivity(this);
		}
	}

	/**
	 * Only one editor can hold focus, so at most one field is copied. Unlike onFocusChange, this
	 * copies empty text too and leaves the editor visible.
	 */
	public void getInputStr() {
		if (ed_address.hasFocus()) {
			tv_address.setText(ed_address.getText().toString());
		} else if (ed_mobile.hasFocus()) {
			tv_mobile.setText(ed_mobile.getText().toString());
		} else if (ed_personname.hasFocus()) {
			tv_personname.setText(ed_personname.getText().toString());
		} else if (ed_postcode.hasFocus()) {
			tv_postcode.setText(ed_postcode.getText().toString());
		}
	}

	// /// <summary>
	// /// 获取焦点触发事件
	// /// </summary>
	// /// <param name="v"></param>
	// /// <param name="hasFocus"></param>
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Each branch acts only when its editor loses focus. Non-empty text replaces the TextView
		// value, empty text keeps the old value, and the display row comes back in both cases.
		int id = v.getId();
		if (id == R.id.ed_address) {
			if (!ed_address.hasFocus()) {
				if (StringUtils.isNotEmpty(ed_address.getText().toString())) {
					ed_address.setVisibility(View.GONE);
					tv_address.setText(ed_address.getText().toString());
				} else {
					ed_address.setVisibility(View.GONE);
				}
				layout_show_address.setVisibility(View.VISIBLE);
			}
		} else if (id == R.id.ed_mobile) {
			if (!ed_mobile.hasFocus()) {
				if (StringUtils.isNotEmpty(ed_mobile.getText().toString())) {
					ed_mobile.setVisibility(View.GONE);
					tv_mobile.setText(ed_mobile.getText().toString());
				} else {
					ed_mobile.setVisibility(View.GONE);
				}
				layout_show_tel.setVisibility(View.VISIBLE);
			}
		} else if (id == R.id.ed_personname) {
			if (!ed_personname.hasFocus()) {
				if (StringUtils.isNotEmpty(ed_personname.getText().toString())) {
					ed_personname.setVisibility(View.GONE);
					tv_personname.setText(ed_personname.getText().toString());
				} else {
					ed_personname.setVisibility(View.GONE);
				}
				layout_show_personname.setVisibility(View.VISIBLE);
			}
		} else if (id == R.id.ed_postcode) {
			if (!ed_postcode.hasFocus()) {
				if (StringUtils.isNotEmpty(ed_postcode.getText().toString())) {
					ed_postcode.setVisibility(View.GONE);
					tv_postcode.setText(ed_postcode.getText().toString());
				} else {
					ed_postcode.setVisibility(View.GONE);
				}
				layout_show_postcode.setVisibility(View.VISIBLE);
			}
		}
	}

	// /// <summary>
	// /// 获取页面回调数据 修改
	// /// </summary>
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result code of 0 with data is the region picker's reply: a colon-separated string with
		// codes at even positions and names at odd ones. For example, "100:A:200:B:300:C" sets pcd
		// to 100, 200 and 300 and shows "ABC".
		if (resultCode == 0 && data != null) {
			String msg = data.getStringExtra("addressInfo");
			if (msg.split(":").length >= 1) {
				pcd[0] = msg.split(":")[0];
			}
			if (msg.split(":").length >= 3) {
				pcd[1] = msg.split(":")[2];
			}
			if (msg.split(":").length >= 5) {
				pcd[2] = msg.split(":")[4];
			}

			// The label changes only when the first code has at least six characters, and it then
			// reads parts 1, 3 and 5, so the reply must carry all six parts.
			if (msg.split(":")[0].length() >= 6) {
				tv_pcd.setText(msg.split(":")[1] + msg.split(":")[3]
						+ msg.split(":")[5]);
			}
		}
		// Result code 1 from a called screen also closes this one.
		if (resultCode == 1) { // 管理地址调用接口数据返回成功
			application.finishActivity(this);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		
		System.gc();
		super.onDestroy();
	}

	// /// <summary>
	// /// 输入框回车事件
	// /// </summary>
	// /// <param name="edView">edittext控件</param>
	// /// <param name="tvView">相对应的textview控件</param>
	private void showEnterKey(final EditText edView, final TextView tvView) {

		// IME_ACTION_DONE gives the keyboard a Done action; SHOW_IMPLICIT asks for the keyboard
		// without forcing it.
		edView.setImeOptions(EditorInfo.IME_ACTION_DONE);
		InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		input.showSoftInput(edView, InputMethodManager.SHOW_IMPLICIT);

		// A new listener replaces the old one each time the field is opened. On Enter it hides the
		// editor but does not restore the display row, which onFocusChange does later. Returning
		// false lets the key event continue to default handling.
		edView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter key: hide the input and keep the text unless it is empty
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					edView.setVisibility(View.GONE);
					tvView.setText(edView.getText().toString().equals("") ? tvView
							.getText().toString() : edView.getText().toString());
					return false;
				}
				return false;
			}
		});
	}

	// -----------------------------------把接口放内部类中AsyncTask中--------------------
	// 修改地址接口
	class UpdateDateTask extends AsyncTask<User, Integer, UserResult> {

		@Override
		protected UserResult doInBackground(User... params) {
			// All three region codes must be present and numeric, because pcd[2] is read as well.
			int pId = Integer.parseInt(pcd[0]);
			int cId = Integer.parseInt(pcd[1]);
			int aId = Integer.parseInt(pcd[2]);
			// Sends the values shown in the TextViews, keeps the stored landline from getTel
			// unchanged, and sends the default flag as "1" or "0".
			UserResult result = ZQFactory.Instance().CreateUser()
					.UpdateAddress(params[0].getUserId(),
							tv_personname.getText().toString(),
							addressInfo.getTel(),
							tv_mobile.getText().toString(), pId, cId, aId,
							tv_address.getText().toString(),
							tv_postcode.getText().toString(),
							Integer.parseInt(addressInfo.getId()),
							switchbutton_default.isChecked() ? "1" : "0");
			return result;
		}

		@Override
		protected void onPostExecute(UserResult userResult) {
			dialog.cancel();
			// A null result is reported with the generic error string. "0" reports
			// ST_ADD_ADDRESS_SUCCESS to the caller and closes the screen, and "-1" only shows the
			// message. Any other ret value just dismisses the dialog.
			if (userResult == null) {
				Toast.ToastMessage(AddressUpdateActivity.this, getResources()
						.getString(R.string.str_error));

			} else if (userResult.getRet().equals("0")) {
				Toast.makeText(AddressUpdateActivity.this,
						userResult.getMsg(), Toast.LENGTH_SHORT).show();
				setResult(ZQConfig.ST_ADD_ADDRESS_SUCCESS);
				application.finishActivity(AddressUpdateActivity.this);
			} else if (userResult.getRet().equals("-1")) {
				Toast.makeText(AddressUpdateActivity.this,
						userResult.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		protected void onPreExecute() {
			dialog.setBackClick(dialog, this, false);
			dialog.show();
			super.onPreExecute();
		}
	}

	// 删除收货地址接口
	class DeleteDateTask extends AsyncTask<User, Integer, UserResult> {

		@Override
		protected UserResult doInBackground(User... params) {
			// Uses the outer user field and the address id parsed as an int; the User argument
			// passed to execute is not read.
			UserResult result = ZQFactory.Instance().CreateUser()
					.DelAddress(user.getUserId(),
							Integer.parseInt(addressInfo.getId()));
			return result;
		}

		@Override
		protected void onPostExecute(UserResult userResult) {
			dialog.cancel();
			// The outcomes are handled as in the update task: null gives the generic error, "0"
			// reports ST_ADD_ADDRESS_SUCCESS and closes the screen, and "-1" only shows the
			// service message.
			if (userResult == null) {
				Toast.ToastMessage(AddressUpdateActivity.this, getResources()
						.getString(R.string.str_error));
			} else if (userResult.getRet().equals("0")) {
				Toast.makeText(getApplicationContext(), userResult.getMsg(),
						Toast.LENGTH_SHORT).show();
				setResult(ZQConfig.ST_ADD_ADDRESS_SUCCESS); // 调用成功返回值
				application.finishActivity(AddressUpdateActivity.this);
			} else if (userResult.getRet().equals("-1")) {
				Toast.makeText(getApplicationContext(), userResult.getMsg(),
						Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		protected void onPreExecute() {
			dialog.setBackClick(dialog, this, false);
			dialog.show();

			super.onPreExecute();
		}
	}
}
