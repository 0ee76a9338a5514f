/*
 * Ties the SDK's debug mode to the device's log level for SSConfig.LOG_TAG, not to the build type.
 */
package com.valretia.sdk.core;

import android.util.Log;

import com.tortenor.config.SSConfig;

public class SdkConfig {
	
	/** The SDK's debug switch: whether SSConfig.LOG_TAG is loggable at DEBUG on the device. */
	public static boolean isDebug() {
		return Log.isLoggable(SSConfig.LOG_TAG, Log.DEBUG);
	}
}
