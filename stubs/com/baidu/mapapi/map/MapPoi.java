// Stand-in for the Baidu map POI handle (the stand-in map has no POIs).
package com.baidu.mapapi.map;

public class MapPoi {
}
