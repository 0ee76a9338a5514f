/*
 * Runs VerConfig.loadGameVersion with the activity it was built with once SdkManager.init reports
 * ready, which is after init has read the SDK's game version setting.
 */
package com.tortenor.activity;

import android.app.Activity;

import com.tortenor.config.VerConfig;
import com.valretia.sdk.core.SdkManager;

/**
 * Loads the game version once the SDK is ready, as its value may come from the SDK.
 */
public class SdkInitCallback implements SdkManager.InitCallback {
	
	private final Activity mActivity;
	
	public SdkInitCallback(Activity activity) {
		mActivity = activity;
	}
	
	@Override
	public void onInitialized() {
		VerConfig.loadGameVersion(mActivity);
	}
}
