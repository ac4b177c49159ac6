package com.dradador.crazyhighwaydash.customs;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;

/**
 * The area of the leaderboard screen that its entries would scroll in.
 */
public class ShapeScrollContainer extends Rectangle {

	/**
	 * It draws as a plain Rectangle of pWidth x pHeight at pX, pY.
	 */
	public ShapeScrollContainer(float pX, float pY, float pWidth, float pHeight,
			Scene.IOnSceneTouchListener pTouchListener) {
		super(pX, pY, pWidth, pHeight);
	}
}
