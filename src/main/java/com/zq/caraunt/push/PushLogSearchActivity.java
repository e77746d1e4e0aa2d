/*
 * Searches stored push log records by a typed keyword and lists matches in a pull-to-refresh list,
 * ten per page, queried from PushSqlite in an AsyncTask. Pressing Enter in the search field
 * captures the keyword and calls DoFirstLoad, which resets paging and clears the adapter, and
 * pull-up loads the next page with the same keyword. Both loads run only when
 * AppUtil.CheckNetworkState returns true. The searchFlag field links the key listener and the
 * click listener: Enter sets it to block repeated searches, and a tap on the search field clears
 * it.
 */
package com.zq.caraunt.push;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.adapter.PushLogForTypeAdapter;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.utils.AppUtil;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.common.screen.ScreenUtils;
import com.zq.controls.dialog.MyProgressDialog;
import com.zq.controls.pullrefreshview.PullToRefreshBase;
import com.zq.controls.pullrefreshview.PullToRefreshListView;

import java.util.List;

public class PushLogSearchActivity extends BaseActivity{
	private TextView layout_tv_title;
	private ImageButton btn_clear;
	private PullToRefreshListView pullToRefreshListView;
	PushLogForTypeAdapter adapter;
	private ListView listMain;
	private MyProgressDialog dialog;
	private User user; 
	private EditText layout_et_search;
	private String keyword;
	/**
	 * 1-based page number; page 2 asks for rows 10 to 20.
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
	/**
	 * Set by a handled Enter press and cleared by tapping the search field; while it is set, Enter
	 * starts nothing.
	 */
	private boolean searchFlag = false;
	
