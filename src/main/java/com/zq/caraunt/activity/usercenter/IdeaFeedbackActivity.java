/*
 * Collects feedback text and submits it together with the sender's id and display name.
 * InitControlsAndBind chooses the sender from ConfigHelper. When GetUserOrCompany returns 1, it
 * uses the user account. Otherwise it uses the company login's provider id and provider name.
 * Pressing "提交" checks the trimmed text and sends it through CarAuntDao.GetFeedback. DoTask is a
 * background-thread form of the same submit that posts through ZQFactory and counts ret "0" as
 * success.
 */
package com.zq.caraunt.activity.usercenter;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.dal.CarAuntDao;
import com.zq.caraunt.dialog.MyAlertDialog;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.UserResult;
import com.zq.caraunt.model.caraunt.CompanyLoginInfo;
import com.zq.caraunt.model.caraunt.RFeedBackResult;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.common.service.ZQHttpRestClient;
import com.zq.controls.dialog.MyProgressDialog;

public class IdeaFeedbackActivity extends BaseActivity implements View.OnClickListener
{
	private TextView layout_tv_title;
	private EditText etContent;

	private MyProgressDialog dialog;
	private String content;
	private final String TAG = "IdeaFeedbackActivity";
	private String userId;
	private String nickName;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.idea_feedback_layout);
		initBackView();
		InitControlsAndBind();
	}

	private void InitControlsAndBind()
	{
		layout_tv_title = (TextView) findViewById(R.id.layout_tv_title);
		layout_tv_title.setText("意见反馈");
		TextView layout_tv_ok = (TextView) findViewById(R.id.layout_tv_ok);
		layout_tv_ok.setText("提交");
		layout_tv_ok.setVisibility(View.VISIBLE);
		dialog = new MyProgressDialog(this, null);
		etContent = (EditText) findViewById(R.id.layout_et_content);
		// Also assigns the inherited user field from BaseActivity in the user branch.
		if (ConfigHelper.GetUserOrCompany(this) == 1)
		{
			user = ConfigHelper.GetUserInfo(this);
			userId = user.getUserId();
			nickName = user.getNickName();
		} else
		{
			CompanyLoginInfo result = ConfigHelper.GetCompanyLoginInfo(this);
			userId = result.getSerarNearByProviderResult().getUserId();
			nickName = result.getSerarNearByProviderResult().getProviderName();
		}
		layout_tv_ok.setOnClickListener(this);
	}

	@Override
	public void onClick(View view)
	{
		int i = view.getId();
		if (i == R.id.layout_btn_back)
		{
			application.finishActivity(this);

		} else if (i == R.id.layout_tv_ok)
		{
			// Kept in a field so DoTask can read the same text off the UI thread.
			content = etContent.getText().toString().trim();
			if (StringUtils.isEmpty(content))
			{
				Toast.makeText(this, "请填写您遇到的问题或建议", Toast.LENGTH_SHORT).show();
				return;
			}
			// The sender id goes to GetInstance, and the nickname goes with the content.
			CarAuntDao.GetInstance(userId).GetFeedback(this, nickName, content, new ZQHttpRestClient.IHttpResult<RFeedBackResult>() {

				@Override
				public void onHttpSuccess(RFeedBackResult response)
				{
					// Cancels the progress dialog and re-enables the submit button, whatever the
					// outcome.
					dialog.cancel();
					findViewById(R.id.layout_tv_ok).setEnabled(true);
					if (response == null || response.getResult()==null)
					{
						Toast.makeText(IdeaFeedbackActivity.this, "意见提交失败！", Toast.LENGTH_SHORT).show();
						return;
					}
					// SafeInt defaults to 0, so only an exact state of 1 counts as success. Any
					// other value toasts the server's description.
					int state = StringUtils.SafeInt(response.getState(), 0);
					if (state == 1)
					{
						// This local dialog shadows the progress dialog field. The listener's
						// dismiss closes the alert, then the screen is finished.
						final MyAlertDialog dialog = new MyAlertDialog(IdeaFeedbackActivity.this);
						dialog.setMessage("提交成功，谢谢您的反馈！");
						dialog.setNegativeButton("确定", new View.OnClickListener() {

							@Override
							public void onClick(View v)
							{
								dialog.dismiss();
								application.finishActivity(IdeaFeedbackActivity.this);
							}
						});

					}
					else
					{
						Toast.ToastMessage(getApplicationContext(), response.getStateDescript());
					}
				}
			});
		}
	}

	@Override
	protected void onDestroy()
	{
		System.gc();
		super.onDestroy();
	}

	/**
	 * Runs AddFeedback on a worker thread. params[0]'s user id must be numeric, or Integer.valueOf
	 * throws NumberFormatException.
	 */
	class DoTask extends AsyncTask<User, Integer, UserResult>
	{
		@Override
		protected UserResult doInBackground(User... params)
		{
			return ZQFactory.Instance().CreateAppEnter().AddFeedback(Integer.valueOf(params[0].getUserId()), content);
		}

		@Override
		protected void onPostExecute(UserResult result)
		{
			super.onPostExecute(result);
			dialog.cancel();
			findViewById(R.id.layout_tv_ok).setEnabled(true);
			// A null result or any ret other than "0" shows the failure toast.
			if (null != result && result.getRet().equals("0"))
			{
				final MyAlertDialog dialog = new MyAlertDialog(IdeaFeedbackActivity.this);
				dialog.setMessage("提交成功，谢谢您的反馈！");
				dialog.setNegativeButton("确定", new View.OnClickListener() {

					@Override
					public void onClick(View v)
					{
						dialog.dismiss();
						application.finishActivity(IdeaFeedbackActivity.this);
					}
				});
			} else
			{
				Toast.makeText(IdeaFeedbackActivity.this, "意見提交失敗！", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// Shows the progress dialog and disables the submit button before the request starts.
			// onPostExecute reverses both steps.
			dialog.setBackClick(dialog, this, true);
			dialog.show();
			findViewById(R.id.layout_tv_ok).setEnabled(false);
		}
	}

}
