/*
 * Shows one reservation order, fetched by the id in the launching intent, and lays the screen out
 * for either a user (GetUserOrCompany returns 1) or a company. onCreate binds the views and
 * resolves UserId. LoadOrder then fetches the order and passes it to LoadUserOrder or
 * LoadCompanyOrder, which store it in rServicesItem and show sections and buttons according to its
 * status text. The pay, extend-time and company-action handlers read rServicesItem, so they rely
 * on a load having succeeded, and each successful action calls LoadOrder again. One progress
 * dialog is shown before every request and cancelled in its success callback.
 */
package com.zq.caraunt.activity.carstop;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.config.UrlConfig;
import com.zq.caraunt.dal.CarAuntDao;
import com.zq.caraunt.model.caraunt.CompanyLoginInfo;
import com.zq.caraunt.model.caraunt.RServiceItemResult;
import com.zq.caraunt.model.caraunt.RServicesItem;
import com.zq.caraunt.model.caraunt.UpdateStockResult;
import com.zq.caraunt.model.caraunt.UserBindResult;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.caraunt.utils.ZQParams;
import com.zq.common.dialog.ZQDialogUtil;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.common.service.ZQHttpRestClient;
import com.zq.common.update.IAlertDialogResult;
import com.zq.controls.CircleImageView;
import com.zq.controls.dialog.MyProgressDialog;

public class ReserveCarDetailActivity  extends BaseActivity {
	
	private CircleImageView layout_img_head;
	private TextView layout_tv_nickname;
	private RelativeLayout layout_pay_state;
	private TextView layout_tv_pay_state;
	private TextView layout_tv_card;
	private TextView layout_tv_to_time;
	private TextView layout_tv_keep_time;
	private Button layout_btn_long;
	
	private RelativeLayout layout_user_address;
	private TextView layout_tv_carstop_name;
	private TextView layout_tv_carstop_address;
	private RelativeLayout layout_user_info;
	
	private RelativeLayout layout_user_carstop_line;
	private TextView layout_user_bottom_line;
	
	private RelativeLayout layout_user_pay;
	private TextView layout_tv_paymoney;
	
	private Button layout_user_btn_pay;
	
	private LinearLayout layout_company_haspay;
	private Button layout_company_btn_reject;
	private Button layout_company_btn_confirm;
	
	private Button layout_company_btn_tui;
	
	/**
	 * Shared by all four requests. Each request calls show() before the call and cancel() first
	 * thing in onHttpSuccess.
	 */
	private MyProgressDialog dialog;
	
	/**
	 * Read from the intent extra "id". LoadOrder and DoOrderControl send this value, while
	 * OrderPay sends rServicesItem.getServiceId() instead.
	 */
	private String serviceId;
	/**
	 * Set only by LoadUserOrder or LoadCompanyOrder, so it holds the last order that loaded
	 * successfully.
	 */
	private RServicesItem rServicesItem;
	
    /**
     * Account id passed to CarAuntDao.GetInstance and put into the pay URL. It stays null when no
     * stored user or company login info is found.
     */
    private String UserId = null;
    
