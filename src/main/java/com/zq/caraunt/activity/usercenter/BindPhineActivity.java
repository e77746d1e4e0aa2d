/*
 * Lets the user see and change the mobile number bound to their account, following the same flow
 * as the email screen. A bound number passed as "stbindmobile" is shown; otherwise
 * MobileVaildActivity opens at once with BindMobile. The `type` field chooses what
 * onActivityResult does with the number that comes back. After a successful update, the number is
 * also written into the saved user record in shared preferences. Results go back with
 * ZQConfig.ST_BINDMOBILE and a "phine" extra. BindUnBlundTask sends channel 1 and shows no
 * progress dialog.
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

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.enums.SendControlEnum;
import com.zq.caraunt.enums.ValidEnum;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.BindResult;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;

//绑定手机页面
public class BindPhineActivity extends BaseActivity implements View.OnClickListener {

    EditText et_mobile;
    Button btnupdatebind;  //绑定按钮
    ImageButton btnback; //返回按钮
    LinearLayout bindLayout; //已绑定手机布局
    TextView tv_phone;  //绑定手机号码
    User user;
    Intent intent;
    /**
     * Passed as-is to GSBindUnBlund as the check code; it stays null here.
     */
    String chkCode = null;
    String phine;
    /**
     * Operation sent to the server: 6 binds, 7 unbinds.
     */
    int chkType = 6;  //用户绑定验证方式
    /**
     * Set to the ValidEnum value of the validation flow last started; onActivityResult branches on
     * it.
     */
    int type = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usercenter_bind_myphone);
        System.gc();
        InitControlsAndBind();
    }

    private void InitControlsAndBind() {
        user = ConfigHelper.GetUserInfo(this);
        TextView layout_tv_title = (TextView) findViewById(R.id.layout_tv_title);
        layout_tv_title.setText("修改绑定手机");
        bindLayout = (LinearLayout) findViewById(R.id.layout_bind);
        btnupdatebind = (Button) findViewById(R.id.layout_btn_update);
        btnback = (ImageButton) findViewById(R.id.layout_btn_back);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        et_mobile = (EditText)findViewById(R.id.et_mobile);
        Intent intent = getIntent();
        // A non-empty "stbindmobile" extra means a number is already bound, so the bound layout
        // shows it.
        if (StringUtils.isNotEmpty(intent.getStringExtra("stbindmobile"))) {
            bindLayout.setVisibility(View.VISIBLE);
            tv_phone.setText(intent.getStringExtra("stbindmobile"));
        } else {
            // No number is bound, so the bind validation starts at once; its reply is returned via
            // DoBack.
            Intent validIntent = new Intent(this, MobileVaildActivity.class);
            type = ValidEnum.BindMobile.GetValidValue(); //设置为绑定手机
            validIntent.putExtra("STAETIONKEY2014", type);
            validIntent.putExtra("STSENDKEY2014", SendControlEnum.Bind.GetTypeValue());
            startActivityForResult(validIntent, ZQConfig.ST_REQUEST_CODE);
            chkType = 6; //设置为绑定手机
            phine = "";
        }

        btnupdatebind.setOnClickListener(this);
        btnback.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_btn_update:  //绑定手机按钮

                intent = new Intent(this, MobileVaildActivity.class);
                // The update flow validates again with UpdateMobile, keeping this screen open for
                // the reply.
                type = ValidEnum.UpdateMobile.GetValidValue();
                intent.putExtra("STAETIONKEY2014", type);
                intent.putExtra("STSENDKEY2014", SendControlEnum.Bind.GetTypeValue());
                startActivityForResult(intent, ZQConfig.ST_REQUEST_CODE);
                chkType = 6;
                // Saved as the fallback that DoBack uses when the label is empty.
                phine = tv_phone.getText().toString();
                break;
            case R.id.layout_btn_back:  //返回
                DoBack(tv_phone.getText().toString());
                break;
        }
    }

    /**
     * Returns strPhine, or the remembered `phine` when it is empty, e.g. "" with phine "138…"
     * returns "138…"; then finishes with ST_BINDMOBILE.
     */
    private void DoBack(String strPhine) {
        Intent data = new Intent(BindPhineActivity.this,
                UserInfoActivity.class);
        data.putExtra("phine", StringUtils.isEmpty(strPhine) ? phine : strPhine);
        setResult(ZQConfig.ST_BINDMOBILE, data);  //返回参数
        finishActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent data = new Intent(BindPhineActivity.this,
                    UserInfoActivity.class);
            if (StringUtils.isEmpty(tv_phone.getText().toString())) {
                data.putExtra("phine",
                        phine);
            }
            // Written after the conditional extra under the same key, so the label text is what
            // the caller receives.
            data.putExtra("phine", tv_phone.getText().toString());
            setResult(ZQConfig.ST_BINDMOBILE, data); //返回时将手机号作为参数传递回用户中心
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
        // Only result code 0 with data is handled; the number comes back under "stmobilekey2014".
        if (resultCode == 0 && data != null) {
            String strPhine = data.getStringExtra("stmobilekey2014");
            if (type == ValidEnum.UpdateMobile.GetValidValue()) {
                // Update flow: the number is shown and stored in the user record, and the record
                // is serialized by ConfigHelper.SetUserInfo.
                phine = strPhine;
                tv_phone.setText(phine);
                user.setTel(phine);
                String value = ConfigHelper.SetUserInfo(user);
                System.out.println("value=" + value);
                // The serialized user is saved under "JSlogin2014" in private shared preferences,
                // so the new number persists beyond this screen.
                ConfigHelper.SetSharePReferencesValue(
                        "JSlogin2014", value, MODE_PRIVATE, this);
            } else if (type == ValidEnum.BindMobile.GetValidValue()) {
                // Bind flow: the screen closes at once, returning the validated number.
                DoBack(strPhine);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


//绑定手机、邮箱 解绑
    class BindUnBlundTask extends AsyncTask<Void, Integer, BindResult> {
        @Override
        protected BindResult doInBackground(Void... params) {
            BindResult bindResult = null;
            if (tv_phone.getText() != null) {
                // Channel 1 selects the phone; Integer.parseInt throws if the stored user id is
                // not numeric.
                bindResult = ZQFactory.Instance().CreateUser().GSBindUnBlund(user.getUserCode(),
                        Integer.parseInt(user.getUserId()), 1,
                        phine, chkType, chkCode); //绑定或解绑手机     参数  验证手机类型 1
            }
            return bindResult;
        }

        @Override
        protected void onPostExecute(BindResult result) {
            super.onPostExecute(result);

            // A null result shows the generic error and leaves the screen open.
            if (result == null) {
                Toast.makeText(BindPhineActivity.this, getResources().getString(R.string.str_error), Toast.LENGTH_SHORT).show();
            } else {
                //后台返回数据
                Toast.makeText(BindPhineActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                // Any ret other than "0" leaves the screen open, with the server message already
                // shown.
                if (!"0".equals(result.getRet())) {
                    return;
                }
                Intent data = new Intent(BindPhineActivity.this,
                        UserInfoActivity.class);
                //解绑时手机号为空
                if (chkType == 7) {
                    // After unbind the caller receives an empty number.
                    phine = "";
                }
                data.putExtra("phine", phine);
                setResult(ZQConfig.ST_BINDMOBILE, data);
                finishActivity();
            }
        }

        @Override
        protected void onPreExecute() {
            // Unlike the email screen, no progress dialog is shown while the request runs.
            super.onPreExecute();

        }
    }

}
