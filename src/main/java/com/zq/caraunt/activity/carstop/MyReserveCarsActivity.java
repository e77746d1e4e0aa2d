/*
 * Shows reservations in a ViewPager with four ReserveCarFragment pages, one per position, under a
 * sliding tab strip. The adapter records each fragment it instantiates in the fragments list.
 * onRestart walks that list so every page reloads. ConfigHelper.GetUserOrCompany picks the
 * variant: a value of 1 hides search and shows the personal title. Any other value shows the
 * management title, and its search button opens CarStopSearchActivity with type 2.
 */
package com.zq.caraunt.activity.carstop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.common.screen.DisplayUtil;
import com.zq.controls.PagerSlidingTabStrip;
import com.zq.controls.dialog.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class MyReserveCarsActivity extends FragmentActivity{
	private PagerSlidingTabStrip tabs;
	private ViewPager pager;
	private MyPagerAdapter adapter;
	
	/**
	 * The tab indicator colour as ARGB, applied through changeColor and written out when state is
	 * saved.
	 */
	private int currentColor = 0xFF00B0F6;
	private MyProgressDialog dialog;
	private List<ReserveCarFragment> fragments;
	private MyApplication application;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reserve_carlist_layout);
		application = (MyApplication)getApplication();
		// Registers the activity with the application, which the back button later asks to finish
		// it.
		application.addActivity(this);
		fragments = new ArrayList<ReserveCarFragment>();
		dialog = new MyProgressDialog(this,null);
		
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        // The value 18 is converted from dp to pixels before it is passed on.
        tabs.setTextSize(DisplayUtil.dip2px(this,18));
		pager = (ViewPager) findViewById(R.id.pager);
		TextView layout_tv_title = (TextView)findViewById(R.id.layout_tv_title);
		if(ConfigHelper.GetUserOrCompany(this) == 1){
			findViewById(R.id.layout_btn_search).setVisibility(View.GONE);
			layout_tv_title.setText(getResources().getString(R.string.str_my_preorder));
		}else{
			layout_tv_title.setText(getResources().getString(R.string.str_carstop_preorder_manage));
		}
		findViewById(R.id.layout_btn_search).setOnClickListener(clickListener);
		findViewById(R.id.layout_btn_back).setOnClickListener(clickListener);
		
		adapter = new MyPagerAdapter(getSupportFragmentManager());
		
		// With four pages, a limit of 4 keeps every created page alive, so the fragments list
		// holds live fragments for DoReFreshFragment.
		pager.setOffscreenPageLimit(4);
		pager.setAdapter(adapter);
		 
		tabs.setViewPager(pager);
		changeColor(currentColor);
	}
	View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if(id == R.id.layout_btn_back){
				application.finishActivity(MyReserveCarsActivity.this);
			}else if(id == R.id.layout_btn_search){
				Intent intent = new Intent(MyReserveCarsActivity.this,CarStopSearchActivity.class);
				intent.putExtra("type", 2);
				MyReserveCarsActivity.this.startActivity(intent);
				IntentUtil.LeftIn(MyReserveCarsActivity.this);
			}
		}
	};
	/**
	 * The adapter adds each fragment it shows, new or restored, here so DoReFreshFragment can reach
	 * them.
	 */
	public void addFragment(ReserveCarFragment fragment){
		fragments.add(fragment);
	}
	private void changeColor(int newColor) {
		tabs.setIndicatorColor(newColor);
		currentColor = newColor;
	}
	
	/**
	 * The view's tag must be a string that Color.parseColor accepts, such as "#FF00B0F6".
	 * Otherwise the parse throws IllegalArgumentException.
	 */
	public void onColorClicked(View v){
		int color = Color.parseColor(v.getTag().toString());
		changeColor(color);
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("currentColor", currentColor);
	}
	
	private class MyPagerAdapter extends FragmentPagerAdapter {
		/**
		 * The index of each title matches the position given to newInstance, and the array length
		 * of 4 sets the page count.
		 */
		private final String[] TITLES = { "全部", "已付款", "未付款","已取消"};
		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		@Override
		public CharSequence getPageTitle(int position) {
			return TITLES[position];
		}
		@Override
		public int getCount() {
			return TITLES.length;
		}
		@Override
		public Fragment getItem(int position) {
			// FragmentPagerAdapter calls this only when the FragmentManager has no fragment for
			// the position yet.
			return ReserveCarFragment.newInstance(position);
		}
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The super call returns either an existing fragment or a new one, and it runs again
			// whenever a page is re-attached. The contains check keeps each fragment in the list
			// only once.
			Object item = super.instantiateItem(container, position);
			if(!fragments.contains(item)){
				addFragment((ReserveCarFragment) item);
			}
			return item;
		}
	}
	/** Coming back from a reservation's screen, the tabs show its new state. */
	@Override
	protected void onRestart() {
		super.onRestart();
		DoReFreshFragment();
	}

	public void DoReFreshFragment(){
		// Nothing is refreshed before the adapter has instantiated any page.
		if(fragments == null || fragments.size() == 0){
			return;
		}
		for(ReserveCarFragment nmf : fragments){
			// The position is read only for the log line. Every fragment is reloaded in the same
			// way.
			int pos = nmf.getArguments().getInt("position");
			System.out.println("nmf="+pos);
			nmf.DoFirstLoad(true);
		}
	}
}
