/*
 * Loads a payment page, given by the "payurl" extra, in a SuperWebView and watches its navigation
 * for the payment callback address. When a page whose URL starts with UrlConfig.Pay_Result_Url
 * begins loading, its order_code parameter is sent to CarAuntDao.GetPaymentInvoice, and the answer
 * decides which result screen IntentUtil opens. A progress dialog is shown when a page starts and
 * cancelled when one finishes, and the WebView pauses and resumes along with the activity.
 */
package com.zq.caraunt.activity.carstop;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.config.UrlConfig;
import com.zq.caraunt.dal.CarAuntDao;
import com.zq.caraunt.model.caraunt.RPaymentInvoiceResult;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.common.other.StringUtils;
import com.zq.common.service.ZQHttpRestClient;
import com.zq.controls.SuperWebView;
import com.zq.controls.dialog.MyProgressDialog;
import com.zenleren.woshare.utils.HttpRequestParser;

import java.util.Map;

/**
 * 支付H5页面
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ZQPayActivity extends BaseActivity{

	/**
	 * Address of the payment page, read from the intent in InitControlsAndBind and loaded at the
	 * end of that method.
	 */
	private String payUrl;
	private SuperWebView superWebView;
    private MyProgressDialog dialog;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zqwebview_layout);
		InitControlsAndBind();
	}
	
	
	private void InitControlsAndBind()
	{
		payUrl=getIntent().getStringExtra("payurl");
		System.out.println("payurl="+payUrl);
		dialog=new MyProgressDialog(ZQPayActivity.this, null);
		// The header swaps the back button for a close icon, so leaving the payment goes through
		// clickListener.
		findViewById(R.id.layout_btn_back).setVisibility(View.GONE);
		findViewById(R.id.layout_top).setVisibility(View.VISIBLE);
		findViewById(R.id.layout_img_close).setVisibility(View.VISIBLE);
		findViewById(R.id.layout_img_close).setOnClickListener(clickListener);
		 TextView layout_tv_title=(TextView)findViewById(R.id.layout_tv_title);
		 layout_tv_title.setText(getResources().getString(R.string.str_order_pay));
		superWebView =(SuperWebView)findViewById(R.id.layout_webview);
		WebSettings settings = superWebView.getSettings();
		
		settings.setPluginState(WebSettings.PluginState.ON);
		// JavaScript, DOM storage and the web database are turned on for the payment page; the
		// database and app cache live under private app directories named "database" and "cache".
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);//可以读写数据库
		String dbPath=this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
		settings.setDatabasePath(dbPath);
		settings.setAppCacheEnabled(true);//设置可使用文件缓存
		String appCaceDir = this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
		settings.setAppCachePath(appCaceDir);
		settings.setAllowFileAccess(true);
		// LOAD_NO_CACHE makes each load go to the network instead of reusing a cached payment
		// page.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		superWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
				System.out.println("onLoadResource="+url);
			}
			@Override
			@SuppressLint("NewApi")
			public WebResourceResponse shouldInterceptRequest(
					WebView view, String url) {
				// Only logs the request and returns the default, so the WebView fetches the
				// resource itself.
				System.out.println("onLoadResource="+url);
				return super.shouldInterceptRequest(view, url);
			}
			
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				System.out.println("onReceivedError-description="+description+";failingUrl="+failingUrl);
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
			
			@Override
			public void onFormResubmission(WebView view, Message dontResend,
					Message resend) {
				System.out.println("onFormResubmission=");
				super.onFormResubmission(view, dontResend, resend);
			}
			
			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				System.out.println("onReceivedSslError="+error);
				super.onReceivedSslError(view, handler, error);
			}
			
			@Override
			@SuppressLint("NewApi")
			public void onReceivedHttpAuthRequest(WebView view,
					HttpAuthHandler handler, String host, String realm) {
				System.out.println("onReceivedHttpAuthRequest-host="+host+";realm="+realm);
				super.onReceivedHttpAuthRequest(view, handler, host, realm);
			}
			
			@Override
			@SuppressLint("NewApi")
			public void onReceivedLoginRequest(WebView view, String realm,
					String account, String args) {
				System.out.println("onReceivedLoginRequest-account="+account+";args="+args);
				super.onReceivedLoginRequest(view, realm, account, args);
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				System.out.println("重定向=="+url);
				// Returning false lets this WebView follow the redirect itself, so onPageStarted
				// still sees the callback URL.
				return false;
			}
			
			@Override
			public void onPageStarted(WebView view, final String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				System.out.println("onPageStarted=="+url);
				// The check stops a chain of redirects from showing the dialog again while it is
				// already up.
				if (!dialog.isShowing()) {
					dialog.setBackClick(dialog, null, false);
					dialog.show();
				}
				// Only the callback address triggers the payment query; other pages just show and
				// hide the dialog.
				if(url.startsWith(UrlConfig.Pay_Result_Url))//支付回调地址,查询支付结果
				{
					Map<String, String> map=HttpRequestParser.GetResultParameters(url);
					// A callback URL with no parameters causes no query.
					if(map!=null&&map.size()>0)
					{
						String orderCode = map.get("order_code");
						// The DAO instance is chosen by the ID of user, a field this class does
						// not declare.
						CarAuntDao.GetInstance(user.getUserId()).GetPaymentInvoice(ZQPayActivity.this, orderCode, new ZQHttpRestClient.IHttpResult<RPaymentInvoiceResult>() {
							
							@Override
							public void onHttpSuccess(RPaymentInvoiceResult t) {
								// A null invoice or a null result is handled as failure and opens
								// the result screen with 2.
								if(t!=null&&t.getResult()!=null)
								{
									// Parsed with 0 as the second argument; a state of 0 or below
									// opens the result screen with 2, while "3" parses to 3 and
									// takes the success branch with 1.
									int state = StringUtils.SafeInt(t.getState(), 0);
									if (state <= 0) {
										IntentUtil.ShowCarStopOrderResultActivity(
												ZQPayActivity.this, 2);
									} else {
										// Only the success branch finishes this activity before
										// opening the result screen.
										finishActivity();
										IntentUtil.ShowCarStopOrderResultActivity(
												ZQPayActivity.this, 1);
									}
								}else{
									//跳到支付结果页面
									IntentUtil.ShowCarStopOrderResultActivity(ZQPayActivity.this, 2);
								}
							}
						});
					}
				}
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				System.out.println("onPageFinished=="+url);
				 // Closes the dialog that onPageStarted opened.
				 dialog.cancel();
			}
		});
		superWebView.setWebChromeClient(new WebChromeClient());
		superWebView.loadUrl(payUrl);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Forwarding resume and pause lets the WebView resume and suspend its page work together
		// with the activity.
		superWebView.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		superWebView.onPause();
	}
	
    View.OnClickListener clickListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.layout_img_close:
				// Closing leaves the page without any query for the payment result.
				finishActivity();
				break;
			default:
				break;
			}
		}
	};

}
