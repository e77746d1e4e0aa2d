/*
 * Shows the stored scan history as a pull-to-refresh list and opens a screen for an entry when it
 * is tapped. Each load runs a ScanLogTask that queries one page of rows from ScanLogDBHelper,
 * newest first, and turns each row into an item view. The item view carries the row's fields as
 * tags for the click and long-click handlers. The fields begin and isLoadMore decide which page is
 * read and whether the rows replace the list or are added below it. A pull-down, a delete or the
 * first load resets to page one; a pull-up moves to the next page.
 */
package com.zq.caraunt.qrcode;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.activity.WebViewActivity;
import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.dialog.ListDialog;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.utils.ZQParams;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.controls.NetImageView;
import com.zq.controls.PullToRefreshView;
import com.zq.controls.PullToRefreshView.OnFooterRefreshListener;
import com.zq.controls.PullToRefreshView.OnHeaderRefreshListener;
import com.zq.controls.dialog.MyProgressDialog;

public class ScanLogActivity extends BaseActivity implements OnClickListener,
		OnLongClickListener, OnHeaderRefreshListener, OnFooterRefreshListener {
	private ScanLogDBHelper sl_db;
	private LinearLayout layout_items, layout_noorder;
	private LayoutInflater inflater;
	private ImageButton layout_btn_back;
	private TextView layout_tv_title;
	private PullToRefreshView refreshView;
	private MyProgressDialog dialog;
	/**
	 * True while the running task is adding a further page, false when its rows must replace the
	 * whole list; onPostExecute reads it to choose between the two.
	 */
	private boolean isLoadMore;
	MyApplication application;
	String CompanyID;
	User user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scanlog);
		sl_db = new ScanLogDBHelper(this);
		application = ((MyApplication) getApplication());
		application.addActivity(this);
		inflater = LayoutInflater.from(this);
		refreshView = (PullToRefreshView) findViewById(R.id.layout_pull_refresh_view);
		layout_items = (LinearLayout) findViewById(R.id.layout_items);
		layout_btn_back = (ImageButton) findViewById(R.id.layout_btn_back);
		layout_tv_title = (TextView) findViewById(R.id.layout_tv_title);
		layout_tv_title.setText("历史记录");
		layout_noorder = (LinearLayout) findViewById(R.id.layout_noorder);
		dialog = new MyProgressDialog(this,
				getResources().getString(R.string.str_loading));

		layout_btn_back.setOnClickListener(this);

		refreshView.onHeaderRefreshComplete();
		refreshView.onFooterRefreshComplete();
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		// First load: begin is still 0 and isLoadMore false, so the first page fills an empty
		// list.
		new ScanLogTask().execute();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.scanlog_item) {
			// These tags were set from the row when the item was built in onPostExecute; the type
			// goes back through Integer.parseInt because it was stored as a string.
			String type = StringUtils.SafeString(v.getTag(R.id.SCANLOG_TYPE));
			String content = StringUtils.SafeString(v.getTag(R.id.SCANLOG_MESSAGE));

			// Resource ids are not compile-time constants here, so no switch
			int linkType = Integer.parseInt(type);
			// Only the link types checked here do anything on tap; other types, such as
			// LINKSELF_NEW, fall through and nothing opens.
			if (linkType == R.id.LINKMECARD) {
				Intent qrcodeIntent = new Intent(ScanLogActivity.this,
						ScanResultActivity.class);
				qrcodeIntent.putExtra("result", content);
				qrcodeIntent.putExtra("type", "card");
				startActivity(qrcodeIntent);
			// 文字
			} else if (linkType == R.id.LINKTEXT || linkType == R.id.LINKOTHER) {
				Intent qrcodeIntent = new Intent(ScanLogActivity.this,
						ScanResultActivity.class);
				qrcodeIntent.putExtra("result", content);
				qrcodeIntent.putExtra("type", "other");
				startActivity(qrcodeIntent);
			} else if (linkType == R.id.LINKSELF) {
				Intent intent1 = new Intent(ScanLogActivity.this,
						WebViewActivity.class);
				intent1.putExtra("stloadurl2014", content);
				startActivity(intent1);
			} else if (linkType == R.id.LINKSELF_UNIT_WEB) {

				Intent intent1 = new Intent(ScanLogActivity.this,
						WebViewActivity.class);
				intent1.putExtra("stloadurl2014", content);
				intent1.putExtra("sttitlekey2014", "单位详情");
				intent1.putExtra("accessType", "9");
				// For unit and member pages, the tags from the row's title, logo and content
				// columns are passed on as the detail id, share logo and name.
				intent1.putExtra("detailID",
						StringUtils.SafeString(v.getTag(R.id.SCANLOG_TITLE)));
				intent1.putExtra("what", "unit");
				intent1.putExtra("shareLogo",
						StringUtils.SafeString(v.getTag(R.id.SCANLOG_IMG)));

				intent1.putExtra("umname",
						StringUtils.SafeString(v.getTag(R.id.SCANLOG_CONTENT)));

				startActivity(intent1);
			} else if (linkType == R.id.LINKSELF_MEMBER_WEB) {
				Intent intent1 = new Intent(ScanLogActivity.this,
						WebViewActivity.class);
				intent1.putExtra("stloadurl2014", content);
				intent1.putExtra("sttitlekey2014", "成员详情");
				intent1.putExtra("detailID",
						StringUtils.SafeString(v.getTag(R.id.SCANLOG_TITLE)));
				intent1.putExtra("accessType", "10");
				intent1.putExtra("what", "member");
				intent1.putExtra("shareLogo",
						StringUtils.SafeString(v.getTag(R.id.SCANLOG_IMG)));

				intent1.putExtra("umname",
						StringUtils.SafeString(v.getTag(R.id.SCANLOG_CONTENT)));

				startActivity(intent1);
			}
		} else if (id == R.id.layout_btn_back) {
			application.finishActivity(this);
		}
	}

	@Override
	public boolean onLongClick(View v) {
		if (v.getId() == R.id.scanlog_item) {
			// The tag holds the row's _id column, so the chosen action can delete exactly that
			// row.
			choicedialog(v.getTag(R.id.SCANLOG_ID).toString());
		}
		// Returning true consumes this press so the click listener does not also see it.
		return true;
	}

	private void choicedialog(final String logid) {
		// Index 0 deletes the pressed entry, index 1 clears the whole history; the handler below
		// reads the chosen index from the ST_DEL_LOG tag.
		final String[] items = { "删除", "全部删除" };
		final ListDialog myAlertDialog = new ListDialog(ScanLogActivity.this);
		myAlertDialog.setItems(items, new OnClickListener() {

			@Override
			public void onClick(View v) {

				switch (Integer.parseInt(v.getTag(R.id.ST_DEL_LOG).toString())) {
				case 0:

					myAlertDialog.dismiss();

					sl_db.delScanLogById(logid);

					Toast.makeText(ScanLogActivity.this, "删除成功",
							Toast.LENGTH_LONG).show();
					// Reloads from the first page, as a pull-down does, so the list is rebuilt
					// without the deleted row.
					onHeaderRefresh(refreshView);
					break;
				case 1:

					myAlertDialog.dismiss();
					// Deletes every row in the table, not just the rows now on screen.
					sl_db.delScanLog();
					Toast.makeText(ScanLogActivity.this, "删除成功",
							Toast.LENGTH_LONG).show();
					onHeaderRefresh(refreshView);
					break;
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		application.finishActivity(this);
		System.gc();
		super.onDestroy();
	}

	private final String TAG = "ScanLogActivity";
	/**
	 * Page size, and also the step by which begin moves on each pull-up.
	 */
	private int pageNumber = 20;
	/**
	 * Row offset of the next page. For example, after two pull-ups it is 40, so the query skips
	 * the 40 newest rows and reads the next 20.
	 */
	private int begin = 0;

	class ScanLogTask extends AsyncTask<Void, Integer, Cursor> {

		@Override
		protected Cursor doInBackground(Void... params) {
			// The query runs off the UI thread; the cursor is only read in onPostExecute, on the
			// UI thread.
			Cursor cursor = sl_db.queryScanLog(begin, pageNumber);

			return cursor;
		}

		@Override
		protected void onPostExecute(Cursor result) {
			super.onPostExecute(result);
			dialog.cancel();

			// Both refresh indicators are ended on every result, whether the task came from a
			// pull-down or a pull-up.
			refreshView.onHeaderRefreshComplete();
			refreshView.onFooterRefreshComplete();

			if (result != null && result.getCount() > 0) {
				layout_noorder.setVisibility(View.GONE);
				refreshView.setVisibility(View.VISIBLE);
				if (isLoadMore == false) {
					isLoadMore = false;
					layout_items.removeAllViews();
				}
			} else {
				// An empty result on a later page leaves the rows already shown in place; only an
				// empty first page shows the no-record view.
				if (isLoadMore == false) {
					layout_noorder.setVisibility(View.VISIBLE);
					refreshView.setVisibility(View.GONE);
				}
				return;
			}

			while (result.moveToNext()) {
				RelativeLayout items = (RelativeLayout) inflater.inflate(
						R.layout.scanlog_item, null);
				RelativeLayout layout_img = (RelativeLayout) items
						.findViewById(R.id.layout_img);
				NetImageView img_logo = (NetImageView) items
						.findViewById(R.id.img_logo);
				TextView tv_title = (TextView) items
						.findViewById(R.id.txt_title);
				TextView tv_content = (TextView) items
						.findViewById(R.id.txt_content);
				// The stored type is compared against R.id values, and it picks which of the
				// title, image and content views show.
				int linkType = result.getInt(result.getColumnIndex("type"));

				if (linkType == R.id.LINKSELF_NEW || linkType == R.id.LINKMECARD) {
					tv_title.setVisibility(View.VISIBLE);
					layout_img.setVisibility(View.GONE);
					tv_content.setVisibility(View.VISIBLE);
					tv_title.setText(result.getString(result
							.getColumnIndex("title")));
					tv_content.setText(result.getString(result
							.getColumnIndex("content")));
				} else if (linkType == R.id.LINKSELF_PRE) {
					tv_title.setVisibility(View.VISIBLE);
					layout_img.setVisibility(View.GONE);
					tv_content.setVisibility(View.GONE);
					tv_title.setText(result.getString(result
							.getColumnIndex("title")));

				} else if (linkType == R.id.LINKSELF_COM
						|| linkType == R.id.LINKSELF_DRAW
						|| linkType == R.id.LINKSELF_PRO
						|| linkType == R.id.LINKSELF_MEMBER
						|| linkType == R.id.LINKSELF_UNIT
						|| linkType == R.id.LINKSELF_UNIT_WEB
						|| linkType == R.id.LINKSELF_MEMBER_WEB
						|| linkType == R.id.LINKSELF_SYS_NEWS) {

					tv_title.setVisibility(View.GONE);
					layout_img.setVisibility(View.VISIBLE);
					tv_content.setVisibility(View.VISIBLE);
					tv_content.setText(result.getString(result
							.getColumnIndex("content")));

					// An empty logo column shows the bundled notpic image; otherwise the value is
					// turned into an image URL by ZQParams.GetNormalImageParam.
					if (!StringUtils.isEmpty(result.getString(result
							.getColumnIndex("logo")))) {
						img_logo.setImageUrl(ZQParams.GetNormalImageParam(result
								.getString(result.getColumnIndex("logo"))));
					} else {
						img_logo.setImageResource(R.drawable.notpic);
					}

				} else if (linkType == R.id.LINKTEXT
						|| linkType == R.id.LINKOTHER
						|| linkType == R.id.LINKSELF
						|| linkType == R.id.LINKSELF_HOME) {
					tv_title.setVisibility(View.GONE);
					layout_img.setVisibility(View.GONE);
					tv_content.setVisibility(View.VISIBLE);
					tv_content.setText(result.getString(result
							.getColumnIndex("content")));

				}

				// Copies the row's fields onto the item view, so the handlers need no second
				// database read.
				items.setTag(R.id.SCANLOG_ID, result.getString(result
						.getColumnIndex("_id")));
				items.setTag(R.id.SCANLOG_TYPE, result.getString(result
						.getColumnIndex("type")));
				items.setTag(R.id.SCANLOG_MESSAGE, result.getString(result
						.getColumnIndex("message")));
				items.setTag(R.id.SCANLOG_IMG, result.getString(result
						.getColumnIndex("logo")));
				items.setTag(R.id.SCANLOG_CONTENT, result.getString(result
						.getColumnIndex("content")));

				items.setTag(R.id.SCANLOG_TITLE, result.getString(result
						.getColumnIndex("title")));

				items.setOnClickListener(ScanLogActivity.this);
				items.setOnLongClickListener(ScanLogActivity.this);
				// Rows are appended in cursor order, so within a page the newest entry comes
				// first.
				layout_items.addView(items);
			}

		}

		@Override
		protected void onPreExecute() {
			dialog.setBackClick(dialog, this, false);
			dialog.show();
			super.onPreExecute();
		}
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Back to page one; with isLoadMore false the task clears the list before adding rows.
		begin = 0;
		isLoadMore = false;
		new ScanLogTask().execute();
	}

	/**
	 * 上拉加载
	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Moves to the next page before the task runs, and sets isLoadMore so the new rows are
		// appended.
		begin += pageNumber;
		Log.i(TAG, "begin = " + begin);
		isLoadMore = true;
		new ScanLogTask().execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == ZQConfig.ST_PAY_SUCCESS) {
			finishActivity();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
