/*
 * Lets the user pick a city from a province list on the left and a city list on the right. Rows in
 * both lists share one click listener and carry their item and row type as view tags. Tapping a
 * province marks it as chosen and reloads the city list for that province. If the province has no
 * cities, the province itself becomes the selected city. OK returns the selected code and name,
 * when there is one, and then closes the screen.
 */
package com.zq.caraunt.activity.carstop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zq.adapter.helper.BaseAdapterHelper;
import com.zq.adapter.helper.QuickAdapter;
import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.CityInfo;
import com.zq.caraunt.model.ProvinceInfo;
import com.zq.common.other.StringUtils;

import java.util.List;

public class LocationCityActivity extends BaseActivity{
	private ListView layout_listview_province,layout_listview_city;
	private QuickAdapter<ProvinceInfo> provinceAdapter;
	private QuickAdapter<CityInfo> cityAdapter;
	private List<ProvinceInfo> provinceInfos;
	/**
	 * The city that OK returns. It stays null until a city row is tapped or a province without
	 * cities is picked. Tapping a province that has cities does not clear it, so an earlier pick
	 * is still returned until a new city is tapped.
	 */
	private CityInfo choiceCityInfo;
	private TextView layout_tv_city;
	/**
	 * The last tapped province, kept so that a repeat tap on it can be ignored.
	 */
	private ProvinceInfo choiceProvinceInfo;
	/**
	 * This is the result code given to setResult. The caller reads the city code and name from the
	 * extras stored under the two keys below.
	 */
	public static final int Choice_City_Success = 111;
	public static final String City_Code_Key = "City_Code_Key",City_Name_Key = "City_Name_Key";
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location_city_layout);
		this.initBackView();
		this.initControlsAndBind();
	}
	
	private void initControlsAndBind(){
		TextView layout_tv_title = (TextView)findViewById(R.id.layout_tv_title);
		layout_tv_title.setText(getResources().getString(R.string.str_choice_city));
		layout_listview_province = (ListView)findViewById(R.id.layout_listview_province);
		layout_listview_city = (ListView)findViewById(R.id.layout_listview_city);
		findViewById(R.id.layout_tv_ok).setVisibility(View.VISIBLE);
		findViewById(R.id.layout_tv_ok).setOnClickListener(clickListener);
		layout_tv_city = (TextView)findViewById(R.id.layout_tv_city);
		// With no stored city name, the label keeps the text it has in the layout.
		if(! TextUtils.isEmpty(application.CityName)){
			layout_tv_city.setText(application.CityName);
		}
		
		// The chosen province gets a white background, like the city rows, and every other
		// province gets cor17.
		provinceAdapter = new QuickAdapter<ProvinceInfo>(this, R.layout.item_province) {
			@Override
			protected void convert(BaseAdapterHelper helper, ProvinceInfo item) {
				if(!item.isChoice()){
					helper.setBackgroundRes(R.id.item_layout, R.color.cor17);
				}else{
					helper.setBackgroundRes(R.id.item_layout, R.color.white);
				}
				helper.setText(R.id.item_tv_content, item.getName());
				// Both adapters tag their rows this way, so the single clickListener can tell
				// province rows from city rows and get back the item object.
				helper.setTag(R.id.item_layout,R.id.OBJ, item);
				helper.setTag(R.id.item_layout,R.id.TYPE, 1);
				helper.setOnClickListener(R.id.item_layout,clickListener);
			}
		};
		// The list is kept as a field because the click handler walks this same list to move the
		// choice flag. The adapter is filled from it.
		provinceInfos = ZQFactory.Instance().CreateAddress(this).getAllProvince();
		provinceAdapter.addAll(provinceInfos);
		layout_listview_province.setAdapter(provinceAdapter);
		
		// The city list reuses the province row layout, always has a white background, tags its
		// rows with TYPE 2 and starts empty.
		cityAdapter = new QuickAdapter<CityInfo>(this, R.layout.item_province) {
			@Override
			protected void convert(BaseAdapterHelper helper, CityInfo item) {
				helper.setBackgroundRes(R.id.item_layout, R.color.white);
				helper.setText(R.id.item_tv_content, item.getName());
				helper.setTag(R.id.item_layout,R.id.OBJ, item);
				helper.setTag(R.id.item_layout,R.id.TYPE, 2);
				helper.setOnClickListener(R.id.item_layout,clickListener);
			}
		};
		layout_listview_city.setAdapter(cityAdapter);
		
	}
	View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if(id == R.id.item_layout){
				// TYPE 1 = province row, 2 = city row
				int type = StringUtils.SafeInt(v.getTag(R.id.TYPE),1);
				if(type == 1){
					final ProvinceInfo item = (ProvinceInfo)v.getTag(R.id.OBJ);
					// A repeat tap on the chosen province returns early, so the city list and any
					// city picked from it are kept. Because the check needs a non-empty code, a
					// province with an empty code is reloaded on every tap.
					if(choiceProvinceInfo != null && item.getCode().equals(choiceProvinceInfo.getCode()) && (! TextUtils.isEmpty(choiceProvinceInfo.getCode()))){
						return;
					}
					// Every flag is cleared and set again only where the code matches. For
					// example, after tapping province B while A was chosen, A turns false and gets
					// cor17, and B turns true and gets white.
					for (int i = 0; i < provinceInfos.size(); i++) {
						ProvinceInfo tmpInfo = provinceInfos.get(i);
						tmpInfo.setChoice(false);
						if(tmpInfo.getCode().equals(item.getCode())){
							tmpInfo.setChoice(true);
						}
						provinceAdapter.set(i, tmpInfo);
					}
					provinceAdapter.notifyDataSetChanged();
					choiceProvinceInfo = item;
					final List<CityInfo> citys = ZQFactory.Instance().CreateAddress(LocationCityActivity.this).getCityByProvince(item.getCode());
					// The list is cleared first so that the previous province's cities never stay
					// in it.
					cityAdapter.clear();
					if(citys != null && citys.size() > 0){
						cityAdapter.addAll(citys);
					}else{
						// no cities below this province: the province itself is the choice
						CityInfo cityInfo = new CityInfo();
						cityInfo.setName(item.getName());
						cityInfo.setCode(item.getCode());
						choiceCityInfo = cityInfo;
						layout_tv_city.setText(item.getName());
					}
					cityAdapter.notifyDataSetChanged();
				}else{
					// A city tap updates both the label and the value that OK will return.
					CityInfo cityInfo = ((CityInfo)v.getTag(R.id.OBJ));
					layout_tv_city.setText(cityInfo.getName());
					choiceCityInfo = cityInfo;
				}
			}else if(id == R.id.layout_tv_ok){
				// With nothing chosen, the screen closes without setting any result.
				if(choiceCityInfo != null){
					System.out.println("citycode="+choiceCityInfo.getCode()+";cityname="+choiceCityInfo.getName());
					Intent intent = new Intent();
					intent.putExtra(City_Code_Key, choiceCityInfo.getCode());
					intent.putExtra(City_Name_Key, choiceCityInfo.getName());
					LocationCityActivity.this.setResult(Choice_City_Success, intent);
				}
				LocationCityActivity.this.finishActivity();
			}
		}
	};
	
	
	
}