	private void InitControlsAndBind()
	{
		// Read before anything else because LoadOrder, called at the end of this method, sends it.
		this.serviceId = this.getIntent().getStringExtra("id");
		TextView layout_tv_title= (TextView)this.findViewById(R.id.layout_tv_title);
		layout_tv_title.setText(this.getResources().getString(R.string.str_reverse_cardetail));
		
		layout_user_address = (RelativeLayout)this.findViewById(R.id.layout_user_address);
		layout_tv_carstop_name = (TextView)this.findViewById(R.id.layout_tv_carstop_name);
		layout_tv_carstop_address = (TextView)this.findViewById(R.id.layout_tv_carstop_address);
		
		layout_user_info= (RelativeLayout)this.findViewById(R.id.layout_user_info);
		layout_img_head= (CircleImageView)this.findViewById(R.id.layout_img_head);
		layout_tv_nickname= (TextView)this.findViewById(R.id.layout_tv_nickname);
		
		layout_pay_state= (RelativeLayout)this.findViewById(R.id.layout_pay_state);
		layout_tv_pay_state= (TextView)this.findViewById(R.id.layout_tv_pay_state);
		
		layout_tv_card= (TextView)this.findViewById(R.id.layout_tv_card);
		layout_tv_to_time= (TextView)this.findViewById(R.id.layout_tv_to_time);
		layout_tv_keep_time= (TextView)this.findViewById(R.id.layout_tv_keep_time);
		layout_btn_long= (Button)this.findViewById(R.id.layout_btn_long);
		
		layout_user_carstop_line= (RelativeLayout)this.findViewById(R.id.layout_user_carstop_line);
		layout_user_bottom_line = (TextView)this.findViewById(R.id.layout_user_bottom_line);
		
		layout_user_pay= (RelativeLayout)this.findViewById(R.id.layout_user_pay);
		layout_tv_paymoney= (TextView)this.findViewById(R.id.layout_tv_paymoney);
		
		layout_user_btn_pay= (Button)this.findViewById(R.id.layout_user_btn_pay);
		
		layout_company_haspay= (LinearLayout)this.findViewById(R.id.layout_company_haspay);
		layout_company_btn_reject= (Button)this.findViewById(R.id.layout_company_btn_reject);
		layout_company_btn_confirm= (Button)this.findViewById(R.id.layout_company_btn_confirm);
		layout_company_btn_tui= (Button)this.findViewById(R.id.layout_company_btn_tui);
		
		// layout_user_address is not registered here. LoadUserOrder attaches the listener, so the
		// address row responds only on the user screen.
		layout_btn_long.setOnClickListener(clickListener);
		layout_user_btn_pay.setOnClickListener(clickListener);
		layout_company_btn_reject.setOnClickListener(clickListener);
		layout_company_btn_confirm.setOnClickListener(clickListener);
		layout_company_btn_tui.setOnClickListener(clickListener);
		
		layout_user_carstop_line.setOnClickListener(clickListener);
		
		dialog = new MyProgressDialog(this,null);
		
		if(ConfigHelper.GetUserOrCompany(this)==1)
		{
			// Assigns the user field, which this class does not declare.
			user = ConfigHelper.GetUserInfo(this);
			if(user!=null)
			{
				this.UserId = user.getUserId();
			}
		}
		else// Company
		{
			// Only company sessions give the head image a white border one dimen wide, because
			// only LoadCompanyOrder shows layout_user_info.
			layout_img_head.setBorderColor(this.getResources().getColor(R.color.white));
			layout_img_head.setBorderWidth(this.getResources().getDimensionPixelSize(R.dimen.one));
			CompanyLoginInfo companyLoginInfo =  ConfigHelper.GetCompanyLoginInfo(this);
			if(companyLoginInfo!=null)
			{
				// For a company, the id comes from the nested provider result of the stored login
				// info.
				this.UserId = companyLoginInfo.getSerarNearByProviderResult().getUserId();
			}
		}
		
		// Called last because LoadOrder passes UserId to CarAuntDao.GetInstance, so UserId must be
		// resolved first.
		this.LoadOrder();
	}
	
