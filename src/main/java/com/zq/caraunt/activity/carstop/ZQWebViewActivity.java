/*
 * Shows either an HTML fragment or a web address in a SuperWebView, chosen by the integer "type"
 * extra: 0 loads the "content" extra as HTML, any other value loads the "url" extra. Each mode
 * installs its own WebViewClient, one tracking page loads with a progress dialog, the other with a
 * progress bar and a bottom toolbar.
 */
package com.zq.caraunt.activity.carstop;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.utils.AppUtil;
import com.zq.caraunt.utils.ZQParams;
import com.zq.controls.SuperWebView;
import com.zq.controls.dialog.MyProgressDialog;

public class ZQWebViewActivity extends BaseActivity {
     
	private SuperWebView superWebView;
	private int type=0;//0:简介页面,1:加载网页
	private ProgressBar progressBar;
	private MyProgressDialog dialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zqwebview_layout);
		initBackView();
		InitControlsAndBind();
	}
	
	private void InitControlsAndBind()
	{
		 TextView layout_tv_title=(TextView)findViewById(R.id.layout_tv_title);
		 layout_tv_title.setText(getResources().getString(R.string.str_money_detail));
		 superWebView=(SuperWebView)findViewById(R.id.layout_webview);
		 // Settings come from ZQParams.GetWebParam before either mode loads anything.
		 superWebView.InitSetting(ZQParams.GetWebParam());
		 // A missing extra gives 0, so HTML content is the default mode.
		 type=getIntent().getIntExtra("type", 0);//0:简介页面,1:加载网页
		 dialog=new MyProgressDialog(ZQWebViewActivity.this, null);
		 if(type==0)
			 InitWebViewContent();
		 else {
			 InitWebViewUrl();
		}
	}
	
	
	/**
	 * web浏览器
	 */
	private void InitWebViewUrl()
	{
		String url=getIntent().getStringExtra("url");
		// The bottom toolbar is shown even without a network; the page itself loads only when
		// AppUtil reports a connection.
		findViewById(R.id.bottom_bar).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_goback).setOnClickListener(clickListener);
		findViewById(R.id.btn_refresh).setOnClickListener(clickListener);
		progressBar=(ProgressBar)findViewById(R.id.progressBar);
		if(AppUtil.CheckNetworkState(ZQWebViewActivity.this))
		{
			progressBar.setVisibility(View.VISIBLE);
			 superWebView.setWebViewClient(new WebViewClient(){
					 @Override
						public boolean shouldOverrideUrlLoading(WebView view, String url) {
							//在当前WebView中加载新的页面，而不是默认的Web浏览器
					    	view.loadUrl(url);
							// Returning true tells the WebView the link was handled, since it was
							// just loaded here.
							return true;
						}
					 @Override
					public void onPageStarted(WebView view, String url,Bitmap favicon) {
						super.onPageStarted(view, url, favicon);
						progressBar.setVisibility(View.VISIBLE);
					}
					 
					@Override
					public void onPageFinished(WebView view, String url) {
						super.onPageFinished(view, url);
						progressBar.setVisibility(View.GONE);
					}
				});
		 // The client is set before loadUrl, so the first page start already reaches onPageStarted
		 // and shows the progress bar.
		 superWebView.loadUrl(url);
		}
	}
	
	/**
	 * 加载内容
	 */
	private void InitWebViewContent()
	{
		superWebView.setSupportZoom(true);
		String content=getIntent().getStringExtra("content");
		superWebView.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false lets the WebView open links found in the content itself.
				return false;
			}
			 @Override
			public void onPageStarted(WebView view, String url,Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// The dialog is shown on each page start and cancelled on finish, covering the
				// HTML load.
				dialog.setBackClick(dialog, null, false);
				dialog.show();
			}
			 
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				dialog.cancel();
			}
		});
		// The content goes through replaceTag before loading, and the encoding is given as UTF-8
		// so the text displays correctly.
		superWebView.loadDataWithBaseURL(null, superWebView.replaceTag(content), "text/html", "UTF-8", null);
	}
	
	View.OnClickListener clickListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_goback:
				break;
			default:
				break;
			}
		}
	};

}
