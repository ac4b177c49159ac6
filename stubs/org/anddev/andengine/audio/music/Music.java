/* Stand-in for the AndEngine GLES1 engine, which no registry serves: it runs the game logic and draws nothing. */
package org.anddev.andengine.audio.music;

import org.anddev.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
}
