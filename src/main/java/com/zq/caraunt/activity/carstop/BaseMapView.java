/*
 * Shared base activity for the parking-lot map screens, driven by a MapViewInfo that initMapView
 * stores and that the location callback, overlay builders and click handlers all read and
 * sometimes update. initMapView wires the map, search objects and listeners, then either starts
 * location or draws overlays at once. Drawing is done by initMapViewControl: it centres the map,
 * asks the server for nearby lots, optionally plans a driving route, and places markers whose
 * extra-info bundles drive the info-window popup. Marker icons are built by inflating small
 * layouts and rendering them to bitmaps with getBitmap. The shared zoom field keeps re-centring at
 * the user's current zoom.
 */
package com.zq.caraunt.activity.carstop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.navisdk.BNaviEngineManager;
import com.baidu.navisdk.BaiduNaviManager;
import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.dal.CarAuntDao;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.caraunt.CompanyListResult;
import com.zq.caraunt.model.caraunt.CompanyLoginInfo;
import com.zq.caraunt.model.caraunt.ProviderStock;
import com.zq.caraunt.model.caraunt.SerarNearByProviderResult;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.common.other.StringUtils;
import com.zq.common.screen.ScreenUtils;
import com.zq.common.service.ZQHttpRestClient;
import com.zq.common.update.MyAlertDialog;

