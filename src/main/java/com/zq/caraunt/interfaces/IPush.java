package com.zq.caraunt.interfaces;

import com.zq.caraunt.model.CommonResult;
import com.zq.caraunt.model.UserResult;
import com.zq.push.model.PushInfoResult;
import com.zq.push.model.PushServiceResult;

/**
 * 推送接口
 */
public interface IPush {

    /**
     * 是否关注发布链接
     */
    CommonResult AttentionPushLink(int Id);

    /**
     * 得到通知列表，是否打开
     */
    PushInfoResult GetList(int pageNumber);

    /**
     * 获取推送地址
     */
    PushServiceResult GetPushURL();
    /**
     * 打开或关闭通知
     */
    UserResult Switch(int op,int type,String userId);
}
