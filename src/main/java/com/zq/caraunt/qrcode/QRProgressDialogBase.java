/*
 * Base screen for activities that wait on a scan lookup. It inflates the progress layout, exposes
 * its views as public fields so subclasses can switch between the spinner and the tip panel, and
 * shows a MyProgressDialog as soon as it is created. Pressing the choose button dismisses that
 * dialog and finishes the activity.
 */
package com.zq.caraunt.qrcode;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.controls.dialog.MyProgressDialog;

/**
 * 超级解析快递基类
 * 
 */

public class QRProgressDialogBase extends BaseActivity implements View.OnClickListener
{

    public Button btnChoose;
    public TextView message;
    public LinearLayout layout;
    public ProgressBar progressDialog;

    /**
     * Shown in onCreate; subclasses dismiss it once their lookup completes.
     */
    public MyProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progressdialog);
        btnChoose = (Button) findViewById(R.id.choose);
        message = (TextView) findViewById(R.id.message);
        layout = (LinearLayout) findViewById(R.id.layout_tip);
        progressDialog = (ProgressBar) findViewById(R.id.progressBar);
        btnChoose.setOnClickListener(this);
        dialog = new MyProgressDialog(this, null);
        // Called with the dialog itself and a false flag before it is shown.
        dialog.setBackClick(dialog, null, false);
        dialog.show();
    }

    public void onClick(View v)
    {
        // Only the choose button is handled; clicks from any other view do nothing.
        if (v.getId() == R.id.choose)
        {
            if (dialog != null)
            {
                dialog.dismiss();
            }
            finishActivity();
        }
    }
}
