package com.zq.caraunt.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.google.zxing.Result;
import com.zq.caraunt.R;
import com.zq.caraunt.activity.ResultByUserActivity;
import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.dialog.MyAlertDialog;
import com.zq.caraunt.model.UrlInfo;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.UrlFighter;
import com.zq.common.other.StringUtils;
import com.zenleren.zxing.qrcode.CaptureActivity;

public class QRScanActivity extends CaptureActivity
{

    private final String TAG = "QRScanActivity ";

    /**
     * Shared application object, used here to record whether the last scan was handled.
     */
    private MyApplication application;

    private android.view.View.OnClickListener clickListener = new android.view.View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (v.getId() == R.id.btn_scanlog)
            {
                // Started for a result with ZQConfig.ST_REQUEST_CODE; onActivityResult below only
                // logs and passes it up.
                startActivityForResult(new Intent(QRScanActivity.this, ScanLogActivity.class), ZQConfig.ST_REQUEST_CODE);
            }
        }
    };

    @Override
    public void onCreate(Bundle icicle)
    {
        super.onCreate(icicle);
        // btnScanLog is inherited from CaptureActivity and must exist once super.onCreate returns.
        btnScanLog.setOnClickListener(clickListener);
        application = (MyApplication) getApplication();// 整个应用程序的对象，可进行application数据共享
        application.addActivity(this);
    }

    /**
     * 获得扫描后返回的结果
     */
    @Override
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor)
    {
        String resultString = rawResult.getText();
        System.out.println(TAG + "handleDecode " + resultString);
        if (StringUtils.isEmpty(rawResult.getText()))
        {
            // Paired with the onResume call in the dialog's button handler, so scanning stops
            // while the alert is up and restarts when it is dismissed.
            this.onPause();
            final MyAlertDialog myAlertDialog = new MyAlertDialog(this);
            myAlertDialog.setMessage("该二维码内容为空！");
            myAlertDialog.setNegativeButton("确定", new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    myAlertDialog.dismiss();
                    QRScanActivity.this.onResume();
                }
            });
            // Returns before super.handleDecode, so an empty scan is not passed on to the parent.
            return;
        }
        else
        {
            User user = ConfigHelper.GetUserInfo(this);
            if (resultString.startsWith("MECARD:"))
            {
                if (resultString.contains("ETID:") && user != null && user.isIsSa())
                {
                    // Takes the text from index 12 up to the first ';'. For example,
                    // "MECARD:ETID:123;N:Li;" has the 12-character prefix "MECARD:ETID:", so etid
                    // becomes "123".
                    String etid = resultString.substring(12, resultString.indexOf(";"));
                    Intent intent = new Intent(getApplicationContext(), ResultByUserActivity.class);
                    intent.putExtra("uid", etid);
                    intent.putExtra("result", resultString);
                    startActivity(intent);
                    application.setScan(false);
                }
                else
                {
                    Intent intent = new Intent(getApplicationContext(), ScanResultActivity.class);
                    intent.putExtra("type", "card");
                    intent.putExtra("result", resultString);
                    startActivity(intent);
                }
                // Runs for both MECARD branches after the target screen is started.
                application.setScan(true);
            }
            else
            {
                // 判断是否为一级地址，存在则直接返回result否则不直接返回result
                if (!resultString.contains("http://") && !resultString.contains("https://"))
                {
                    resultString = "http://" + resultString;
                }
                // First-level URLs are tested before second-level ones, so a URL that matches both
                // takes this direct route.
                if (UrlFighter.isFLDUrl(resultString))
                {
                    System.out.println(TAG + "这是一级地址");
                    application.setScan(true);
                    UrlInfo urlInfo = UrlFighter.superFighterFirst(resultString);
                    UrlFighter.returnIntent(this, urlInfo, resultString);
                }
                else if (UrlFighter.isSLDUrl(resultString))
                {
                    // Second-level URLs need a server lookup, so they go to the waiting screen,
                    // which makes its own setScan call.
                    System.out.println(TAG + "这是二级地址");
                    Intent intent = new Intent(this, ProgressDialogSecondDomainName.class);
                    intent.putExtra("url", resultString);
                    startActivity(intent);
                }
                else
                {
                    application.setScan(true);
                    Intent intent = new Intent(getApplicationContext(), ScanResultActivity.class);
                    intent.putExtra("type", "other");
                    intent.putExtra("result", resultString);
                    startActivity(intent);
                }
                // Reached only for non-MECARD text, after the routing activity has already been
                // started.
                super.handleDecode(rawResult, barcode, scaleFactor);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        System.out.println(TAG + "onActivityResult ");
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