	//点击每一项
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			// The row view carries its PushLogInfo as a tag under R.id.OBJ; the position arguments
			// are not used.
			PushLogInfo info = (PushLogInfo) arg1.getTag(R.id.OBJ);
			IntentUtil.JumpByPush(PushLogSearchActivity.this, info,arg1);
		}
	};
	
	/**
	 * 单击事件监听器
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			int id = v.getId();
			if (id ==  R.id.layout_btn_back) {// 退出
				finishActivity();
			} else if(id == R.id.layout_et_search){
				// Tapping the field lets the Enter key start a new search.
				searchFlag = false;
			}else if(id == R.id.btn_clear){
				// Emptying the text also hides this button through the text watcher below.
				layout_et_search.setText("");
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
				// Without a network connection nothing further happens on pull-up.
				if (AppUtil.CheckNetworkState(PushLogSearchActivity.this)) {
					// A page shorter than 10 means the end was reached, so the footer is marked as
					// having no more data and both indicators are stopped without querying.
					if (preLoadSize >= 10) {
						page++;
						new PageTask(false).execute();
					} else {
						pullToRefreshListView.setHasMoreData(false);
						pullToRefreshListView.onPullDownRefreshComplete();
						pullToRefreshListView.onPullUpRefreshComplete();
					}
				}
			}
		});
		listMain = pullToRefreshListView.getRefreshableView();
		listMain.setDividerHeight(0);
		listMain.setSelector(R.color.transparent);
		listMain.setVerticalScrollBarEnabled(false);
		
		dialog = new MyProgressDialog(this,"");
		btn_clear = (ImageButton)findViewById(R.id.btn_clear);
		layout_et_search = (EditText)findViewById(R.id.layout_et_search);
		layout_tv_title = (TextView)findViewById(R.id.layout_tv_title);
		layout_tv_title.setText("搜索消息");
		
		layout_et_search.setOnClickListener(clickListener);
		btn_clear.setOnClickListener(clickListener);
		findViewById(R.id.layout_btn_back).setOnClickListener(clickListener);
		
		user = ConfigHelper.GetUserInfo(this);
		adapter = new PushLogForTypeAdapter(PushLogSearchActivity.this);
		
		layout_et_search.setFocusable(true);
		// Offers a search action on the soft keyboard's Enter key.
		layout_et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		layout_et_search.addTextChangedListener(new TextWatcher(){

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				// The clear button is visible only while the field holds text.
				if (arg0.length() > 0) {
					btn_clear.setVisibility(View.VISIBLE);
				} else {
					btn_clear.setVisibility(View.GONE);
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				
			}});
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		 // Toggles the soft keyboard once as the screen is built.
		 imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		 
		 layout_et_search.setOnKeyListener(new View.OnKeyListener() {

		        @Override
		        public boolean onKey(View v, int keyCode, KeyEvent event) {
		            // onKey is called for both the press and the release of Enter; searchFlag lets
		            // only the first of them start a search.
		            if (keyCode == KeyEvent.KEYCODE_ENTER && !searchFlag) {
		            	searchFlag = true;
		            	HideKeyBoard();
						keyword = layout_et_search.getText().toString();
						// An empty keyword shows a toast and loads nothing; searchFlag stays set,
						// so another search first needs a tap on the field.
						if(keyword == null || keyword.equals("")){
							Toast.makeText(PushLogSearchActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
							return false;
						}
						DoFirstLoad();
		            }
		            // Returning false leaves the key event to the EditText's own handling.
		            return false;
		        }
		    });
	}
	
	public void HideKeyBoard(){
		InputMethodManager inputMethodManager =(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Uses the window token of whichever view currently has focus.
		inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
	}
	 
	/**
	 * 初始化变量
	 */
	private void InitVariable(){
		page = 1;
	    preLoadSize = 0;
	    nowLoadSize = 0;
	    firstAsynFlag = true;
		if(adapter!=null)
		   adapter.ClearData();
	}
	   
    @Override
    protected void onDestroy() {
    	//隐藏软键盘
		 InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE); 
		 // Hides the keyboard for the search field before the activity is torn down.
		 imm.hideSoftInputFromWindow(layout_et_search.getWindowToken(), 0);
    	super.onDestroy();
    }
	  
	/**
	 * 第一次加载,刷新作用
	 */
	public void DoFirstLoad(){
		// When offline, both the reset and the query are skipped, so the current list stays as it
		// is.
		if (AppUtil.CheckNetworkState(this)) {
			InitVariable();
			new PageTask(true).execute();
		}
	}

	/**
	 * 推送记录搜索分页加载异步类
	 */
	class PageTask extends AsyncTask<Void, Integer, List<PushLogInfo>> {
		private boolean isShow;
		public PageTask(boolean isShow){
			this.isShow = isShow;
		}
		@Override
		protected  List<PushLogInfo> doInBackground(Void... params) {
			if (user == null) {
				return null;
			}else { 
				// The keyword captured on Enter is used for every page, with rows (page-1)*10 to
				// page*10 requested; a null user returns null, which is handled like an empty
				// page.
				List<PushLogInfo> list = PushSqlite.queryPushLogByKeyword(user.getUserId(),keyword, (page - 1) * 10,page * 10);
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
			
			// The empty view is shown only when the adapter also has no rows, so an empty later
			// page keeps the matches already listed.
			if (result == null || result.size() <= 0) {
				if(adapter != null && adapter.getCount() == 0)
					findViewById(R.id.layout_empty).setVisibility(View.VISIBLE);
				
			} else {
				Log.i("PushLog", "count="+result.size());
				findViewById(R.id.layout_empty).setVisibility(View.GONE);
				adapter.AddMoreData(result);
				// The first non-empty result attaches the adapter and click listener; later pages
				// only refresh it.
				if (firstAsynFlag) {
					listMain.setAdapter(adapter);
					listMain.setOnItemClickListener(itemClickListener);
					firstAsynFlag = false;
				} else {
					adapter.notifyDataSetChanged();
				}
				// nowLoadSize keeps the running total of rows loaded since the last reset.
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
