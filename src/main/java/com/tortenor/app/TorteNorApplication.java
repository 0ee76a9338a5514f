/*
 * Sets up the whole process before any activity starts: release initialization outside debug mode,
 * version config loading, an optional native library, then payment agent application init.
 */
package com.tortenor.app;

import android.app.Application;

import com.tortenor.config.VerConfig;
import com.valretia.lib.LogUtil;
import com.valretia.lib.ReleaseInitializer;
import com.valretia.pay.SSPayAgent;

public class TorteNorApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		if(LogUtil.isDebug(this.getApplicationContext()) == false)
		{
			ReleaseInitializer.getInstance().init(this.getApplicationContext());
		}
		
		// Must run before the version check below, since it fills VerConfig.version from the
		// config.
		VerConfig.init(getApplicationContext());	

		if(VerConfig.version == VerConfig.FRUITSHOOT_VERSION.VER_CMGC)
		{
			// The native library is loaded only for the CMGC channel.
			System.loadLibrary("megjb");
		}		
		
		SSPayAgent.initApplication(this.getApplicationContext());
	}
}
