/*
 * Shows the signed-in user's avatar and name above a menu list read from an XML asset, and opens
 * the profile, reservation or settings screen when a row is tapped. onCreateView binds the views
 * and sizes the header. onActivityCreated then builds the menu adapter, which tags each row with
 * its menu type so one shared click listener can pick the screen. Every onResume starts a
 * background load of the stored user: with no user, the host MainActivity is told to switch to its
 * home fragment, otherwise the header is filled in. Until the first load completes, the header
 * keeps its layout defaults.
 */
package com.zq.caraunt.activity.usercenter;

import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zq.adapter.helper.BaseAdapterHelper;
import com.zq.adapter.helper.QuickAdapter;
import com.zq.caraunt.R;
import com.zq.caraunt.activity.MainActivity;
import com.zq.caraunt.activity.carstop.MyReserveCarsActivity;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.caraunt.utils.ZQParams;
import com.zq.common.other.StringUtils;
import com.zq.common.res.XmlMenu;
import com.zq.common.res.ZQResource;
import com.zq.common.res.ZQXml;
import com.zq.common.screen.ScreenUtils;
import com.zq.controls.CircleImageView;

import java.util.List;

public class UserCenterFragment extends Fragment {
	
	private ListView listView;
	private TextView layout_tv_nickname;
	private CircleImageView layout_img_headimg;
	private RelativeLayout layout_head;
	/**
	 * Set only in LoadTask.onPostExecute, and only to a non-null value; setUserName relies on
	 * this.
	 */
	private User user;
	/**
	 * Shared by every menu row. A row's tag under R.id.OBJ holds its XmlMenu Type, read back with
	 * a default of 1, so a missing or unreadable tag opens the profile screen. Types other than 1,
	 * 2 and 3 do nothing.
	 */
	View.OnClickListener clickListener =new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(v.getId()==R.id.item_layout){
				int type=StringUtils.SafeInt(v.getTag(R.id.OBJ),1);
				if(type==1){
					// Passes the fragment itself rather than getActivity(), unlike the other two
					// branches.
					IntentUtil.ShowActivityForResult(UserCenterFragment.this, PersonInfoActivity.class);
				}else if(type==2){
					IntentUtil.ShowActivityForResult(getActivity(), MyReserveCarsActivity.class);
				} else if(type==3){
					IntentUtil.ShowActivityForResult(getActivity(), SettingActivity.class);
				}
			}
		}
	};
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so listView is already bound when the adapter is attached.
		InitControlAndBind();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.mine_user_layout, container, false);
		listView=(ListView) view.findViewById(R.id.layout_listview);
		layout_tv_nickname=(TextView) view.findViewById(R.id.layout_tv_nickname);
		layout_img_headimg=(CircleImageView) view.findViewById(R.id.layout_img_headimg);
		layout_head=(RelativeLayout) view.findViewById(R.id.layout_head);
		listView.setSelector(new ColorDrawable(0x00000000));// 这个地方要消除listview点击时出现黑色背景的情况   
		listView.setCacheColorHint(getResources().getColor(R.color.transparent));// 这句代码配合上一句直接把listview选中的背景改为你想要的颜色
		layout_img_headimg.setBorderColor(getResources().getColor(R.color.white));
		layout_img_headimg.setBorderWidth(getResources().getDimensionPixelSize(R.dimen.one));
		ViewGroup.LayoutParams params=layout_head.getLayoutParams();
		// The height comes from ScreenUtils and takes effect only through the setLayoutParams call
		// that follows.
		params.height=ScreenUtils.GetItemHeight(getActivity(),0,1,5, 2);
		layout_head.setLayoutParams(params);
		return view;
	}
	
	/**
	 * Prefers the user name over the nickname; if both are empty, the text view keeps whatever it
	 * showed before. The avatar request carries a fallback drawable.
	 */
	private void setUserName(){
		layout_img_headimg.setImageUrl(ZQParams.GetHeadImageParam(user.getLogo(), R.drawable.icon_touxiang));
		if(StringUtils.isNotEmpty(user.getUserName())){
			layout_tv_nickname.setText(user.getUserName());
		}else if(StringUtils.isNotEmpty(user.getNickName())){
			layout_tv_nickname.setText(user.getNickName());
		}
	}
	
	private void InitControlAndBind(){
		List<XmlMenu> xmlMenus=ZQXml.getXmlMenu(getActivity(), "XmlUser.xml", "DevInfor", "Menu");
		// A null or empty menu list leaves the ListView with no adapter, so nothing is shown.
		if(xmlMenus!=null && xmlMenus.size()>0){
			QuickAdapter<XmlMenu> adapter =new QuickAdapter<XmlMenu>(getActivity(),R.layout.usercenter_item) {
				@Override
				protected void convert(BaseAdapterHelper helper, XmlMenu item) {
					helper.setText(R.id.item_tv_title, item.Title);
					helper.setImageResource(R.id.item_img, ZQResource.getDrawbleByName(context, item.ImageRes));
					// Uses the same R.id.OBJ key that clickListener reads the type back from.
					helper.setTag(R.id.item_layout,R.id.OBJ,item.Type);
					helper.setOnClickListener(R.id.item_layout, clickListener);
					if(item.Type==2){//活动图标
						helper.setVisible(R.id.layout_dot, false);
					}else{
						helper.setVisible(R.id.layout_dot, false);
					}
				}
			};
			adapter.addAll(xmlMenus);
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A new task runs on each resume, so changes made in the screens opened from this menu
		// appear on return.
		new LoadTask().execute();
	}

	class LoadTask extends AsyncTask<Void,Integer,User>{
        @Override
        protected User doInBackground(Void... params) {
            return ConfigHelper.GetUserInfo(getActivity());
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(User result) {
            super.onPostExecute(result);
            if(result == null){
                System.out.println("User--FUCK YOU");
                // Guards against the fragment being detached before the task finishes; the cast
                // assumes the host is MainActivity.
                if(getActivity() != null){
                    ((MainActivity)getActivity()).turnHomeFragment();
                }
            }else{
                user = result;
                setUserName();
            }
        }
    }
	
}
