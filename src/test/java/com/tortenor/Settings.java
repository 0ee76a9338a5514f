/*
 * Lets a test change a manifest meta-data entry, which ConfigReader then reads back through the
 * PackageManager. Robolectric resets the app for each test, so a change lasts for one test only.
 */
package com.tortenor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

/** Changes the app's settings, the manifest's meta-data, as installed under Robolectric. */
public class Settings {

	public static void set(String key, String value) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString(key, value);
	}
}
