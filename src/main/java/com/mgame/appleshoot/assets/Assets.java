/*
 * Holds the game's sound volume, copied from VerConfig.volumeScale each time refreshVolume is
 * called.
 */
package com.mgame.appleshoot.assets;

import com.tortenor.config.VerConfig;

public class Assets {
	
	/** The volume that the game's sounds and music play at. */
	public static float volume = 1.0f;
	
	public static void refreshVolume() {
		volume = VerConfig.volumeScale;
	}
}
