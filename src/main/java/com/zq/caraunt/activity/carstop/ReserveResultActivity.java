/*
 * Shows the outcome of a parking reservation, chosen by the integer "reserve" extra, and wires the
 * phone, QQ and reserve-again buttons. InitControlsAndBind must run after setContentView because
 * it finds every view by ID.
 */
package com.zq.caraunt.activity.carstop;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.utils.AppUtil;
import com.zq.common.other.ZQActivity;

public class ReserveResultActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reserve_result_layout);
		initBackView();
		InitControlsAndBind();
	}
	
	private void InitControlsAndBind()
	{
		findViewById(R.id.layout_btn_back).setVisibility(View.VISIBLE);
		TextView layout_tv_title=(TextView)findViewById(R.id.layout_tv_title);
		TextView layout_tv_success=(TextView)findViewById(R.id.layout_tv_success);
		ImageView layout_img_success=(ImageView)findViewById(R.id.layout_img_success);
		// A missing extra defaults to 1, so the success layout shows unless the caller passes
		// another value; any other value, such as 2, shows the failure layout.
		int reserveResult=getIntent().getIntExtra("reserve", 1);
		if(reserveResult==1)//预定成功
		{
			layout_tv_title.setText(getResources().getString(R.string.str_reserve_success));
			// On success the bottom area with the contact options is hidden; on failure it is
			// shown so the customer can phone or message.
			findViewById(R.id.layout_bottom).setVisibility(View.GONE);
			layout_tv_success.setText(getResources().getString(R.string.str_reserve_success_tip));
			layout_tv_success.setGravity(Gravity.CENTER_HORIZONTAL);
			layout_img_success.setImageResource(R.drawable.icon_chenggong);
		}else{//预定失败
			layout_tv_title.setText(getResources().getString(R.string.str_reserve_fail));
			findViewById(R.id.layout_bottom).setVisibility(View.VISIBLE);
			layout_tv_success.setText(getResources().getString(R.string.str_reserve_fail_tip));
			layout_img_success.setImageResource(R.drawable.icon_shibai);
		}
		findViewById(R.id.layout_tel).setOnClickListener(clickListener);
		findViewById(R.id.layout_qq).setOnClickListener(clickListener);
		findViewById(R.id.layout_carstop_line).setOnClickListener(clickListener);
		findViewById(R.id.layout_btn_reserve).setOnClickListener(clickListener);
	}
	
	View.OnClickListener clickListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.layout_tel://客户电话
				 // The number dialled is whatever text layout_tel_content holds at the moment of
				 // the click.
				 ZQActivity.CallPhone(ReserveResultActivity.this,((TextView)findViewById(R.id.layout_tel_content)).getText().toString());
				break;
			case R.id.layout_qq://客户QQ
				// The QQ account is likewise read from the text of layout_qq_content at click
				// time.
				ZQActivity.OpenQQ(ReserveResultActivity.this, ((TextView)findViewById(R.id.layout_qq_content)).getText().toString());
				break;
			case R.id.layout_carstop_line:
				
				break;
			case R.id.layout_btn_reserve://预定
				// Reserving again goes through AppUtil.LoginUser with this activity as context.
				AppUtil.LoginUser(ReserveResultActivity.this);
				break;
			default:
				break;
			}
		}
	};

}