public class BaseMapView extends BaseActivity implements OnGetPoiSearchResultListener,
		OnGetSuggestionResultListener {
	private static final String TAG = "zqmapview";
	protected MapView mMapView;
	protected BaiduMap mBaiduMap;
	protected RoutePlanSearch mSearch = null;
	/**
	 * Default display mode for the location layer.
	 */
	protected MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
	/**
	 * Start-point icon resource, loaded once when the activity instance is created.
	 */
	BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
			.fromResource(R.drawable.icon_qidian);
	/**
	 * Gates the one-time handling in MyLocationListenner so only the first fix after each location
	 * request re-centres or redraws the map.
	 */
	boolean isFirstLoc = true;
	protected PoiSearch mPoiSearch = null;
	protected SuggestionSearch mSuggestionSearch = null;
	protected LocationClient mLocClient;
	/**
	 * Zoom that MapViewCenter applies; seeded from MapViewInfo, then updated after each gesture or
	 * zoom-button press so re-centring keeps the current zoom.
	 */
	private float mapZoom;
	private LayoutInflater inflater;
	/**
	 * Screen configuration set by initMapView; the location callback writes startLng into it and
	 * then reuses it, so it must be set before any fix or click arrives.
	 */
	private MapViewInfo mapViewInfo;
	protected ImageView layout_img_center;

	BaiduMap.OnMarkerClickListener markerClickListener = new BaiduMap.OnMarkerClickListener() {
		/**
		 * 地图 Marker 覆盖物点击事件监听函数
		 *
		 * @param marker
		 *            被点击的 marker
		 */
		public boolean onMarkerClick(final Marker marker) {
			// A marker without an extra-info bundle (such as the route start marker) just closes
			// any open popup.
			if (marker.getExtraInfo() == null) {
				mBaiduMap.hideInfoWindow();
			} else {
				// The type comes from the marker bundle: 1 for nearby-lot markers from
				// GetNearCarStop, 2 for the destination marker from setCustomerMarker; a missing
				// key falls back to 0 and the click is consumed without a popup.
				int type = StringUtils.SafeInt(marker.getExtraInfo().get("type"), 0);
				if (type == 0)
					return true;
				{
					System.out.println("onMarkerClick---lat=" + marker.getPosition().latitude + ";lon="
							+ marker.getPosition().longitude);
					CompanyLoginInfo info = (CompanyLoginInfo) marker.getExtraInfo().get("info");
					MapViewCenter(marker.getPosition());
					// The popup is lifted a full 40dp above the marker, so it sits above the icon
					// rather than on it.
					SetCarStopWindows(info, marker.getPosition(), ScreenUtils.dip2px(BaseMapView.this, 40.0f),
							type);
				}
			}
			return true;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The inflater is created here, so every marker and popup builder relies on onCreate
		// having run first.
		inflater = LayoutInflater.from(this);
		application.addActivity(this);
	}

	/**
	 * Convenience entry using a MapViewInfo built with its default settings.
	 */
	public void initMapView() {
		initMapView(new MapViewInfo());
	}

	/**
	 * Can be called again from the location callback with the same info after startLng is filled,
	 * which re-creates the search objects and re-registers every listener.
	 */
	public void initMapView(MapViewInfo mapViewInfo) {
		this.mapViewInfo = mapViewInfo;
		this.mapZoom = mapViewInfo.mapZoom;
		initBackView();
		mMapView = (MapView) findViewById(R.id.bmapView);
		mBaiduMap = mMapView.getMap();
		// 隐藏地图自带的控件
		for (int i = 1; i < mMapView.getChildCount(); ++i) {
			View tmpView = mMapView.getChildAt(i);
			// The loop starts at index 1, so the first child of the map view is always left
			// visible; only zoom controls, images and relative layouts after it are hidden.
			if (tmpView instanceof ZoomControls || tmpView instanceof ImageView
					|| tmpView instanceof RelativeLayout) {
				tmpView.setVisibility(View.INVISIBLE);
			}
		}

		// 初始化poi搜索
		mPoiSearch = PoiSearch.newInstance();
		// Both search objects report back to this activity; only the POI detail callback does
		// anything.
		mPoiSearch.setOnGetPoiSearchResultListener(this);

		// 初始化建议搜索模块，注册建议搜索事件监听
		mSuggestionSearch = SuggestionSearch.newInstance();
		mSuggestionSearch.setOnGetSuggestionResultListener(this);

		// With location on, overlays are drawn later from the first fix; otherwise they are drawn
		// right away from the coordinates already in mapViewInfo.
		if (mapViewInfo.openLocation) {
			// 开启定位
			OpenMapViewLocation();
		} else {
			// 初始化覆盖物
			initMapViewControl();
		}

		// Tapping empty map closes the popup; POI taps return false and are left unhandled.
		mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

			/**
			 * 地图内 Poi 被点击时会调用的方法
			 */
			@Override
			public boolean onMapPoiClick(MapPoi arg0) {
				return false;
			}

			/**
			 * 地图单击事件回调函数
			 *
			 * @param point
			 *            点击的地理坐标
			 */
			@Override
			public void onMapClick(LatLng point) {
				System.out.println(String.format("BaiduMap-onMap-lat=%f,lon=%f", point.latitude,
						point.longitude));
				mBaiduMap.hideInfoWindow();

			}
		});
		mBaiduMap.setOnMarkerClickListener(markerClickListener);
		mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
			/**
			 * 地图状态改变开始
			 */
			public void onMapStatusChangeStart(MapStatus mapStatus) {
				System.out.println("BaiduMap is onMapStatusChangeStart !!!!");
			}

			/**
			 * 地图状态变化结束
			 */
			public void onMapStatusChangeFinish(MapStatus mapStatus) {
				System.out.println("BaiduMap is onMapStatusChangeFinish !!!!");
				// Keeps the shared zoom in step with pinch and button zooming so later
				// MapViewCenter calls do not jump back to an old zoom.
				mapZoom = mapStatus.zoom;
			}

			/**
			 * 地图状态变化中 *
			 */
			public void onMapStatusChange(MapStatus mapStatus) {
				System.out.println("BaiduMap is onMapStatusChange !!!!");
			}
		});
		// Buttons are wired last; each id is optional, so layouts may include any subset.
		BindControls();
	}

	/**
	 * 初始化地图控件
	 */
	private void initMapViewControl() {
		// Clearing first keeps a second call, such as the one after a location fix, from stacking
		// duplicate markers and routes.
		mBaiduMap.clear();
		// 将地图中心锁定到用户选择的城市
		if (mapViewInfo.centerLng != null) {
			// Centres at the stored zoom; with no centre given, the map keeps its current
			// position.
			MapViewCenter(mapViewInfo.centerLng);
		}
		// 附近停车场
		if (mapViewInfo.showAreaCarstop) {
			// The lot search uses the centre point if set, otherwise the destination.
			GetNearCarStop(mapViewInfo.centerLng == null ? mapViewInfo.endLng : mapViewInfo.centerLng);
		}
		// 显示路线
		if (mapViewInfo.showCarstopLine) {
			// The route runs from startLng to endLng, and the destination gets its own marker
			// carrying carstopInfo so tapping it opens the type 2 popup.
			initMapRoute(mapViewInfo.startLng, mapViewInfo.endLng);
			setCustomerMarker(mapViewInfo.endLng, R.drawable.icon_dinweizhongdian,
					mapViewInfo.carstopInfo);
		} else {
			// Without a route, a plain lot icon marks the centre and carries no bundle, so
			// clicking it only hides the popup.
			setCustomerMarker(mapViewInfo.centerLng, R.drawable.icon_shanjiadinwei, null);
		}
		// 高度调整
		if (mapViewInfo.mapWidth > 0 && mapViewInfo.mapHeight > 0) {
			ViewGroup.LayoutParams params = mMapView.getLayoutParams();
			// Height is derived from the configured width/height ratio; both must be positive,
			// otherwise the layout height is left as declared.
			params.height = ScreenUtils.GetItemHeight(getApplicationContext(), 0, 1, mapViewInfo.mapWidth,
					mapViewInfo.mapHeight);
			System.out.println(TAG + "-height=" + params.height);
			mMapView.setLayoutParams(params);
		}

		// 显示car窗口
		if (mapViewInfo.showCarstopWindow) {
			CompanyLoginInfo carstopInfo = mapViewInfo.carstopInfo;
			// The lift is the 40dp offset divided by the configured zoom and rounded: at 80px for
			// 40dp and zoom 16, the popup rises 5px; type 2 hides the jump row.
			SetCarStopWindows(carstopInfo, mapViewInfo.centerLng, Math.round(ScreenUtils.dip2px(this, 40.0f)
					/ mapViewInfo.mapZoom), 2);// 这里设置车安特泊位提示
		}
		// 地图加载完毕
		loadMapFinish();
	}

	private void MapViewCenter(LatLng centerLatLng) {
		// Builds an absolute map status, so it replaces any zoom the map had with the shared
		// mapZoom value.
		MapStatus mMapStatus = new MapStatus.Builder().target(centerLatLng).zoom(mapZoom).build();
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
		mBaiduMap.setMapStatus(mMapStatusUpdate);
	}

	/**
	 * All buttons share clickListener, which tells them apart by view id.
	 */
	private void BindControls() {
		View layout_zoom_in = findViewById(R.id.layout_zoom_in);
		if (layout_zoom_in != null) {
			layout_zoom_in.setOnClickListener(clickListener);
		}
		View layout_zoom_out = findViewById(R.id.layout_zoom_out);
		if (layout_zoom_out != null) {
			layout_zoom_out.setOnClickListener(clickListener);
		}

		View layout_location_now = findViewById(R.id.layout_location_now);
		if (layout_location_now != null) {
			layout_location_now.setOnClickListener(clickListener);
		}

		View layout_btn_know = findViewById(R.id.layout_btn_know);
		if (layout_btn_know != null) {
			layout_btn_know.setOnClickListener(clickListener);
		}

		View layout_navigation = findViewById(R.id.layout_navigation);
		if (layout_navigation != null) {
			layout_navigation.setOnClickListener(clickListener);
		}

	}

	// 开启地图定位
	private void OpenMapViewLocation() {
		// Shows the locating indicator; loadMapFinish hides it again.
		if (findViewById(R.id.layout_location) != null) {
			findViewById(R.id.layout_location).setVisibility(View.VISIBLE);
		}
		// 开启定位图层
		mBaiduMap.setMyLocationEnabled(true);
		// Reset so the next fix is treated as the first and re-runs the one-time handling.
		isFirstLoc = true;
		// 定位初始化
		if (mLocClient == null) {
			// The client and its listener are created only once per activity; later calls reuse
			// them and only restart them if stopped.
			mLocClient = new LocationClient(BaseMapView.this);
			mLocClient.registerLocationListener(new MyLocationListenner());
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);// 打开gps
			option.setCoorType("bd09ll"); // 设置坐标类型
			// A 1000 ms scan span makes the client deliver a fix every second until stopped, not a
			// single fix.
			option.setScanSpan(1000);
			option.setAddrType("all");
			mLocClient.setLocOption(option);
		}
		// 打开定位
		if (!mLocClient.isStarted()) {
			// Starting only when stopped avoids restarting a running client.
			mLocClient.start();
		}
	}

	private void initMapRoute(LatLng stLng, LatLng enLng) {
		mSearch = RoutePlanSearch.newInstance();
		mSearch.setOnGetRoutePlanResultListener(getRoutePlanResultListener);
		PlanNode stNode = PlanNode.withLocation(stLng);
		PlanNode enNode = PlanNode.withLocation(enLng);
		// Asynchronous; the result arrives in getRoutePlanResultListener, which draws the route
		// overlay.
		mSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode).to(enNode));
	}

	/**
	 * 清除所有Overlay
	 *
	 * @param view
	 */
	public void clearOverlay(View view) {
		// Removes every overlay, including markers, routes and the location layer data; the view
		// argument is ignored.
		mBaiduMap.clear();
	}

	/**
	 * 重置地图
	 *
	 * @param view
	 */
	public void resetOverlay(View view) {
		// Resetting is the same as clearing.
		clearOverlay(null);
	}

	@Override
	public void onPause() {
		// mMapView is null before initMapView runs and after ClearMapView, so map lifecycle calls
		// are skipped then.
		if (mMapView != null) {
			mMapView.onPause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		// Forwards resume to the map view so it redraws after the activity returns.
		if (mMapView != null) {
			mMapView.onResume();
		}
		super.onResume();
	}

	/**
	 * Destroys the map view at most once; the null assignment makes later calls no-ops.
	 */
	protected void ClearMapView() {
		if (mMapView != null) {
			mMapView.onDestroy();
			mMapView = null;
		}
	}

	@Override
	protected void onDestroy() {
		try {
			// 退出时销毁定位
			if (mLocClient != null) {
				mLocClient.stop();
			}
			// 关闭定位图层
			if (mBaiduMap != null) {
				mBaiduMap.setMyLocationEnabled(false);
				// ClearMapView destroys the map and nulls mMapView, which makes
				// MyLocationListenner ignore fixes that still arrive.
				ClearMapView();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	/**
	 * 定位SDK监听函数
	 */
	public class MyLocationListenner implements BDLocationListener {
		/**
		 * Runs on every fix from the one-second scan, not just the first.
		 */
		@Override
		public void onReceiveLocation(BDLocation location) {
			// map view 销毁后不在处理新接收的位置
			if (location == null || mMapView == null)
				return;
			// The heading is fixed at 100 degrees rather than taken from the fix.
			MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
			// 此处设置开发者获取到的方向信息，顺时针0-360
					.direction(100).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
			// Pushes the fix to the location layer; it is drawn only while that layer is enabled.
			mBaiduMap.setMyLocationData(locData);
			// 地图更改后，中心点出现飘移，则重新绘制上客点
			if (locationLng != null) {
				// A position saved on the first fix is drawn as the start marker on the next fix
				// and then cleared, so the marker is placed once.
				setCustomerMarker(locationLng, R.drawable.icon_qidian2, null);
				locationLng = null;
			}

			// Later fixes skip this block until a location request sets isFirstLoc again.
			if (isFirstLoc) {
				isFirstLoc = false;
				// The location layer is switched off after the first fix, but the client keeps
				// running, so later fixes still reach this method.
				if (mapViewInfo.openLocation) {
					// 定位完成后关闭定位
					mBaiduMap.setMyLocationEnabled(false);
					// The first fix also becomes the app-wide location and city, with the city
					// code looked up from the city name.
					application.setBdLocation(location);
					String cityCode = ZQFactory.Instance().CreateAddress(BaseMapView.this)
							.GetCityCode(location.getCity());
					application.CityCode = cityCode;
					application.CityName = location.getCity();
					locationLng = new LatLng(location.getLatitude(), location.getLongitude());
					if (mapViewInfo.showCarstopLine) {
						// 当绘制路线的时候以定位位置为开始位置
						mapViewInfo.startLng = locationLng;
						// With a route shown, the fix becomes the route start and the whole
						// overlay set is redrawn from it.
						initMapViewControl();
					} else {
						// Without a route, the map centres on the fix and, if enabled, reloads
						// nearby lots around it.
						MapViewCenter(locationLng);
						if (mapViewInfo.showAreaCarstop) {
							setLocationBaiduMap(locationLng);
						}
					}
				} else {
					// 定位完成后关闭定位
					mBaiduMap.setMyLocationEnabled(false);
					mapViewInfo.startLng = new LatLng(location.getLatitude(), location.getLongitude());
					// When the screen did not request location, which happens when the locate-now
					// button started it, the fix is stored as the start and the whole map setup
					// runs again.
					initMapView(mapViewInfo);
				}
			}
		}
	}

	private void setLocationBaiduMap(LatLng latLng) {
		// Hides the locating indicator and clears old overlays before the new lot search
		// repopulates them.
		loadMapFinish();// 关闭加载
		mBaiduMap.clear();// 清除添加的覆盖物
		if (mapViewInfo.showAreaCarstop) {
			GetNearCarStop(latLng);
		}
	}

	/**
	 * Swaps the locating indicator for the bottom bar and zoom and locate-now controls; each view
	 * is optional.
	 */
	private void loadMapFinish() {
		if (findViewById(R.id.layout_location) != null) {
			findViewById(R.id.layout_location).setVisibility(View.GONE);
		}
		if (findViewById(R.id.layout_bottom) != null) {
			findViewById(R.id.layout_bottom).setVisibility(View.VISIBLE);
		}
		if (findViewById(R.id.layout_zoom) != null) {
			findViewById(R.id.layout_zoom).setVisibility(View.VISIBLE);
		}
		if (findViewById(R.id.layout_location_now) != null) {
			findViewById(R.id.layout_location_now).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 获取普通BitmapDescriptor
	 * 
	 * @param imgRes
	 * @param carCount
	 *            口袋车泊位数量
	 * @param layoutWidth
	 * @param layoutHeight
	 * @return
	 */
	@SuppressLint("InflateParams")
	private BitmapDescriptor GetNormalBitmapDescriptor(int imgRes, int carCount, int layoutWidth,
			int layoutHeight) {
		// The layout is inflated without a parent, so it has no real size until getBitmap measures
		// it.
		RelativeLayout tmpLayout = (RelativeLayout) inflater.inflate(R.layout.item_count_layout, null);
		RelativeLayout my_relation = (RelativeLayout) tmpLayout.findViewById(R.id.my_relation);
		ImageView item_img = (ImageView) tmpLayout.findViewById(R.id.item_img);
		TextView item_tv_count = (TextView) tmpLayout.findViewById(R.id.item_tv_count);
		item_img.setImageResource(imgRes);
		// 设置口袋车泊位计数
		if (carCount >= 0) {
			// A negative count leaves the count text as the layout declares it; callers pass -1
			// for icons without a number.
			item_tv_count.setText(String.valueOf(carCount));
		}
		// 若设置宽高数字，则调整图片
		if (layoutWidth > 0 && layoutHeight > 0) {
			// Width and height are applied only when both are positive; callers pass 0,0 to keep
			// the layout size.
			ViewGroup.LayoutParams params = my_relation.getLayoutParams();
			params.width = layoutWidth;
			params.height = layoutHeight;
			my_relation.setLayoutParams(params);
		}
		// The view is rendered once to a bitmap; the marker keeps that image and does not follow
		// later view changes.
		BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(getBitmap(my_relation));
		return bd;
	}

	/**
	 * 弹出停车场窗口
	 * 
	 * @param markerInfo
	 * @param ll
	 * @param pointY
	 * @param type
	 */
	@SuppressLint("InflateParams")
	private void SetCarStopWindows(final CompanyLoginInfo markerInfo, final LatLng ll, int pointY, int type) {
		InfoWindow mInfoWindow = null;
		// Nothing is shown without lot info or a position.
		if (markerInfo == null || ll == null)
			return;

		RelativeLayout marker_layout = (RelativeLayout) inflater.inflate(R.layout.marker_layout, null);
		RelativeLayout item_layout_jump = (RelativeLayout) marker_layout.findViewById(R.id.item_layout_jump);
		RelativeLayout item_left = (RelativeLayout) marker_layout.findViewById(R.id.item_left);
		TextView item_tv_name = (TextView) marker_layout.findViewById(R.id.item_tv_name);
		TextView item_tv_price = (TextView) marker_layout.findViewById(R.id.item_tv_price);
		ImageView item_img = (ImageView) marker_layout.findViewById(R.id.item_img);// property1

		// Type 2 popups, for the destination or centre lot, hide the jump-to-route row; other
		// types show it.
		if (type == 2) {
			// 当是定位点的时候隐藏车安特车位信息
			item_layout_jump.setVisibility(View.GONE);
		} else {
			item_layout_jump.setVisibility(View.VISIBLE);
		}
		marker_layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		SerarNearByProviderResult serar = markerInfo.getSerarNearByProviderResult();
		// 设置图标
		int property1 = StringUtils.SafeInt(serar.getProperty1(), 0);
		// The parking kind sets the icon; any value other than 1, 2 or 3, including a missing one
		// parsed as 0, hides it.
		if (property1 == 1)// 1:路天 2:路边3:室内
		{
			item_img.setImageResource(R.drawable.icon_lutian);
		} else if (property1 == 2) {
			item_img.setImageResource(R.drawable.icon_lubian);
		} else if (property1 == 3) {
			item_img.setImageResource(R.drawable.icon_shinei);
		} else {
			item_img.setVisibility(View.GONE);
		}

		item_tv_name.setText(serar.getProviderName());
		// Only validated lots show a price line; others show the blank placeholder instead.
		if (serar.isValidated()) {
			marker_layout.findViewById(R.id.item_tv_blank).setVisibility(View.GONE);
			item_tv_price.setVisibility(View.VISIBLE);
			StringBuffer sb = new StringBuffer();
			// A price that parses above 0 is shown with its unit; a missing or zero price shows
			// the free label.
			if (StringUtils.SafeDouble(serar.getPirce(), 0) > 0) {
				sb.append(String.format("费用:%s", serar.getPirce())).append(serar.getUnit());
			} else
				sb.append("免费");
			ProviderStock stock = markerInfo.getProviderStock();
			if (stock != null) {
				// Remaining spaces show only when stock data exists; a count of 0 or less shows
				// the full label.
				int remailCount = StringUtils.SafeInt(stock.getRemainCount(), 0);
				if (remailCount > 0) {
					sb.append(" 剩余车位:").append(remailCount).toString();
				} else
					sb.append(" 车位已满");
			}
			item_tv_price.setText(sb.toString());
		} else {
			marker_layout.findViewById(R.id.item_tv_blank).setVisibility(View.VISIBLE);
			item_tv_price.setVisibility(View.GONE);
		}
		// The provider id on the jump row lets clickListener open the route screen for that lot.
		item_layout_jump.setTag(R.id.OBJ, markerInfo.getSerarNearByProviderResult().getProviderId());
		item_layout_jump.setOnClickListener(clickListener);

		// The left area carries the provider id for the detail screen and also the marker position
		// under the TYPE tag.
		item_left.setTag(R.id.OBJ, markerInfo.getSerarNearByProviderResult().getProviderId());
		item_left.setTag(R.id.TYPE, ll);
		item_left.setOnClickListener(clickListener);

		LatLng llInfo = null;
		if (mBaiduMap.getProjection() != null) {
			// 转换为屏幕坐标后上移
			Point p = mBaiduMap.getProjection().toScreenLocation(ll);
			// The point is moved up on screen by pointY pixels: a marker at screen y 500 with
			// pointY 80 anchors the popup at y 420.
			p.y -= pointY;// 调整信息框高度
			llInfo = mBaiduMap.getProjection().fromScreenLocation(p);
		} else {
			// Without a projection, the popup is moved a fixed 0.0015 degrees of latitude north
			// instead.
			llInfo = new LatLng(ll.latitude + 0.0015, ll.longitude);
		}

		// Showing a new info window replaces any open one.
		mInfoWindow = new InfoWindow(marker_layout, llInfo, 0);
		mBaiduMap.showInfoWindow(mInfoWindow);
	}

	/**
	 * 获取附近停车场
	 * 
	 * @param latLng
	 */
	@SuppressLint("InflateParams")
	private void GetNearCarStop(LatLng latLng) {
		// A null position skips the request entirely.
		if (latLng != null) {
			// The app-wide city code is used unless the screen configured its own.
			String areaId = application.CityCode;// 获取到当前城市
			if (!TextUtils.isEmpty(mapViewInfo.cityCode)) {
				areaId = mapViewInfo.cityCode;
			}
			String serviceType = "2";
			CarAuntDao.GetInstance(null).GetCompanyList(BaseMapView.this, areaId, serviceType,
					String.valueOf(latLng.latitude), String.valueOf(latLng.longitude), null,
					new ZQHttpRestClient.IHttpResult<CompanyListResult>() {
						public void onHttpSuccess(CompanyListResult listResult) {
							// An empty or missing list shows a dismissible no-lots dialog, but
							// only when no route is shown, so route screens stay quiet.
							if (listResult == null || listResult.getResult() == null
									|| listResult.getResult().size() == 0) {
								if (!mapViewInfo.showCarstopLine) {
									final MyAlertDialog dialog = new MyAlertDialog(BaseMapView.this);
									dialog.setCancelable(true);
									dialog.setCanceledOnTouchOutside(true);
									dialog.setMessage(getResources().getString(R.string.str_no_carstop));
									dialog.setNegativeButton(getResources().getString(R.string.str_know),
											new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													dialog.dismiss();
												}
											});
									dialog.show();
								}
								return;
							}

							OverlayOptions option = null;
							BitmapDescriptor bd = null;
							// Each lot gets one marker; the icon depends on validation, booking
							// support and remaining stock.
							for (CompanyLoginInfo info : listResult.getResult()) {
								SerarNearByProviderResult serar = info.getSerarNearByProviderResult();
								ProviderStock stock = info.getProviderStock();
								int stockCount = stock == null ? 0 : StringUtils.SafeInt(stock.getRemainCount(),
										0);
								// The count is capped at 99 so it fits the badge: a stock of 150
								// displays as 99.
								if (stockCount >= 99) {
									stockCount = 99;
								}
								// Unvalidated lots get the plain icon without a number, whatever
								// their stock.
								if (!serar.isValidated()) {
									bd = GetNormalBitmapDescriptor(R.drawable.icon_shanjiadinwei, -1, 0, 0);
								} else {
									// 是否支持预定
									if (serar.isAllowBook()) {
										// Bookable lots with free spaces use the booking layout
										// with the count; bookable lots with none get the grey
										// icon showing 0.
										if (stockCount > 0) {
											RelativeLayout yudingLayout = (RelativeLayout) inflater.inflate(
													R.layout.item_count_yuding_layout, null);
											RelativeLayout my_relation = (RelativeLayout) yudingLayout
													.findViewById(R.id.my_relation);
											TextView item_tv_count_yuding = (TextView) yudingLayout
													.findViewById(R.id.item_tv_count);
											item_tv_count_yuding.setText(String.valueOf(stockCount));
											bd = BitmapDescriptorFactory.fromBitmap(getBitmap(my_relation));
										} else {
											// 显示灰色图标 和数字
											bd = GetNormalBitmapDescriptor(R.drawable.icon_shanjiadinwei2,
													stockCount, 0, 0);
										}
									} else {
										// Non-bookable lots with spaces get the grey icon with the
										// count; with none, the plain icon without a number.
										if (stockCount > 0) {
											// 显示灰色图标 和数字
											bd = GetNormalBitmapDescriptor(R.drawable.icon_shanjiadinwei2,
													stockCount, 0, 0);
										} else {
											// 显示正常图标，不显示计数
											bd = GetNormalBitmapDescriptor(R.drawable.icon_shanjiadinwei, -1,
													0, 0);
										}
									}
								}
								// Unparsable coordinates fall back to 0.
								LatLng latLng = new LatLng(StringUtils.SafeDouble(serar.getLat(), 0),
										StringUtils.SafeDouble(serar.getLon(), 0));
								option = new MarkerOptions().position(latLng).icon(bd);
								// The bundle stores the lot info and type 1, which the marker
								// click handler reads to open the full popup.
								try {
									Marker marker = (Marker) mBaiduMap.addOverlay(option);
									Bundle bundle = new Bundle();
									bundle.putSerializable("info", info);
									bundle.putInt("type", 1);
									marker.setExtraInfo(bundle);
								} catch (Exception e) {
									e.printStackTrace();
									// If adding one marker throws, the loop returns and the
									// remaining lots are not drawn.
									return;
								}
							}
						}
					});

		}
	}

	@Override
	public void onGetSuggestionResult(SuggestionResult res) {

	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
		// Any search error gives a not-found toast; otherwise the POI name and address are shown.
		if (result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, result.getName() + ": " + result.getAddress(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onGetPoiResult(PoiResult result) {

	}

	private BitmapDescriptor getStartMarkerView() {
		// Same badge layout as the other markers, with the start icon and no count, used as the
		// route start marker.
		RelativeLayout tmpLayout = (RelativeLayout) inflater.inflate(R.layout.item_count_layout, null);
		RelativeLayout my_relation = (RelativeLayout) tmpLayout.findViewById(R.id.my_relation);
		ImageView item_img = (ImageView) tmpLayout.findViewById(R.id.item_img);
		item_img.setImageResource(R.drawable.icon_qidian2);
		return BitmapDescriptorFactory.fromBitmap(getBitmap(my_relation));
	}

	@SuppressLint("InflateParams")
	private void setCustomerMarker(LatLng latLng, int imgRes, CompanyLoginInfo info) {
		// Draws a single custom icon marker at the given position.
		RelativeLayout tmpLayout = (RelativeLayout) inflater.inflate(R.layout.item_count_layout, null);
		RelativeLayout my_relation = (RelativeLayout) tmpLayout.findViewById(R.id.my_relation);
		ImageView item_img = (ImageView) tmpLayout.findViewById(R.id.item_img);
		item_img.setImageResource(imgRes);

		BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(getBitmap(my_relation));
		// zIndex 99 keeps this marker above the lot markers.
		OverlayOptions option = new MarkerOptions().position(latLng).icon(bd).zIndex(99);
		try {
			Marker marker = (Marker) mBaiduMap.addOverlay(option);
			// Only markers given lot info get a type 2 bundle; without one, a click just hides the
			// popup.
			if (info != null) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("info", info);
				bundle.putInt("type", 2);
				marker.setExtraInfo(bundle);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Renders a detached view into a bitmap using its natural size.
	 */
	public static Bitmap getBitmap(View view) {
		int width = 0, height = 0;
		// UNSPECIFIED specs let the view take whatever size its content needs.
		width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(width, height);
		// Layout must follow measure, or the view has no size to draw.
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		// The returned bitmap is the view's drawing cache.
		view.buildDrawingCache();
		Bitmap bitmap = view.getDrawingCache();
		return bitmap;
	}

	/**
	 * Route overlay with custom start and end icons and line colour.
	 */
	private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

		public MyDrivingRouteOverlay(BaiduMap baiduMap) {
			super(baiduMap);
		}

		/**
		 * The start icon uses the same badge layout as the map markers.
		 */
		@Override
		public BitmapDescriptor getStartMarker() {
			return getStartMarkerView();
		}

		@Override
		public BitmapDescriptor getTerminalMarker() {
			// The terminal icon comes from the tran drawable, while setCustomerMarker draws the
			// destination marker with its lot info.
			return BitmapDescriptorFactory.fromResource(R.drawable.tran);
		}

		@Override
		public boolean onRouteNodeClick(int i) {
			return false;
		}

		// 颜色
		@Override
		public int getLineColor() {
			return getResources().getColor(R.color.blue_3);
		}
	}

	// 路线显示
	OnGetRoutePlanResultListener getRoutePlanResultListener = new OnGetRoutePlanResultListener() {
		public void onGetWalkingRouteResult(WalkingRouteResult result) {
			// 步行路线规划
		}

		public void onGetTransitRouteResult(TransitRouteResult result) {
			// 公交换成
		}

		public void onGetDrivingRouteResult(DrivingRouteResult result) {
			// 驾车路线规划
			if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
				// Any error, including null results, stops here with a not-found toast.
				Toast.makeText(getApplicationContext(), "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
				return;
			}
			if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
				// 起终点模糊，获取建议列表
			} else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				// Only the first planned route line is drawn.
				DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap);
				overlay.setData(result.getRouteLines().get(0));
				overlay.addToMap();
			}
		}
	};
	// 最近一次定位的位置，收到下次定位时在此绘制起点标记
	private LatLng locationLng = null;
	/**
	 * One handler for zoom, locate-now, popup and navigation buttons, selected by view id.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.layout_zoom_out) {
				mBaiduMap.hideInfoWindow();
				// 缩小
				float zoomLevel = mBaiduMap.getMapStatus().zoom;
				// Zoom out runs only above level 4; at 4 or below the button is disabled and a
				// toast shown.
				if (zoomLevel > 4) {
					// Stores the level before zooming; onMapStatusChangeFinish then records the
					// new level.
					mapZoom = zoomLevel;
					mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomOut());
					findViewById(R.id.layout_zoom_in).setEnabled(true);
				} else {
					findViewById(R.id.layout_zoom_out).setEnabled(false);
					Toast.makeText(getApplicationContext(), "已经缩至最小！", 0).show();
				}
			} else if (id == R.id.layout_zoom_in) {
				mBaiduMap.hideInfoWindow();
				// 放大
				float zoomLevel = mBaiduMap.getMapStatus().zoom;
				// Zoom in runs at 18 or below, so one step past 18 is allowed before the button is
				// disabled.
				if (zoomLevel <= 18) {
					mapZoom = zoomLevel;
					mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomIn());
					findViewById(R.id.layout_zoom_out).setEnabled(true);
				} else {
					Toast.makeText(getApplicationContext(), "已经放至最大！", 0).show();
					findViewById(R.id.layout_zoom_in).setEnabled(false);
				}
			} else if (id == R.id.layout_location_now) {
				// Shows the locating indicator again while a new fix is awaited.
				if (findViewById(R.id.layout_location) != null) {
					findViewById(R.id.layout_location).setVisibility(View.VISIBLE);
				}
				// 当前定位
				if (mapViewInfo.openLocation) {
					// 开启定位图层
					mBaiduMap.setMyLocationEnabled(true);
					// Re-arms first-fix handling so the new fix re-centres or reloads lots.
					isFirstLoc = true;
					// 打开定位
					if (mLocClient != null && !mLocClient.isStarted()) {
						// The client may not exist if location was never opened; starting is
						// skipped then.
						mLocClient.start();
					}
				} else {
					// When the screen was not set up for location, this creates and starts the
					// client; its first fix then re-runs initMapView.
					OpenMapViewLocation();
				}
			} else if (id == R.id.item_left) {
				// 跳转到停车场详情
				IntentUtil.ShowCarStopDetailActivity(BaseMapView.this, v.getTag(R.id.OBJ).toString());
			} else if (id == R.id.item_layout_jump) {
				// 跳转到新界面中绘制路线
				String providerId = StringUtils.SafeString(v.getTag(R.id.OBJ));
				// The provider id comes from the popup's jump row tag set in SetCarStopWindows.
				IntentUtil.ShowCarStopLineActivity(BaseMapView.this, providerId);
			} else if (id == R.id.layout_btn_know) {
				// Resets the error text and hides the location-error panel.
				TextView layout_tv_error = (TextView) findViewById(R.id.layout_tv_error);
				layout_tv_error.setText(getResources().getString(R.string.str_location_error));
				findViewById(R.id.layout_location_error).setVisibility(View.GONE);
			} else if (id == R.id.layout_navigation) {
				// Navigation runs from the stored start to end; both must be set by now.
				launchNavigator(true, mapViewInfo.startLng, mapViewInfo.endLng);
			}
		}
	};

	/**
	 * 百度导航
	 */
	public void launchNavigator(boolean isGPSNav, LatLng startLng, LatLng endLng) {
		// Both positions are read here, so neither may be null.
		System.out.print("start-lat=" + startLng.latitude + ";start-long=" + startLng.longitude + ";end-lat="
				+ endLng.latitude + ";end-long=" + endLng.longitude);
		// Empty names are passed for both points; the activity is started from the callback, not
		// here.
		BaiduNaviManager.getInstance().launchNavigator(this, // 上下文
				startLng.latitude, // 起点纬度
				startLng.longitude, // 起点经度
				"", // 起点名称
				endLng.latitude, // 终点纬度
				endLng.longitude, // 终点经度
				"", // 终点名称
				2, // 算路方式
				isGPSNav, // 真实GPS导航
				1, // 导航策略
				new BaiduNaviManager.OnStartNavigationListener() { // 跳转监听

					public void onJumpToNavigator(Bundle configParams) {
						// The navigator receives the SDK's config bundle unchanged.
						Intent intent = new Intent(BaseMapView.this, BNavigatorActivity.class);
						intent.putExtras(configParams);
						startActivity(intent);
					}

					public void onJumpToDownloader() {
					}
				});
	}

	/**
	 * Callbacks for engine start-up; they take no action.
	 */
	public BNaviEngineManager.NaviEngineInitListener mNaviEngineInitListener = new BNaviEngineManager.NaviEngineInitListener() {
		public void engineInitSuccess() {
			// 导航引擎初始化成功
		}

		public void engineInitStart() {
			// 导航引擎初始化开始
		}

		public void engineInitFail() {
			// 导航引擎初始化失败
		}

	};

	/**
	 * 授权并初始化GPS导航
	 */
	public void InitGPSNavigator() {
		// The engine gets the storage root from getSdcardDir, which may be null; the auth result
		// is only printed.
		BaiduNaviManager.getInstance().initEngine(this, getSdcardDir(), mNaviEngineInitListener,
				new LBSAuthManagerListener() {
					public void onAuthResult(int status, String msg) {
						String str = null;
						if (status == 0) {
							str = "key校验成功!";
						} else {
							str = "key校验失败, " + msg;
						}
						System.out.println(str);
					}
				});

	}

	public String getSdcardDir() {
		// Returns the external storage root only when storage is mounted, otherwise null.
		if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
			return Environment.getExternalStorageDirectory().toString();
		}
		return null;
	}
}
