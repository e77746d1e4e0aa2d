/*
 * An Application subclass whose onCreate only calls the framework method and adds no setup.
 */
package com.zq.push.utils;

import android.app.Application;

public class PushApplication extends Application {
	private final String TAG = "PushApplication";
	
	@Override  
	public void onCreate() { 
		super.onCreate();
	} 
}
