/* Stand-in for the AndEngine GLES1 engine, which no registry serves: it runs the game logic and draws nothing. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** A sprite sized by one tile of its region, stepping through the tiles while it animates. */
public class AnimatedSprite extends Sprite {
	private long mFrameMillis;
	private float mAnimationSeconds;
	private int mCurrentTileIndex;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public AnimatedSprite animate(final long pFrameDurationEach) {
		this.mFrameMillis = pFrameDurationEach;
		this.mAnimationSeconds = 0;
		return this;
	}

	public void stopAnimation(final int pTileIndex) {
		this.mFrameMillis = 0;
		this.mCurrentTileIndex = pTileIndex;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mFrameMillis > 0) {
			this.mAnimationSeconds += pSecondsElapsed;
			final int tileCount = ((TiledTextureRegion) this.mTextureRegion).getTileCount();
			// The tile index is kept only here; AndEngine also moves the region to that tile.
			this.mCurrentTileIndex = (int) (this.mAnimationSeconds * 1000 / this.mFrameMillis) % tileCount;
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
