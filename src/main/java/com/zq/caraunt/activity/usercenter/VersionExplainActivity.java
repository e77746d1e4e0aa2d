/*
 * Displays release notes for the installed app version in a web view, with a progress dialog shown
 * while the page renders. The HTML is built in code from the package version and fixed text, so
 * the page has no remote source. The WebViewClient ties the dialog to the page lifecycle.
 */
package com.zq.caraunt.activity.usercenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.utils.ZQParams;
import com.zq.common.res.ZQPackage;
import com.zq.controls.SuperWebView;
import com.zq.controls.dialog.MyProgressDialog;

public class VersionExplainActivity extends BaseActivity{

    SuperWebView webView;
    MyProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.use_agreement_layout);
        initBackView();
        InitControlsAndBind();
    }

    private void InitControlsAndBind() {
        // Created once and reused: onPageStarted shows it and onPageFinished cancels it.
        dialog=new MyProgressDialog(this, null);
        TextView tv_title=(TextView) findViewById(R.id.layout_tv_title);
        tv_title.setText("版本说明");
        webView =(SuperWebView) findViewById(R.id.webView);
        webView.InitSetting(ZQParams.GetWebParam());
        webView.setSupportZoom(true);
        webView.setWebViewClient(new WebViewClient(){
            //Page加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                dialog.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                dialog.setBackClick(dialog, null, false);
                dialog.show();
            }
        });

        // The first paragraph prefixes the package version with "V", so version 1.2 renders as
        // "V1.2".
        String text="<p>V"+ZQPackage.getPackageVersion(this)+"</p><p>-\"汽车大姨妈\"功能全新上线，一键搜索周边停车场，\"停车难\"不再难。</p><p>-预付订金，让车位只属于你。</p><p>-实时更新剩余车位数，准确把握车位动态。</p>";
        // The charset is put in the MIME type so the Chinese text decodes as UTF-8; replaceTag
        // processes the markup before it is loaded.
        webView.loadData(webView.replaceTag(text), "text/html; charset=UTF-8", null);

    }
}
