/*
 * Checks how the app's start and VerConfig.init turn FRUITSHOOT_VERSION and the other manifest
 * settings into VerConfig's version and flags. It also checks that the start leaves the debug log
 * off.
 */
package com.tortenor.app;

import static com.tortenor.Settings.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.tortenor.activity.TorteNorActivity;
import com.tortenor.config.SSConfig;
import com.tortenor.config.VerConfig;
import com.tortenor.config.VerConfig.FRUITSHOOT_VERSION;
import com.valretia.lib.LogUtil;

@RunWith(RobolectricTestRunner.class)
public class TorteNorApplicationTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void appStartsOnTheManifestsSettings() {
		assertTrue(app instanceof TorteNorApplication);
		// These values come from the manifest as shipped, with no setting changed.
		assertEquals(FRUITSHOOT_VERSION.VER_CMGC, VerConfig.version);
		assertTrue(VerConfig.mmBilling);
		assertFalse(VerConfig.serviceTelEnabled);
		assertTrue(VerConfig.containLimitDisplay);
		// A release build: the debug log is off.
		LogUtil.log("hidden");
		// The log is empty only if LogUtil's switch was already off when log was called.
		// ReleaseInitializer.init is the shown call that turns it off.
		assertTrue(ShadowLog.getLogsForTag(SSConfig.LOG_TAG).isEmpty());
		// Starting the activity afterwards is expected not to throw.
		Robolectric.buildActivity(TorteNorActivity.class).setup();
	}

	@Test
	public void versionIgnoresCaseAndAnUnknownOneKeepsTheFlags() {
		set("FRUITSHOOT_VERSION", "FruitShoot_DNPay");
		VerConfig.init(app);
		assertEquals(FRUITSHOOT_VERSION.VER_DNPAY, VerConfig.version);

		// Saved to show that an unknown name changes neither the version nor the flags that the
		// last known one set.
		boolean mmBilling = VerConfig.mmBilling;
		boolean serviceTel = VerConfig.serviceTelEnabled;
		set("FRUITSHOOT_VERSION", "fruitshoot_unknown");
		VerConfig.init(app);
		assertEquals(FRUITSHOOT_VERSION.VER_DNPAY, VerConfig.version);
		assertEquals(mmBilling, VerConfig.mmBilling);
		assertEquals(serviceTel, VerConfig.serviceTelEnabled);
	}

	@Test
	public void containLimitDisplayComesFromItsOwnSetting() {
		// The letu branch sets it off, but an absent CONTAIN_LIM_DIS gives true.
		set("FRUITSHOOT_VERSION", "fruitshoot_letu");
		VerConfig.init(app);
		assertTrue(VerConfig.containLimitDisplay);

		set("CONTAIN_LIM_DIS", "yes");
		VerConfig.init(app);
		assertFalse(VerConfig.containLimitDisplay);

		set("CONTAIN_LIM_DIS", "TRUE");
		VerConfig.init(app);
		assertTrue(VerConfig.containLimitDisplay);
	}
}
