/*
 * Fetches an agreement text in the background, renders it in a web view and returns the user's
 * decision to the caller as a result code. Setup wires the two buttons, configures the web view
 * and then starts LoadTask. Each button sets AGREE_CODE or NO_AGREE_CODE and finishes the
 * activity, so a caller that started it for a result compares resultCode against these constants.
 */
package com.zq.caraunt.activity.usercenter;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.UserAgreeResult;
import com.zq.caraunt.utils.ZQParams;
import com.zq.common.other.Toast;
import com.zq.controls.SuperWebView;

public class WoshareAgreementAcitivty extends BaseActivity {

    /**
     * Both codes are positive, so they cannot clash with RESULT_CANCELED (0) or RESULT_OK (-1).
     */
    public static final int AGREE_CODE = 11;
    public static final int NO_AGREE_CODE = 12;

    private SuperWebView superWebView;
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.layout_btn_no_agree) {
                // The result is set before finishing so the caller receives it.
                setResult(NO_AGREE_CODE);
                finishActivity();
            } else if (id == R.id.layout_btn_agree) {
                setResult(AGREE_CODE);
                finishActivity();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.woshare_agreement_layout);
        InitControlsAndBind();
    }

    private void InitControlsAndBind() {
        TextView layout_tv_title = (TextView) findViewById(R.id.layout_tv_title);
        layout_tv_title.setText(getResources().getString(R.string.str_woshare_agree));
        superWebView = (SuperWebView) findViewById(R.id.layout_webview);
        findViewById(R.id.layout_btn_no_agree).setOnClickListener(clickListener);
        findViewById(R.id.layout_btn_agree).setOnClickListener(clickListener);
        // Settings are applied before LoadTask starts, so the loaded content is rendered with
        // them.
        superWebView.InitSetting(ZQParams.GetWebParam());
        new LoadTask().execute();
    }

    class LoadTask extends AsyncTask<Void, Integer, UserAgreeResult> {

        @Override
        protected UserAgreeResult doInBackground(Void... params) {
            return ZQFactory.Instance().CreateAppEnter().CheckAgreement(null);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(UserAgreeResult result) {
            super.onPostExecute(result);
            // Both the response and its nested result must be non-null. Otherwise an error toast
            // appears and the web view stays empty, while both buttons still work.
            if (result != null && result.getResult() != null) {
                // With a null base URL, relative links in the content have no base to resolve
                // against.
                superWebView.loadDataWithBaseURL(null, superWebView.replaceTag(result.getResult().getContent()), "text/html", "UTF-8", null);
            } else {
                Toast.ToastMessage(WoshareAgreementAcitivty.this, getResources().getString(R.string.str_error));
            }
        }
    }
}
