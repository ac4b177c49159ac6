/* Stand-in for the AndEngine GLES1 engine, which no registry serves: it runs the game logic and draws nothing. */
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/** Makes a sound from an audio asset, which must exist. */
public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext,
			final String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Sound();
	}
}
