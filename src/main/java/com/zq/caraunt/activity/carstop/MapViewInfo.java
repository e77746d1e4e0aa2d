/*
 * Holds map display settings as public, directly changed fields: centre, start and end points,
 * display flags, zoom, map size, a CompanyLoginInfo car stop and a city code. The no-argument
 * constructor keeps the defaults: location and area car stops on, window and line off, zoom 17,
 * size 0, and the rest null. The other constructor sets every field.
 */
package com.zq.caraunt.activity.carstop;

import com.baidu.mapapi.model.LatLng;
import com.zq.caraunt.model.caraunt.CompanyLoginInfo;

public class MapViewInfo {
	public LatLng centerLng,startLng,endLng;
	public boolean openLocation =true , showAreaCarstop = true , showCarstopWindow = false, showCarstopLine = false;
	public float mapZoom = 17;
	public int mapWidth = 0,mapHeight = 0;
	public String cityCode = null;
	public CompanyLoginInfo carstopInfo = null;
	public MapViewInfo(){
		
	}
	public MapViewInfo(LatLng centerLng,LatLng startLng,LatLng endLng,
			boolean openLocation,boolean showAreaCarstop,boolean showCarstopWindow,
			boolean showCarstopLine,float mapZoom,int mapWidth,int mapHeight,CompanyLoginInfo carstopInfo,String cityCode){
		this.centerLng = centerLng;
		this.startLng = startLng;
		this.endLng = endLng;
		this.openLocation =openLocation;
		this.showAreaCarstop = showAreaCarstop;
		this.showCarstopWindow = showCarstopWindow;
		this.showCarstopLine = showCarstopLine;
		this.mapZoom = mapZoom;
		this.mapWidth = mapWidth;
		this.mapHeight = mapHeight;
		this.carstopInfo = carstopInfo;
		this.cityCode = cityCode;
	}
}
