/*
 * Shows the result of scanning a user's code: that user's avatar and name, plus a paged list of
 * the user's preferential cards. The user id comes from the "uid" extra. onCreate starts
 * GetPersonInfo for the profile. onResume, header refresh and footer refresh each start GetPreIndo
 * to load a page. Its onPostExecute inflates one row per card into layout_items_pre. The shared
 * fields page and preLoadSize carry the paging state between these callbacks, so a footer refresh
 * can only ask for another page once a previous page has set preLoadSize.
 */
package com.zq.caraunt.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.dialog.ListDialog;
import com.zq.caraunt.enums.UserTypeEnum;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.model.company.CompanyPreferentDetail2;
import com.zq.caraunt.model.company.CompanyPreferentInfo2;
import com.zq.caraunt.model.usercenter.PersonImg;
import com.zq.caraunt.utils.AppUtil;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.PreferentStringStyle;
import com.zq.caraunt.utils.ZQParams;
import com.zq.common.date.DateUtil;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.controls.CircleImageView;
import com.zq.controls.PullToRefreshView;

public class ResultByUserActivity extends BaseActivity implements View.OnClickListener,PullToRefreshView.OnFooterRefreshListener,PullToRefreshView.OnHeaderRefreshListener {
	private MyApplication application;
	private LinearLayout layout_head,layout_items_order,layout_items_pre,layout_items_car;
	private RelativeLayout layout_alert_menu,my_empty_layout;
	private TextView tv_items_pre,tv_user_name,layout_tv_title;
	private LayoutInflater layoutInflater;
	private  User companyUser;
	private ImageButton layout_btn_back;
	private PullToRefreshView refreshView;
	private CircleImageView img_user_head;
	private String userid;
	/**
	 * Text colours for the card rows, picked by fixed index per use type in GetPreIndo, for
	 * example index 2 for an unlimited discount card and index 4 for use type 2.
	 */
	private int[] colort = {R.color.preferential_blue,R.color.preferential_orange,R.color.preferential_green,R.color.preferential_pink,R.color.preferential_purple};
	/**
	 * Row background drawables, indexed the same way as colort but in a different order, so each
	 * case picks its own pair of indexes.
	 */
	private int[] bgImgt = {R.drawable.icon_card2_left_00beff,R.drawable.icon_card2_left_7ccc5c,R.drawable.icon_card2_left_cc6eff,R.drawable.icon_card2_left_fa6468,R.drawable.icon_card2_left_fe865f};
	private String scanResultString;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resultbyuser);
		init();
		GetPersonInfo getPersonInfo = new GetPersonInfo();
		getPersonInfo.execute();
		
	}
	
	/**
	 * Must run after setContentView, because every findViewById here needs the inflated layout; it
	 * also wires the back button, the menu and both refresh listeners to this activity.
	 */
	private void init(){
		userid = getIntent().getStringExtra("uid");
		scanResultString = getIntent().getStringExtra("result");
		System.out.println("uid = "+userid);
		application = (MyApplication)getApplication();
		layout_head = (LinearLayout)findViewById(R.id.layout_head);
		layout_items_order = (LinearLayout)findViewById(R.id.layout_items_order);
		layout_items_pre = (LinearLayout)findViewById(R.id.layout_items_pre);
		layout_items_car = (LinearLayout)findViewById(R.id.layout_items_car);
		layout_alert_menu = (RelativeLayout)findViewById(R.id.layout_alert_menu);
		my_empty_layout = (RelativeLayout)findViewById(R.id.my_empty_layout);
		tv_items_pre = (TextView)findViewById(R.id.tv_items_pre);
		tv_user_name = (TextView)findViewById(R.id.tv_user_name);
		layout_tv_title = (TextView)findViewById(R.id.layout_tv_title);
		layout_btn_back = (ImageButton)findViewById(R.id.layout_btn_back);
		img_user_head = (CircleImageView)findViewById(R.id.img_user_head);
		refreshView = (PullToRefreshView)findViewById(R.id.layout_pull_refresh_view);
		layout_tv_title.setText("扫码结果");
		layout_btn_back.setOnClickListener(this);
		layout_alert_menu.setOnClickListener(this);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);

		layoutInflater = LayoutInflater.from(this);
	}
	
		/**
		 * Builds a three-item list dialog; each item's position is read back from its
		 * R.id.ST_DEL_LOG tag, and positions 0 to 2 only dismiss the dialog.
		 */
		private void  choicedialog()
	{
		String[] items = new String[]{
			"订单","易惠卡","汽车服务"
		};
		final ListDialog myAlertDialog = new ListDialog(this);
		myAlertDialog.setItems(items, new View.OnClickListener()
		{
			public void onClick(View v)
			{ 	
				switch (Integer.parseInt(v.getTag(R.id.ST_DEL_LOG).toString())) {
					case 0:
						myAlertDialog.dismiss();
						break;
					case 1:
						myAlertDialog.dismiss();
						break;
					case 2:
						myAlertDialog.dismiss();
						break;
						
					default:
						break;
				}
			}		
		});
	}
	@Override
	public void onClick(View viewsString) {

			switch (viewsString.getId()) {
				case R.id.layout_alert_menu:
					
					choicedialog();
					break;
				case R.id.layout_btn_back:
					
					application.finishActivity(ResultByUserActivity.this);
					break;
				// Card rows built by GetPreIndo always carry SCANLOG_TYPE 2. The tag is read
				// through toString, so a row without that tag would throw on parsing.
				case R.id.layout_item:
					switch (Integer.parseInt(viewsString.getTag(R.id.SCANLOG_TYPE).toString())) {
					case 0:
						
						break;
					case 1:
						
						break;
					case 2:
						
						break;

					default:
						break;
					}
					break;
				default:
					break;
			}
	}
	
	@Override
	protected void onDestroy() {
		application.finishActivity(ResultByUserActivity.this);
		super.onDestroy();
	}

	/**
	 * Paging state shared by the refresh callbacks and GetPreIndo: page is the 1-based page
	 * requested next, preLoadSize is the size of the last page received, and nowLoadSize is the
	 * running total of rows shown.
	 */
	int page = 1;
	int preLoadSize = 0;
	int nowLoadSize = 0;
	
	/**
	 * Puts paging back to the first page and clears the rendered rows so a reload does not append
	 * to stale rows.
	 */
	private void InitVariable() {
		page = 1;
		preLoadSize = 0;
		nowLoadSize = 0;
		if(layout_items_pre.getChildCount()>0)
			layout_items_pre.removeAllViewsInLayout();
	}
	
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {

		// The 500 ms delay lets the pull gesture settle. The header animation is finished before
		// the network check, so the spinner stops even when offline and nothing reloads.
		refreshView.postDelayed(new Runnable() {

			@Override
			public void run() {
				refreshView.onHeaderRefreshComplete();
				if(AppUtil.CheckNetworkState(ResultByUserActivity.this))
				{
					
					InitVariable();
					if (layout_items_pre != null) 
						layout_items_pre.removeAllViews();
					// Reloads both the first card page and the profile, because a pull from the
					// top means a full refresh.
					new GetPreIndo().execute();
					new GetPersonInfo().execute();
					
				}

			}
		}, 500);

	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		refreshView.postDelayed(new Runnable() {

			@Override
			public void run() {
				refreshView.onFooterRefreshComplete();
				if(AppUtil.CheckNetworkState(ResultByUserActivity.this))
				{
					// Another page is requested only if the last one held at least 10 cards. For
					// example, a last page of 7 cards shows the "all loaded" toast, while 20 cards
					// moves page from 1 to 2 and loads again.
					if (preLoadSize >= 10) {
					
					page++;
					new GetPreIndo().execute();
					
					}
					else {
						Toast.makeText(ResultByUserActivity.this, "内容已全部加载完成", Toast.LENGTH_SHORT).show();
					}
				}

			}
		}, 500);
	}
	
	@Override
	public void onResume(){
		// Every return to the screen, including the first one after onCreate, clears the rows and
		// reloads page 1, so the list never shows duplicates after coming back. Only page and the
		// rows are reset here.
		if (layout_items_pre != null) 
			layout_items_pre.removeAllViews();
		page = 1;
		new GetPreIndo().execute();
		super.onResume();
	}

	class GetPersonInfo extends AsyncTask<String, Integer,PersonImg > {

		@Override
		protected PersonImg doInBackground(String... params) {
			return ZQFactory.Instance().CreateUser().GetPersonImg(userid);
		}
		
		@Override
		protected void onPostExecute(PersonImg result) {
			// A missing result, a ret of "-1" or a missing info block leaves the avatar and name
			// as they were.
			if(result==null||(result!=null&&result.getRet().equals("-1"))||result.getInfo()== null){
				return;
			}
			img_user_head.setImageUrl(ZQParams.GetHeadImageParam(result.getInfo().getImg()));
			tv_user_name.setText(result.getInfo().getName());
			super.onPostExecute(result);
		}
		
	}
	class GetPreIndo extends AsyncTask<String, Integer, CompanyPreferentInfo2> {

		@Override
		protected CompanyPreferentInfo2 doInBackground(String... params) {
			// The list request needs the logged-in user as its second argument; with no stored
			// user it returns null, which onPostExecute shows as the empty view.
			companyUser = ConfigHelper.GetUserInfo(ResultByUserActivity.this);
			if (companyUser==null) {
				return null;
			}
			// The current page goes out as a string, together with the fixed "20" argument.
			return ZQFactory.Instance().CreateCompany().GetUserPres(userid,companyUser.getUserId(), StringUtils.SafeString(page), "20");
		}

		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(CompanyPreferentInfo2 result) {
			layout_head.setVisibility(View.VISIBLE);
			tv_items_pre.setVisibility(View.VISIBLE);
			// A failed load hides the whole refresh view; a later success shows it again and hides
			// the empty view.
			if (result == null ||(result!=null&&result.getRet().equals("-1"))) {
				my_empty_layout.setVisibility(View.VISIBLE);
				refreshView.setVisibility(View.GONE);
				return;
			}

			my_empty_layout.setVisibility(View.GONE);
			refreshView.setVisibility(View.VISIBLE);
			// The server's current date, not the device clock, is used below to decide whether a
			// card has expired.
			String nowdate = result.getDatenow();

			LayoutInflater inflater = LayoutInflater.from(ResultByUserActivity.this);
			for (CompanyPreferentDetail2 detail : result
					.getPreferential()) {
				RelativeLayout convertView = (RelativeLayout
						) inflater
						.inflate(
								R.layout.usercenter_preferential_item_none_companyname_layout,
								null, false);
				RelativeLayout layout_item = (RelativeLayout)convertView.findViewById(R.id.layout_item);
				LinearLayout layout_type = (LinearLayout)convertView.findViewById(R.id.layout_type);
				TextView tv_youhui = (TextView)convertView.findViewById(R.id.tv_youhui);
				TextView tv_leaveCount = (TextView)convertView.findViewById(R.id.tv_leave_count);
				TextView tv_name = (TextView)convertView.findViewById(R.id.tv_name);
				TextView tv_time = (TextView)convertView.findViewById(R.id.tv_time);
				LinearLayout layout_right_status = (LinearLayout)convertView.findViewById(R.id.layout_right_status);
				TextView tv_status = (TextView)convertView.findViewById(R.id.tv_status);
				tv_name.setText(detail.getTitle());
				detail.getUsetype();
				// An unparseable use type becomes -1 and falls to default, leaving the price text
				// and background as the layout inflated them. Case 4 has no break but only falls
				// into the empty default.
				switch (StringUtils.SafeInt(detail.getUsetype(),-1)) {
				case 1:
					String changeText  = new StringBuilder().append( StringUtils.subZeroString(detail.getRebate())).append("折").toString();
					// Case 1 is a discount card. Unlimited cards are drawn green; limited ones are
					// drawn pink and also show the remaining count, for example leavefrequency "3"
					// gives "剩余3次".
					if(detail.getFrequency().equals("-1")){//次数-1为无限制
						tv_youhui.setText(PreferentStringStyle.changeText(ResultByUserActivity.this,changeText, colort[2],UserTypeEnum.User.GetTypeValue()));
						layout_type.setBackgroundDrawable(getResources().getDrawable(bgImgt[1]));
					}else {
						tv_youhui.setText(PreferentStringStyle.changeText(ResultByUserActivity.this,changeText, colort[3],UserTypeEnum.User.GetTypeValue()));
						changeText = "剩余"+ detail.getLeavefrequency()+"次";
						tv_leaveCount.setVisibility(View.VISIBLE);
						tv_leaveCount.setText(PreferentStringStyle.changeTextLeaveCount(ResultByUserActivity.this,changeText, colort[3],UserTypeEnum.User.GetTypeValue()));
						layout_type.setBackgroundDrawable(getResources().getDrawable(bgImgt[3]));
					}
					break;
				case 2:
					// Case 2 shows only the remaining use count as its main text.
					changeText  = "剩余"+detail.getLeavefrequency()+"次";
					tv_youhui.setText(PreferentStringStyle.changeText(ResultByUserActivity.this,changeText, colort[4],UserTypeEnum.User.GetTypeValue()));
					layout_type.setBackgroundDrawable(getResources().getDrawable(bgImgt[2]));
					break;
				case 3:
					//cardMoney
					if (detail.getFrequency().equals("-1")) {//循环用剩余金额
						changeText= "余额"+ StringUtils.subZeroString(detail.getLeavemoney())+"元";
					}else {
						changeText= "余额"+StringUtils.subZeroString(detail.getMoney())+"元";
						String changetext3 = "剩余"+detail.getLeavefrequency()+"次";
						tv_leaveCount.setVisibility(View.VISIBLE);
						tv_leaveCount.setText(PreferentStringStyle.changeTextLeaveCount(ResultByUserActivity.this,changetext3, colort[0],UserTypeEnum.User.GetTypeValue()));
					}
					tv_youhui.setText(PreferentStringStyle.changeText(ResultByUserActivity.this,changeText, colort[0],UserTypeEnum.User.GetTypeValue()));
					layout_type.setBackgroundDrawable(getResources().getDrawable(bgImgt[0]));
					break;
				case 4:
					changeText = StringUtils.subZeroString(detail.getMoney()) + "元";
					// Case 4 shows a fixed amount and adds the remaining-count label only when
					// uses are limited.
					if (!detail.getFrequency().equals("-1")) {
						String changetext2  = "剩余"+detail.getLeavefrequency()+"次";
						tv_leaveCount.setVisibility(View.VISIBLE);
						tv_leaveCount.setText(PreferentStringStyle.changeTextLeaveCount(ResultByUserActivity.this,changetext2, colort[1],UserTypeEnum.User.GetTypeValue()));
					}
					tv_youhui.setText(PreferentStringStyle.changeText(ResultByUserActivity.this, changeText, colort[1],UserTypeEnum.User.GetTypeValue()));
					layout_type.setBackgroundDrawable(getResources().getDrawable(bgImgt[4]));
				default:
					break;
				}
				tv_time.setText(new StringBuilder().append(detail.getUserstarttime()).append("\n").append("至").append("\n").append(detail.getUserendtime()).toString());
				// The delisted status is checked first and wins over expiry, so a delisted card
				// that has also passed its end date shows only "已下架".
				if (detail.getIsdown().equals("True")) {
					layout_right_status.setVisibility(View.VISIBLE);
					tv_status.setText("已下架");
				}
				else if (DateUtil.compare_date(nowdate,detail.getUserendtime())){
					layout_right_status.setVisibility(View.VISIBLE);
					tv_status.setText("已过期");
				}
				// These tags are what onClick reads back: type 2 selects the card branch, and
				// ST_PREFERENT_ID holds the card id.
				layout_item.setTag(R.id.SCANLOG_TYPE, 2);
				layout_item.setTag(R.id.ST_PREFERENT_ID, detail.getId());
				layout_item.setOnClickListener(ResultByUserActivity.this);
				layout_items_pre.addView(convertView);
			}
			System.out.println("数据加载完成!");
			// Stores this page's size for onFooterRefresh's "more pages" check, and adds it to the
			// running total.
			preLoadSize = result.getPreferential().size();
			nowLoadSize += preLoadSize;
			super.onPostExecute(result);
		}

	}
}