	/**
	 * Sends each click to an action by view id. The address and route rows open screens for the
	 * provider of the loaded order.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.layout_user_btn_pay:
				OrderPay();
				break;
			case R.id.layout_btn_long:
				UpdateKeepTime();
				break;
			case R.id.layout_company_btn_reject://pc 拒绝 , cmp 确认   rf 退款
				DoCompanyOrderControl("pc");
				break;
			case R.id.layout_company_btn_confirm:
				DoCompanyOrderControl("cmp");
				break;
			case R.id.layout_company_btn_tui:
				DoCompanyOrderControl("rf");
				break;
			case R.id.layout_user_carstop_line:
				// Opens the route screen for the provider of the currently loaded order.
				IntentUtil.ShowCarStopLineActivity(ReserveCarDetailActivity.this, rServicesItem.getProviderId());
				break;

			case R.id.layout_user_address:
				IntentUtil.ShowCarStopDetailActivity(ReserveCarDetailActivity.this, rServicesItem.getProviderId());
				break;
				
			default:
				DoCompanyOrderControl("uc");
				break;
			}
			
		}
	};
	
	/**
	 * Fetches the order for serviceId and checks the user-or-company flag again when the response
	 * arrives to choose the renderer.
	 */
	private void LoadOrder()
	{
		dialog.setBackClick(dialog, null, false);
		dialog.show();
		CarAuntDao.GetInstance(this.UserId).GetOrderInfo(this,serviceId,new ZQHttpRestClient.IHttpResult<RServiceItemResult>() {
			
			@Override
			public void onHttpSuccess(RServiceItemResult t) {
				dialog.cancel();
				// A null response or a null result only shows the generic error toast, and the
				// views keep whatever they showed before.
				if(t!=null&&t.getResult()!=null)
				{
					if(ConfigHelper.GetUserOrCompany(ReserveCarDetailActivity.this)==1)//用户
					{
						LoadUserOrder(t.getResult());
					}
					else// 车位
					{
						LoadCompanyOrder(t.getResult());
					}
					
				}
				else
				{
					Toast.ToastMessage(getApplicationContext(), ReserveCarDetailActivity.this.getResources().getString(R.string.str_error));
				}
			}
		});
	}
	
	/**
	 * Fills the user view: provider name and address, status, plate, arrival time and hold time,
	 * then the pay section and state style chosen by the status string.
	 */
	private void LoadUserOrder(RServicesItem obj)
	{
		this.rServicesItem = obj;
		layout_user_address.setVisibility(View.VISIBLE);
		layout_user_address.setOnClickListener(this.clickListener);
		layout_tv_carstop_name.setText(obj.getProviderName());
		layout_tv_carstop_address.setText(obj.getFullAddress());
		
		layout_tv_pay_state.setText(obj.getDetailsStatus());
		
		// Each detail line is replaced only when its value is non-empty. The value is wrapped in a
		// font tag so it renders in #00a1ee through Html.fromHtml.
		if(!TextUtils.isEmpty(obj.getStringValue())){
			String cardtext = String.format("您的车牌号为：<font color='#00a1ee'>%s</font>", obj.getStringValue());
			layout_tv_card.setText(Html.fromHtml(cardtext),TextView.BufferType.SPANNABLE);
		}
		
		if(!TextUtils.isEmpty(obj.getUserExpectedTime())){
			String totimetext = String.format("预计到达的时间：<font color='#00a1ee'>%s</font>", obj.getUserExpectedTime());
			layout_tv_to_time.setText(Html.fromHtml(totimetext),TextView.BufferType.SPANNABLE);
		}
		
		// Example: BookRemainTime "15" becomes "15分钟", shown after the hold-time label in blue.
		if(!TextUtils.isEmpty(obj.getBookRemainTime())){
			String stopTime = obj.getBookRemainTime()+"分钟";
			String keeptimetext = String.format("车位保留时间：<font color='#00a1ee'>%s</font>", stopTime);
			layout_tv_keep_time.setText(Html.fromHtml(keeptimetext),TextView.BufferType.SPANNABLE);
		}
		
		// The extend button is shown only when the server flag equals "1". The completed branch
		// below may hide it again.
		if(obj.getAllowUCExpectedTime().equals("1"))
		{
			layout_btn_long.setVisibility(View.VISIBLE);
		}
		else
		{
			layout_btn_long.setVisibility(View.GONE);
		}
		
		layout_user_carstop_line.setVisibility(View.VISIBLE);
		
		
		// These three views are hidden first and then shown again by status. This way, a reload
		// after a status change does not leave a pay row or refund tip from the earlier state.
		this.findViewById(R.id.layout_user_pay).setVisibility(View.GONE);
		this.findViewById(R.id.layout_user_bottom_line).setVisibility(View.GONE);
		
		this.findViewById(R.id.layout_tv_tuikuan_toolip).setVisibility(View.GONE);
		
		// Unpaid shows the pay row with "¥" plus BookFee and state style 1. Paid uses style 2.
		// Completed uses style 2 and also hides the extend button. Any other status uses style 1
		// and shows the refund tip when the text contains 已退款.
		if(obj.getDetailsStatus().equals("未付款"))
		{
			this.findViewById(R.id.layout_user_pay).setVisibility(View.VISIBLE);
			this.findViewById(R.id.layout_user_bottom_line).setVisibility(View.VISIBLE);
			layout_tv_paymoney.setText("¥"+obj.getBookFee());
			
			InitOrderState(1);
		}
		else if (obj.getDetailsStatus().equals("已付款")) {
			InitOrderState(2);
			
		}
		else if (obj.getDetailsStatus().equals("已完成")) {
			
			InitOrderState(2);
			
			layout_btn_long.setVisibility(View.GONE);
		}
		else //取消
		{ InitOrderState(1);
			
			if(obj.getDetailsStatus().contains("已退款"))
			{
				this.findViewById(R.id.layout_tv_tuikuan_toolip).setVisibility(View.VISIBLE);
			}
		}
		
	}
	
