/*
 * Entry map screen for parking. It starts the map with defaults and makes the search field work as
 * a button that opens CarStopSearchActivity. It shows a one-time guide overlay while
 * isCarStopEnter returns true, and tapping the overlay records it with setFirstCarStopEnter. The
 * user button and any login result both call LoginUser.
 */
package com.zq.caraunt.activity.carstop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zq.caraunt.R;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.utils.AppUtil;
import com.zq.caraunt.utils.IntentUtil;

public class CarStopIndexActivity extends BaseMapView {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.carstop_index_layout);
		
		initMapView();
		initControlsAndBind();
	}

	/**
	 * 初始化控件和绑定事件
	 */
	private void initControlsAndBind() {
		EditText layout_et_search = (EditText)findViewById(R.id.layout_et_search);
		// Not focusable, so a tap reaches the click listener and no keyboard opens.
		layout_et_search.setFocusable(false);
		findViewById(R.id.layout_et_search).setOnClickListener(clickListener);
		findViewById(R.id.layout_btn_user).setOnClickListener(clickListener);
		
		// Assigned to a field inherited from BaseMapView.
		layout_img_center = (ImageView)findViewById(R.id.layout_img_center);
		
		if(AppUtil.isCarStopEnter(this)){
			((ImageView)findViewById(R.id.layout_img_guide)).setImageResource(R.drawable.icon_new_map);
			findViewById(R.id.layout_new_guide).setVisibility(View.VISIBLE);
			findViewById(R.id.layout_new_guide).setOnClickListener(clickListener);
		}
	}
	
	View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.layout_et_search:
				IntentUtil.ShowActivity(CarStopIndexActivity.this, CarStopSearchActivity.class);
				break;
				
			case R.id.layout_btn_user:
				AppUtil.LoginUser(CarStopIndexActivity.this);
				break;
			case R.id.layout_new_guide:
				// The guide is hidden at once and recorded, so it is not offered again once
				// isCarStopEnter reflects the setting.
				findViewById(R.id.layout_new_guide).setVisibility(View.GONE);
				
				AppUtil.setFirstCarStopEnter(CarStopIndexActivity.this);
				
				break;
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ClearMapView();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 122 is accepted the same as ST_LOGIN_SUCCESS.
		if (resultCode == ZQConfig.ST_LOGIN_SUCCESS || resultCode == 122) {
			AppUtil.LoginUser(CarStopIndexActivity.this);
		}
	}
}
