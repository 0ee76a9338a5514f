/*
 * Reads one of the app's manifest meta-data entries through the PackageManager and gives back its
 * text form.
 */
package com.valretia.lib.util.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The app's settings: the manifest's meta-data entries.
 */
public class ConfigReader {
	
	/** The value as a String, or null when the key is absent. */
	public static String getValue(Context context, String key) {
		Bundle metaData;
		try {
			// If the package can't be found, or the manifest has no meta-data, every key reads as
			// absent (null).
			metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
		// aapt stores "true" and numbers as such, so the value is read as an Object.
		Object value = metaData == null ? null : metaData.get(key);
		// toString turns a stored Boolean into "true" and an Integer 5 into "5".
		return value == null ? null : value.toString();
	}
}
