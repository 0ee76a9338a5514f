/*
 * Counts launches and sums the time each activity class spends resumed, adding each amount to a
 * long in private SharedPreferences. Writes run on SdkService's worker, so SdkService.start and
 * init must come before any report. Because that worker has a single thread, two read-then-write
 * updates of one key never overlap.
 */
package com.valretia.sdk.analytics;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.valretia.lib.LogUtil;
import com.valretia.sdk.core.SdkService;

/**
 * Launch counts and the time spent on each page, kept on the device in the app's
 * SharedPreferences and written on SdkService's worker.
 */
public class Analytics {
	
	public static final String PREFS_NAME = "valretia_analytics";
	
	private static SharedPreferences mPrefs;
	
	public static void init(Context context) {
		mPrefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
	
	private static void add(final String key, final long value) {
		// The prefs are captured now, so a later init does not change where an already queued
		// write goes.
		final SharedPreferences prefs = mPrefs;
		SdkService.post(new Runnable() {
			@Override
			public void run() {
				long total = prefs.getLong(key, 0) + value;
				prefs.edit().putLong(key, total).commit();
				LogUtil.log("analytics: " + key + " = " + total);
			}
		});
	}
	
	public static class Launch {
		
		public static void report(Context context) {
			add("launch_count", 1);
		}
	}
	
	public static class PageTracker {
		
		private static final Map<String, Long> mResumedAt = new HashMap<String, Long>();
		
		public static void onResume(Context context) {
			// Keyed by class name, so two instances of one activity share an entry, and a second
			// resume restarts the timing.
			mResumedAt.put(context.getClass().getName(), SystemClock.elapsedRealtime());
		}
		
		/** Adds the milliseconds since onResume to the page's total. */
		public static void onPause(Context context) {
			String page = context.getClass().getName();
			// Removing the entry means a pause with no matching resume adds nothing. For example,
			// resumed at 1000 ms and paused at 6000 ms adds 5000 to page_time_<class>.
			Long resumedAt = mResumedAt.remove(page);
			if(resumedAt != null)
			{
				add("page_time_" + page, SystemClock.elapsedRealtime() - resumedAt);
			}
		}
	}
}
