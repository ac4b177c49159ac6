/* Stand-in for the AndEngine GLES1 engine, which no registry serves: it runs the game logic and draws nothing. */
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/** Makes a music from an audio asset, which must exist. */
public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext,
			final String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Music();
	}
}
