/*
 * Keeps the SDK's game version from the manifest between init and release. init calls the callback
 * synchronously after reading the version, so the callback can already rely on getGameVersion.
 */
package com.valretia.sdk.core;

import android.app.Activity;

import com.valretia.lib.util.config.ConfigReader;

public class SdkManager {
	
	/** Told when the SDK is ready. */
	public interface InitCallback {
		void onInitialized();
	}
	
	private static String mGameVersion;
	
	/** Reads the SDK's game version from the setting SDK_GAME_VERSION, then tells the callback. */
	public static void init(Activity activity, InitCallback callback) {
		mGameVersion = ConfigReader.getValue(activity, "SDK_GAME_VERSION");
		callback.onInitialized();
	}
	
	/** Null or empty before init, after release, or when the setting is absent. */
	public static String getGameVersion() {
		return mGameVersion;
	}
	
	public static void release(Activity activity) {
		// Clears only the version, and a later init reads it again.
		mGameVersion = null;
	}
}