	/**
	 * Fills the company view: customer avatar and nickname, status, plate, arrival time and hold
	 * time, then the action buttons chosen by status.
	 */
	private void LoadCompanyOrder(RServicesItem obj)
	{
		this.rServicesItem = obj;
		layout_user_info.setVisibility(View.VISIBLE);
		// The image URL is built by ZQParams from the order's logo value.
		layout_img_head.setImageUrl(ZQParams.GetHeadImageParam(obj.getLogo()));
		layout_tv_nickname.setText(obj.getNickName());
		
		layout_tv_pay_state.setText(obj.getDetailsStatus());
		
		if(!TextUtils.isEmpty(obj.getStringValue())){
			String cardtext = String.format("用户车牌号为：<font color='#00a1ee'>%s</font>", obj.getStringValue());
			layout_tv_card.setText(Html.fromHtml(cardtext),TextView.BufferType.SPANNABLE);
		}
		
		if(!TextUtils.isEmpty(obj.getUserExpectedTime())){
			String totimetext = String.format("预计到达的时间：<font color='#00a1ee'>%s</font>", obj.getUserExpectedTime());
			layout_tv_to_time.setText(Html.fromHtml(totimetext),TextView.BufferType.SPANNABLE);
		}
		
		if(!TextUtils.isEmpty(obj.getBookRemainTime())){
			String stopTime = obj.getBookRemainTime()+"分钟";
			String keeptimetext = String.format("车位保留时间：<font color='#00a1ee'>%s</font>", stopTime);
			layout_tv_keep_time.setText(Html.fromHtml(keeptimetext),TextView.BufferType.SPANNABLE);
		}
		

		// The company view always uses state style 1, whatever the status.
		InitOrderState(1);
		
		
		// All four action views are hidden first, so each reload starts clean before the status
		// checks below turn some back on.
		layout_company_haspay.setVisibility(View.GONE);
		layout_company_btn_reject.setVisibility(View.GONE);
		layout_company_btn_confirm.setVisibility(View.GONE);
		layout_company_btn_tui.setVisibility(View.GONE);
		
		
		// Unpaid shows only reject. Paid shows reject and confirm. Completed shows nothing. The
		// refunded check comes before the cancelled check, so a status containing 已退款 never shows
		// the refund button; otherwise a status containing 已取消 shows it.
		if(obj.getDetailsStatus().equals("未付款"))
		{
			layout_company_haspay.setVisibility(View.VISIBLE);
			layout_company_btn_reject.setVisibility(View.VISIBLE);
			layout_company_btn_confirm.setVisibility(View.GONE);
		}
		else if(obj.getDetailsStatus().equals("已付款"))
		{
			layout_company_haspay.setVisibility(View.VISIBLE);
			layout_company_btn_reject.setVisibility(View.VISIBLE);
			layout_company_btn_confirm.setVisibility(View.VISIBLE);
		}
		else if(obj.getDetailsStatus().equals("已完成"))
		{
			
		}
		else if(obj.getDetailsStatus().contains("已退款"))
		{
			
		}
		else
		{
			if(obj.getDetailsStatus().contains("已取消"))
			{
				layout_company_btn_tui.setVisibility(View.VISIBLE);
			}
		}
		
	}
	
	
	/**
	 * Type 1 gives a yellow3 background with black text. Any other value gives a cor18 background
	 * with 606060 gray text.
	 */
	private void InitOrderState(int type)
	{
		if(type==1)
		{
			layout_pay_state.setBackgroundResource(R.color.yellow3);
			layout_tv_pay_state.setTextColor(this.getResources().getColor(R.color.black));
			
		}
		else
		{
			layout_pay_state.setBackgroundResource(R.color.cor18);
			layout_tv_pay_state.setTextColor(this.getResources().getColor(R.color.rule_gray_606060));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initBackView and InitControlsAndBind, because both look up
		// views in it.
		this.setContentView(R.layout.reserve_cardetail_layout);
		
		this.initBackView();
		
		InitControlsAndBind();
	}
	
	/**
	 * Checks remaining stock for the order's service before offering payment. The stock request
	 * gets a null user id.
	 */
	private void OrderPay()
	{
		dialog.setBackClick(dialog, null, false);
		dialog.show();
		
		CarAuntDao.GetInstance(null).RProviderStock_OrderDetail(this,rServicesItem.getServiceId(), new ZQHttpRestClient.IHttpResult<UpdateStockResult>() {
			
			@Override
			public void onHttpSuccess(UpdateStockResult t) {
				dialog.cancel();
				if(t!=null&&t.getResult()!=null)
				{
					// SafeInt falls back to 0, so a missing or unparseable count counts as no
					// spaces left.
					int num = StringUtils.SafeInt(t.getResult().getRemainCount(), 0);
					
					// With zero or fewer spaces, only an informational dialog with a single button
					// appears, and no payment is offered.
					if(num<=0)
					{
						ZQDialogUtil.ShowDialog(ReserveCarDetailActivity.this,
								ReserveCarDetailActivity.this.getResources().getString(R.string.str_no_carstay)
								,ReserveCarDetailActivity.this.getResources().getString(R.string.str_know)
								,null,null);
					}
					else
					{
						ZQDialogUtil.ShowDialogLeft(ReserveCarDetailActivity.this,
								ReserveCarDetailActivity.this.getResources().getString(R.string.str_order_commit)
								,ReserveCarDetailActivity.this.getResources().getString(R.string.str_confirm_commit)
								,ReserveCarDetailActivity.this.getResources().getString(R.string.str_cancel), 
								new IAlertDialogResult() {
									
									@Override
									public void ResultOK() {
										// Fills the URL template: "{0}" becomes the order's
										// service id and "{1}" becomes UserId. The result is
										// opened in the pay screen.
										String stringPrams =  UrlConfig.OrderDetail_Pay_Url.replace("{0}", rServicesItem.getServiceId());
										stringPrams = stringPrams.replace("{1}", UserId);
										IntentUtil.ShowCarOrderPay(ReserveCarDetailActivity.this,stringPrams);
									}
									
									@Override
									public void ResultCancel() {
										
									}
								});
					}
					
					
				}
				else
				{
					Toast.ToastMessage(getApplicationContext(), ReserveCarDetailActivity.this.getResources().getString(R.string.str_error));
				}
			}
		});
	}
	
	/**
	 * Asks the server to extend the hold time for the order's item id, sending the fixed amount
	 * "10". It reloads whenever the response carries a result object.
	 */
	private void UpdateKeepTime()// 保留时间
	{
		dialog.setBackClick(dialog, null, false);
		dialog.show();
		CarAuntDao.GetInstance(this.UserId).UpdateKeepTime(this,"10",rServicesItem.getItemId(),new ZQHttpRestClient.IHttpResult<UserBindResult>() {
				
				@Override
				public void onHttpSuccess(UserBindResult t) {
					dialog.cancel();
					if(t!=null&&t.getResult()!=null)
					{
						StringUtils.SafeInt(t.getResult().getSucessed(), 1);
						
						LoadOrder();
					}
					else
					{
						Toast.ToastMessage(getApplicationContext(), ReserveCarDetailActivity.this.getResources().getString(R.string.str_error));
					}
				}
			});
			
	}
	
	/**
	 * "cmp" is sent at once. Every other action first asks for confirmation, with a message chosen
	 * by action and, for "pc", by whether the order is still unpaid.
	 */
	private void DoCompanyOrderControl(String action)
	{
		if(action.equals("cmp"))
		{
			DoOrderControl(action);
		}
		else
		{
			// The positive button is labelled 取消 and does nothing. The negative button, labelled
			// 拒绝, or 退款 for "rf", is the one that sends the action.
			String msg = "";
			String cancel = "拒绝";
			String ok = "取消";
			
			// Only "rf" and "pc" set a message. Any other code reaching this branch shows the
			// dialog with an empty message.
			if(action.equals("rf"))
			{
				msg = this.getResources().getString(R.string.str_tui_order);
				cancel = "退款";
				
			}
			else if(action.equals("pc"))
			{
				if(rServicesItem.getDetailsStatus().equals("未付款"))
				{
					msg = this.getResources().getString(R.string.str_cancel_order);
				}
				else
				{
					msg = this.getResources().getString(R.string.str_confirm_cancel_order);
				}
				
			}
			
			ZQDialogUtil.ShowDialogLeft(ReserveCarDetailActivity.this,
					msg
					,ok
					,cancel
					,new IAlertDialogResult() {
						
						@Override
						public void ResultOK() {
							
						}
						
						@Override
						public void ResultCancel() {
							// Example: a company taps reject on a paid order, gets the
							// str_confirm_cancel_order message, and only the 拒绝 button sends "pc".
							DoOrderControl(action);
						}
					});
		}
		
		
	}
	
	/**
	 * Sends the action code for serviceId. On a result, it either shows the server's message or
	 * reloads so the buttons match the new status.
	 */
	private void DoOrderControl(final String action)
	{
		dialog.setBackClick(dialog, null, false);
		dialog.show();
		CarAuntDao.GetInstance(this.UserId).DoOrderControl(ReserveCarDetailActivity.this, action, serviceId, new ZQHttpRestClient.IHttpResult<UserBindResult>() {
			
			@Override
			public void onHttpSuccess(UserBindResult t) {
				dialog.cancel();
				if(t!=null&&t.getResult()!=null)
				{
					// A missing or non-numeric state parses to 0.
					int state = StringUtils.SafeInt(t.getState(), 0);
					
					// The server text is shown only when state is zero or less and a description
					// exists. Any other result, including a non-positive state with no
					// description, reloads the order.
					if(state<=0&&!TextUtils.isEmpty(t.getStateDescript()))
					{
						Toast.ToastMessage(getApplicationContext(), t.getStateDescript());
					}
					else
					{
						LoadOrder();
					}
				}
				else
				{
					Toast.ToastMessage(getApplicationContext(), ReserveCarDetailActivity.this.getResources().getString(R.string.str_error));
				}
			}
		});
	}

}
