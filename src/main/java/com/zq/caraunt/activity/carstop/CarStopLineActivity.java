/*
 * Shows the route to one parking lot on a map. It reads the id, type and cityCode extras and
 * finishes at once if the id is empty. Otherwise it fetches the company record and sets up the map
 * with user location on, a route and an info window, ending and centred at the lot, zoom 16. Type
 * 1 keeps the route title and hides nearby lots. Any other type shows nearby lots, filtered by the
 * city code when one is given, and uses the lot name as the title.
 */
package com.zq.caraunt.activity.carstop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.zq.caraunt.R;
import com.zq.caraunt.dal.CarAuntDao;
import com.zq.caraunt.model.caraunt.CompanyLoginResult;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.common.service.ZQHttpRestClient;
import com.zq.controls.dialog.MyProgressDialog;

public class CarStopLineActivity extends BaseMapView {
	private MyProgressDialog dialog;
    
    private String providerId;//停车场id
    private double lat;
    private double longit;
    private String cityCode;
    
    /**
     * Defaults to 1 when the "type" extra is absent.
     */
    private int type = 1;// 1--停车场 2--该场周边停车场
    
    private TextView layout_tv_title;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.car_stop_line_layout);
		
		providerId = getIntent().getStringExtra("id");
		type = getIntent().getIntExtra("type", 1);
		cityCode = getIntent().getStringExtra("cityCode");
		InitGPSNavigator();
		// Must run before InitCompanyInfo, which uses the progress dialog and title view created
		// here.
		InitControlsAndBind();
		InitCompanyInfo();
	}
	
	/**
	 * 初始化控件和绑定事件
	 */
	private void InitControlsAndBind() {
    	layout_tv_title = (TextView) findViewById(R.id.layout_tv_title);
		if(type == 1){
			layout_tv_title.setText(getResources().getString(R.string.app_carstop_line));
		}
    	findViewById(R.id.layout_navigation).setVisibility(View.VISIBLE);
    	dialog = new MyProgressDialog(this,null);
	}
	
	private void InitCompanyInfo(){
		// A null or empty id ends the activity without sending a request.
		if(TextUtils.isEmpty(providerId)){
			finishActivity();
    	}
		else{
			dialog.setBackClick(dialog, null, false);
			dialog.show();
			CarAuntDao.GetInstance(null).GetCompany(this, providerId, new ZQHttpRestClient.IHttpResult<CompanyLoginResult>() {
				@Override
				public void onHttpSuccess(CompanyLoginResult result) {
					dialog.cancel();
					if(result != null && result.getResult() != null && result.getResult().getSerarNearByProviderResult() != null){
				    	// 0 is the SafeDouble fallback for both coordinates.
				    	lat = StringUtils.SafeDouble(result.getResult().getSerarNearByProviderResult().getLat(),0);
				    	longit = StringUtils.SafeDouble(result.getResult().getSerarNearByProviderResult().getLon(),0);
				    	
				    	MapViewInfo mapViewInfo = new MapViewInfo();
				    	mapViewInfo.openLocation = true;
				    	mapViewInfo.showCarstopLine = true;
				    	mapViewInfo.showCarstopWindow = true;
				    	mapViewInfo.endLng = new LatLng(lat,longit);
				    	mapViewInfo.centerLng = new LatLng(lat,longit);
				    	mapViewInfo.mapZoom = 16 ;
				    	mapViewInfo.carstopInfo = result.getResult();
				    	if(type == 1){
				    		mapViewInfo.showAreaCarstop = false;
				    	}
				    	else{
				    		// The city code is copied only when it is non-empty; otherwise
				    		// MapViewInfo keeps its own value.
				    		if(!TextUtils.isEmpty(cityCode)){
				    			mapViewInfo.cityCode = cityCode;
				    		}
				    		mapViewInfo.showAreaCarstop = true;
				    		
				    		layout_tv_title.setText(result.getResult().getSerarNearByProviderResult().getProviderName());
				    	}
				    	// The map is configured only after a successful response, so nothing is
				    	// initialised before that or on the error path.
				    	initMapView(mapViewInfo);
					}
					else{
						Toast.ToastMessage(getApplicationContext(), getResources().getString(R.string.str_error));
					}
				}
			});
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ClearMapView();
	}
}
