/*
 * Lazily creates one shared factory and, on the first CreatePush call, one PushDao that every
 * later call returns as IPush.
 */
package com.zq.push.factory;

import com.zq.push.dao.IPush;
import com.zq.push.dao.impl.PushDao;

/** 类工厂 */
public class ETFactory {
	
	/** 内部实例 */
	private static ETFactory factory;
	
	/** 获取工厂实例 */
	public static ETFactory Instance(){
		if (factory == null)
			factory = new ETFactory();
		return factory;
	}

	/** 推送接口实现 */
	private PushDao pushDao;
	
	/** 创建推送接口 */
	public IPush CreatePush() {
		if (pushDao == null)
			pushDao = new PushDao();
		return pushDao;
	}
	
}
