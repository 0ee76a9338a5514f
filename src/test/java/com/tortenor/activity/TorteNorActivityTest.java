/*
 * Checks what starting TorteNorActivity does. A full life should record one launch and the time
 * spent on the page. The game version, and with it the volume, should come from the settings that
 * VerConfig.version selects.
 */
package com.tortenor.activity;

import static com.tortenor.Settings.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import com.mgame.appleshoot.assets.Assets;
import com.tortenor.config.SSConfig;
import com.tortenor.config.VerConfig;
import com.tortenor.config.VerConfig.GameVersion;
import com.valretia.sdk.analytics.Analytics;
import com.valretia.sdk.core.SdkManager;

@RunWith(RobolectricTestRunner.class)
public class TorteNorActivityTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void lifecycleCountsTheLaunchAndTimesThePage() {
		// Set before the activity is built, so SdkConfig.isDebug answers true during its start and
		// the analytics log line can be found.
		ShadowLog.setLoggable(SSConfig.LOG_TAG, Log.DEBUG);
		ActivityController<TorteNorActivity> controller = Robolectric.buildActivity(TorteNorActivity.class).setup();
		// Advances Robolectric's clock by 5 s, and elapsedRealtime follows it, so the page time
		// should be at least 5000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		controller.pause().stop().destroy();

		// Read right after destroy, so the worker's queued writes must be finished by the time
		// destroy returns.
		SharedPreferences prefs = app.getSharedPreferences(Analytics.PREFS_NAME, Context.MODE_PRIVATE);
		assertEquals(1, prefs.getLong("launch_count", 0));
		assertTrue(prefs.getLong("page_time_" + TorteNorActivity.class.getName(), 0) >= 5000);
		assertTrue(ShadowLog.getLogsForTag(SSConfig.LOG_TAG).stream()
				.anyMatch(item -> item.msg.equals("analytics: launch_count = 1")));
		// After destroy the SDK's game version is expected to be null again.
		assertNull(SdkManager.getGameVersion());
	}

	@Test
	public void gameVersionSetsTheVolume() {
		set("SS_GAME_VERSION", "nv01");
		Robolectric.buildActivity(TorteNorActivity.class).setup();
		assertEquals(GameVersion.NV01, VerConfig.gameVersion);
		assertEquals(0.2f, Assets.volume, 0f);
	}

	@Test
	public void gameVersionComesFromTheSdkUnlessCmgcAndKeepsTheLastKnownOne() {
		set("SDK_GAME_VERSION", "DV01");
		set("SS_GAME_VERSION", "NV02");
		set("FRUITSHOOT_VERSION", "fruitshoot_letu");
		// VerConfig.init is rerun only after FRUITSHOOT_VERSION changes, because each new activity
		// reads the game version settings again.
		VerConfig.init(app);
		Robolectric.buildActivity(TorteNorActivity.class).setup();
		assertEquals(GameVersion.DV01, VerConfig.gameVersion);

		set("FRUITSHOOT_VERSION", "fruitshoot_cmgc");
		VerConfig.init(app);
		Robolectric.buildActivity(TorteNorActivity.class).setup();
		assertEquals(GameVersion.NV02, VerConfig.gameVersion);

		set("SS_GAME_VERSION", "NV03");
		Robolectric.buildActivity(TorteNorActivity.class).setup();
		set("SS_GAME_VERSION", "");
		Robolectric.buildActivity(TorteNorActivity.class).setup();
		assertEquals(GameVersion.NV02, VerConfig.gameVersion);
		assertEquals(0.2f, Assets.volume, 0f);
	}
}
