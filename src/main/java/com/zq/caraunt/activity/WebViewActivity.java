/*
 * Shows either a web page or HTML fetched from the server inside a WebView, and the "what" intent
 * extra decides which. onCreate calls InitControlsAndBind, which checks the extras and sets up the
 * title bar. When the network is up, it then calls LoadUrl and installs the clients for load
 * progress, file upload and downloads. LoadUrl either loads the URL directly or starts PageTask,
 * NewsTask or DrawTask; these fetch content off the main thread and pass the HTML to
 * loadDataWithBaseURL. The visibility of bottom_bar acts as shared state: when it is gone, page
 * loads use the modal dialog; otherwise they use the inline progress bar and the refresh button.
 */
package com.zq.caraunt.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zq.caraunt.R;
import com.zq.caraunt.asynctask.UpdateVisitTask;
import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.company.CompanyPreferentDetail2;
import com.zq.caraunt.model.company.CompanyPreferentInfo2;
import com.zq.caraunt.model.company.ContentInfo;
import com.zq.caraunt.model.usercenter.ActiveDetails;
import com.zq.caraunt.model.usercenter.ActiveDetailsResult;
import com.zq.caraunt.qrcode.InsertScanLog;
import com.zq.caraunt.utils.AppUtil;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.FinalUtils;
import com.zq.common.image.ImageUtils;
import com.zq.common.other.CommonUtil;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.common.screen.ScreenUtils;
import com.zq.controls.dialog.MyProgressDialog;

import java.io.File;

/**
 * 各WebView页面功能处理
 */
