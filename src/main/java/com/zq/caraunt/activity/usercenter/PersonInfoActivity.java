/*
 * Shows the signed-in user's profile (avatar, nickname, account, one stored property and whether
 * QQ or blog accounts are bound) and refreshes it from the server whenever the screen opens or a
 * child screen reports a bind. onCreate wires the views and loads the cached user and share
 * result, then LoadUser shows a progress dialog and calls RLoginUser. The callback fills the
 * views, marks each bind row through a numeric view tag and saves the fresh result back through
 * ConfigHelper. Clicks on an unbound row start LoginWoShareActivity for result, and
 * onActivityResult calls LoadUser again on a success code.
 */
package com.zq.caraunt.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.config.UrlConfig;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.dal.CarAuntDao;
import com.zq.caraunt.model.caraunt.LoginOrRegisterResult;
import com.zq.caraunt.model.caraunt.ThirdInfo;
import com.zq.caraunt.model.caraunt.UserPropertyInfo;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.caraunt.utils.ZQParams;
import com.zq.common.other.StringUtils;
import com.zq.common.service.ZQHttpRestClient;
import com.zq.controls.CircleImageView;
import com.zq.controls.dialog.MyProgressDialog;
import com.zenleren.woshare.entiy.WoShareEnum;
import com.zenleren.woshare.entiy.WoShareParam;
import com.zenleren.woshare.entiy.WoShareResult;

import java.util.List;

public class PersonInfoActivity extends BaseActivity {

	private WoShareResult shareResult;
	private TextView tv_nickname;
	private TextView tv_account;
	private TextView tv_card;
	private TextView tv_QQ;
	private TextView tv_blog;
	private CircleImageView head_img;
	private MyProgressDialog dialog;
	private List<UserPropertyInfo> userPropertyInfos;
	private List<ThirdInfo> thirdInfos;

