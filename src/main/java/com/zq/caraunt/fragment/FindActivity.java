/*
 * Shows a menu screen whose button panel slides up from below on open, above a grid of entries
 * loaded from FindMenu.xml. Each grid cell stores an integer type as a view tag, and a tap maps
 * that type to a package and a link, then launches the installed app or else shows the link in a
 * web view. The close button and the back key share one hide animation, guarded by isCanClick, and
 * the screen finishes when that animation ends.
 */
package com.zq.caraunt.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.zq.adapter.helper.BaseAdapterHelper;
import com.zq.adapter.helper.QuickAdapter;
import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.common.other.CommonUtil;
import com.zq.common.other.StringUtils;
import com.zq.common.res.XmlMenu;
import com.zq.common.res.ZQResource;
import com.zq.common.res.ZQXml;
import com.zq.common.screen.ScreenUtils;

import java.util.List;

public class FindActivity extends BaseActivity {
	private MyApplication application;

	private GridView gridView;
	private RelativeLayout layout_btn;

	private Animation animShow, animHide;
	private AnimationSet animHideSet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_menu);
		// Must run before layout_btn.startAnimation below, which needs animShow to be already
		// built.
		initAnim();
		
		application = (MyApplication) getApplication();
		application.addActivity(this);
		
		gridView = (GridView) findViewById(R.id.layout_menu_gridview);
		findViewById(R.id.btn_close).setOnClickListener(clickListener);
		
		layout_btn = (RelativeLayout) findViewById(R.id.layout_btn);
		layout_btn.startAnimation(animShow);
		
		List<XmlMenu> list = ZQXml.getXmlMenu(this,"FindMenu.xml", "DevInfor", "Menu");
		
		QuickAdapter<XmlMenu> adapter = new QuickAdapter<XmlMenu>(this,R.layout.activity_more_menu_item) {
			@Override
			protected void convert(BaseAdapterHelper helper, XmlMenu item) {
				 helper.setText(R.id.item_title, item.Title);
				 helper.setImageResource(R.id.item_img, ZQResource.getDrawbleByName(FindActivity.this,item.ImageRes));
				 // Stores the menu Type under the R.id.OBJ key so the click listener can read it
				 // back from the tapped view.
				 helper.setTag(R.id.item_layout, R.id.OBJ, item.Type);
				 int width = ScreenUtils.GetItemHeight(FindActivity.this, ScreenUtils.dip2px(FindActivity.this, 48*3), 3, 1, 1);
				 helper.setLayoutParam(R.id.item_img, width, width);
				 helper.setOnClickListener(R.id.item_layout, clickListener);
			}	
		};
		adapter.addAll(list);
		gridView.setAdapter(adapter);
	}
	private void initAnim(){
		// Slides the panel from one full own-height below its place up into its place over 500 ms;
		// animHide runs the reverse path.
		animShow = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.f, Animation.RELATIVE_TO_SELF, 0.f,Animation.RELATIVE_TO_SELF,1.f, Animation.RELATIVE_TO_SELF, 0.f);
		animShow.setDuration(500);
		animHide = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.f, Animation.RELATIVE_TO_SELF, 0.f,Animation.RELATIVE_TO_SELF,0.f, Animation.RELATIVE_TO_SELF, 1.f);
		animHide.setDuration(500);
		// The finish logic is attached to this set, so starting animHide on its own would not
		// close the screen.
		animHideSet = new AnimationSet(true);
		animHideSet.addAnimation(animHide);
		animHideSet.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
				// Blocks the close button and the back key while the panel is leaving, so a second
				// press cannot restart the animation.
				isCanClick = false;
			}
			@Override
			public void onAnimationRepeat(Animation arg0) {
			}
			@Override
			public void onAnimationEnd(Animation arg0) {
				isCanClick = true;
				// Hiding the panel keeps it from reappearing in place once the translation ends,
				// just before the screen finishes.
				layout_btn.setVisibility(RelativeLayout.GONE);
				finishActivity();
				overridePendingTransition(R.anim.danru, R.anim.danchu);
			}
		});
	}
	
	View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			int viewId = v.getId();
			if(viewId == R.id.item_layout){
				int tag = StringUtils.SafeInt(v.getTag(R.id.OBJ), 1);
				String packName = "";
				String linkUrl = "";
				// 已安装对应应用则直接打开，否则打开网页
				if(tag == 1){
					packName = "com.zenleren.activity";
					linkUrl = "http://www.portal.example/m/";
				}else if(tag == 2){
					packName = "com.zq.swatowhealth";
					linkUrl = "http://health.portal.example/m/";
				}else if(tag == 3){
					packName = "com.zq.game";
					linkUrl = "http://www.capsule.example/m/";
				}else if(tag == 4){
					packName = "com.zq.goodshantou";
					linkUrl = "http://secondhand.portal.example/m/";
				}
				// Types 1 to 4 each pick a package and a link; any other type leaves both at their
				// empty initial values.
				if(CommonUtil.checkApkExist(FindActivity.this, packName)){
					CommonUtil.startAppByPackageName(FindActivity.this,packName);
				}else{
					IntentUtil.ShowWebView(FindActivity.this,linkUrl);
				}
				// An entry tap closes the screen at once, skipping the slide-down animation that
				// the close button plays.
				finishActivity();
			}else if(viewId == R.id.btn_close){
				if(isCanClick){
					layout_btn.startAnimation(animHideSet);
				}
			}
		}
	};
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if(isCanClick){
					layout_btn.startAnimation(animHideSet);
				}
				break;
		}
		// Returning true for every key consumes them all, so back only starts the hide animation
		// and the screen closes when it ends.
		return true;
	}
	private boolean isCanClick = true;
}
