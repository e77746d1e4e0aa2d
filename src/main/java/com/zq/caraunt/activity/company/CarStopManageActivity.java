/*
 * Lets a logged-in company manage its parking provider. On create it reads the stored company
 * login, shows a progress dialog and fetches the company record by provider id. The response fills
 * in the provider name, the remaining stock count and the reserve button's mode. One shared click
 * listener handles every tappable view; the add and subtract views each send a one-unit stock
 * change with the login's user, sku and provider ids, then show the returned remaining count. The
 * reserve button's tag, set by the fetch, decides between opening the reservation list and
 * revealing the bottom panel, which hides again when tapped.
 */
package com.zq.caraunt.activity.company;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.activity.carstop.MyReserveCarsActivity;
import com.zq.caraunt.dal.CarAuntDao;
import com.zq.caraunt.model.caraunt.CompanyLoginInfo;
import com.zq.caraunt.model.caraunt.CompanyLoginResult;
import com.zq.caraunt.model.caraunt.ProviderStock;
import com.zq.caraunt.model.caraunt.SerarNearByProviderResult;
import com.zq.caraunt.model.caraunt.UpdateStockResult;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.common.other.ZQActivity;
import com.zq.common.service.ZQHttpRestClient;
import com.zq.controls.dialog.MyProgressDialog;

public class CarStopManageActivity extends BaseActivity {
	/**
	 * Read from ConfigHelper at startup and used by every network call and by the detail link, for
	 * its provider, user and sku ids.
	 */
	private CompanyLoginInfo loginInfo;
	
	private TextView layout_tv_over_car;
	private TextView layout_tel_content;
	private TextView layout_qq_content;
	private TextView layout_tv_name;
	
