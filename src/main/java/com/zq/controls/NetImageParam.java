/*
 * The value object that NetImageView.setImageUrl reads. It holds the image address, an optional
 * root prepended to addresses that have no "://", and drawable resource ids for the empty, failed
 * and loading states. The ids are 0 until they are set.
 */
package com.zq.controls;

/** 网络图片参数 */
public class NetImageParam {

    private String imgUrl;

    private String rootUrl;

    private int defaultImg;

    private int defaultLoadBG;

    public String getImgUrl() {
        return imgUrl;
    }

    /** 完整地址，或相对 rootUrl 的路径 */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getRootUrl() {
        return rootUrl;
    }

    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    public int getDefaultImg() {
        return defaultImg;
    }

    /** 地址为空或加载失败时显示 */
    public void setDefaultImg(int defaultImg) {
        this.defaultImg = defaultImg;
    }

    public int getDefaultLoadBG() {
        return defaultLoadBG;
    }

    /** 加载中显示（图片或颜色资源） */
    public void setDefaultLoadBG(int defaultLoadBG) {
        this.defaultLoadBG = defaultLoadBG;
    }
}
