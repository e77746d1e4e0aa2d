/*
 * Shows the usage agreement in a web view. On creation it clears the application's
 * unread-agreement flag and installs a web view client that shows the progress dialog when a page
 * starts loading and cancels it when the page finishes. It then starts LoadTask, which fetches the
 * agreement in the background and loads its content into the web view as HTML, or shows an error
 * toast. onClick finishes the activity for the back button.
 */
package com.zq.caraunt.activity.usercenter;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.UserAgreeResult;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.ZQParams;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.controls.SuperWebView;
import com.zq.controls.dialog.MyProgressDialog;

public class UserAgreementActivity extends BaseActivity implements View.OnClickListener
{
    SuperWebView webView;
    MyApplication application;
    User user;
    MyProgressDialog dialog;
    /**
     * Set from the "type" intent extra; StringUtils.SafeInt falls back to 1 when the extra is
     * absent or not a number.
     */
    int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.use_agreement_layout);
        initBackView();
        InitControlsAndBind();
    }


    private void InitControlsAndBind()
    {
        application = (MyApplication) getApplication();
        // The flag is only written when it is set, so opening this screen marks the agreement as
        // read for the whole application.
        if (application.isUnreadAgree())
        {
            application.setUnreadAgree(false);
        }
        user = ConfigHelper.GetUserInfo(UserAgreementActivity.this);
        TextView layout_tv_title = (TextView) findViewById(R.id.layout_tv_title);
        dialog = new MyProgressDialog(this, null);
        webView = (SuperWebView) findViewById(R.id.webView);
        type = StringUtils.SafeInt(getIntent().getStringExtra("type"), 1);
        layout_tv_title.setText("使用协议");
        webView.InitSetting(ZQParams.GetWebParam());
        webView.setSupportZoom(true);
        // This client must be installed before LoadTask runs, so that the first content load
        // already drives the dialog through these two callbacks.
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                dialog.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                // The dialog is configured again before every show, so each page load gets the
                // same back behaviour.
                dialog.setBackClick(dialog, null, false);
                dialog.show();
            }
        });

        new LoadTask().execute();
    }

    class LoadTask extends AsyncTask<Void, Integer, UserAgreeResult>
    {
        @Override
        protected UserAgreeResult doInBackground(Void... params)
        {
            // The network call runs off the main thread; a failed call can yield null, which
            // onPostExecute turns into the error toast.
            return ZQFactory.Instance().CreateAppEnter().CheckAgreement(null);
        }

        @Override
        protected void onPostExecute(UserAgreeResult result)
        {
            super.onPostExecute(result);
            // The dialog is cancelled before the result check, so a null result never leaves the
            // spinner up; loadDataWithBaseURL then shows it again through onPageStarted.
            dialog.cancel();
            if (result != null && result.getResult() != null)
            {
                // loadDataWithBaseURL gets an explicit UTF-8 encoding so the Chinese
                // agreement text decodes correctly; a null result or a null inner result only
                // shows the generic error toast.
                webView.loadDataWithBaseURL(null, webView.replaceTag(result.getResult().getContent()), "text/html", "UTF-8", null);
            }
            else
            {
                Toast.ToastMessage(UserAgreementActivity.this, getResources().getString(R.string.str_error));
            }
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

    }

    private void DoBack()
    {
        finishActivity();

    }

    /**
     * Only the back button id is handled; any other view id falls through without effect.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.layout_btn_back:
            DoBack();
            break;
        }

    }
}
