/*
 * Shows the details of one parking lot, chosen by the "id" intent extra, above a map from
 * BaseMapView. DoRefresh runs at start and on every pull-down: it fetches the company record
 * through CarAuntDao, fills the name, address, type, price, remaining spaces and bookable time
 * slots, and centres the map on the lot. The reserve button checks login, then whether the user
 * has a car, before it opens the order screen. onActivityResult picks the flow back up using the
 * loginClick field, which is set before login is launched. When the stored user-or-company value
 * is 2, the user, route and reserve controls are hidden.
 */
package com.zq.caraunt.activity.carstop;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zq.caraunt.R;
import com.zq.caraunt.activity.usercenter.CarAddNumActivity;
import com.zq.caraunt.activity.usercenter.LoginActivity;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.dal.CarAuntDao;
import com.zq.caraunt.model.caraunt.CompanyLoginResult;
import com.zq.caraunt.model.caraunt.ProviderStock;
import com.zq.caraunt.model.caraunt.SerarNearByProviderResult;
import com.zq.caraunt.model.caraunt.SkuEffectiveTime;
import com.zq.caraunt.utils.AppUtil;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.common.date.DateUtil;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.common.service.ZQHttpRestClient;
import com.zq.common.update.MyAlertDialog;
import com.zq.controls.dialog.MyProgressDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CarStopDetailActivity extends BaseMapView {
	
	private MyProgressDialog dialog;
    private Button layout_btn_reserve;
    private TableLayout layout_table;
    /**
     * <!-- 下拉刷新控件 -->
     */ 
    private PullToRefreshScrollView pullToRefreshScrollView;
    private ScrollView scrollView;
    private RelativeLayout parent_layout;
    
    /**
     * Lot id taken from the "id" extra; it is passed both to GetCompany and to the order screen.
     */
    private String ProviderId;
    private LatLng latLng;
    /**
     * Booking fee from the last successful refresh; 0 is the fallback given to SafeDouble.
     */
    private double BookFee;
    /**
     * Price description from the last refresh; it is sent as "content" to the web view when the
     * price-detail row is tapped, and stays null until a refresh fills it.
     */
    private String sisDescript;
    private String snapId = null;

	private TextView layout_tv_park_name,layout_tv_park_addr;
	private TextView layout_tv_type,layout_tv_time,layout_tv_count,layout_tv_tel;
	private TextView layout_tv_money_hour,layout_tv_time_left;
	
	/**
	 * Records where a login was started: 1 from the user button, 2 from the reserve dialog, 0 for
	 * none; onActivityResult re-runs LoginUser only for 1 and then resets this to 0.
	 */
	private int loginClick = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.carstop_detail_layout);
		
		InitControlsAndBind();
	}

	/**
	 * 初始化控件和绑定事件
	 */
	private void InitControlsAndBind() {
		ProviderId = getIntent().getStringExtra("id");
		
		dialog = new MyProgressDialog(this, null);
    	
		pullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
		scrollView = pullToRefreshScrollView.getRefreshableView();
		// The detail rows are inflated separately, not into the activity content, so their
		// TextViews must be looked up on parent_layout rather than with findViewById.
		parent_layout = (RelativeLayout)LayoutInflater.from(this).inflate(R.layout.car_stop_detail_layout, null);
		layout_table = (TableLayout)parent_layout.findViewById(R.id.layout_table);
		
		TextView layout_tv_title = (TextView) findViewById(R.id.layout_tv_title);
    	layout_tv_title.setText(getResources().getString(R.string.app_carstop_detail));
    	
    	findViewById(R.id.layout_carstop_line).setOnClickListener(clickListener);
    	layout_btn_reserve = (Button)findViewById(R.id.layout_btn_reserve);
    	layout_btn_reserve.setOnClickListener(clickListener);
    	findViewById(R.id.layout_btn_user).setOnClickListener(clickListener);
    	
    	layout_tv_park_name = (TextView)parent_layout.findViewById(R.id.layout_tv_park_name);
    	layout_tv_park_addr = (TextView)parent_layout.findViewById(R.id.layout_tv_park_addr);
    	layout_tv_type = (TextView)parent_layout.findViewById(R.id.layout_tv_type);
    	layout_tv_tel = (TextView)parent_layout.findViewById(R.id.layout_tv_tel);
    	
    	layout_tv_time = (TextView)parent_layout.findViewById(R.id.layout_tv_time);
    	layout_tv_count = (TextView)parent_layout.findViewById(R.id.layout_tv_count);
    	layout_tv_money_hour = (TextView)parent_layout.findViewById(R.id.layout_tv_money_hour);
    	layout_tv_time_left = (TextView)parent_layout.findViewById(R.id.layout_tv_time_left);
    	
		// Added once as the ScrollView's single direct child; DoRefresh only rewrites the text
		// inside it, because a ScrollView accepts just one child.
		scrollView.addView(parent_layout);
    	
    	//滑动监听事件
    	pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

    	pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
    	    @Override
    	    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
    	    	DoRefresh();
    	    }
    	});
    	
    	// Company-mode hiding is applied before the first load; the reserve button can still only
    	// become visible later through the value-1 check in the callback.
    	InitCompanyInfo();
    	DoRefresh();
	}
	
	private void InitCompanyInfo(){
		// Value 2 is handled as a company account; the user button becomes INVISIBLE so it keeps
		// its space, while the route link and reserve button are removed from the layout with
		// GONE.
		if(ConfigHelper.GetUserOrCompany(this) == 2){
			findViewById(R.id.layout_btn_user).setVisibility(View.INVISIBLE);
			findViewById(R.id.layout_carstop_line).setVisibility(View.GONE);
			findViewById(R.id.layout_btn_reserve).setVisibility(View.GONE);
		}
	}
	   
    /**
     * 刷新数据
     */
    private void DoRefresh(){
    	dialog.setBackClick(dialog, null, false);
		dialog.show();
    	// The progress dialog shown above is cancelled, and the pull animation stopped, only
    	// inside onHttpSuccess.
    	CarAuntDao.GetInstance(null).GetCompany(this, ProviderId, new ZQHttpRestClient.IHttpResult<CompanyLoginResult>() {
			@Override
			public void onHttpSuccess(CompanyLoginResult result) {
				// Stopped before the result is checked, so the pull spinner ends even when the
				// response is empty.
				pullToRefreshScrollView.onRefreshComplete();
				dialog.cancel();
				if(result != null && result.getResult() != null && result.getResult().getSerarNearByProviderResult() != null){
					// The provider id is kept as a tag on the route link; the layout_carstop_line
					// click reads it back with SafeString.
					findViewById(R.id.layout_carstop_line).setTag(R.id.OBJ, result.getResult().getSerarNearByProviderResult().getProviderId());
			    	
			    	SerarNearByProviderResult serar = result.getResult().getSerarNearByProviderResult();
			    	ProviderStock stock = result.getResult().getProviderStock();
			    	List<SkuEffectiveTime> skus = result.getResult().getSkuEffectiveTime();
			    	
			    	if(serar != null){
			    		// Coordinates use 0 as the SafeDouble fallback; the map is re-initialised
			    		// on every refresh, centred on the lot at zoom 15, without the user
			    		// location or nearby lots.
			    		latLng = new LatLng(StringUtils.SafeDouble(serar.getLat(), 0),StringUtils.SafeDouble(serar.getLon(), 0));
			    		MapViewInfo mapViewInfo = new MapViewInfo();
			    		mapViewInfo.openLocation = false;
			    		mapViewInfo.showAreaCarstop = false;
			    		mapViewInfo.centerLng = latLng;
			    		mapViewInfo.mapZoom = 15;
			    		initMapView(mapViewInfo);
			    		
			    		layout_tv_park_name.setText(serar.getProviderName());
			    		layout_tv_park_addr.setText(serar.getFullAddress());
				    	layout_tv_tel.setText(serar.getTel());
				    	
				    	// Type code 1 shows open-air, 2 roadside and 3 indoor; the default is 1,
				    	// and any other code leaves the text as it was before.
				    	int property1 = StringUtils.SafeInt(serar.getProperty1(),1);
				    	if(property1 == 1){
				    		layout_tv_type.setText("露天");
				    	}
				    	else if(property1 == 2){
				    		layout_tv_type.setText("路边");
				    	}
				    	else if(property1 == 3){
				    		layout_tv_type.setText("室内");
				    	}
				    	
				    	// A price above 0 shows the raw price string followed by the unit; for
				    	// example, price "5" with unit "/h" gives "5/h". Zero, a negative value or
				    	// the 0 fallback shows free.
				    	double price = StringUtils.SafeDouble(serar.getPirce(), 0);
				    	StringBuffer sb = new StringBuffer();
				    	if(price > 0){
				    		sb.append(String.format("%s", serar.getPirce())).append(serar.getUnit());
				    	}
				    	else{
				    		sb.append("免费");
				    	}
				    	layout_tv_money_hour.setText(sb.toString());
				    	
				    	sisDescript = serar.getSisDescript();
				    	
				    	BookFee = StringUtils.SafeDouble(serar.getBookFee(), 0);
				    	
				    	// When the description flag is off, the detail text and arrow are hidden;
				    	// otherwise the whole layout_money_detail row gets the shared click
				    	// listener.
				    	if(!serar.isShowDescript()){
				    		findViewById(R.id.layout_tv_money_detail).setVisibility(View.GONE);
				    		findViewById(R.id.layout_img_money_right).setVisibility(View.GONE);
				    	}
				    	else{
				    		findViewById(R.id.layout_money_detail).setOnClickListener(clickListener);
				    	}
				    	
				    	snapId = serar.getLatestSnapshotId();
			    	}
			    	
			    	if(stock != null){
			    		//计算可用的剩余车位
			    		int remailCount = StringUtils.SafeInt(stock.getRemainCount(), 0);
			    		layout_tv_count.setText(stock.getRemainCount());
			    		// The reserve button is shown only if spaces remain, booking is allowed,
			    		// the lot is validated and the account value is 1; no branch here hides it
			    		// again, so a later refresh never takes it away.
			    		if(remailCount > 0){
			    			if(serar.isAllowBook() && serar.isValidated() && ConfigHelper.GetUserOrCompany(CarStopDetailActivity.this) == 1){
			    				layout_btn_reserve.setVisibility(View.VISIBLE);
			    			}
				    	}
			    	}
			    	
			    	//可用时段
			    	layout_tv_time.setText("");
			    	if(skus != null && skus.size() > 0){
			    		StringBuffer sbTime = new StringBuffer();
			    		StringBuffer sbLine = new StringBuffer();
			    		// Each slot is printed as HH:mm start - end, for example "08:00 - 18:00".
			    		// Slots are joined by CRLF, with no break after the last one.
			    		SimpleDateFormat sdf=new SimpleDateFormat("HH:mm");
			    		for(int i = 0 ; i < skus.size() ; i ++){
			    			SkuEffectiveTime sTime = skus.get(i);
			    			Date startDate = DateUtil.StringToDate(sTime.getStartTime());
			    			Date endDate = DateUtil.StringToDate(sTime.getEndTime());
			    			sbTime.append(sdf.format(startDate)).append(" - ").append(sdf.format(endDate));
			    			if(i < skus.size() - 1){
			    				sbTime.append("\r\n");
			    				// sbLine collects the same number of breaks, so the label "可预订时段"
			    				// spans as many lines as the slot list; 3 slots give 2 breaks in
			    				// each buffer.
			    				sbLine.append("\r\n");
			    			}
			    		}
			    		layout_tv_time.setText(sbTime.toString());
			    		layout_tv_time_left.setText("可预订时段" + sbLine.toString());
			    	}
			    	
			    	// The detail table is made visible only for a validated lot.
			    	if(serar.isValidated()){
			    		layout_table.setVisibility(View.VISIBLE);
			    	}
				}
				else{
					// Shown when the response or its nested provider result is missing; the fields
					// from the previous refresh stay on screen.
					Toast.ToastMessage(getApplicationContext(), getResources().getString(R.string.str_error));
				}
			}
		});
    }
	
	/**
	 * One listener serves the reserve button, the route link, the price-detail row and the user
	 * button, branching on the view id.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.layout_btn_reserve:
				// Stored in the inherited user field; onActivityResult later reads its user code
				// after a bind succeeds.
				user = ConfigHelper.GetUserInfo(CarStopDetailActivity.this);
				if(user == null)
				{
					final MyAlertDialog dialog = new MyAlertDialog(CarStopDetailActivity.this);
					dialog.setCancelable(true);
					dialog.setCanceledOnTouchOutside(true);
					dialog.setMessage(getResources().getString(R.string.str_no_login));
					dialog.setPositiveButton("取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					// The login choice sets loginClick to 2 before LoginActivity is started for a
					// result.
					dialog.setNegativeButton("登录", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							loginClick = 2;
							IntentUtil.ShowActivityForResult(CarStopDetailActivity.this, LoginActivity.class);
						}
					});
				}
				else if(!ConfigHelper.CheckExistsUserCar(ConfigHelper.GetUserPropertyList(CarStopDetailActivity.this)))
				{
					//直接添加车加
					IntentUtil.ShowActivityForResult(CarStopDetailActivity.this, CarAddNumActivity.class);
				}
				else
				{
					//点击预定
					OrderPay();
				}
				break;
			case R.id.layout_carstop_line:
				// The tag is set only after a successful refresh; before that, this reads whatever
				// SafeString returns for a missing tag.
				String providerId = StringUtils.SafeString(v.getTag(R.id.OBJ));
				IntentUtil.ShowCarStopLineActivity(CarStopDetailActivity.this,providerId);
				break;
			case R.id.layout_money_detail:
				Intent intent = new Intent(CarStopDetailActivity.this, ZQWebViewActivity.class);
				intent.putExtra("content", sisDescript);
				startActivity(intent);
				
				break;

			case R.id.layout_btn_user:
				// Set to 1 so that a successful login result calls LoginUser again.
				loginClick = 1;
				AppUtil.LoginUser(CarStopDetailActivity.this);
				break;

			default:
				break;
			}
		}
	};

	/**
	 * 下单支付
	 */
	private void OrderPay(){
		// Uses ProviderId from the intent extra, not the tag stored on the route link.
		IntentUtil.ShowCarStopOrderActivity(CarStopDetailActivity.this, ProviderId);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 122 is treated the same as login success; when the login came from the reserve
		// dialog (2), only the flag is reset and reserve has to be tapped again.
		if (resultCode == ZQConfig.ST_LOGIN_SUCCESS || resultCode == 122) {
			if(loginClick == 1){
				AppUtil.LoginUser(CarStopDetailActivity.this);
			}
			loginClick = 0;
		}
		else if(resultCode == ZQConfig.ST_BIND_SUCCESS){
			// After a bind, it reapplies the company hiding, reloads the user by its user code
			// with the progress dialog, then goes straight on to the order screen; this relies on
			// user having been set in the reserve click.
			InitCompanyInfo();
			AppUtil.LoadUser(CarStopDetailActivity.this,dialog,user.getUserCode());
			
			//点击预定
			OrderPay();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The BaseMapView map cleanup runs after super.onDestroy.
		ClearMapView();
	}
}
