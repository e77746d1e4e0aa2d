/*
 * Holds process-wide state for the app. onCreate sets up, in order, configuration, crash handling,
 * the HTTP client, the image loader, the map SDK and event counting. Screens and services share
 * data through its many getter/setter pairs (login result, company, push, car model, location),
 * which are plain unsynchronized fields. It also tracks open activities in a stack. addActivity
 * must run before finishActivity(), getLastActivity(), finishActivity(Activity) or
 * finishAllActivity(), because those use the stack without a null check. addReceiver adds a
 * connectivity listener that shows its dialogs on top of the last tracked activity.
 */
package com.zq.caraunt.config;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.zq.caraunt.R;
import com.zq.caraunt.activity.MainActivity;
import com.zq.caraunt.chat.socket.BackSocketService;
import com.zq.caraunt.model.Power;
import com.zq.caraunt.model.car.user.CarModel;
import com.zq.caraunt.model.car.user.CarModelResult;
import com.zq.caraunt.model.company.CompanyJumpInfo;
import com.zq.caraunt.model.usercenter.GSLoginResult;
import com.zq.caraunt.utils.AppUtil;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.common.count.ZQCount;
import com.zq.common.crash.CrashHandler;
import com.zq.common.crash.ICrashResult;
import com.zq.common.other.CommonUtil;
import com.zq.common.screen.ScreenUtils;
import com.zq.common.service.ZQHttpRestClient;
import com.zq.common.update.MyAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

public class MyApplication extends Application {
	private final String TAG = "MyApplication";
	private CarModelResult carModelResult;
	public String CompanyName;

	public String getCompanyName() {
		return CompanyName;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}

	public List<String> getGuideCompanyId() {
		return guideCompanyId;
	}

	public void setGuideCompanyId(List<String> guideCompanyId) {
		this.guideCompanyId = guideCompanyId;
	}

	public boolean isFavorite() {
		return isFavorite;
	}

	public void setFavorite(boolean isFavorite) {
		this.isFavorite = isFavorite;
	}

	public int getCompanyID() {
		return companyID;
	}

	public void setCompanyID(int companyID) {
		this.companyID = companyID;
	}

	public boolean isTurnOrder() {
		return turnOrder;
	}

	public void setTurnOrder(boolean turnOrder) {
		this.turnOrder = turnOrder;
	}

	/**
	 * Created lazily by addActivity. It holds at most one activity per exact class, and the most
	 * recently added one sits at the end (lastElement).
	 */
	private Stack<Activity> activityStack;
	private String LOG_TAG = "MyActivityStack";
	private String outTime = "60";
	private boolean isReload;
	private List<String> companyJumpIds;
	private List<CompanyJumpInfo> companyJumps;
	private int VerifyCodeUseful = 60;
	/**
	 * A single dialog shared by every broadcast handled in addReceiver. Each broadcast dismisses
	 * the current one before possibly replacing it, so at most one of these dialogs is visible.
	 */
	private MyAlertDialog dialog = null;
	private List<Power> companyPower;
	
	private boolean isScan = false;
	private String[] sections;
	private HashMap<String, Integer> alphaIndexer;
	private List<CarModel> selectModel;
	private String pushType;
	private String pushId;
	private boolean loginSuccess;//标记是否登录
	private String carConfigVersion;
	public boolean unread;
	public boolean unreadAgree;
	private GSLoginResult userLoginResult;
	private BackSocketService service;
	private boolean turnIndexFragment;
	private boolean mustTurnUserCenter;
	private String rootUrl;
	private BDLocation bdLocation;
	
	public BDLocation getBdLocation() {
		return bdLocation;
	}

	public void setBdLocation(BDLocation bdLocation) {
		this.bdLocation = bdLocation;
	}

	public String getRootUrl() {
		return rootUrl;
	}

	public void setRootUrl(String rootUrl) {
		this.rootUrl = rootUrl;
	}

	public boolean isMustTurnUserCenter() {
		return mustTurnUserCenter;
	}

