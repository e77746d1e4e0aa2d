/*
 * Shows one page-by-page list of parking reservation orders in a single-column pull-to-refresh
 * grid, fetching ten orders per request through CarAuntDao.GetOrderList and appending them to a
 * QuickAdapter. onCreateView asks ConfigHelper whether the signed-in party is a user or a
 * provider, fills exactly one of userId and providerId, builds the adapter, then calls
 * DoFirstLoad. Pull-down calls DoFirstLoad, which resets paging through InitParams before fetching
 * page 1; pull-up raises page and fetches again. The response callback is the one place that grows
 * the list, updates the paging counters and shows or hides the empty layout.
 */
package com.zq.caraunt.activity.carstop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zq.adapter.helper.BaseAdapterHelper;
import com.zq.adapter.helper.QuickAdapter;
import com.zq.caraunt.R;
import com.zq.caraunt.dal.CarAuntDao;
import com.zq.caraunt.model.caraunt.CompanyLoginInfo;
import com.zq.caraunt.model.caraunt.RServicesItem;
import com.zq.caraunt.model.caraunt.RServicesResult;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.utils.AppUtil;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.common.other.StringUtils;
import com.zq.common.screen.DisplayUtil;
import com.zq.common.service.ZQHttpRestClient;
import com.zq.controls.dialog.MyProgressDialog;
import com.zq.controls.pullrefreshview.PullToRefreshBase;
import com.zq.controls.pullrefreshview.PullToRefreshGridView;

public class ReserveCarFragment extends Fragment {
	
	/**
	 * Bundle key that newInstance writes and onCreateView reads back; the position also serves as
	 * the order filter sent to the server.
	 */
	public static final String ARG_POSITION = "position";
	public static final int Refresh_Release_Success=11;
	public static final int Refresh_Delete_Success=12;
	
	/**
	 * Order filter taken from the arguments: 0 is sent as an empty string and any other value as
	 * its decimal text, so position 2 is sent as "2".
	 */
	private int position;
	private PullToRefreshGridView pullToRefreshGridView;
	private GridView gridView;
	private MyProgressDialog dialog;
	/**
	 * One-based page number sent with each request; InitParams sets it back to 1.
	 */
	private int page=1;
	/**
	 * Number of items the latest non-empty response returned; 10 means the page was full and
	 * another may follow.
	 */
	private int preLoadSize=0;
	/**
	 * Running total of items loaded across all pages since the last reset.
	 */
	private int nowLoadSize=0;
	private QuickAdapter<RServicesItem> adapter;
	/**
	 * Stays true until the first non-empty response attaches the adapter to the grid; later
	 * responses only notify the adapter.
	 */
	private boolean firstAsynFlag=true;
	/**
	 * Set only on the user side; convert uses whether it is empty to decide which name a row
	 * shows.
	 */
	private String userId=null;
	private RelativeLayout layout_empty;
	private TextView layout_tv_notdata;
	/**
	 * Set only on the provider side and passed to GetOrderList; it stays null for users.
	 */
	private String providerId=null;
	