	String strQQ;
	String strBlog;
	String flagP = "qq";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_layout);
		initBackView();
		InitControlsAndBind();
		LoadUser();
	}

	private void InitControlsAndBind() {
		// The user and share result must be read here, before LoadUser, because LoadUser takes the
		// user code, login type and open id from them.
		user = ConfigHelper.GetUserInfo(this);
		shareResult = ConfigHelper.GetWoshareResult(this);
		TextView title = (TextView) findViewById(R.id.layout_tv_title);
		title.setText("个人资料");

		dialog = new MyProgressDialog(this, null);

		findViewById(R.id.relative_nickname).setOnClickListener(clickListener);
		findViewById(R.id.relative_card).setOnClickListener(clickListener);
		findViewById(R.id.relative_blog).setOnClickListener(clickListener);
		findViewById(R.id.relative_QQ).setOnClickListener(clickListener);

		head_img = (CircleImageView) findViewById(R.id.img);
		tv_account = (TextView) findViewById(R.id.tv_account);
		tv_nickname = (TextView) findViewById(R.id.tv_nickname);
		tv_card = (TextView) findViewById(R.id.tv_card);
		tv_blog = (TextView) findViewById(R.id.tv_blog);
		tv_QQ = (TextView) findViewById(R.id.tv_QQ);

		head_img.setBorderColor(getResources().getColor(R.color.white));
		head_img.setBorderWidth(getResources().getDimensionPixelSize(
				R.dimen.one));

	}

	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent;
			switch (v.getId()) {
			case R.id.relative_card:
				IntentUtil.ShowActivityForResult(PersonInfoActivity.this,
						CarAddNumActivity.class);
				break;
			case R.id.relative_nickname:
				IntentUtil.ShowActivityForResult(PersonInfoActivity.this,
						NickNameActivity.class);
				break;

			case R.id.relative_blog:
				// The tag holds the bind state that LoadUser writes (0 unbound, 1 bound), with 1
				// as the fallback, so a row whose tag is unset or unreadable counts as bound and
				// the click does nothing.
				if (StringUtils.SafeInt(tv_blog.getTag(), 1) != 1) {
					WoShareParam param = new WoShareParam();
					param.setCallBackUrl("http://www.callbackhost.example");
					// For the blog row, "{0}" and "{1}" become "2" and "{2}" becomes the user
					// code; the QQ branch below uses "1" and login type 1 instead.
					param.setLinkUrl(UrlConfig.Bind_Url.replace("{0}", "2").replace(
							"{1}", "2").replace("{2}", user.getUserCode()));
					param.setWoShareType(WoShareEnum.Bind);
					param.setLoginType(2);
					intent = new Intent(PersonInfoActivity.this,
							LoginWoShareActivity.class);
					intent.putExtra("param", param);
					// Request code 1 is passed, but onActivityResult checks only the result code.
					startActivityForResult(intent, 1);
					flagP = "sina";
				}
				break;
			case R.id.relative_QQ:
				if (StringUtils.SafeInt(tv_QQ.getTag(), 1) != 1) {
					WoShareParam param = new WoShareParam();
					param.setCallBackUrl("http://www.callbackhost.example");
					param.setLinkUrl(UrlConfig.Bind_Url.replace("{0}", "1").replace(
							"{1}", "1").replace("{2}", user.getUserCode()));
					param.setWoShareType(WoShareEnum.Bind);
					param.setLoginType(1);
					intent = new Intent(PersonInfoActivity.this,
							LoginWoShareActivity.class);
					intent.putExtra("param", param);
					startActivityForResult(intent, 1);
					flagP = "qq";
				}
				break;
			}
		}
	};

	private void LoadUser() {
		// 加载效果
		dialog.setBackClick(dialog, null, false);
		dialog.show();

		// The three nulls are passed through unchanged; the login type and open id come from the
		// share result cached in InitControlsAndBind.
		CarAuntDao.GetInstance(null).RLoginUser(this, user.getUserCode(),
				null, null, null, shareResult.getLoginType(),
				shareResult.getOpenId(),
				new ZQHttpRestClient.IHttpResult<LoginOrRegisterResult>() {
					@Override
					public void onHttpSuccess(LoginOrRegisterResult result) {
						// The dialog is closed before any checks, so it also goes away when the
						// result is null or its state shows failure.
						dialog.cancel();
						if (result != null && result.getResult() != null) {
							int state = StringUtils.SafeInt(result.getState(), 0);
							// SafeInt falls back to 0, so a missing or non-numeric state is
							// treated as failure and leaves the views as they were.
							if (state > 0) {
								// 保存个人信息
								user = result.getResult().getUserInfo();
								userPropertyInfos = result.getResult()
										.getUserPropertyList();
								thirdInfos = result.getResult().getThirdInfo();
								head_img.setImageUrl(ZQParams.GetHeadImageParam(user
										.getLogo()));
								tv_nickname.setText(user.getNickName());
								WoShareResult woShareResult = ConfigHelper
										.GetWoshareResult(PersonInfoActivity.this);
								tv_account
										.setText(woShareResult.getAccount());
								if (userPropertyInfos != null
										&& userPropertyInfos.size() > 0) {
									for (UserPropertyInfo i : userPropertyInfos) {
										// Only the first property whose type is "1" is shown on
										// the card row; later matches are skipped by the break.
										if (i.getPropertyType().equals("1")) {
											tv_card.setText(i.getStringValue());
											break;
										}
									}
								}
								// Both tags are reset to 0 before the loop, so a reload marks as
								// bound only the platforms still listed in thirdInfos.
								tv_QQ.setTag(0);
								tv_blog.setTag(0);
								for (ThirdInfo t : thirdInfos) {
									// Platform id "1" maps to the QQ row and "2" to the blog row,
									// the same numbers the click handler passes as login types.
									if (t.getPlatformId().equals("1")) {
										tv_QQ.setTag(1);
										tv_QQ.setText("已绑定");
										findViewById(R.id.layout_img_qq_right)
												.setVisibility(View.GONE);
									}
									if (t.getPlatformId().equals("2")) {
										tv_blog.setTag(1);
										tv_blog.setText("已绑定");
										findViewById(R.id.layout_img_blog_right)
												.setVisibility(View.GONE);
									}

								}
								// The whole result object is saved, so later screens reading
								// ConfigHelper see the refreshed user.
								ConfigHelper.SetUserInfo(
										PersonInfoActivity.this,
										result.getResult());
							}
						}
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println("=======fuck you!!!=======");
		// Either ST_BIND_SUCCESS or 199 triggers a reload; any other result code leaves the screen
		// unchanged.
		if (resultCode == ZQConfig.ST_BIND_SUCCESS.intValue()
				|| resultCode == 199) {
			LoadUser();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
