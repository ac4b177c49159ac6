package com.dradador.crazyhighwaydash.customs;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A sprite whose texture region can be swapped after it is made.
 */
public class MySprite extends Sprite {

	public MySprite(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	/**
	 * Swaps the texture. The flip belongs to the region, so a new region shows unflipped.
	 */
	public void toggle(TextureRegion pTextureRegion) {
		mTextureRegion = pTextureRegion;
	}

	/**
	 * This flips the region itself, so every sprite sharing that region flips too.
	 */
	public void setFlippedHorizontal(boolean pFlippedHorizontal) {
		mTextureRegion.setFlippedHorizontal(pFlippedHorizontal);
	}
}
