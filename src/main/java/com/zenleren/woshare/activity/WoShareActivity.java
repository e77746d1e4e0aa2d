/*
 * Runs a web sign-in or account-binding flow in a WebView and reports the outcome through empty
 * hook methods that a subclass overrides. InitWoShareView loads key-value settings from the
 * WoShareSDK.xml asset, inflates the layout and finds its views by resource name, then calls
 * setWebView, which loads a URL built by getUrl. Every page start is checked against CallBackUrl.
 * On a match, linkToWoShare stops the load, reads the query parameters and chooses cancel, bind or
 * login. A login token is checked off the UI thread by CheckToken before the success hooks run.
 */
package com.zenleren.woshare.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenleren.woshare.entiy.UserSession;
import com.zenleren.woshare.factory.ETFactory;
import com.zenleren.woshare.utils.File;
import com.zenleren.woshare.utils.HttpRequestParser;
import com.zenleren.woshare.utils.PullAppInfo;
import com.zenleren.woshare.utils.ResourceUtil;

import java.util.Map;

public class WoShareActivity extends Activity {
    private String CallBackUrl;
    private String closeWoShare;
    private String headImg;
    private String ignorePwd;
    /**
     * Settings parsed from WoShareSDK.xml; getUrl reads SiteCode from it, so it must be filled
     * before the first page load.
     */
    private Map<String, String> map;
    private String nickName;
    private String openId;
    private ProgressBar progressBar;
    private String projectType;
    private ImageButton refreshButton;
    private String token;
    public WebView webView;
    /**
     * Open mode passed to InitWoShareView; getUrl uses it to pick the URL variant.
     */
    private int type;
    private final String TAG = "WoShareActivity";
    public RelativeLayout bottomBar = null;
    public ImageButton goBackButton = null;
    /**
     * The button id is resolved by name on each click because the layout comes from the host app's
     * resources, not from a fixed id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == ResourceUtil.getIdByName(WoShareActivity.this, "GSBtnRefresh")) {
                WoShareActivity.this.webView.reload();
            }
        }
    };

    /**
     * Must run before any other method here, since it assigns webView, progressBar, refreshButton,
     * type and projectType, which the WebView callbacks and getUrl use.
     */
    protected void InitWoShareView(int GSOpenType, String css) {
        this.map = getWoShareSDK(this);
        if (this.map != null && this.map.size() > 0) {
            this.CallBackUrl = this.map.get("CallBackUrl");
            // A config without CallBackUrl cannot detect the end of the flow, so the activity
            // reports failure and closes.
            if (this.CallBackUrl == null) {
                Log.e("WoShareActivity", "请在WoShareSDK.xml配置好您的CallBackUrl");
                fail();
                finish();
                return;
            }
            int gs_layout_webview = ResourceUtil.getLayoutByName(this, "gs_layout_webview");
            // A non-positive id means the layout name was not found; failure is reported and no
            // view is set.
            if (gs_layout_webview <= 0) {
                Toast.makeText(getApplicationContext(), "Please Copy gs_layout_webview View!!!", 0).show();
                fail();
                return;
            }
            setContentView(gs_layout_webview);
            this.webView = (WebView) findViewById(ResourceUtil.getIdByName(this, "GSWebView"));
            this.goBackButton = (ImageButton) findViewById(ResourceUtil.getIdByName(this, "GSBtnGoback"));
            this.refreshButton = (ImageButton) findViewById(ResourceUtil.getIdByName(this, "GSBtnRefresh"));
            this.progressBar = (ProgressBar) findViewById(ResourceUtil.getIdByName(this, "GSProgressBar"));
            this.bottomBar = (RelativeLayout) findViewById(ResourceUtil.getIdByName(this, "GSBottomBar"));
            this.refreshButton.setOnClickListener(this.onClickListener);
            // 8 is GONE and 0 is VISIBLE: the refresh button stays hidden and the spinner shows
            // until the first page finishes.
            this.refreshButton.setVisibility(8);
            this.progressBar.setVisibility(0);
            // Stored before setWebView because getUrl reads both fields while building the first
            // URL.
            this.type = GSOpenType;
            this.projectType = css;
            setWebView();
            return;
        }
        Log.e("WoShareActivity", "请为您的项目添加WoShareSDK.xml配置文件");
        fail();
        finish();
    }

    protected void InitWoShareView(int GSOpenType) {
        InitWoShareView(GSOpenType, null);
    }

