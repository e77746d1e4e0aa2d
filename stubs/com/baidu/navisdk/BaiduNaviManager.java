// Stand-in for the Baidu navigator: plans the straight-line route and hands its guidance (extra "guidance") to the navigator screen.
package com.baidu.navisdk;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.Locale;

public class BaiduNaviManager {
    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();
    private static final String[] HEADINGS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reports start and then success at once, without loading any engine, and ignores the path and
     * auth listener, unlike Baidu's, which initialises the navigation engine.
     */
    public void initEngine(Activity activity, String sdcardRootPath,
            BNaviEngineManager.NaviEngineInitListener initListener, LBSAuthManagerListener authListener) {
        initListener.engineInitStart();
        initListener.engineInitSuccess();
    }

    /**
     * Opens no navigator and ignores calcMode, isGPSNav and strategy, unlike Baidu's;
     * onJumpToDownloader is never called.
     */
    public void launchNavigator(Activity activity, double startLat, double startLng, String startName,
            double endLat, double endLng, String endName, int calcMode, boolean isGPSNav, int strategy,
            OnStartNavigationListener listener) {
        LatLng from = new LatLng(startLat, startLng);
        LatLng to = new LatLng(endLat, endLng);
        DrivingRouteLine line = new DrivingRouteLine(from, to);
        double bearing = Math.toDegrees(Math.atan2((endLng - startLng) * Math.cos(Math.toRadians(startLat)),
                endLat - startLat));
        double km = line.getDistance() / 1000.0;
        Bundle params = new Bundle();
        params.putString("guidance", String.format(Locale.CHINA, "%s → %s\n全程%.1f公里，约%d分钟\n向%s行驶%.1f公里，到达终点",
                TextUtils.isEmpty(startName) ? from : startName, TextUtils.isEmpty(endName) ? to : endName, km,
                (line.getDuration() + 59) / 60, HEADINGS[(int) Math.round((bearing + 360) / 45) % 8], km));
        listener.onJumpToNavigator(params);
    }

    public interface OnStartNavigationListener {
        void onJumpToNavigator(Bundle configParams);

        void onJumpToDownloader();
    }
}