@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

	private final String TAG = "WebView";
	private String url;
	// Title used for sharing and for scan records; when it is empty, the page title or the tvTitle
	// text is used instead.
	private String umname;// umeng
	// Chooses the branch in LoadUrl: "productinfo", "preferent", "draw", "member"/"unit", or a
	// login branch; any other value loads url directly.
	private String what;// url之前页面
	private String shareLogo;
	private int returnLevel = 1;

	private WebView webView;

	private RelativeLayout bottom_bar;
	private TextView tvTitle;
	private ImageButton btnGoBack;
	private ImageButton btnRefresh;
	private ProgressBar progressBar;
	// Request code passed to startActivityForResult when the file chooser opens.
	protected int FILECHOOSER_RESULTCODE = 1;
	// Pending upload callback from the WebView; while it is non-null, openFileChooser ignores new
	// requests until onActivityResult answers and clears it.
	protected ValueCallback<Uri> mUploadMessage;
	// Set by createCameraIntent each time a chooser is built, and read in onActivityResult when
	// the camera returns without data.
	private String mCameraFilePath;
	private PageTask pt;
	private String companyid, detailID;
	private NewsTask nt;
	private MyProgressDialog dialog;
	// Defaults to 0 when the extra is missing; it is the id passed to NewsTask and DrawTask and,
	// as a string, to PageTask.
	private Integer productID;
	private InsertScanLog insertScanLog;
	private RelativeLayout relativeLayout;
	private MyApplication application;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_webview);
		// The application object supplies the server root URL for image links and the scan flag
		// used by the record methods.
		application = (MyApplication) getApplication();
		InitControlsAndBind();
	}

	/**
	 * 初始化控件和绑定事件
	 */
	@SuppressLint("JavascriptInterface")
	private void InitControlsAndBind() {

		// user is not declared in this class; LoadUrl reads it later, and null there means no
		// logged-in user.
		user = ConfigHelper.GetUserInfo(this);
		relativeLayout = (RelativeLayout) findViewById(R.id.layout_group);
		url = getIntent().getStringExtra("stloadurl2014");
		// Later code calls what.equals directly, so the extra goes through SafeString here.
		what = StringUtils.SafeString(getIntent().getStringExtra("what"));
		shareLogo = StringUtils.SafeString(getIntent().getStringExtra(
				"shareLogo"));
		umname = StringUtils.SafeString(getIntent().getStringExtra("umname"));
		// 加入商品ID
		productID = getIntent().getIntExtra("STproductid2014", 0);

		// Fails only when all three hold: no url, no positive product id, and what is "product" or
		// "preferent". For example, what="productinfo" with productID 0 still goes on, because
		// that value isn't listed.
		if (StringUtils.isEmpty(url) && productID <= 0
				&& (what.equals("product") || what.equals("preferent"))) {// product比较特殊
			Toast.makeText(this, "参数有误", Toast.LENGTH_SHORT).show();
			// After finishing here, webView stays null, which is why onDestroy checks it before
			// destroying.
			finishActivity();
		} else {
			tvTitle = (TextView) findViewById(R.id.layout_tv_title);
			bottom_bar = (RelativeLayout) findViewById(R.id.bottom_bar);
			webView = (WebView) findViewById(R.id.webView);

			findViewById(R.id.layout_btn_back).setOnClickListener(this);
			btnGoBack = (ImageButton) findViewById(R.id.btn_goback);
			btnRefresh = (ImageButton) findViewById(R.id.btn_refresh);
			progressBar = (ProgressBar) findViewById(R.id.progressBar);

			dialog = new MyProgressDialog(this, getResources().getString(
					R.string.str_loading));

			btnGoBack.setOnClickListener(this);
			btnRefresh.setOnClickListener(this);

			// 设置Title居中
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			// Reserves 84dp on each side so that the centred title spans only the middle of the
			// bar.
			lp.setMargins(ScreenUtils.dip2px(this, 84), 0,
					ScreenUtils.dip2px(this, 84), 0);
			tvTitle.setGravity(Gravity.CENTER);
			tvTitle.setLayoutParams(lp);
			tvTitle.setMaxWidth(ScreenUtils.getScreenRect(this)[0] - 200);

			// 判断网络是否可用
			if (AppUtil.CheckNetworkState(this)) {
				progressBar.setVisibility(View.VISIBLE);
				Log.e(TAG, "LoadUrl2");
				LoadUrl();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					// Exposes this activity to page script under the name "wst"; on API 17 and up,
					// only methods annotated with @JavascriptInterface are callable from script.
					webView.addJavascriptInterface(this, "wst");
				}
				webView.setWebViewClient(new WebViewClient() {
					@Override
					public void onPageFinished(WebView view, String url) {
						System.out.println("onPageFinished=" + url);

						// bottom_bar is GONE in the productinfo and preferent modes, where
						// onPageStarted showed the modal dialog instead of the inline progress
						// bar, so the matching indicator is cleared here.
						if (bottom_bar.getVisibility() == View.GONE) {
							dialog.cancel();
						} else {
							progressBar.setVisibility(View.GONE);
							btnRefresh.setVisibility(View.VISIBLE);
						}
						// A title passed in the extra always wins; otherwise the loaded page's own
						// title is shown.
						if (StringUtils.isEmpty(getIntent().getStringExtra(
								"sttitlekey2014"))) {
							tvTitle.setText(webView.getTitle());
						} else {
							tvTitle.setText(getIntent().getStringExtra(
									"sttitlekey2014"));
						}

					}

					@Override
					public void onPageStarted(WebView view, String url,
							Bitmap favicon) {
						System.out.println("onPageStarted=" + url);
						if (bottom_bar.getVisibility() == View.GONE) {
							dialog.setBackClick(dialog, null, false);
							dialog.show();
						} else {
							progressBar.setVisibility(View.VISIBLE);
							btnRefresh.setVisibility(View.GONE);
						}

					}

					@Override
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {
						System.out.println("shouldOverrideUrlLoading=" + url);
						// Loading every link in this same WebView and returning true keeps
						// navigation inside this activity rather than handing it to an outside
						// browser.
						view.loadUrl(url);
						return true;
					}
				});
				// These openFileChooser overloads are the callbacks older WebView versions call
				// for a file input; all of them funnel into the two-argument form, so the accept
				// type and capture hints are ignored and the image chooser is always used.
				webView.setWebChromeClient(new WebChromeClient() {
					public void openFileChooser(ValueCallback<Uri> uploadMsg,
							String acceptType) {
						if (mUploadMessage == null) {
							mUploadMessage = uploadMsg;
							startActivityForResult(
									createDefaultOpenableIntent(),
									FILECHOOSER_RESULTCODE);
						}
					}

					public void openFileChooser(ValueCallback<Uri> uploadMsg) {
						openFileChooser(uploadMsg, "");
					}

					public void openFileChooser(ValueCallback<Uri> uploadMsg,
							String acceptType, String capture) {
						openFileChooser(uploadMsg, "");
					}
				});
				webView.setDownloadListener(new DownloadListener() {

					public void onDownloadStart(String url, String userAgent,
							String contentDisposition, String mimetype,
							long contentLength) {
						// Hands the URL to CommonUtil.download; if the WebView has no title at
						// that point, the activity is closed after the download starts.
						CommonUtil.download(WebViewActivity.this, url);
						Toast.makeText(WebViewActivity.this, "正在下载…",
								FinalUtils.TIME_TOAST).show();
						if (StringUtils.isEmpty(webView.getTitle())) {
							DoBack();
						}

					}
				});

			}
		}

	}

	/**
	 * 加载URL并设置WebView
	 */
	private void LoadUrl() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setSupportZoom(true); // 支持缩放
		webSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setNeedInitialFocus(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// Appends " jzst" to the default user agent string so requests from this screen carry it.
		webSettings.setUserAgentString(webSettings.getUserAgentString() + " jzst");

		// setDisplayZoomControls exists from API 11; it hides the on-screen zoom buttons while
		// pinch zoom stays enabled.
		if (Build.VERSION.SDK_INT >= 11) {
			webSettings.setDisplayZoomControls(false);
		}
		// Clears all cookies before loading, so these pages start with no stored session; endsWith
		// means any value ending in "product" also takes this branch.
		if (what.equals("longguang") || what.endsWith("product")) {// 龙光和product本身就是登录的页面
			Log.e(TAG, "要跳带登录的网页");
			CookieSyncManager.createInstance(this);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.removeAllCookie();

			bottom_bar.setVisibility(View.VISIBLE);
			webView.loadUrl(url);
		} else if (what.equals("productinfo")) {
			Log.e(TAG, "productinfo");
			// SINGLE_COLUMN makes the fetched HTML fit the screen width instead of the wide
			// viewport set above.
			webSettings
					.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			tvTitle.setText(getIntent().getStringExtra("sttitlekey2014"));
			bottom_bar.setVisibility(View.GONE);
			// The task is kept in a field so onDestroy can cancel it; the DrawTask below is not
			// stored.
			pt = new PageTask();
			pt.execute();
		} else if (what.equals("preferent")) {
			Log.e(TAG, "preferent");
			webSettings
					.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			tvTitle.setText(getIntent().getStringExtra("sttitlekey2014"));
			bottom_bar.setVisibility(View.GONE);
			nt = new NewsTask();
			nt.execute(productID);
		} else if (what.equals("draw")) {// 抽奖
			Log.e(TAG, "draw");
			companyid = getIntent().getStringExtra("companyid");
			(webSettings)
					.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			tvTitle.setText(getIntent().getStringExtra("sttitlekey2014"));
			bottom_bar.setVisibility(View.VISIBLE);
			// DrawTask shows the modal dialog itself in onPreExecute and cancels it in
			// onPostExecute.
			new DrawTask().execute(productID);

		} else if (what.equals("member") || what.equals("unit")) {// 会员或者经销商
			companyid = getIntent().getStringExtra("companyid");
			String accessType = getIntent().getStringExtra("accessType");
			detailID = getIntent().getStringExtra("detailID");
			(webSettings)
					.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			tvTitle.setText(getIntent().getStringExtra("sttitlekey2014"));
			bottom_bar.setVisibility(View.VISIBLE);
			relativeLayout.setVisibility(View.GONE);
			webView.loadUrl(url);
			if (user != null) {
				// Integer.parseInt throws NumberFormatException if accessType or detailID is
				// missing or not numeric; the user id falls back to 0 through SafeInt.
				new UpdateVisitTask().execute(Integer.parseInt(accessType),
						Integer.parseInt(detailID),
						StringUtils.SafeInt(user.getUserId(), 0));
			} else {
				new UpdateVisitTask().execute(Integer.parseInt(accessType),
						Integer.parseInt(detailID), 0);
			}
		} else {
			// Defaults to true, so the bottom bar shows unless the caller passes false.
			boolean isShare = getIntent().getBooleanExtra("isShare", true);
			if (isShare) {
				bottom_bar.setVisibility(View.VISIBLE);
			} else {
				bottom_bar.setVisibility(View.GONE);
			}

			webView.loadUrl(url);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_btn_back:
			DoBack();
			break;
		case R.id.btn_goback:
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				Toast.ToastMessage(getApplicationContext(), "已经是最后一页了");
			}
			break;
		case R.id.btn_refresh:
			// Swaps the refresh button for the progress bar; onPageFinished swaps them back once
			// the reload ends.
			webView.reload();
			btnRefresh.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			break;
		case R.id.layout_btn_add:
			// 友盟标题为空时使用网页标题
			AppUtil.ShareSDK(
					WebViewActivity.this,
					url,
					umname.isEmpty() ? webView.getTitle() : umname,
					ImageUtils.getLocalImagePath(this, shareLogo ,
							ImageLoader.getInstance().getDiskCache()
									.get(shareLogo).getPath(), application.getRootUrl(), "shareicon.png", R.raw.shareicon),
					null);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			webView.removeAllViews();
			webView.destroy();
		}
		if (pt != null) {
			// A task cancelled before it finishes gets onCancelled instead of onPostExecute, so it
			// won't load HTML into the destroyed WebView.
			pt.cancel(true);
		}
		if (nt != null) {
			nt.cancel(true);
		}
		System.gc();
	}

	private void DoBack() {
		finishActivity();
	}

	// Old* hold the previous positions of the two fingers and New* the current ones.
	float OldX1, OldX2, OldY1, OldY2, NewX1, NewX2, NewY1, NewY2;

	/**
	 * 双指缩放网页
	 */
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		// Fires when a second finger lands; it records the starting positions used by the first
		// ACTION_MOVE.
		case MotionEvent.ACTION_POINTER_2_DOWN:
			if (event.getPointerCount() == 2) {
				for (int i = 0; i < event.getPointerCount(); i++) {
					if (i == 0) {
						OldX1 = event.getX(i);
						OldY1 = event.getY(i);
					} else if (i == 1) {
						OldX2 = event.getX(i);
						OldY2 = event.getY(i);
					}
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() == 2) {
				for (int i = 0; i < event.getPointerCount(); i++) {
					if (i == 0) {
						NewX1 = event.getX(i);
						NewY1 = event.getY(i);
					} else if (i == 1) {
						NewX2 = event.getX(i);
						NewY2 = event.getY(i);
					}
				}
				float disOld = (float) Math.sqrt(Math.pow(OldX2 - OldX1, 2)
						+ Math.pow(OldY2 - OldY1, 2));
				float disNew = (float) Math.sqrt(Math.pow(NewX2 - NewX1, 2)
						+ Math.pow(NewY2 - NewY1, 2));
				if ((disOld - disNew) >= 25) {
					webView.zoomOut();
				} else if ((disNew - disOld) >= 25) {
					webView.zoomIn();
				}
				OldX1 = NewX1;
				OldX2 = NewX2;
				OldY1 = NewY1;
				OldY2 = NewY2;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_UP:
		default:
			break;
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("返回：", String.valueOf(mCameraFilePath));
		// 如果上传图片成功, 有时候上传不成功，mUploadMessage 为空不能使用
		if (mUploadMessage != null) {

			// Cancelling, or returning no data, gives a null result.
			Uri result = (data == null || resultCode != RESULT_OK) ? null
					: data.getData();

			// 如果没有返回值如果是拍照
			if (result == null && data == null && resultCode == RESULT_OK) {
				File cameraFile = new File(mCameraFilePath);
				if (cameraFile.exists()) {
					result = Uri.fromFile(cameraFile);
				}
			}
			// The callback is always answered, even with null, and then cleared, which lets
			// openFileChooser accept the next request.
			mUploadMessage.onReceiveValue(result);
			mUploadMessage = null;
		}
	}

	private Intent createDefaultOpenableIntent() {
		// 返回包含拍照和选择图片的选择器
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");

		// The gallery picker is the chooser's main intent (EXTRA_INTENT), and the camera is
		// offered as an extra initial option.
		Intent chooser = createChooserIntent(createCameraIntent());
		chooser.putExtra(Intent.EXTRA_INTENT, i);
		return chooser;
	}

	private Intent createChooserIntent(Intent... intents) {
		Intent chooser = new Intent(Intent.ACTION_CHOOSER);
		chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
		chooser.putExtra(Intent.EXTRA_TITLE, "请选择");
		return chooser;
	}

	private Intent createCameraIntent() {
		Intent cameraIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		File externalDataDir = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		// Photos go under DCIM/Images with a name made from the current milliseconds plus ".jpg";
		// the result of mkdirs is not checked.
		File cameraDataDir = new File(externalDataDir.getPath() + "/Images/");
		cameraDataDir.mkdirs();
		mCameraFilePath = cameraDataDir.getPath() + "/" + System.currentTimeMillis()
				+ ".jpg";
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(mCameraFilePath)));
		return cameraIntent;
	}

	// 获取商品详细信息
	class PageTask extends AsyncTask<Void, Integer, ContentInfo> {
		@Override
		protected ContentInfo doInBackground(Void... params) {
			return ZQFactory.Instance().CreateProductDao()
					.GetContent("" + productID);
		}

		@Override
		protected void onPostExecute(ContentInfo result) {
			super.onPostExecute(result);
			if (result != null && !StringUtils.isEmpty(result.getContent())) {
				// 获取图片的服务器url
				String tmpPath = application.getRootUrl() + "/publicimg";
				String content = "<html><body>"
						+ result.getContent().replace(tmpPath, "/publicimg")
								.replace("/publicimg", tmpPath)
								.replace("&#34;", "\"") + "</body></html>";
				System.out.println("商品详情 = " + result.getContent());
				// 加载内容
				webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

			} else {
				// On a null or empty result, only the progress bar is hidden and the WebView stays
				// empty.
				progressBar.setVisibility(View.GONE);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressBar.setVisibility(View.VISIBLE);

		}
	}

	// 获取资讯详细信息
	class NewsTask extends
			AsyncTask<Integer, Integer, CompanyPreferentInfo2> {
		@Override
		protected CompanyPreferentInfo2 doInBackground(Integer... params) {
			// params[0] is the productID passed by LoadUrl.
			System.out.print(params[0] + "==");
			return ZQFactory.Instance().CreateProductDao()
					.GetPreferentialDetail(params[0]);
		}

		@Override
		protected void onPostExecute(CompanyPreferentInfo2 result) {
			super.onPostExecute(result);
			progressBar.setVisibility(View.GONE);
			// Only the first entry of the preferential list is shown; a null or empty list leaves
			// the page blank.
			if (result != null && result.getPreferential() != null
					&& (result.getPreferential().size()) != 0) {
				CompanyPreferentDetail2 detail = result.getPreferential().get(
						0);
				String tmpPath = application.getRootUrl() + "/publicimg";
				String content = "<html><body>"
						+ detail.getExplanation().replace(tmpPath, "/publicimg")
								.replace("/publicimg", tmpPath)
								.replace("&#34;", "\"") + "</body></html>";
				System.out.println("资讯详情=" + content);

				content = "<html><body>" + content + "</body></html>";
				webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressBar.setVisibility(View.VISIBLE);

		}
	}

	// 获取活动详细信息
	class DrawTask extends AsyncTask<Integer, Integer, ActiveDetailsResult> {
		@Override
		protected ActiveDetailsResult doInBackground(Integer... params) {
			System.out.print(params[0] + "==");
			return ZQFactory.Instance().CreateUser()
					.GetActiveDetails(params[0]);
		}

		@Override
		protected void onPostExecute(ActiveDetailsResult result) {
			super.onPostExecute(result);
			// The dialog is cancelled before the result is checked, so it closes on both success
			// and failure.
			dialog.cancel();

			if (result != null) {
				// A ret of "-1" shows the server's message as a toast; any other value is treated
				// as success and its remark is rendered.
				if (result.getRet().equals("-1")) {
					Toast.ToastMessage(WebViewActivity.this, result.getMsg());
				} else {
					ActiveDetails detail = result.getInfo();
					String tmpPath = application.getRootUrl() + "/publicimg";
					String content = "<html><body>"
							+ detail.getRemark()
									.replace(tmpPath, "/publicimg")
									.replace("/publicimg", tmpPath)
									.replace("&#34;", "\"") + "</body></html>";
					System.out.println("活动详情=" + content);

					content = "<html><body>" + content + "</body></html>";
					webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.setBackClick(dialog, this, false);
			dialog.show();
		}
	}

	/**
	 * 增加浏览记录
	 */
	private void insertScanLog() {
		// Writes a record only while the application's scan flag is set. The title is umname; if
		// that is empty, it is the tvTitle text, unless that text is empty or starts with "加载中",
		// in which case the URL is used.
		if (this.application.isScan()) {
			// 分享地址
			String sharURL = this.url;
			// 分享标题
			// 如果友盟标题不为空，则取友盟标题
			String inertTitle = "";

			if(umname.isEmpty()){
				if(!this.tvTitle.getText().toString().startsWith("加载中")&& 
						!StringUtils.isEmpty(this.tvTitle.getText().toString())){
					inertTitle = this.tvTitle.getText().toString();
				} else {
					inertTitle = this.url;
				}
					
			} else {
				inertTitle = umname;
			}
			
			// The flag is cleared before inserting, so one set of the flag yields at most one
			// record.
			application.setScan(false);
			insertScanLog = new InsertScanLog(this);
			insertScanLog.insertLink(inertTitle, sharURL,
					StringUtils.SafeString(shareLogo));
			insertScanLog.close();
		}
	}

	/**
	 * 增加浏览记录
	 */
	private void insertScanLogToUM(int linkID, String linkName) {

		if (this.application.isScan() ) {
			application.setScan(false);
			insertScanLog = new InsertScanLog(this);

			// linkID 9 writes a unit record and 10 a member record; any other id writes nothing
			// but still clears the flag and closes the logger.
			if (linkID == 9) {// 商家
				insertScanLog
						.insertUnitWeb(linkName, umname.isEmpty() ? tvTitle
								.getText().toString() : umname, url,
								StringUtils.SafeString(shareLogo));
			}

			if (linkID == 10) {// 会员
				insertScanLog
						.insertMemberWeb(linkName, umname.isEmpty() ? tvTitle
								.getText().toString() : umname, url, StringUtils
								.SafeString(shareLogo));
			}
			insertScanLog.close();

		}
	}
}