	/**
	 * One progress dialog is reused for the initial fetch and for every stock change, and each
	 * success callback cancels it.
	 */
	private MyProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.carstop_manage_layout);
		initBackView();
		InitControlsAndBind();
	}
	
	private void InitControlsAndBind() {
		// Expects a saved company login that holds provider data, because its provider id is read
		// right away for the fetch below.
		loginInfo = ConfigHelper.GetCompanyLoginInfo(this);
		
		TextView layout_tv_title = (TextView) findViewById(R.id.layout_tv_title);
		layout_tv_title.setText(getResources().getString(R.string.str_carstop_manage));
		
		// The title bar's right-hand text view becomes a link to the provider detail screen,
		// handled in clickListener.
		TextView layout_tv_ok = (TextView) findViewById(R.id.layout_tv_ok);
		layout_tv_ok.setVisibility(View.VISIBLE);
		layout_tv_ok.setText("详情");
		layout_tv_ok.setOnClickListener(clickListener);
		
		layout_tv_over_car = (TextView) findViewById(R.id.layout_tv_over_car);
		layout_tel_content = (TextView) findViewById(R.id.layout_tel_content);
		layout_qq_content = (TextView) findViewById(R.id.layout_qq_content);
		layout_tv_name = (TextView) findViewById(R.id.layout_tv_name);
		
		findViewById(R.id.layout_btn_reserve).setOnClickListener(clickListener);
		findViewById(R.id.layout_add).setOnClickListener(clickListener);
		findViewById(R.id.layout_sub).setOnClickListener(clickListener);
		findViewById(R.id.layout_bottom).setOnClickListener(clickListener);
		findViewById(R.id.layout_qq).setOnClickListener(clickListener);
		findViewById(R.id.layout_tel).setOnClickListener(clickListener);
		
		dialog = new MyProgressDialog(this, null);
		
		dialog.setBackClick(dialog, null, false);
		dialog.show();
		
		// Fetched with no user id, so only the provider id from the saved login identifies the
		// company.
		CarAuntDao.GetInstance(null).GetCompany(this, loginInfo.getSerarNearByProviderResult().getProviderId(), 
				new ZQHttpRestClient.IHttpResult<CompanyLoginResult>() {

					@Override
					public void onHttpSuccess(CompanyLoginResult t) {
						dialog.cancel();
						if (t != null && t.getResult() != null) {
							SerarNearByProviderResult snResult = t.getResult().getSerarNearByProviderResult();
							
							if (snResult != null) {
								layout_tv_name.setText(snResult.getProviderName());
								
								// Tag 1 or 0 stores the booking mode on the button itself, so the
								// click handler can branch without another request. For example,
								// isAllowBook true gives tag 1, and a click then opens the
								// reservation list.
								if (snResult.isAllowBook()) {
									findViewById(R.id.layout_btn_reserve).setTag(1);
									
									((Button) findViewById(R.id.layout_btn_reserve)).setText(getResources().getString(R.string.str_pre_order_manage));
								} else {
									findViewById(R.id.layout_btn_reserve).setTag(0);
									
									((Button) findViewById(R.id.layout_btn_reserve)).setText(getResources().getString(R.string.str_open_car_stay));
								}
							}
							
							// Stock is read separately from snResult, so a response with stock but
							// no provider data still updates the count.
							ProviderStock stock = t.getResult().getProviderStock();
							
							if (stock != null) {
								layout_tv_over_car.setText(stock.getRemainCount());
							}
						}
					}		
			
		});
	}
	
	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Every registered view comes through this one listener and is dispatched on its id.
			final int id = v.getId();
			
			if(id == R.id.layout_tv_ok) {
				IntentUtil.ShowCarStopDetailActivity(CarStopManageActivity.this, loginInfo.getSerarNearByProviderResult().getProviderId());
			} else if (id == R.id.layout_sub) {
				dialog.setBackClick(dialog, null, false);
				dialog.show();
				// Sends a quantity of "1" as text. State 1 means the change was accepted, and the
				// returned remaining count replaces the shown one; any other state toasts the
				// server's description and leaves the count unchanged.
				CarAuntDao.GetInstance(loginInfo.getSerarNearByProviderResult().getUserId()).UpdateStockSub(CarStopManageActivity.this, 
						loginInfo.getSerarNearByProviderResult().getSkuId(), "1", loginInfo.getSerarNearByProviderResult().getProviderId(), 
						 new ZQHttpRestClient.IHttpResult<UpdateStockResult>() {

							@Override
							public void onHttpSuccess(UpdateStockResult t) {
								dialog.cancel();
								if (t != null && t.getResult() != null) {
									if (StringUtils.SafeInt(t.getState(), 0) != 1) {
										Toast.ToastMessage(getApplicationContext(), t.getStateDescript());
									} else {
										layout_tv_over_car.setText(t.getResult().getRemainCount());
									}
								}
							}
					
				});
			} else if (id == R.id.layout_add) {
				dialog.setBackClick(dialog, null, false);
				dialog.show();
				// Mirrors the subtract branch using UpdateStockAdd, with the same one-unit amount
				// and the same state handling.
				CarAuntDao.GetInstance(loginInfo.getSerarNearByProviderResult().getUserId()).UpdateStockAdd(CarStopManageActivity.this, 
						loginInfo.getSerarNearByProviderResult().getSkuId(), "1", loginInfo.getSerarNearByProviderResult().getProviderId(), 
						 new ZQHttpRestClient.IHttpResult<UpdateStockResult>() {

							@Override
							public void onHttpSuccess(UpdateStockResult t) {
								dialog.cancel();
								if (t != null && t.getResult() != null) {
									if (StringUtils.SafeInt(t.getState(), 0) != 1) {
										Toast.ToastMessage(getApplicationContext(), t.getStateDescript());
									} else {
										layout_tv_over_car.setText(t.getResult().getRemainCount());
									}
								}
							}
					
				});
			} else if (id == R.id.layout_btn_reserve) {
				// The tag is unset until the initial fetch succeeds, and SafeInt is given 0 as its
				// default, so a tap before then takes the else branch and shows the bottom panel.
				if(StringUtils.SafeInt(v.getTag(), 0) == 1) {
					IntentUtil.ShowActivity(CarStopManageActivity.this, MyReserveCarsActivity.class);
				} else {
					findViewById(R.id.layout_bottom).setVisibility(View.VISIBLE);
				}
			} else if(id == R.id.layout_bottom) {
				// Tapping the revealed panel itself is the way to hide it again.
				findViewById(R.id.layout_bottom).setVisibility(View.GONE);
			} else if(id == R.id.layout_tel) {
				// The text is trimmed, so whitespace-only content counts as empty and no call is
				// attempted.
				String tel = layout_tel_content.getText().toString().trim();
				
				if(!TextUtils.isEmpty(tel)) {
					ZQActivity.CallPhone(CarStopManageActivity.this, tel);
				}
			} else if(id == R.id.layout_qq) {
				// Uses the same empty check as the phone branch before passing the value to
				// ZQActivity.OpenQQ.
				String qq = layout_qq_content.getText().toString().trim();
				
				if(!TextUtils.isEmpty(qq)) {
					ZQActivity.OpenQQ(CarStopManageActivity.this, qq);
				}
			}
		}
	};
}
