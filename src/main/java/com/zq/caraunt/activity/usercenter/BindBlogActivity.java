/*
 * Shows the QQ or Sina Weibo account already bound, taken from the "stbindqq" or "stbindsian"
 * extra, and lets the user rebind it. An update button sets numType (2 for Weibo, 3 for QQ) and
 * opens LoginWoShareActivity with an "stopenflag" of 4 or 3. When that screen replies with code
 * 404 and a ThredObjInfo, its openid, name and head image go to the user service in
 * ThrBindUnBlundTask. On a "-1" reply the stored account of that platform is removed. Any other
 * reply returns the new nickname to the caller under ST_BINDWEIBLOG or ST_BINDQQ and closes the
 * screen. numType is the state shared by the click, the result callback and the task.
 */
package com.zq.caraunt.activity.usercenter;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.BindResult;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.model.usercenter.ThredObjInfo;
import com.zq.caraunt.tplogin.ThrBindTool;
import com.zq.caraunt.tplogin.TokenUtil;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.controls.dialog.MyProgressDialog;

/**
* 显示已绑定内容以及进行修改绑定
**/
public class BindBlogActivity extends BaseActivity implements View.OnClickListener {
   
	Button layout_btn_update_weibo, layout_btn_update_QQ;
    RelativeLayout layout_bind_weibo, layout_bind_QQ;
    TextView tv_weibo, tv_QQ, layout_tv_title;
    ImageButton btnback;
    User user;
    String qq,blog,number, nickName,headImg;
    ThredObjInfo  qqthrInfo, sinathrInfo;
    ThrBindTool thrBindTool;
    /**
     * Platform selector: only the value 2 is treated as Weibo, and every other value follows the
     * QQ path.
     */
    int numType;
    MyProgressDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.usercenter_bind_myblog);
         System.gc();
         InitControlsAndBind();
         thrBindTool = new ThrBindTool(this, null, "BindBlogActivity");
    }

    private void InitControlsAndBind() {
         dialog = new MyProgressDialog(this, "请稍后");
         layout_tv_title = (TextView) this.findViewById(R.id.layout_tv_title);
         btnback = (ImageButton) this.findViewById(R.id.layout_btn_back);
         tv_weibo = (TextView) this.findViewById(R.id.tv_weibo);
         tv_QQ = (TextView) this.findViewById(R.id.tv_QQ);
         layout_btn_update_weibo = (Button) this.findViewById(R.id.layout_btn_update_weibo);
         layout_btn_update_QQ = (Button) this.findViewById(R.id.layout_btn_update_QQ);
         layout_bind_weibo = (RelativeLayout) this.findViewById(R.id.layout_bind_weibo);
         layout_bind_QQ = (RelativeLayout) this.findViewById(R.id.layout_bind_QQ);
         user = ConfigHelper.GetUserInfo(BindBlogActivity.this);
         layout_btn_update_weibo.setOnClickListener(BindBlogActivity.this);
         layout_btn_update_QQ.setOnClickListener(BindBlogActivity.this);
         btnback.setOnClickListener(BindBlogActivity.this);
         qqthrInfo = new ThredObjInfo();
         sinathrInfo = new ThredObjInfo();
         qq = getIntent().getStringExtra("stbindqq");
         blog = getIntent().getStringExtra("stbindsian");
         // If both extras are present, the Weibo block runs second and wins. If neither is
         // present, the title and row visibility keep their layout defaults.
         if (StringUtils.isNotEmpty(qq)) {
             tv_QQ.setText(qq);
             layout_tv_title.setText("修改绑定QQ");
             layout_bind_QQ.setVisibility(View.VISIBLE);
             layout_bind_weibo.setVisibility(View.GONE);
         }
         if (StringUtils.isNotEmpty(blog)) {
             tv_weibo.setText(blog);
             layout_tv_title.setText("修改绑定新浪微博");
             layout_bind_QQ.setVisibility(View.GONE);
             layout_bind_weibo.setVisibility(View.VISIBLE);
         }
    }

    @Override
    protected void onDestroy() {
         
         System.gc();
         super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    	 Intent intObj;
         int id = v.getId();
         if (id == R.id.layout_btn_back) {
              finishActivity();
         } else if (id == R.id.layout_btn_update_weibo) {
                numType = 2;
                 // 调用第三方微博接口
                 intObj = new Intent(BindBlogActivity.this, LoginWoShareActivity.class);
                 intObj.putExtra("stopenflag", 4);
                 startActivityForResult(intObj, ZQConfig.ST_REQUEST_CODE);
              // 回调返回页面 接口修改
         } else if (id == R.id.layout_btn_update_QQ) {
                numType = 3;
                // 调用第三方QQ接口
                intObj = new Intent(BindBlogActivity.this, LoginWoShareActivity.class);
                intObj.putExtra("stopenflag", 3);
                startActivityForResult(intObj, ZQConfig.ST_REQUEST_CODE);
              // 回调返回页面 接口修改
         }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         // 404 is the code this screen treats as a successful login reply. numType, set by the
         // earlier click, decides which ThredObjInfo field receives the returned account.
         if (resultCode == 404 && data != null) {
              if (numType == 2) {
                   sinathrInfo = (ThredObjInfo) data.getSerializableExtra("stthrobjkey2014");
                   number = sinathrInfo.getOpenid();
                   nickName = sinathrInfo.getName();
                   headImg = sinathrInfo.getHeadimg();
              } else {
                   qqthrInfo = (ThredObjInfo) data.getSerializableExtra("stthrobjkey2014");
                   number = qqthrInfo.getOpenid();
                   nickName = qqthrInfo.getName();
                   headImg = qqthrInfo.getHeadimg();
              }
              new ThrBindUnBlundTask().execute();
         } 
         super.onActivityResult(requestCode, resultCode, data);
    }

    /**
    * 绑定任务 解绑送返回修改结果 绑定送 返回nickname
    */
    class ThrBindUnBlundTask extends AsyncTask<Void, Integer, BindResult> {

         @Override
         protected BindResult doInBackground(Void... params) {
         	// The user id is parsed as an int, and numType goes to the service as the platform
         	// type.
         	return ZQFactory.Instance().CreateUser().GSThirdBindUnBlund(user.getUserCode(), Integer.parseInt(user.getUserId()), numType, number, nickName, headImg);    
         }

         @Override
         protected void onPostExecute(BindResult result) {
              super.onPostExecute(result);
              if (dialog != null) {
                   dialog.dismiss();
              }
              if (result == null) {
                   Toast.makeText(BindBlogActivity.this, getResources().getString(R.string.str_error), Toast.LENGTH_SHORT).show();
              } else {
                   // The service message is shown for every non-null reply, whatever the outcome.
                   Toast.makeText(BindBlogActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                   // On "-1" the token for that platform is dropped through TokenUtil and the
                   // screen stays open. Any other ret counts as success.
                   if (result.getRet().equals("-1")) {
                        if (numType == 2) {
                             TokenUtil.getSinaWeibo().removeAccount(); 
                        } else {
                             TokenUtil.getQZone().removeAccount();
                        }
                   } else {
                        if (numType == 2) {
                             Intent intObj = new Intent();
                             // The nickname comes from the ThredObjInfo filled in
                             // onActivityResult, so the caller receives the name of the newly
                             // bound account.
                             intObj.putExtra("nickname", sinathrInfo.getName());
                             setResult(ZQConfig.ST_BINDWEIBLOG, intObj);
                             finishActivity();
                        } else {
                             Intent intObj = new Intent();
                             intObj.putExtra("nickname", qqthrInfo.getName());
                             setResult(ZQConfig.ST_BINDQQ, intObj);
                             finishActivity();
                        }
                   }
              }
         }

         @Override
         protected void onPreExecute() {
              // The progress dialog is shown before the background call and dismissed in
              // onPostExecute.
              if (dialog != null) {
                   dialog.setBackClick(dialog, this, true);
                   dialog.show();
              }
              super.onPreExecute();
         }
    }
}
