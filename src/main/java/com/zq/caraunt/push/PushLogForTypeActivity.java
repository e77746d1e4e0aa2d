/*
 * Shows one category of stored push log records in a pull-to-refresh list, ten rows per page, read
 * from PushSqlite off the main thread. The intent extras cid, title and pushtype set the title and
 * pick the query: pushtype "1" with a non-empty cid filters by cid, and pushtype "0" filters by
 * type. DoFirstLoad resets paging and clears the adapter before fetching page one, and pull-up
 * fetches the next page. PageTask.onPostExecute appends each result, so page, preLoadSize and
 * firstAsynFlag are shared between the refresh callbacks and the task.
 */
package com.zq.caraunt.push;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.adapter.PushLogForTypeAdapter;
import com.zq.caraunt.chat.sqlite.MsgUtil;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.common.screen.ScreenUtils;
import com.zq.controls.dialog.MyProgressDialog;
import com.zq.controls.pullrefreshview.PullToRefreshBase;
import com.zq.controls.pullrefreshview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class PushLogForTypeActivity extends BaseActivity{
	private TextView layout_tv_title;
	private PullToRefreshListView pullToRefreshListView;
	PushLogForTypeAdapter adapter;
	private ListView listMain;
	private MyProgressDialog dialog;
	private User user; 
	private String title;
	private String pushtype;
	private String cid;
	/**
	 * 1-based page number; a query asks for rows (page-1)*10 to page*10, e.g. page 3 gives 20 and
	 * 30.
	 */
	int page = 1;
	/**
	 * Size of the latest non-empty page; pull-up fetches more only while it is at least 10.
	 */
	int preLoadSize = 0;
	int nowLoadSize = 0;
	/**
	 * Stays true until the first non-empty result attaches the adapter and item listener to the
	 * list.
	 */
	boolean firstAsynFlag = true;
	
	//点击每一项
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			// The row view carries its PushLogInfo as a tag under R.id.OBJ; the position arguments
			// are not used.
			PushLogInfo info = (PushLogInfo) arg1.getTag(R.id.OBJ);
			IntentUtil.JumpByPush(PushLogForTypeActivity.this, info,arg1);
		}
	};
	
	/**
	 * 单击事件监听器
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (v.getId() == R.id.layout_btn_back) {// 退出
				finishActivity();
			} 
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_search_layou);
		InitControlsAndBind();
	}

  
	/**
	 * 描述：初始化界面控件
	 */
	private void InitControlsAndBind() {
		// The shared layout also holds a search bar, which is hidden on this screen.
		findViewById(R.id.layout_search).setVisibility(View.GONE);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_listview);
		// List height is the value at index 1 of ScreenUtils.getScreenRect minus 49dp converted to
		// pixels.
		pullToRefreshListView.getLayoutParams().height = (ScreenUtils.getScreenRect(this)[1]- ScreenUtils.dip2px(this, 49));
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				DoFirstLoad();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// A page shorter than 10 means the end was reached, so the footer is marked as
				// having no more data and both indicators are stopped without querying again.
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
		
		dialog = new MyProgressDialog(this,"");
        cid = getIntent().getStringExtra("cid");
        title = getIntent().getStringExtra("title");
        pushtype = getIntent().getStringExtra("pushtype");
        layout_tv_title = (TextView)findViewById(R.id.layout_tv_title);
		layout_tv_title.setText(title);
		findViewById(R.id.layout_btn_back).setOnClickListener(clickListener);
		
		user = ConfigHelper.GetUserInfo(this);
		// The adapter must exist before DoFirstLoad, since InitVariable clears it and
		// onPostExecute fills it.
		adapter = new PushLogForTypeAdapter(PushLogForTypeActivity.this);
		DoFirstLoad();
	}
	 
	/**
	 * 初始化变量
	 */
	private void InitVariable(){
		// Back to page one, and firstAsynFlag makes the next result attach the adapter to the list
		// again.
		page = 1;
	    preLoadSize = 0;
	    nowLoadSize = 0;
	    firstAsynFlag = true;
		if(adapter!=null)
		   adapter.ClearData();
	}
	   
	public void MsgUpdateToolip() {
		Toast.ToastMessage(getApplicationContext(), "有新消息，您可刷新查看！");
	}
	  
	/**
	 * 第一次加载,刷新作用
	 */
	public void DoFirstLoad(){
		InitVariable();
		new PageTask(true).execute();
	}

	/**
	 * 推送记录分页加载异步类
	 */
	class PageTask extends AsyncTask<Void, Integer, List<PushLogInfo>> {
		private boolean isShow;
		public PageTask(boolean isShow){
			this.isShow = isShow;
		}
		@Override
		protected  List<PushLogInfo> doInBackground(Void... params) {
			// Without a stored user nothing is queried and null is returned, which onPostExecute
			// treats like an empty page.
			if (user == null) {
				return null;
			}else { 
				List<PushLogInfo> list = new ArrayList<PushLogInfo>();
				// Any other pushtype, or pushtype "1" with an empty cid, leaves the list empty.
				if(!StringUtils.isEmpty(cid) && "1".equals(pushtype)){
					list = PushSqlite.queryPushLogByCid(user.getUserId(),cid, (page - 1) * 10,page * 10);
				}else if(!StringUtils.isEmpty(pushtype) && pushtype.equals("0")){
					list = PushSqlite.queryPushLogByPushType(user.getUserId(),pushtype, (page - 1) * 10,page * 10);
				}
				
				return list;
			}

		}

		@Override
		protected void onPostExecute(List<PushLogInfo> result) {
			super.onPostExecute(result);
			if(dialog.isShowing()){
				dialog.cancel();
			}
			// Both indicators are stopped and more data is enabled again on every result, before
			// the empty check.
			pullToRefreshListView.onPullDownRefreshComplete();
			pullToRefreshListView.onPullUpRefreshComplete();
			pullToRefreshListView.setHasMoreData(true);
			// Every arriving page also clears the notification with id 2 through MsgUtil.
			MsgUtil.cancelNotify(2, PushLogForTypeActivity.this); 
			
			// The empty view is shown only when the adapter also has no rows, so an empty later
			// page keeps the rows already listed.
			if (result == null || result.size() <= 0) {
				if(adapter != null && adapter.getCount() == 0)
					findViewById(R.id.layout_empty).setVisibility(View.VISIBLE);
				
			} else {
				Log.i("PushLog", "count="+result.size());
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
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Only first loads show the dialog; onPostExecute cancels it whenever it is showing.
			if(isShow){
				dialog.setBackClick(dialog, this, false);
				dialog.show();
			}
		}
	}
}
