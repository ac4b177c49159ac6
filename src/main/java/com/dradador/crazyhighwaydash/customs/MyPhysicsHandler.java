/*
 * Runs the parent physics update in fixed time steps of 1/pStepsPerSecond and carries leftover
 * time to the next frame. At 60 steps a 0.04 second frame gives two steps and about 0.0067 seconds
 * carried over. A step count of zero makes the step length infinite, so the entity never moves.
 */
package com.dradador.crazyhighwaydash.customs;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.IEntity;

public class MyPhysicsHandler extends PhysicsHandler {

	private float mSecondsElapsedAccumulator;
	private final float mStepLength;

	public MyPhysicsHandler(IEntity pEntity, int pStepsPerSecond) {
		super(pEntity);
		this.mStepLength = 1f / pStepsPerSecond;
	}

	@Override
	public void onUpdate(float pSecondsElapsed, IEntity pEntity) {
		this.mSecondsElapsedAccumulator += pSecondsElapsed;
		while(this.mSecondsElapsedAccumulator >= this.mStepLength){
			super.onUpdate(this.mStepLength, pEntity);
			this.mSecondsElapsedAccumulator -= this.mStepLength;
		}

	}

}
