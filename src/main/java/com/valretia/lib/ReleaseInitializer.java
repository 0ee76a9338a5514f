/*
 * A single shared instance whose init turns LogUtil's log off for the rest of the process, unless
 * setDebug(true) turns it back on.
 */
package com.valretia.lib;

import android.content.Context;

/**
 * What a release build sets up at start: the debug log off.
 */
public class ReleaseInitializer {
	
	private static final ReleaseInitializer mInstance = new ReleaseInitializer();
	
	public static ReleaseInitializer getInstance() {
		return mInstance;
	}
	
	public void init(Context context) {
		LogUtil.setDebug(false);
	}
}
