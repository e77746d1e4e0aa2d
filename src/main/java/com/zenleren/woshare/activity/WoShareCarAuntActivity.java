/*
 * Runs the same WebView sign-in flow, but the start URL, callback URL and mode come from a
 * WoShareParam supplied by the caller instead of an asset file. InitWoShareView stores the
 * parameter, inflates the layout by name and calls setWebView, which loads the link URL. When a
 * page starts with the callback URL, linkToWoShare turns its query parameters into a WoShareResult
 * or a failure, reported through overridable hooks. There is no background token check; the result
 * fields are passed on as received.
 */
package com.zenleren.woshare.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenleren.woshare.entiy.WoShareParam;
import com.zenleren.woshare.entiy.WoShareResult;
import com.zenleren.woshare.utils.HttpRequestParser;
import com.zenleren.woshare.utils.ResourceUtil;

import java.util.Map;

public class WoShareCarAuntActivity extends Activity {
    private String closeWoShare;
    private ProgressBar progressBar;
    private ImageButton refreshButton;
    public WebView webView;
    /**
     * Must be set before setWebView, since onPageStarted reads the callback URL from it on every
     * page.
     */
    private WoShareParam woShareParam;
    private final String TAG = "WoShareActivity";
    public RelativeLayout bottomBar = null;
    public ImageButton goBackButton = null;
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == ResourceUtil.getIdByName(WoShareCarAuntActivity.this, "GSBtnRefresh")) {
                WoShareCarAuntActivity.this.webView.reload();
            }
        }
    };

    /**
     * A null parameter reports failure and closes the activity before any view is created.
     */
    protected void InitWoShareView(WoShareParam woShareParam) {
        if (woShareParam == null) {
            Log.e("WoShareActivity", "请初始化参数--WoShareParam");
            fail();
            finish();
            return;
        }
        this.woShareParam = woShareParam;
        int gs_layout_webview = ResourceUtil.getLayoutByName(this, "gs_layout_webview");
        setContentView(gs_layout_webview);
        this.webView = (WebView) findViewById(ResourceUtil.getIdByName(this, "GSWebView"));
        this.goBackButton = (ImageButton) findViewById(ResourceUtil.getIdByName(this, "GSBtnGoback"));
        this.refreshButton = (ImageButton) findViewById(ResourceUtil.getIdByName(this, "GSBtnRefresh"));
        this.progressBar = (ProgressBar) findViewById(ResourceUtil.getIdByName(this, "GSProgressBar"));
        this.bottomBar = (RelativeLayout) findViewById(ResourceUtil.getIdByName(this, "GSBottomBar"));
        this.refreshButton.setOnClickListener(this.onClickListener);
        // 8 hides the refresh button and 0 shows the spinner until onPageFinished reverses them.
        this.refreshButton.setVisibility(8);
        this.progressBar.setVisibility(0);
        setWebView();
    }

    private void setWebView() {
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("WoShareActivity", "onPageFinished url " + url);
                WoShareCarAuntActivity.this.progressBar.setVisibility(8);
                WoShareCarAuntActivity.this.refreshButton.setVisibility(0);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i("WoShareActivity", "onPageStarted url " + url);
                WoShareCarAuntActivity.this.progressBar.setVisibility(0);
                WoShareCarAuntActivity.this.refreshButton.setVisibility(8);
                // Intercept the redirect back to the configured callback to read the result parameters
                if (url.startsWith(WoShareCarAuntActivity.this.woShareParam.getCallBackUrl())) {
                    WoShareCarAuntActivity.this.linkToWoShare(url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("WoShareActivity", "shouldOverrideUrlLoading url " + url);
                // Returning false lets the WebView follow every link, so callback detection relies
                // on onPageStarted.
                return false;
            }
        });
        this.webView.loadUrl(this.woShareParam.getLinkUrl());
    }

    /**
     * Checks run in order: CloseWoshare=1 fails, ResultCode 1 succeeds, and anything else fails
     * after a toast. An empty or unparsable parameter map calls no hook.
     */
    private void linkToWoShare(String url) {
        System.out.println("WoShareResult=" + url);
        // Stops the WebView from loading the callback page itself.
        this.webView.stopLoading();
        Map<String, String> paramMap = HttpRequestParser.GetResultParameters(url);
        if (paramMap != null && paramMap.size() > 0) {
            this.closeWoShare = paramMap.get("CloseWoshare");
            if (this.closeWoShare != null && this.closeWoShare.equals("1")) {
                fail();
                return;
            }
            String ResultCode = paramMap.get("ResultCode");
            // Only the exact string 1 counts as success; a missing or other code falls through to
            // failure.
            if (!TextUtils.isEmpty(ResultCode) && ResultCode.equals("1")) {
                WoShareResult woShareResult = new WoShareResult();
                woShareResult.setResultCode(ResultCode);
                woShareResult.setAccount(paramMap.get("Account"));
                woShareResult.setLoginType(paramMap.get("LoginType"));
                woShareResult.setNickName(paramMap.get("NickName"));
                woShareResult.setOpenId(paramMap.get("OpenId"));
                woShareResult.setPic(paramMap.get("Pic"));
                woShareResult.setUserCode(paramMap.get("UserCode"));
                woShareResult.setMsg(paramMap.get("msg"));
                // The mode comes from the caller's parameter, not from the URL, so the subclass
                // can tell which flow produced the result.
                woShareResult.setWoShareType(this.woShareParam.getWoShareType());
                success(woShareResult);
                return;
            }
            if (!TextUtils.isEmpty(paramMap.get("msg"))) {
                // Shows the server's msg text briefly (duration 0 is LENGTH_SHORT) before the
                // failure hook.
                Toast.makeText(getApplicationContext(), paramMap.get("msg"), 0).show();
            }
            fail();
        }
    }

    /**
     * Hooks are empty; a subclass overrides them to receive the outcome.
     */
    public void success(WoShareResult woShareResult) {
    }

    public void fail() {
    }

    /**
     * Removes every cookie the WebView holds, which ends any stored web session.
     */
    public void clearCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }
}
