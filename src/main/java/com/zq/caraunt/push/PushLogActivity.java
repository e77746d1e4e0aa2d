/*
 * Lists the user's push message log from the local PushSqlite store in a pull-to-refresh list, ten
 * entries per page. Setup opens the database, clears all system notifications and binds the pull
 * handlers. Every onResume and every pull-down resets the paging state and reloads page one. A
 * pull-up loads the next page only if the last page was full. PageTask reads a page in the
 * background and appends it to the adapter. Tapping an entry opens PushLogForTypeActivity for that
 * entry's company, title and push type.
 */
package com.zq.caraunt.push;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.chat.sqlite.MsgUtil;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.common.other.Toast;
import com.zq.common.screen.ScreenUtils;
import com.zq.controls.dialog.MyProgressDialog;
import com.zq.controls.pullrefreshview.PullToRefreshBase;
import com.zq.controls.pullrefreshview.PullToRefreshListView;

import java.util.List;

/**
 * 消息通知
 */
public class PushLogActivity extends BaseActivity {
		
	private ListView listMain;
	
	private PullToRefreshListView pullToRefreshListView;
	
	PushLogAdapter adapter;
	
	MyProgressDialog dialog;
	
	private User user;
	
	/** 若从第一页开始加载，那么page=1，preLoadSize=0，nowLoadSize=0 **/
	int page = 1;	//当前页
	/**
	 * Size of the last non-empty page. The pull-up handler compares it with the page size of 10.
	 */
	int preLoadSize = 0;	//上一次提取的返回集合数
	int nowLoadSize = 0;	//当前累积提取数
	/**
	 * True until the first non-empty result arrives, when the adapter and the item listener are
	 * attached to the list.
	 */
	boolean firstAsynFlag = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.user_msglist_layout);
		
		InitControlsAndBind();
	}

	/** 绑定控件和事件 */
	private void InitControlsAndBind() {
		pullToRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_listview); 
		// Sets the list height to the screen height minus 49dp, converted to pixels for the device
		// density.
		pullToRefreshListView.getLayoutParams().height=ScreenUtils.getScreenRect(this)[1]-ScreenUtils.dip2px(this, 49.0F);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				DoFirstLoad();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				//如果上一次加载提取的条数不足一页（每页10条），说明已经到结尾了
				if (preLoadSize >= 10) {
					page++;
					new PageTask(false).execute();
				} else {
					pullToRefreshListView.setHasMoreData(false);
					pullToRefreshListView.onPullDownRefreshComplete();
					pullToRefreshListView.onPullUpRefreshComplete();
				}
			}
		});
		listMain = pullToRefreshListView.getRefreshableView();
		listMain.setDividerHeight(0);
		listMain.setSelector(R.color.transparent);
		listMain.setVerticalScrollBarEnabled(false);
		
		dialog = new MyProgressDialog(this, "");
		
		findViewById(R.id.layout_btn_back).setOnClickListener(clickListener);
		findViewById(R.id.layout_btn_search).setOnClickListener(clickListener);
		
	    user =ConfigHelper.GetUserInfo(this);
	    adapter = new PushLogAdapter(this);
	    //打开数据库
	    PushSqlite.openDatabase(this);
	    //清除系统所有通知
	  	Notifier.canle();
	  	//系统通知开关
	    ZQConfig.NOTIFIER_NUMBER=1;
	}

	/** 初始化阀值 */
	private void InitVariable()
	{
		page = 1;
		preLoadSize = 0;
		nowLoadSize = 0;
		firstAsynFlag = true;
		
		// Clearing the adapter means a reload replaces the list instead of adding page one a
		// second time.
		if (adapter != null) {
			adapter.ClearData();
		}
	}
	
	/** 第一次加载*/
	public void DoFirstLoad(){
		// The logs come from the local database, so they load even when the device is offline.
	
		InitVariable();
		new PageTask(true).execute();
	}

	public void MsgUpdateToolip()
	{
		Toast.ToastMessage(this.getApplicationContext(), "有新消息，您可刷新查看！");
	}
	
	@Override
	public void onResume() {
		// Reloads every time the screen comes back to the foreground, so the list matches the
		// database each time.
		DoFirstLoad();
		super.onResume();
	}

	/**
	 * 异步获取消息记录信息
	 */
	class PageTask extends AsyncTask<Void, Integer, List<PushLogInfo>> {
		/**
		 * True for first loads, which show the progress dialog. Pull-up pages pass false and load
		 * without the dialog.
		 */
		private boolean isShow;
		public PageTask(boolean isShow){
			this.isShow=isShow;	
		}
		@Override
		protected List<PushLogInfo> doInBackground(Void... params) {
			if (user == null) {
				return null;
			}
			// With no user the task returns null and the empty-view branch runs. Page n passes (n
			// - 1) * 10 and n * 10, for example 10 and 20 for page 2.
			return PushSqlite.queryPushLogByGroup(user.getUserId(), (page - 1) * 10, page * 10);
		}

		@Override
		protected void onPostExecute(List<PushLogInfo> result) {
			super.onPostExecute(result);
			if (dialog.isShowing()) {
				dialog.cancel();
			}
			pullToRefreshListView.onPullDownRefreshComplete();
			pullToRefreshListView.onPullUpRefreshComplete();
			// More data is assumed after every load. The pull-up handler turns this off once it
			// sees a short page.
			pullToRefreshListView.setHasMoreData(true);
			//清除消息通知
			MsgUtil.cancelNotify(2,PushLogActivity.this);
			if (result != null && result.size() > 0) {
				Log.i("PushLog", "count=" + result.size());
				findViewById(R.id.layout_empty).setVisibility(View.GONE);
				adapter.AddMoreData(result);
				if (firstAsynFlag) {
					listMain.setAdapter(adapter);
					listMain.setOnItemClickListener(itemClickListener);
					firstAsynFlag = false;
				} else {
					adapter.notifyDataSetChanged();
				}
				preLoadSize = result.size();
				nowLoadSize = nowLoadSize + preLoadSize;
			} else {
				if (adapter != null) {
					// The empty view appears only when nothing has been loaded at all. An empty
					// later page leaves the rows already shown.
					if (adapter.getCount() == 0) {
						findViewById(R.id.layout_empty).setVisibility(View.VISIBLE);
					}
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if(isShow)
			{
				dialog.setBackClick(dialog, this,false);
				dialog.show();	
			}
		}
	}
	
	AdapterView.OnItemClickListener  itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Asks the application to finish any open PushLogForTypeActivity before starting a new
			// one. The entry model is read from the row view's R.id.OBJ tag, so each row must
			// carry that tag.
			application.finishActivity(PushLogForTypeActivity.class);
			PushLogInfo model = (PushLogInfo) view.getTag(R.id.OBJ);			
			Intent intent=new Intent(PushLogActivity.this,PushLogForTypeActivity.class);
			intent.putExtra("cid", String.valueOf(model.getCompanyid()));
			intent.putExtra("title", model.getTitle());
			intent.putExtra("pushtype", String.valueOf(model.getPushtype()));
			startActivity(intent);
		}
	};
	
	/** 头部事件绑定 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// ////////////////////顶部图标//////////////////////////////////
			case R.id.layout_btn_back:// 返回
				finishActivity();
				break;
			case R.id.layout_btn_search:// 搜索
				IntentUtil.ShowActivity(PushLogActivity.this, PushLogSearchActivity.class);
				break;
			
			default:
				break;
			}
		}
	};
	
}