	public void setMustTurnUserCenter(boolean mustTurnUserCenter) {
		this.mustTurnUserCenter = mustTurnUserCenter;
	}

	public boolean isTurnIndexFragment() {
		return turnIndexFragment;
	}

	public void setTurnIndexFragment(boolean turnIndexFragment) {
		this.turnIndexFragment = turnIndexFragment;
	}

	public BackSocketService getService() {
		return service;
	}

	public void setService(BackSocketService service) {
		this.service = service;
	}

	public GSLoginResult getUserLoginResult() {
		return userLoginResult;
	}

	public void setUserLoginResult(GSLoginResult userLoginResult) {
		this.userLoginResult = userLoginResult;
	}

	public List<Power> getCompanyPower() {
		return companyPower;
	}

	public void setCompanyPower(List<Power> companyPower) {
		this.companyPower = companyPower;
	}

	public String getCarConfigVersion() {
		return carConfigVersion;
	}

	public void setCarConfigVersion(String carConfigVersion) {
		this.carConfigVersion = carConfigVersion;
	}

	public CarModelResult getCarModelResult() {
		return carModelResult;
	}

	public void setCarModelResult(CarModelResult carModelResult) {
		this.carModelResult = carModelResult;
	}

	public List<CarModel> getSelectModel() {
		return selectModel;
	}

	public void setSelectModel(List<CarModel> selectModel) {
		this.selectModel = selectModel;
	}

	public HashMap<String, Integer> getAlphaIndexer() {
		return alphaIndexer;
	}

	public void setAlphaIndexer(HashMap<String, Integer> alphaIndexer) {
		this.alphaIndexer = alphaIndexer;
	}

	public String[] getSections() {
		return sections;
	}

	public void setSections(String[] sections) {
		this.sections = sections;
	}

	public boolean isLoginSuccess() {
		return loginSuccess;
	}

	public void setLoginSuccess(boolean loginSuccess) {
		this.loginSuccess = loginSuccess;
	}

	public String getPushType() {
		return pushType;
	}

	public void setPushType(String pushType) {
		this.pushType = pushType;
	}

	public String getPushId() {
		return pushId;
	}

	public void setPushId(String pushId) {
		this.pushId = pushId;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		ZQConfig.init(getApplicationContext());
		// The crash callback logs the result and then calls AppUtil.ForceExit with the application
		// context. It is installed before the HTTP, image, map and counting setup that follows.
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(this.getApplicationContext(),
				new ICrashResult() {

					@Override
					public void onCrashResult(String result) {
						Log.i(TAG, result);
						AppUtil.Instance().ForceExit(
								MyApplication.this.getApplicationContext());
					}
				});

		// Binds the shared client to UrlConfig.Base_Url, the host that the relative R* paths in
		// UrlConfig carry none of. The second argument is 60 * 1000 = 60000.
		ZQHttpRestClient.Instance(UrlConfig.Base_Url, 60 * 1000);
		// Runs during onCreate so the ImageLoader singleton is initialised before any screen asks
		// it to load an image.
		initImageLoader(getApplicationContext());
		
		//百度地图
		SDKInitializer.initialize(this);
		
		//统计
		ZQCount.getInstance().init(this, ZQCount.ProjectType.CarAunt, false);
		// pushEvent comes after init on the same singleton, so the start event is recorded with
		// the project type just set.
		ZQCount.getInstance().pushEvent("0", ZQCount.EventType.START_COUNT);

	}

