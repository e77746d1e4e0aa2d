/*
 * Lets the user see and change the email address bound to their account, and hands the result back
 * to the caller. At startup, a bound address passed in the launching intent is shown; if there is
 * none, the screen opens MobileVaildActivity at once to bind a new one. The `type` field records
 * which validation flow was started, so that onActivityResult can either refresh the shown address
 * (update flow) or return it straight away (bind flow). Every exit path sets result code
 * ZQConfig.ST_BINDEMAIL with an "email" extra. BindUnBlundTask runs the bind or unbind call off
 * the UI thread and finishes the screen when the call succeeds.
 */
package com.zq.caraunt.activity.usercenter;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.dialog.MyAlertDialog;
import com.zq.caraunt.enums.SendControlEnum;
import com.zq.caraunt.enums.ValidEnum;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.BindResult;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.controls.dialog.MyProgressDialog;

//绑定邮箱
public class BindEmailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Reused by onClick each time the update flow is launched.
     */
    Intent intent;
    EditText et_email;
    String email;
    LinearLayout bindLayout; //邮箱绑定布局
    Button btnupdate;  //绑定邮箱按钮
    ImageButton btnback; //返回按钮
    TextView tv_email;  //邮箱
    String chkCode;

    MyProgressDialog dialog;
    /**
     * Sent to GSBindUnBlund as the operation: 6 binds, and 7 (set by the confirmation dialog)
     * unbinds.
     */
    int chkType = 6;  //用户绑定验证方式
    User user;
    /**
     * Stays -1 until a validation screen is started, then holds its ValidEnum value so
     * onActivityResult knows which flow answered; the flow started last wins.
     */
    int type = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usercenter_bind_email);
        System.gc();
        InitControlsAndBind();
    }

    private void InitControlsAndBind() {
        // The stored user supplies the user code and id that BindUnBlundTask sends to the server.
        user = ConfigHelper.GetUserInfo(this);
        dialog = new MyProgressDialog(this, "请稍后");
        TextView layout_tv_title = (TextView) findViewById(R.id.layout_tv_title);
        et_email = (EditText) findViewById(R.id.et_email);
        layout_tv_title.setText("修改绑定电子邮箱");
        bindLayout = (LinearLayout) findViewById(R.id.layout_bind);
        btnupdate = (Button) findViewById(R.id.layout_btn_bind);
        btnback = (ImageButton) findViewById(R.id.layout_btn_back);
        tv_email = (TextView) findViewById(R.id.tv_email);
        Intent intent = getIntent();
        // A non-empty "stbindemail" extra means an address is already bound, so the bound-address
        // layout is shown with that value.
        if (StringUtils.isNotEmpty(intent.getStringExtra("stbindemail"))) {
            bindLayout.setVisibility(View.VISIBLE);
            tv_email.setText(intent.getStringExtra("stbindemail"));
        } else {
            // Nothing is bound yet, so the bind validation flow starts straight away; its reply is
            // returned to the caller through DoBack.
            Intent validIntent = new Intent(this, MobileVaildActivity.class);
            type = ValidEnum.BindMail.GetValidValue(); //设置为绑定邮箱
            validIntent.putExtra("STAETIONKEY2014", type); //设置绑定邮箱
            validIntent.putExtra("STSENDKMAILEY2014", SendControlEnum.Bind.GetTypeValue());
            startActivityForResult(validIntent, ZQConfig.ST_REQUEST_CODE);
            chkType = 6; //设置为绑定邮箱
            email = "";
        }
        btnupdate.setOnClickListener(this);
        btnback.setOnClickListener(this);
        btnback.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_btn_bind:  //绑定电子邮箱按钮
                // The update flow validates again with UpdateMail; the new address comes back in
                // onActivityResult.
                intent = new Intent(this, MobileVaildActivity.class);
                type = ValidEnum.UpdateMail.GetValidValue();
                intent.putExtra("STAETIONKEY2014", type); //设置绑定邮箱
                intent.putExtra("STSENDKMAILEY2014", SendControlEnum.Bind.GetTypeValue());
                startActivityForResult(intent, ZQConfig.ST_REQUEST_CODE);
                chkType = 6; //设置为绑定邮箱
                // Remembered so that DoBack can fall back to it if the label is empty later.
                email = tv_email.getText().toString();
                break;
            case R.id.layout_btn_back:  //返回
                DoBack(tv_email.getText().toString());
                break;
        }
    }


    private void DoBack(String StrEmail) {
        Intent data = new Intent(BindEmailActivity.this, UserInfoActivity.class);
        data.putExtra("email", StringUtils.isEmpty(StrEmail) ? email : StrEmail);
        setResult(ZQConfig.ST_BINDEMAIL, data);
        finishActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result must be set before super handles Back, because the screen finishes during
        // that call.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent data = new Intent(BindEmailActivity.this, UserInfoActivity.class);
            if (StringUtils.isEmpty(tv_email.getText().toString())) {
                data.putExtra("email", email);
            }
            // Written after the conditional extra under the same key, so the caller receives the
            // label text.
            data.putExtra("email", tv_email.getText().toString());
            setResult(ZQConfig.ST_BINDEMAIL, data); //返回时将邮箱作为参数传递回用户中心
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Only result code 0 with data is handled; the validation screen returns the address under
        // "etemailkey2014".
        if (resultCode == 0 && data != null) {
            String StrEmail = data.getStringExtra("etemailkey2014");
            // Update flow: the new address is shown and remembered, and the user stays on this
            // screen.
            if (type == ValidEnum.UpdateMail.GetValidValue()) {
                email = StrEmail;
                tv_email.setText(StrEmail);
            } else if (type == ValidEnum.BindMail.GetValidValue()) {
                // Bind flow: the screen opened only for validation, so it closes at once with the
                // new address.
                DoBack(StrEmail);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void showDialog() {
        // Clears the image loader's memory cache before the dialog is built.
        ImageLoader.getInstance().clearMemoryCache();
        final MyAlertDialog dialog = new MyAlertDialog(BindEmailActivity.this);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setMessage(String.format("解除绑定邮箱将失去服务，您确定要解除绑定？",
                null));

        // The positive button only dismisses; the negative "确定" button confirms the unbind.
        dialog.setPositiveButton("取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.setNegativeButton("确定",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Unbind sends the address currently shown, with operation 7.
                        chkType = 7; //设置为解绑
                        email = tv_email.getText().toString();  //解绑邮箱
                        new BindUnBlundTask().execute();
                    }
                });
    }


    //绑定手机、邮箱
    class BindUnBlundTask extends AsyncTask<Void, Integer, BindResult> {
        @Override
        protected BindResult doInBackground(Void... params) {
            BindResult bindResult = null;
            if (tv_email.getText() != null) {
                // Channel 2 is the value passed for email (the phone screen passes 1);
                // Integer.parseInt throws if the stored user id is not numeric.
                bindResult = ZQFactory.Instance().CreateUser().GSBindUnBlund(user.getUserCode(),
                        Integer.parseInt(user.getUserId()), 2,
                        email, chkType, chkCode); //绑定或解绑邮箱
            }
            return bindResult;
        }

        @Override
        protected void onPostExecute(BindResult result) {
            super.onPostExecute(result);
            if (dialog != null) {
                dialog.dismiss();
            }
            // A null result shows the generic error string and keeps the screen open.
            if (result == null) {
                Toast.makeText(BindEmailActivity.this, getResources().getString(R.string.str_error), Toast.LENGTH_SHORT).show();
            } else {
                //后台返回数据
                Toast.makeText(BindEmailActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                // Only ret "0" counts as success; for any other value the server message is shown
                // and the screen stays.
                if (!"0".equals(result.getRet())) {
                    return;
                }

                //解绑时邮箱值为空
                if (chkType == 7) {
                    // After unbind the caller receives an empty address, so it shows none bound.
                    email = "";
                }
                Intent data = new Intent(BindEmailActivity.this, UserInfoActivity.class);
                data.putExtra("email", email);
                setResult(ZQConfig.ST_BINDEMAIL, data);
                finishActivity();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (dialog != null) {
                // The progress dialog is given this task before it is shown, and stays up until
                // onPostExecute dismisses it.
                dialog.setBackClick(dialog, this, true);
                dialog.show();
            }
        }
    }

}
