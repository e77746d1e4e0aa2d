/*
 * Company home tab: it builds a title bar with a settings link and a button that opens the parking
 * management screen. Each onResume reloads the stored company login on a background task. With no
 * login it asks the host MainActivity to switch to the home fragment; otherwise it shows the
 * provider name.
 */
package com.zq.caraunt.activity.company;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.MainActivity;
import com.zq.caraunt.activity.usercenter.SettingActivity;
import com.zq.caraunt.model.caraunt.CompanyLoginInfo;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.controls.dialog.MyProgressDialog;

public class CompanyManageFragment extends Fragment {
	private CompanyLoginInfo loginInfo;
	
	private TextView layout_tv_name;
	private MyProgressDialog dialog;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.company_manage_layout, container, false);
		
		TextView layout_tv_ok = (TextView) view.findViewById(R.id.layout_tv_ok);
		layout_tv_ok.setText(getResources().getString(R.string.str_setting));
		layout_tv_ok.setVisibility(View.VISIBLE);
		layout_tv_ok.setOnClickListener(this.clickListener);
		
		layout_tv_name = (TextView) view.findViewById(R.id.layout_tv_name);
		
		view.findViewById(R.id.layout_btn_carstop).setOnClickListener(clickListener);
		
		TextView layout_tv_title = (TextView) view.findViewById(R.id.layout_tv_title);
		layout_tv_title.setText(getResources().getString(R.string.str_company_manage));
		
		dialog = new MyProgressDialog(getActivity(), null);
		
		return view;
	}
		
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Runs on every resume, so returning from settings or from another screen checks the
		// stored login again.
		new LoadTask().execute();
	}

	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			final int id = v.getId();
			
			// Opens either the settings screen or the parking management screen through
			// IntentUtil.
			if(id == R.id.layout_tv_ok) {
				IntentUtil.ShowActivity(getActivity(), SettingActivity.class);
			} else if(id == R.id.layout_btn_carstop) {
				IntentUtil.ShowActivity(getActivity(), CarStopManageActivity.class);
			}
		}
	};
	
	/**
	 * Reads ConfigHelper off the main thread and applies the result on the main thread in
	 * onPostExecute.
	 */
	class LoadTask extends AsyncTask<Void, Integer, CompanyLoginInfo> {

		@Override
		protected CompanyLoginInfo doInBackground(Void... params) {
			return ConfigHelper.GetCompanyLoginInfo(getActivity());
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected void onPostExecute(CompanyLoginInfo result) {
			super.onPostExecute(result);
			
			// The host is cast to MainActivity, so this fragment must live inside that activity; a
			// null login sends the user back to the home fragment.
			if (result == null) {
				System.out.println("Comapny--FUCK YOU");
				
				((MainActivity) getActivity()).turnHomeFragment();
			} else {
				// Kept in the field, and the name shown comes from the login's provider data.
				loginInfo = result;
				layout_tv_name.setText(loginInfo.getSerarNearByProviderResult().getProviderName());
			}
		}
	}
}
