/* Stand-in for the AndEngine GLES1 engine, which no registry serves: it runs the game logic and draws nothing. */
package org.anddev.andengine.audio;

/** A sound or music that plays until it is paused or stopped, and tells whether it plays. */
public abstract class BaseAudioEntity {
	private boolean mPlaying;
	private boolean mLooping;

	public void play() {
		this.mPlaying = true;
	}

	public void resume() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void stop() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}
}
