/*
 * Boots the app under Robolectric the way a launcher would. It looks up the launch activity from
 * the manifest instead of naming it, runs that activity through its whole life, and prints the log
 * output.
 */
package com.tortenor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.tortenor.config.SSConfig;

/**
 * Starts the app as the manifest gives it: the Application, then the launcher activity through
 * create, resume, pause and destroy, with the app's log on the console. README: how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Sends every log line to standard out. The next line makes LOG_TAG loggable at DEBUG, so
		// SdkConfig.isDebug answers true.
		ShadowLog.stream = System.out;
		ShadowLog.setLoggable(SSConfig.LOG_TAG, Log.DEBUG);
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws if the manifest's launcher is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Robolectric.buildActivity(launcher, launch).setup().pause().stop().destroy();
	}
}