	public static ReserveCarFragment newInstance(int position) {
        ReserveCarFragment f = new ReserveCarFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,final Bundle savedInstanceState) {
		 View view = inflater.inflate(R.layout.gridview_layout, container, false);
	     position = getArguments().getInt(ARG_POSITION);
	     pullToRefreshGridView=(PullToRefreshGridView)view.findViewById(R.id.layout_gridview);
	     layout_empty=(RelativeLayout)view.findViewById(R.id.layout_empty);
	     layout_tv_notdata=(TextView)view.findViewById(R.id.layout_tv_notdata);
	     gridView=pullToRefreshGridView.getRefreshableView();
	     //上拉和下拉刷新数据
	     pullToRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				DoFirstLoad(false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				if(AppUtil.CheckNetworkState(getActivity()))
				{
					// Example: page 1 returns 10 orders, so preLoadSize is 10 and page becomes 2;
					// had it returned 7, the list is marked as having no more data and no request
					// is made.
					if(preLoadSize>=10)//上一页满10条才加载下一页
					{
						page=page+1;
						dialog.setBackClick(dialog, null, false);
						dialog.show();
						getRServiceResult();
					}else {
						//加载完成
						pullToRefreshGridView.setHasMoreData(false);
					}
				}
				else {
					// Offline, the pull-up indicator is simply closed so the footer does not keep
					// spinning.
					pullToRefreshGridView.onPullUpRefreshComplete();
				}
			}
		});
	     gridView.setNumColumns(1);//一行显示的列数
	     gridView.setVerticalSpacing(DisplayUtil.dip2px(getActivity(), 18.0f));//设置间距
	     gridView.setHorizontalSpacing(DisplayUtil.dip2px(getActivity(), 0.0f));
	     gridView.setVerticalScrollBarEnabled(false);
	     gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);  
	     gridView.setSelector(R.color.transparent);
	     pullToRefreshGridView.setPullLoadEnabled(false);
	     pullToRefreshGridView.setScrollLoadEnabled(true);
	     // The dialog is created here, after the listener is set and before DoFirstLoad, which may
	     // show it.
	     dialog=new MyProgressDialog(getActivity(), null);
	     dialog.setBackClick(dialog, null, true);
	     layout_empty.setVisibility(View.GONE);
	     // A value of 1 selects the user side; any other value is treated as the provider side,
	     // which hides the search button and uses the provider's ID instead.
	     if(ConfigHelper.GetUserOrCompany(getActivity())==1)//用户端
	     {
	    	 User user=ConfigHelper.GetUserInfo(getActivity());
	    	 userId=user.getUserId();
	    	 //进入车位搜索页面
	    	 view.findViewById(R.id.layout_btn_search_car).setOnClickListener(clickListener);
	     }
	     else {//供应商端
	    	 layout_tv_notdata.setText(getResources().getString(R.string.str_no_order));
	    	 view.findViewById(R.id.layout_btn_search_car).setVisibility(View.GONE);
	    	 CompanyLoginInfo result = ConfigHelper.GetCompanyLoginInfo(getActivity());
	    	 providerId=result.getSerarNearByProviderResult().getProviderId();
	     }
	     adapter=new QuickAdapter<RServicesItem>(getActivity(), R.layout.item_reserve_car) { 
                @Override
                protected void convert(BaseAdapterHelper helper, RServicesItem item) {
                	// Picks one of three badges from the status text: "未付款" (unpaid), "已付款"
                	// (paid), and any other value gets the completed badge.
                	if(item.getDetailsStatus().equals("未付款"))
                		 helper.setBackgroundRes(R.id.layout_state, R.drawable.icon_weifukuan);
                	else if(item.getDetailsStatus().equals("已付款"))
                		 helper.setBackgroundRes(R.id.layout_state, R.drawable.icon_yifukuan);
            	    else {
            	    	helper.setBackgroundRes(R.id.layout_state, R.drawable.icon_yiwancheng);
            	    }
                	helper.setText(R.id.layout_tv_state, item.getStatusDescription());//预定状态
                	// A non-empty userId means the user side, where the row shows the provider's
                	// name; on the provider side the name is set only when the property type is
                	// "1".
                	if(!TextUtils.isEmpty(userId))//用户端
            	    {
                		helper.setText(R.id.layout_tv_name, item.getProviderName());//供应商名称
            	    }
                	else {
                		if(item.getPropertyType()!=null&&item.getPropertyType().equals("1"))
                		    helper.setText(R.id.layout_tv_name, item.getStringValue());//名称
                	}
            	   
                	helper.setText(R.id.layout_tv_time, item.getCreateTime());//时间
                	// The service ID is kept as a tag on the row so clickListener can read it back
                	// and open the order detail.
                	helper.setTag(R.id.item_layout, R.id.OBJ, item.getServiceId());
				 	helper.setOnClickListener(R.id.item_layout, clickListener);
            	}
             };
        // Runs only after the adapter exists, because InitParams and the response callback both
        // use it.
        DoFirstLoad(true);
		return view;
	}
	
	//初始化参数
	private void InitParams()
	{
		page=1;
	    preLoadSize=0;
	    nowLoadSize=0;
		firstAsynFlag=true;
		if(adapter!=null&&adapter.getCount()>0)
		{
			adapter.clear();
		}
	}
	
	/**
	 * 第一次加载数据
	 * @param isShow 是否显示dialog
	 */
	public void DoFirstLoad(boolean isShow)
	{
		// Without a network both refresh indicators are closed and the rows already shown are
		// kept.
		if(AppUtil.CheckNetworkState(getActivity()))
		{
			InitParams();
			if(isShow)
			{
				dialog.setBackClick(dialog, null, false);
				dialog.show();
			}
			getRServiceResult();
		}
		else {
			pullToRefreshGridView.onPullDownRefreshComplete();
			pullToRefreshGridView.onPullUpRefreshComplete();
		}
	}
	
	//获取预订订单列表
	public void getRServiceResult()
	{
		// Asks for page number page with a page size of "10"; userId selects the DAO instance, and
		// providerId is null on the user side.
		CarAuntDao.GetInstance(userId).GetOrderList(getActivity(), "",providerId, position==0?"":position+"", "2",page+"", "10", new ZQHttpRestClient.IHttpResult<RServicesResult>() {

					@Override
					public void onHttpSuccess(RServicesResult t) {
						// Every response first closes the dialog and both refresh indicators and
						// turns more-data back on, whatever it contains.
						dialog.cancel();
						pullToRefreshGridView.onPullUpRefreshComplete();
						pullToRefreshGridView.onPullDownRefreshComplete();
						pullToRefreshGridView.setHasMoreData(true);
						if (t!=null&&t.getResult()!=null&&t.getResult().getItems()!=null&&
							t.getResult().getItems().size()!=0) {
							layout_empty.setVisibility(View.GONE);
							// Items are appended, so page 2 follows page 1 in the grid; only
							// InitParams clears the adapter.
							adapter.addAll(t.getResult().getItems());
							if(firstAsynFlag)
							{
								firstAsynFlag=false;
								gridView.setAdapter(adapter);
							}
							else {
								adapter.notifyDataSetChanged();
							}
							System.out.println("数据加载完成!");
							// Example: responses of 10 and then 4 items leave preLoadSize at 4 and
							// nowLoadSize at 14, so the next pull-up ends paging.
							preLoadSize=t.getResult().getItems().size();
							nowLoadSize=nowLoadSize+preLoadSize;
						}else{
							// An empty response shows the empty layout only when nothing is loaded
							// yet, so an empty later page keeps the rows already shown.
							if(adapter.getCount()==0)
								 layout_empty.setVisibility(View.VISIBLE);
						}
					}
				});
	}
	
	
	View.OnClickListener clickListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.item_layout://订车详情
				  // Reads back the service ID that convert stored on the row and passes it as the
				  // code for the order detail screen.
				  String code=StringUtils.SafeString(v.getTag(R.id.OBJ));
				  IntentUtil.ShowCarStopOrderDetailActivity(getActivity(), code);
				break;
			case R.id.layout_btn_search_car:
				IntentUtil.ShowActivity(getActivity(), CarStopIndexActivity.class);
				break;
			default:
				break;
			}
		}
	};
}
