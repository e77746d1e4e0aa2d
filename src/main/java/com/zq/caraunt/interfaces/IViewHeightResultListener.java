package com.zq.caraunt.interfaces;

/**
 * 高度监听回调
 */
public interface IViewHeightResultListener {
    //返回高度
    void ReturnViewHeight(int height);
}
