/*
 * Writes debug messages to the Android log under SSConfig.LOG_TAG while a static switch is on.
 * isDebug reads the app's debuggable flag instead and never touches that switch.
 */
package com.valretia.lib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.tortenor.config.SSConfig;

/**
 * The debug log under SSConfig.LOG_TAG. It is on until setDebug(false) switches it off.
 */
public class LogUtil {
	
	private static boolean mDebug = true;
	
	/** Whether the app is a debuggable build. */
	public static boolean isDebug(Context context) {
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}
	
	public static void setDebug(boolean debug) {
		mDebug = debug;
	}
	
	public static void log(String msg) {
		if(mDebug)
		{
			Log.d(SSConfig.LOG_TAG, msg);
		}
	}
}
