/*
 * Shows a QR code screen in one of two modes, chosen by the "share" intent extra. Without that
 * extra it shows the passed nickname and a QR image loaded from the "2dcode" URL, plus the stored
 * user's logo or a default head image. With it, the share text is encoded locally into a bitmap
 * and also shown as the name. Both modes size the code to 80% and the head image to 20% of the
 * screen width minus two margins.
 */
package com.zq.caraunt.activity.usercenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.WriterException;
import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.ZQParams;
import com.zq.common.encode.EncodingHandler;
import com.zq.common.other.StringUtils;
import com.zq.common.screen.ScreenUtils;
import com.zq.controls.CircleImageView;
import com.zq.controls.NetImageView;
import com.zq.controls.dialog.MyProgressDialog;

public class User2DCodeActivity extends BaseActivity implements OnClickListener {
	MyProgressDialog dialog;
	TextView tv_name;
	CircleImageView layout_tv_headimg;
	NetImageView img_2dcode;
	User user;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usercenter_2dcode);
		InitControlsAndBind();
	}
	
	private void InitControlsAndBind() {
		// The result of this call is discarded; user is assigned from a second call further down.
		ConfigHelper.GetUserInfo(this);
		tv_name = (TextView) findViewById(R.id.tv_name);
		TextView layout_tv_title = ((TextView) findViewById(R.id.layout_tv_title));
		 img_2dcode = (NetImageView) findViewById(R.id.img_2dcode);
		layout_tv_headimg = (CircleImageView) findViewById(R.id.layout_tv_headimg);
		layout_tv_headimg.setBorderColor(getResources().getColor(R.color.white));
		layout_tv_headimg.setBorderWidth(getResources().getDimensionPixelSize(R.dimen.one)*2); 

		// Example: with a 1080 px screen and a normal_ten of 20 px, mWidth is 1040, the code is
		// 832 px square and the head image is 208 px; casts to int truncate any fraction.
		int mWidth = ScreenUtils.getScreenRect(this)[0]
				- getResources().getDimensionPixelSize(R.dimen.normal_ten) * 2; 
		// The WRAP_CONTENT values are replaced straight away by the explicit square size set
		// below.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.height = (int) (mWidth * 0.8);
		params.width = (int) (mWidth * 0.8);
		img_2dcode.setLayoutParams(params);
		// Unlike the code image, the head image keeps its existing params and only has their size
		// changed.
		layout_tv_headimg.getLayoutParams().height = (int) (mWidth * 0.2);
		layout_tv_headimg.getLayoutParams().width = (int) (mWidth * 0.2);
		this.user=ConfigHelper.GetUserInfo(this);
		if (StringUtils.isEmpty(getIntent().getStringExtra("share"))) {
			layout_tv_title.setText("我的二维码");
			// The loading dialog is created only in this mode.
			dialog = new MyProgressDialog(this, getResources().getString(R.string.str_loading));
			String nickname = StringUtils.SafeString(getIntent().getStringExtra(
					"nickname"));

			String imgurl2d = StringUtils.SafeString(getIntent().getStringExtra("2dcode"));
			
			tv_name.setText(nickname);
			img_2dcode.setImageUrl(ZQParams.GetNormalImageParam(imgurl2d));
			// A null user or an empty logo falls back to the default head drawable.
			if(user==null||!StringUtils.isNotEmpty(user.getLogo()))
				layout_tv_headimg.setImageResource(R.drawable.default_head_img);
			else
				layout_tv_headimg.setImageUrl(ZQParams.GetHeadImageParam(user.getLogo()));
		} else {
			layout_tv_title.setText("分享二维码");
			try {
				String contentString = getIntent().getStringExtra("share");
				tv_name.setText(contentString);
				// 350 is the size passed to createQRCode; if encoding throws, a toast appears and
				// the image is left unset.
				Bitmap qrCodeBitmap = EncodingHandler.createQRCode(
						contentString, 350);
				img_2dcode.setImageBitmap(qrCodeBitmap);
			} catch (WriterException e) {
				Toast.makeText(getApplicationContext(), "生成二维码失败",
						Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}
		// The back button works the same way in both modes.
		findViewById(R.id.layout_btn_back).setOnClickListener(this);
	}
	
	private void DoBack() {
		application.finishActivity(this);
	}
	@Override
	public void onBackPressed() {

		// The default back handling runs first, and then the application's own finishActivity is
		// called for this screen.
		super.onBackPressed();
		DoBack();
	}
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.layout_btn_back:
			DoBack();
			break;

		default:
			break;
		}
	}
	
	
}
