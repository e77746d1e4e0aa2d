/*
 * Shows a web page in a WebView with back and share buttons. When the launching intent carries a
 * non-empty url extra, that page is loaded directly and sharing is hidden. Otherwise DownTask
 * fetches a page address in the background behind a progress dialog and loads it with a type query
 * of "1" or "0" taken from flag, which onResume refreshes. The fetched address is kept in url for
 * the share button.
 */
package com.zq.caraunt.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.OperateResult;
import com.zq.caraunt.utils.AppUtil;
import com.zq.common.image.ImageUtils;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.common.res.ZQPackage;
import com.zq.controls.dialog.MyProgressDialog;

@SuppressLint({"SetJavaScriptEnabled"})
public class ETDownActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton btn_share;
    MyProgressDialog dialog;
    String flag;
    private WebView down_web;
    private ImageButton layout_btn_back;
    private TextView layout_tv_title;
    // Page address returned by DownTask; stays null when the page came from the intent extra.
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.et_loadown);
        InitControlsAndBind();
    }

    private void InitControlsAndBind() {
        String UrlINfo = getIntent().getStringExtra("url");
        this.dialog = new MyProgressDialog(this, "请稍候");
        this.layout_btn_back = (ImageButton) findViewById(R.id.layout_btn_back);
        this.btn_share = (ImageButton) findViewById(R.id.btn_share);
        this.layout_tv_title = (TextView) findViewById(R.id.layout_tv_title);
        this.down_web = (WebView) findViewById(R.id.down_web);
        this.btn_share.setOnClickListener(this);
        WebSettings s = this.down_web.getSettings();
        s.setNeedInitialFocus(true);
        s.setJavaScriptEnabled(true);
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        s.setUserAgentString(String.valueOf(s.getUserAgentString()) + " jzst");
        this.layout_btn_back.setOnClickListener(this);
        if (StringUtils.isNotEmpty(UrlINfo)) {
            // 4 is View.INVISIBLE. No DownTask address exists in this mode, so share is hidden
            // while its space in the title bar is kept.
            this.btn_share.setVisibility(4);
            this.layout_tv_title.setText("详情");
            this.down_web.loadUrl(UrlINfo);
            return;
        }
        this.layout_tv_title.setText("易推");
        new DownTask().execute(new Void[0]);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_btn_back:
                finishActivity();
                return;
            case R.id.layout_tv_title:
            default:
                return;
            case R.id.btn_share:
                // Shares the address stored by DownTask; until the task succeeds, url is still
                // null.
                AppUtil.ShareSDK(this, this.url, ZQConfig.ShareContext(this), ImageUtils.getShareIcon(this, "shareicon_etui.png", R.raw.shareicon_etui), null);
                return;
        }
    }

    class DownTask extends AsyncTask<Void, Integer, OperateResult> {
        DownTask() {
        }

        @Override
        protected OperateResult doInBackground(Void... params) {
            // Runs off the main thread. The result carries a ret code and a msg that is either an
            // error message or the page address.
            return ZQFactory.Instance().CreateAppEnter().GetDown(1);
        }

        @Override
        protected void onPreExecute() {
            ETDownActivity.this.dialog.setBackClick(ETDownActivity.this.dialog, this, true);
            ETDownActivity.this.dialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(OperateResult result) {
            super.onPostExecute(result);
            // The dialog is closed before the result is checked, so a null result just leaves the
            // page blank.
            ETDownActivity.this.dialog.cancel();
            if (result != null) {
                // A ret of "-1" means failure and msg is shown as a toast; any other ret treats
                // msg as the page address.
                if (result.getRet().equals("-1")) {
                    Toast.ToastMessage(ETDownActivity.this, result.getMsg());
                    return;
                }
                ETDownActivity.this.url = result.getMsg();
                // flag becomes the type parameter, e.g. "?type=1" when the package is installed; a
                // flag still null would give "?type=null".
                ETDownActivity.this.down_web.loadUrl(String.valueOf(result.getMsg()) + "?type=" + ETDownActivity.this.flag);
            }
        }
    }

    @Override
    public void onResume() {
        // flag tells the page whether the package "com.zenleren.activity" is installed, checked
        // again on every resume.
        if (ZQPackage.checkAPP(getApplicationContext(), "com.zenleren.activity")) {
            this.flag = "1";
        } else {
            this.flag = "0";
        }
        super.onResume();
    }
}
