/*
 * Acts as the app's main screen: unless launched with the brought-to-front flag, it sets the
 * layout, registers the home fragment, binds the three bottom tab buttons and starts the network,
 * parameter and update tasks. After 3 seconds a runnable handles any QR-code or push launch extras
 * and then sends message 1 to both handlers. mHandler hides the welcome image and shows the
 * first-run guide pages and the new-feature overlay, and myHandler shows the home tab and
 * auto-logs in the stored user or company. Tab highlighting always goes through ChangeRadioButton,
 * and login results arriving in onActivityResult switch to the user-center or company tab.
 */
package com.zq.caraunt.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.company.CompanyManageFragment;
import com.zq.caraunt.activity.usercenter.UserCenterFragment;
import com.zq.caraunt.asynctask.IVersionUpdate;
import com.zq.caraunt.asynctask.ParamTask;
import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.dal.CarAuntDao;
import com.zq.caraunt.enums.ZQFragmentEnum;
import com.zq.caraunt.fragment.BaseFragmentActivity;
import com.zq.caraunt.fragment.FindActivity;
import com.zq.caraunt.fragment.HomeFragment;
import com.zq.caraunt.guidepage.GuidePageAdapter;
import com.zq.caraunt.guidepage.GuidePageChangeListener;
import com.zq.caraunt.interfaces.IGuideSelectResult;
import com.zq.caraunt.model.caraunt.Company;
import com.zq.caraunt.model.caraunt.CompanyLoginResult;
import com.zq.caraunt.model.caraunt.LoginOrRegisterResult;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.push.PushServiceTask;
import com.zq.caraunt.utils.AppUtil;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.caraunt.utils.ZQUrlFilter;
import com.zq.common.anim.AnimationDemo;
import com.zq.common.count.ZQCount;
import com.zq.common.other.StringUtils;
import com.zq.common.other.ZQAppControl;
import com.zq.common.screen.ScreenUtils;
import com.zq.common.service.MobileNetService;
import com.zq.common.service.ZQHttpRestClient;
import com.zq.common.update.UpdateManager;
import com.zq.common.update.VersionInfo;
import com.zenleren.woshare.entiy.WoShareResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseFragmentActivity {
	
	
	private final String TAG = MainActivity.class.getSimpleName();
	
	/**
	 * Static list passed to InitFragment; the static block puts only HomeFragment's simple name in
	 * it.
	 */
	private static List<String> tabFragments = new ArrayList<String>();
	
	static {
		tabFragments.add(HomeFragment.class.getSimpleName());
	}

	private RadioButton rbHome,rbFind,rbMine;
	private ImageButton ibtn_welcome;
	
	private CustomViewPager layout_viewpager;
	private LinearLayout layout_dot_group;
	private RelativeLayout layout_guide;
	private RelativeLayout layout_new_guide;
	private List<View> pageViews;
	
	/**
	 * Reacts only to message 1, which it gets from the delayed runnable: it shows the home tab
	 * first and then starts auto-login. Other message codes are ignored.
	 */
	public Handler myHandler = new Handler(){
		
		public void handleMessage(android.os.Message msg) {
			
			switch (msg.what) {
			case 1:
				initFragment();
				AutoLogin();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	private User user;
	boolean isExit = false;
	MyApplication application;//Application
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		application = (MyApplication)getApplication();
		application.addActivity(this);
		application.addReceiver();
		// When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity is passed to
		// application.finishActivity and the layout, fragments, controls and push setup are all
		// skipped.
		if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) !=0){

			System.out.println("MainActivity QRCSA FLAG_ACTIVITY_BROUGHT_TO_FRONT ---YES---");
			application.finishActivity(this);
		}else{
			
			System.out.println("MainActivity QRCSA FLAG_ACTIVITY_BROUGHT_TO_FRONT ---NO---");
			setContentView(R.layout.activity_main);
			
			InitFragment(ZQFragmentEnum.IndexFragment,tabFragments, null);
			InitControlAndBind();
			initPushService();
		}
	}
	
	/**
	 * 初始化控件
	 */
	private void InitControlAndBind() {
		// Loads the stored user once here; AutoLogin reloads it before using it.
		user = ConfigHelper.GetUserInfo(MainActivity.this);
		rbHome = (RadioButton)findViewById(R.id.rbIndex);
		rbFind = (RadioButton)findViewById(R.id.rbFind);
		rbMine = (RadioButton)findViewById(R.id.rbMine);
		ibtn_welcome = (ImageButton)findViewById(R.id.ibtn_welcome);
		ibtn_welcome.setImageResource(R.drawable.welcome1);
		layout_viewpager = (CustomViewPager)findViewById(R.id.layout_viewpager);
		layout_dot_group = (LinearLayout)findViewById(R.id.layout_dot_group);
		layout_guide = (RelativeLayout)findViewById(R.id.layout_guide);
		layout_new_guide = (RelativeLayout)findViewById(R.id.layout_new_guide);
		
		rbFind.setOnClickListener(clickListener);
		rbHome.setOnClickListener(clickListener);
		rbMine.setOnClickListener(clickListener);
		
		// Highlights the home tab before any fragment is shown.
		ChangeRadioButton(0);
	}
	
	/**
	 * 初始化Fragment
	 */
	private void initFragment(){
		
		turnHomeFragment();
	}
	
	/**
	 * 跳转到首页
	 */
	public void turnHomeFragment(){
		
		// Index 0 highlights the home button. The user-center and company pages both use index 1,
		// because they share the "mine" button.
		ChangeRadioButton(0);
		TurnTabFragment(HomeFragment.class.getSimpleName(),new HomeFragment());
	}
	
	/**
	 * 跳转到发现页面
	 */
	public void turnFindActivity(){
		
		// Find opens a separate activity rather than a tab, so the tab highlight is left
		// unchanged.
		Intent intent = new Intent(this,FindActivity.class);
		startActivity(intent);
	}
	
	/**
	 * 跳转到用户中心
	 */
	public void turnUserCenterFragment(){
		
		ChangeRadioButton(1);
		TurnTabFragment(UserCenterFragment.class.getSimpleName(),new UserCenterFragment());
	}
	
	/**
	 * 跳转到商家首页
	 */
	public void turnCompanyFragment(){
		
		ChangeRadioButton(1);
		TurnTabFragment(CompanyManageFragment.class.getSimpleName(),new CompanyManageFragment());
	}
	
	private void initPushService(){
		
		// Initializes MobileNetService with the version code and the value 60 * 1000 (60000).
		MobileNetService.init(ZQConfig.VersionCode, 60 * 1000);
		
		ZQUrlFilter.getInstance(this);
		new ParamTask(this).execute();
		DoUpdate();
		
		// The runnable runs 3000 ms later, so the welcome image stays up and the home tab and
		// auto-login wait until then.
		mHandler.postDelayed(runnable, 3000);
	}
	
	private void DoUpdate(){
		// A forced update and an optional update both end in setVersion's dialog; errors and the
		// up-to-date case do nothing.
		AppUtil.DoUpdate(this, new IVersionUpdate() {
			
			@Override
			public void onUpdateError() {
				
			}
			
			@Override
			public void onMustUpdate(VersionInfo version) {
				setVersion(version);
			}
			
			@Override
			public void onLastVersion() {
				
			}
			
			@Override
			public void onHasUpdate(VersionInfo version) {
				setVersion(version);
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		
		// While the welcome image or the guide overlay is visible, back calls ForceExit; otherwise
		// ExitApp is called with the app name.
		if(ibtn_welcome.isShown() || layout_guide.isShown()){
			AppUtil.Instance().ForceExit(getApplicationContext());
		}else{
			AppUtil.Instance().ExitApp(getApplicationContext(),getResources().getString(R.string.app_name));
		}
	}
	
	private Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			
			// The QRCStartApp extra is set by QRCStartApp; startToView then navigates using the
			// value that activity stored.
			if(getIntent().getBooleanExtra("QRCStartApp", false)){
				startToView();
			}
			if(getIntent().getBooleanExtra("isFromPush", false)){
				String type = getIntent().getStringExtra("pushtype");
				String pushId = getIntent().getStringExtra("pushid");
				// Only push types "0" and "1" open the car-stop order detail for pushId; other
				// types open nothing.
				if(type.equals("0") || type.equals("1")){
					IntentUtil.ShowCarStopOrderDetailActivity(MainActivity.this, pushId);
				}
			}
			// mHandler ends the welcome image and shows the guides; myHandler shows the home tab
			// and runs auto-login.
			mHandler.sendEmptyMessage(1);
			myHandler.sendEmptyMessage(1);
		}
	};
	
	/**
	 * Resets all three buttons to their unselected icons and the cor19 color, so that
	 * ChangeRadioButton can then highlight exactly one of them.
	 */
	public void SetRadioButtonStyle(){
		
		rbHome.setCompoundDrawables(null,getDrawableByUser(R.drawable.icon_shouyemeianxia2x), null, null);
		rbHome.setTextColor(getResources().getColor(R.color.cor19));
		
		rbFind.setCompoundDrawables(null,getDrawableByUser(R.drawable.icon_faxian2x),null, null);
		rbFind.setTextColor(getResources().getColor(R.color.cor19));
		rbMine.setCompoundDrawables(null,getDrawableByUser(R.drawable.icon_wode2x), null, null);
		rbMine.setTextColor(getResources().getColor(R.color.cor19));
	}
	
	/**
	 * Last index passed to ChangeRadioButton; it stays -1 until the first call.
	 */
	int selectIndex = -1;
	public void ChangeRadioButton(int index){
		SetRadioButtonStyle();
		selectIndex = index;
		// Index 0 highlights home and 1 highlights mine; any other value, for example 2, leaves
		// all three buttons in the reset state. The find button is never highlighted.
		switch (index) {
		case 0://首页
			rbHome.setCompoundDrawables(null,getDrawableByUser(R.drawable.icon_shouye2x), null, null);
			rbHome.setTextColor(getResources().getColor(R.color.blue2));
			break;
		case 1://我的
			rbMine.setCompoundDrawables(null,getDrawableByUser(R.drawable.icon_wodeanxia2x), null, null);
			rbMine.setTextColor(getResources().getColor(R.color.blue2));
			break;
		default:
			break;
		}
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("登录返回结果="+resultCode);
		// A login-success result opens the user center, and result code 122 opens the company
		// management page; any other code changes nothing.
		if (resultCode == ZQConfig.ST_LOGIN_SUCCESS) {//登录成功
			turnUserCenterFragment();
		}else if (resultCode == 122) {
			turnCompanyFragment();
		}
	}
	
	private void AutoLogin(){

		// Status 2 means a stored company, which logs in with its nickname and password. Otherwise
		// the stored user logs in with its user code plus the WoShare login type and openId.
		// Nothing is sent if the stored data is null.
		int status = ConfigHelper.GetUserOrCompany(MainActivity.this);
		if(status == 2){
			final Company company = ConfigHelper.GetCompany(MainActivity.this);
			if(company != null){
				CarAuntDao.GetInstance(null).CompanyLogin(this, company.getNickName(), company.getPwd(), new ZQHttpRestClient.IHttpResult<CompanyLoginResult>() {

					@Override
					public void onHttpSuccess(CompanyLoginResult result) {
						// The push service task starts on every successful HTTP response, before
						// the login state is checked.
						new PushServiceTask(MainActivity.this).execute();
						if(result != null && result.getResult() != null){
							// The state is parsed with -1 as the fallback: "1" stores the company
							// with the returned result, while "0" or an unparsable state only
							// logs.
							int state = StringUtils.SafeInt(result.getState(), -1);
							if(state <= 0){
								System.out.println("商家自动登录失败<=0");
							}else{
								System.out.println("商家自动登录成功");
								ConfigHelper.SetCompanyInfo(MainActivity.this, company, result.getResult());
							}
						}else{
							System.out.println("商家自动登录失败=null");
						}
					}
				});
			}
		}else{
			user = ConfigHelper.GetUserInfo(MainActivity.this);
			WoShareResult result = ConfigHelper.GetWoshareResult(MainActivity.this);
			
			if(user != null && result != null){
				CarAuntDao.GetInstance(null).RLoginUser(MainActivity.this,user.getUserCode(), null, null, null, result.getLoginType(), 
						result.getOpenId(), new ZQHttpRestClient.IHttpResult<LoginOrRegisterResult>() {
					@Override
					public void onHttpSuccess(LoginOrRegisterResult result) {
						new PushServiceTask(MainActivity.this).execute();
						
						if(result != null && result.getResult() != null){
							
							// Unlike the company branch, a non-positive user state also logs the
							// user out through DoLogout.
							int state = StringUtils.SafeInt(result.getState(), 0);
							if(state <= 0){
								System.out.println("用户自动登录失败<=0");
								AppUtil.DoLogout(MainActivity.this,false);
							}else{
								
								System.out.println("用户自动登录成功");
								ConfigHelper.SetUserInfo(MainActivity.this,result.getResult());
								//触发登录成功事件
								ZQCount.getInstance().pushEvent(user.getUserId(), ZQCount.EventType.USER_LOGIN_COUNT);
							}
						}else{
							System.out.println("用户自动登录失败=null");
						}
					}
				});
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * 设置版本信息
	 */
	public void setVersion(VersionInfo version){
		ZQAppControl.ShowUpdateManagerDialog(this, version, new UpdateManager.ILaterUpdate() {
			@Override
			public void onLaterUpdate() {
				
			}
		});
	}
	
	View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.rbIndex://首页
				turnHomeFragment();
				break;
			case R.id.rbFind://发现
				turnFindActivity();
				break;
			case R.id.rbMine://我的
				// Starts the login flow; its result comes back through onActivityResult.
				AppUtil.LoginUser(MainActivity.this);
				break;
			// The new-feature overlay uses this same listener: tapping it hides the overlay and
			// records that it has been seen.
			case R.id.layout_new_guide:
				layout_new_guide.setVisibility(View.GONE);
				AppUtil.setFirstCarMainEnter(MainActivity.this);
				break;
			}
		}
	};
	
	private void InitNewGuide(){
		// The overlay is shown only while AppUtil.isCarMainEnter returns true.
		if(AppUtil.isCarMainEnter(this)){
			((ImageView)findViewById(R.id.layout_img_guide)).setImageResource(R.drawable.icon_new_carstop);
			layout_new_guide.setVisibility(View.VISIBLE);
			layout_new_guide.setOnClickListener(clickListener);
		}
	}
	
	private void InitGuidePages(){
		
		// Guide pages appear only on first entry, and only if assets/guide lists at least one
		// file; a listing error also skips them.
		if(!AppUtil.isFirstEnter(this)){
			return;
		}
		String[] flLists = null;
		try {
			flLists = getAssets().list("guide");
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		if(flLists == null || flLists.length == 0){
			return;
		}
		layout_guide.setVisibility(View.VISIBLE);
		pageViews = new ArrayList<View>();//ViewPager要用到的View
		int dotSize = ScreenUtils.dip2px(this,10);
		int dotMargin = ScreenUtils.dip2px(this, 5);
		LayoutInflater inflater = LayoutInflater.from(this);
		// Each asset becomes one full-screen page plus one 10dp dot with 5dp side margins. With 3
		// files there are 3 pages and 3 dots, and only the first dot starts blue.
		for (int i = 0; i < flLists.length; i++) {
			ImageView img = new ImageView(this);
			img.setLayoutParams(new ViewGroup.LayoutParams(-1,-1));
			img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The image is read as a class resource at /assets/guide/<name> rather than through
			// getAssets().
			String path = String.format("/assets/guide/%s",flLists[i]);
			Drawable drawable =Drawable.createFromStream(getClass().getResourceAsStream(path), null);   
			img.setImageDrawable(drawable);
			// Only the last page reacts to a tap: it records first entry and slides the overlay
			// out to the left.
			if(i == flLists.length - 1){
				img.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						AppUtil.setFirstEnter(MainActivity.this);
						layout_guide.setAnimation(AnimationDemo.outToLeftAnimation());
						layout_guide.setVisibility(View.GONE);
					}
				});
			}
			pageViews.add(img);
			ImageView imageView = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
			params.setMargins(dotMargin, 0, dotMargin, 0);
			imageView.setLayoutParams(params);
			if(i == 0){//默认选中第一张图片
				imageView.setBackgroundResource(R.drawable.dot_blue);
			}else  {
				imageView.setBackgroundResource(R.drawable.dot_gray);
			}  
			layout_dot_group.addView(imageView);
		  }
		
		layout_viewpager.setAdapter(new GuidePageAdapter(pageViews));
		layout_viewpager.setOnPageChangeListener(new GuidePageChangeListener(new IGuideSelectResult() {
			
			@Override
			public void onSelect(int position) {
				
				// Each dot is set blue and then grey unless it matches the position, so only the
				// current page's dot ends up blue.
				for(int i = 0; i < layout_dot_group.getChildCount(); i++){
				  	
					ImageView img = (ImageView) layout_dot_group.getChildAt(i); 
				  	img.setBackgroundResource(R.drawable.dot_blue);
				  	if(position != i){
				  		img.setBackgroundResource(R.drawable.dot_gray);
				  	}
				}
				
				System.out.println("position="+position+";pageViews.size()="+pageViews.size());
				// Reaching the last page removes the dots and disables paging, so leaving the
				// guide requires tapping that page. With 3 pages, position 2 triggers this.
				if(position < pageViews.size() - 1){
					System.out.println("onPageSelected if");
				}else{
					System.out.println("onPageSelected else");
					layout_dot_group.removeAllViews();
					layout_viewpager.setPagingEnabled(false);
				}
										
			}
		}));
	}
	
	/**
	 * Message 1 hides the welcome image with a fade, then builds the guide pages and the
	 * new-feature overlay.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				ibtn_welcome.setAnimation(AnimationDemo.hidentAlphaAnimation());
				ibtn_welcome.setVisibility(View.GONE);
				InitGuidePages();
				InitNewGuide();
				break;
			}
		}
	};
	
	/**
	 * Does nothing when QRCStartApp holds no value.
	 */
	private void startToView(){
		QRCStartApp.startPage(this);
	}
}