	public void initImageLoader(Context context) {
		// RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, halving bitmap memory at the
		// cost of alpha. IN_SAMPLE_INT decodes with power-free integer subsampling. Images are
		// cached both in memory and on disk.
		DisplayImageOptions options = new DisplayImageOptions.Builder()//
				.showImageOnLoading(R.color.cor2) // 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.notpic) // 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.notpic) // 设置图片加载或解码过程中发生错误显示的图片
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
				.build(); // 构建完成

		// w_h comes from ScreenUtils.getScreenRect, and its first two entries are read below.
		int[] w_h = ScreenUtils.getScreenRect(context);
		File cacheDir = StorageUtils.getCacheDirectory(context);

		int maxDisk = (int) ((double) w_h[0] / 1.5);
		int maxDisk2 = (int) ((double) w_h[1] / 1.5);
		// A pool of two threads at priority NORM_PRIORITY - 2 = 3 keeps image work below
		// normal-priority threads. denyCacheImageMultipleSizesInMemory keeps one decoded size per
		// URI. Disk files are named by MD5 of the URI and go to an UnlimitedDiscCache, which has
		// no size cap, so the cache directory only shrinks when cleared.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2) // 线程优先级
				.threadPoolSize(2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator()) // 设置磁盘缓存文件名称
				.tasksProcessingOrder(QueueProcessingType.FIFO) // 设置加载显示图片队列进程
				.diskCache(new UnlimitedDiscCache(cacheDir)) // 缓存磁盘路径
				.defaultDisplayImageOptions(options)
				.build();
		// Stores the status bar height in the static ZQConfig as a side effect of this method. The
		// value is only set when initImageLoader runs.
		ZQConfig.statusbarheight = CommonUtil.getStatusBarHeight(context);
		// The singleton must be initialised before its first use. The options built above become
		// the defaults for every display call that passes none.
		ImageLoader.getInstance().init(config);
	}

	/**
	 * Before pushing, any earlier instances of the same class are removed, so re-adding moves that
	 * class to the top. For example, [Main, A, B] plus a new A gives [Main, B, A']. Matches are
	 * gathered into tmps first because removing inside the for-each would throw
	 * ConcurrentModificationException. The removed older instances are only untracked, not
	 * finished.
	 */
	public void addActivity(Activity activity) {
		if (activityStack == null) {
			activityStack = new Stack<Activity>();
		}

		Stack<Activity> tmps = new Stack<Activity>();
		for (Activity tmp : activityStack) {
			if (activity.getClass().equals(tmp.getClass())) {
				tmps.add(tmp);
			}
		}

		activityStack.removeAll(tmps);

		Log.i(LOG_TAG,
				activity.getClass().getName() + " -- add activity into stack");
		activityStack.add(activity);

		// After the de-duplication above, this loop finds exactly one match, the activity just
		// added, and logs it.
		for (Activity tmp : activityStack) {
			if (activity.getClass().equals(tmp.getClass())) {
				Log.e(LOG_TAG,
						"activityStack " + activity.getClass().getName());
			}
		}

	}

	public void finishActivity() {
		if (!activityStack.isEmpty()) {
			Activity activity = activityStack.lastElement();
			Log.i(LOG_TAG, activity.getClass().getName() + " -- finish activity");
			finishActivity(activity);
		}else {
			Log.e(LOG_TAG, "activityStack Empty");
		}
	}

	/**
	 * Returns the top of the stack, or null when it is empty. addReceiver uses it as the owner of
	 * its dialogs.
	 */
	public Activity getLastActivity() {
		if (!activityStack.isEmpty()) {
			Activity activity = activityStack.lastElement();
			return activity;
		}
		return null;
	}

