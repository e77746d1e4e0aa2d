package com.zq.caraunt.interfaces;

import com.baidu.location.BDLocation;

/**
 * 定位事件监听
 */
public interface ILocationListener{

    /**
     * 返回定位结果
     */
    void onLocationResult(BDLocation location);

}
