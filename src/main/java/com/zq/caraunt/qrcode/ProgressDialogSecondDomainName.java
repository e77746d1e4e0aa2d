/*
 * Shows a waiting screen while a second-level-domain URL from the intent is resolved in the
 * background, and moves on only when the lookup has finished and at least one second has passed.
 * The delayed runnable and the task's onPostExecute both call DoForward, and only the later of the
 * two passes its gate. A null result shows a "no data" message. A ret of "-1" opens the URL in
 * WebViewActivity. Any other result stores the returned message as the company id and hands
 * routing to UrlFighter.returnIntent.
 */
package com.zq.caraunt.qrcode;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.WebViewActivity;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.Current;
import com.zq.caraunt.model.UrlInfo;
import com.zq.caraunt.utils.UrlFighter;

/**
 * 二级域名查询版本
 * 
 */

public class ProgressDialogSecondDomainName extends QRProgressDialogBase implements View.OnClickListener
{

    private final String TAG = "ProgressDialogSecondDomainName ";

    /**
     * Kept so the one-second runnable can pass the lookup result to DoForward if the task finished
     * first.
     */
    Current current;

    /**
     * Set only by the task's onPostExecute; together with time it forms the gate in DoForward.
     */
    private boolean isFinishUpdateTask;
    private String url;
    private int time;
    private int type;
    private GetCompanyId companyIdTask;
    public Handler mHandler = new Handler();
    Runnable runnable = new Runnable()
    {
        public void run()
        {
            // Marks that the one-second wait has elapsed before trying to forward.
            time = 1;
            DoForward("runnable", current);
        }
    };

    UrlInfo urlInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progressdialog);
        url = getIntent().getStringExtra("url");
        companyIdTask = new GetCompanyId();
        companyIdTask.execute(url);
        mHandler.postDelayed(runnable, 1000);
    }

    @Override
    protected void onDestroy()
    {
        // Removing the runnable and cancelling the task keep DoForward from running after the
        // screen is gone.
        mHandler.removeCallbacks(runnable);
        if (companyIdTask != null)
        {
            companyIdTask.cancel(true);
        }
        super.onDestroy();
    }

    // 查询任务完成且至少等待1秒后才跳转
    public void DoForward(String func, Current result)
    {
        // Example: if the task finishes at 300 ms, this check fails with time still 0; the
        // runnable at 1000 ms then sets time to 1 and forwards with the stored result.
        if (isFinishUpdateTask && time >= 1)
        {
            System.err.println(func + "----------------成功关闭");
            if (dialog != null)
            {
                dialog.dismiss();
            }
            if (result == null)
            {
                message.setText("查询不到相关数据！");
                layout.setVisibility(View.VISIBLE);
                progressDialog.setVisibility(View.GONE);
            }
            else if (result.getRet().equals("-1"))
            {
                application.setScan(true);
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("stloadurl2014", url);
                startActivity(intent);
                finishActivity();
            }
            else
            {
                application.setScan(true);
                // urlInfo was filled by doInBackground before the result was returned, so it is
                // set whenever a result reaches this branch.
                urlInfo.setCompanyID(result.getMsg());
                type = UrlFighter.returnIntent(this, urlInfo, url);
                layout.setVisibility(View.GONE);
                progressDialog.setVisibility(View.GONE);
                finishActivity();
            }
        }
        else
        {
            System.err.println(func + "----------------时机未到");
        }
    }

    class GetCompanyId extends AsyncTask<String, Integer, Current>
    {
        @Override
        protected Current doInBackground(String... params)
        {
            url = params[0];
            // Parses the URL into a UrlInfo whose getUrl() value is the key sent to the
            // domain-name lookup.
            urlInfo = UrlFighter.superFighterSecond(params[0]);
            return ZQFactory.Instance().CreateCompany().GetDomainName(urlInfo.getUrl());
        }

        @Override
        protected void onPostExecute(Current result)
        {
            current = result;
            isFinishUpdateTask = true;
            DoForward("task", result);
            super.onPostExecute(result);
        }
    }
}