	/**
	 * Untracks the activity, then finishes it and applies IntentUtil.RightOut. finish() and
	 * RightOut run even when the activity was not in the stack; the only difference is the logged
	 * success or fail. A null argument does nothing.
	 */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			if (activityStack.remove(activity))
				Log.i(LOG_TAG,
						"finish activity by activity " + activity.getClass()
								+ " success");
			else
				Log.i(LOG_TAG,
						"finish activity by activity " + activity.getClass()
								+ " fail");
			activity.finish();
			IntentUtil.RightOut(activity);
		}
	}

	/**
	 * Scans from bottom to top and returns the first entry whose class equals cls exactly;
	 * subclasses do not match. Because addActivity keeps one instance per class, the first match
	 * is the only one. Returns null when the stack is null or empty.
	 */
	public Activity GetExistActivity(Class<?> cls) {
		if (activityStack != null && activityStack.size() != 0) {
			for (Activity ac : activityStack) {
				if (ac.getClass().equals(cls)) {
					return ac;
				}
			}
		}
		return null;
	}

	/**
	 * Unlike getLastActivity, this returns the top only when its class equals cls, and null
	 * otherwise. It also tolerates a null stack.
	 */
	public Activity GetLastActivity(Class<?> cls) {
		Activity ac = null;
		if (activityStack != null && activityStack.size() != 0) {
			ac = activityStack.lastElement();
			if (ac.getClass().equals(cls)) {
				return ac;
			} else {
				ac = null;
			}
		}
		return ac;
	}

	public void finishActivity(Class<?> cls) {
		if (activityStack != null && activityStack.size() > 0) {
			for (Activity activity : activityStack) {
				if (activity.getClass().equals(cls)) {
					Log.i(LOG_TAG,
							"finish activity by class " + activity.getClass());
					finishActivity(activity);
					// The break is required: finishActivity(activity) removes the entry from
					// activityStack during this for-each, and continuing the iteration would throw
					// ConcurrentModificationException. Only the first matching activity is
					// finished.
					break;
				}
			}

		}
	}

	public String getOutTime() {
		return outTime;
	}

	public void setOutTime(String outTime) {
		this.outTime = outTime;
	}

	public void finishAllActivity() {
		// The size is read once; finish() does not change the stack here, so indexes stay valid.
		// Null entries are skipped. The stack is cleared at the end but stays non-null.
		for (int i = 0, size = activityStack.size(); i < size; i++) {
			if (null != activityStack.get(i)) {
				Activity ac = activityStack.get(i);
				Log.i(LOG_TAG, ac.getClass().getSimpleName());
				ac.finish();
			}
		}
		activityStack.clear();
		Log.i(LOG_TAG, "finish all activity");
	}

	/**
	 * 结束除MainActivity外的所有Activity，并保留MainActivity在栈中
	 */
	public void finishOtherActivity() {
		if (activityStack == null || activityStack.isEmpty()) {
			Log.i(LOG_TAG, "finish Other activity activityStack Empty");
			return;
		}
		
		// MainActivity is looked up before the stack is cleared, because the clear would lose the
		// reference needed to re-add it.
		Activity mainActivity = GetExistActivity(MainActivity.class);

		for (int i = 0; i < activityStack.size(); i++) {
			Activity ac = activityStack.get(i);
			if (!ac.getClass().equals(MainActivity.class)) {
				Log.i(LOG_TAG, ac.getComponentName().toString());
				ac.finish();
			}
		}
		activityStack.clear();
		
		// Re-adding through addActivity leaves exactly [MainActivity]. For example, [Main, A, B]
		// ends with A and B finished and the stack holding only Main. If no MainActivity was
		// tracked, the stack ends empty.
		if (mainActivity != null) {
			addActivity(mainActivity);
		}		
	}

	/**
	 * 结束除MainActivity外的所有Activity，并清空栈
	 */
	public void finishOtherActivityToIndex() {
		if (activityStack == null || activityStack.isEmpty()) {
			Log.i(LOG_TAG, "finish Other activity activityStack Empty");
			return;
		}

		// MainActivity is left running but, after the clear below, untracked. getLastActivity then
		// returns null until some activity calls addActivity again.
		for (Activity ac : activityStack) {
			if (!ac.getClass().equals(MainActivity.class)) {
				Log.i(LOG_TAG, ac.getComponentName().toString());
				ac.finish();
			}

		}
		activityStack.clear();
	}

	/**
	 * 结束所有Activity
	 */
	public void AppExit() {
		// Any exception from finishAllActivity, including the NullPointerException raised when
		// addActivity was never called, is caught and discarded without logging.
		try {
			finishAllActivity();
			Log.i(LOG_TAG, "exit activity");
		} catch (Exception e) {
		}
	}

	public void addReceiver() {
		// Each call adds another receiver and keeps no reference to it for unregistering. After n
		// calls, every connectivity broadcast is handled n times.
		BroadcastReceiver mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(final Context context, Intent intent) {
				String action = intent.getAction();
				if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
					Log.d(TAG, "网络状态已经改变");
					// Uses the application's own getSystemService rather than the receiver's
					// context argument.
					ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
							Context.CONNECTIVITY_SERVICE);
					NetworkInfo info = connectivityManager
							.getActiveNetworkInfo();
					// Any dialog from an earlier broadcast is dismissed first, whichever branch
					// follows, so a stale warning never stays on screen.
					if (dialog != null && dialog.isShowing()) {
						dialog.dismiss();
					}
					if (info != null && info.isAvailable()) {
						String name = info.getTypeName();
						Log.d(TAG, "当前网络名称：" + name);
						// Only mobile data with a tracked activity shows the warning. Other
						// connected network types just dismiss the old dialog and show nothing.
						if (info.getType() == ConnectivityManager.TYPE_MOBILE
								&& getLastActivity() != null) {
							dialog = new MyAlertDialog(getLastActivity());
							dialog.setCancelable(false);
							dialog.setCanceledOnTouchOutside(false);
							dialog.setNegativeButton(getResources().getString(R.string.str_know), new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.setMessageLeft(getResources().getString(R.string.str_3g_internet));
							dialog.setMsgImage(R.drawable.icon_meiyoudingwei);
							dialog.show();
						}
					} else {
						Log.d(TAG, "没有可用网络");
						// The no-network dialog is shown only when AppUtil.GetTopApp reports the
						// app's own package. Otherwise the method returns after the dismissal
						// above.
						if (!AppUtil.GetTopApp(getApplicationContext(),
								getApplicationContext().getPackageName())) {
							return;
						}
						dialog = new MyAlertDialog(getLastActivity());
						dialog.setCancelable(false);
						dialog.setCanceledOnTouchOutside(false);
						dialog.setNegativeButton(getResources().getString(R.string.str_know), new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.setMessageLeft(getResources().getString(R.string.str_no_internet));
						dialog.setMsgImage(R.drawable.icon_meiyoudingwei);
						if (!dialog.isShowing()) {
							dialog.show();
						}
					}
				}
			}
		};
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(mReceiver, intentFilter);
	}

	public boolean isUnread() {
		return unread;
	}

	public void setUnread(boolean unread) {
		this.unread = unread;
	}

	public boolean isUnreadAgree() {
		return unreadAgree;
	}

	public void setUnreadAgree(boolean unreadAgree) {
		this.unreadAgree = unreadAgree;
	}

	public boolean isScan() {
		return isScan;
	}

	public void setScan(boolean isScan) {
		this.isScan = isScan;
	}

	/**
	 * guideCompanyId starts as an empty list rather than null; isFavorite starts true.
	 */
	private List<String> guideCompanyId = new ArrayList<String>();
	private boolean isFavorite = true;;
	private int companyID;
	private boolean turnOrder;
	/**
	 * These public defaults have no getters or setters and are read and written directly. Keep the
	 * name and code paired when changing either one.
	 */
	public String CityName = "汕头市";
	public String CityCode = "440500";

	public int getVerifyCodeUseful() {
		return VerifyCodeUseful;
	}

	public void setVerifyCodeUseful(int verifyCodeUseful) {
		VerifyCodeUseful = verifyCodeUseful;
	}

	public boolean isReload() {
		return isReload;
	}

	public void setReload(boolean isReload) {
		this.isReload = isReload;
	}

	public List<String> getCompanyJumpIds() {
		return companyJumpIds;
	}

	public void setCompanyJumpIds(List<String> companyJumpIds) {
		this.companyJumpIds = companyJumpIds;
	}

	public List<CompanyJumpInfo> getCompanyJumps() {
		return companyJumps;
	}

	public void setCompanyJumps(List<CompanyJumpInfo> companyJumps) {
		this.companyJumps = companyJumps;
	}

}