    private void setWebView() {
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                WoShareActivity.this.progressBar.setVisibility(8);
                WoShareActivity.this.refreshButton.setVisibility(0);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                WoShareActivity.this.progressBar.setVisibility(0);
                WoShareActivity.this.refreshButton.setVisibility(8);
                // Intercept the redirect back to the configured callback to read the result parameters
                if (url.startsWith(WoShareActivity.this.CallBackUrl)) {
                    WoShareActivity.this.linkToWoShare(url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself, so the callback is
                // caught in onPageStarted rather than here.
                return false;
            }
        });
        this.webView.loadUrl(getUrl(this, this.type));
    }

    private Map<String, String> getWoShareSDK(Context context) {
        try {
            return PullAppInfo.parse(File.getFromAssetsFoString(context, "WoShareSDK.xml"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the start URL from SiteCode, CallBackUrl and IsMobile=1, plus css when projectType is
     * non-empty. Type 1 appends type=0 and type 2 appends type=2. Types 3 and 4 replace the whole
     * URL with a bind page using BindType 1 or 2, which drops css and IsMobile. Type 0 keeps the
     * base URL. Any other value also keeps it and logs it. For example, type 4 with SiteCode abc
     * gives the bind page with BindType=2 and SiteCode=abc.
     */
    private String getUrl(Context context, int type) {
        String IsMobile = "1";
        String path = "http://www.sso-portal.example/?SiteCode=" + this.map.get("SiteCode") + "&CallBackUrl=" + this.CallBackUrl + "&IsMobile=" + IsMobile;
        if (!TextUtils.isEmpty(this.projectType)) {
            path = String.valueOf(path) + "&css=" + this.projectType;
        }
        switch (type) {
            case 0:
                break;
            case 1:
                path = String.valueOf(path) + "&type=" + 0;
                break;
            case 2:
                path = String.valueOf(path) + "&type=" + 2;
                break;
            case 3:
                path = "http://www.sso-portal.example/otherBind/Other.aspx?BindType=1&CallBackUrl=" + this.CallBackUrl + "&SiteCode=" + this.map.get("SiteCode");
                break;
            case 4:
                path = "http://www.sso-portal.example/otherBind/Other.aspx?BindType=2&CallBackUrl=" + this.CallBackUrl + "&SiteCode=" + this.map.get("SiteCode");
                break;
            default:
                Log.i("WoShareActivity", "登录地址=" + path);
                break;
        }
        return path;
    }

    private void linkToWoShare(String url) {
        // Stopping here keeps the WebView from loading the callback page once its parameters have
        // been captured.
        this.webView.stopLoading();
        Map<String, String> parameters = HttpRequestParser.GetResultParameters(url);
        // An empty or unparsable result calls no hook at all.
        if (parameters != null && parameters.size() > 0) {
            this.closeWoShare = parameters.get("CloseWoshare");
            // CloseWoshare=1 takes priority and is reported as failure.
            if (this.closeWoShare != null && this.closeWoShare.equals("1")) {
                fail();
            } else if (url.contains("OpenId")) {
                this.openId = parameters.get("OpenId");
                this.headImg = parameters.get("HeadImg");
                this.nickName = parameters.get("NickName");
                if (this.openId != null) {
                    Log.e("WoShareActivity", "绑定成功 openId = " + this.openId);
                    bindSuccess(this.openId, this.nickName, this.headImg);
                } else {
                    Log.e("WoShareActivity", "绑定失败");
                    bindFail();
                }
            } else {
                this.token = parameters.get("access_token");
                // Saved in a field because CheckToken's onPostExecute reads it later on the UI
                // thread.
                this.ignorePwd = parameters.get("igpd");
                if (this.token != null) {
                    Log.e("WoShareActivity", "登录成功");
                    // The token is checked in the background; hooks fire only after onPostExecute.
                    new CheckToken().execute(this.token);
                } else {
                    Log.e("WoShareActivity", "登录失败");
                    fail();
                }
            }
        }
    }

    // Validates the access token in the background and reports the user code on success
    class CheckToken extends AsyncTask<String, Integer, UserSession> {
        private String token;
        private String userCode;

        CheckToken() {
        }

        @Override
        protected UserSession doInBackground(String... params) {
            // The only argument passed to execute is the access token.
            this.token = params[0];
            return ETFactory.Instance().CreateUser().CheckToken(this.token);
        }

        @Override
        protected void onPostExecute(UserSession result) {
            if (result != null) {
                if (result.getSuccess()) {
                    // On success the user code comes from the session's error-message field.
                    this.userCode = result.getErrormessage();
                    WoShareActivity.this.success(this.token, this.userCode);
                    // Both success overloads are called in turn, so a subclass can override either
                    // one.
                    WoShareActivity.this.success(this.token, this.userCode, WoShareActivity.this.ignorePwd);
                } else {
                    WoShareActivity.this.fail();
                }
                super.onPostExecute(result);
            } else {
                WoShareActivity.this.fail();
            }
        }
    }

    /**
     * Hooks are empty; a subclass overrides the ones it needs.
     */
    public void success(String token, String userCode, String ignorePwd) {
    }

    public void success(String token, String userCode) {
    }

    public void fail() {
    }

    public void bindSuccess(String openId, String nickName, String headImg) {
    }

    public void bindFail() {
    }

    public void clearCookies() {
        // Creates the sync manager before CookieManager is used, then removes every stored cookie.
        CookieSyncManager.createInstance(this).startSync();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }
}
