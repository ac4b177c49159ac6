/*
 * Drives the player's car: the constructor builds a sprite whose per-frame update steers from
 * Main.accX, keeps the car between fixed x bounds, and steps its vertical velocity toward topSpeed
 * while GameScene.tapped is set, or back toward GameScene.velY otherwise. Two invisible rectangles
 * follow the sprite each frame: an inset collider for hit tests and a follower the camera chases.
 * addToScene must run before stop(), because it attaches all three entities and stores the scene
 * that stop() uses. stop() freezes the car and shows the game-over screen on a later update.
 */
package com.dradador.crazyhighwaydash.customs;

import com.dradador.crazyhighwaydash.Main;
import com.dradador.crazyhighwaydash.scenes.GameScene;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;

public class Player {

	private MySprite player;
	private PhysicsHandler carHandler;
	private Rectangle collider, follower;
	private Scene scene;

	private boolean finished = false;
	public int speed;
	public int scoreIncrementer;

	public int topSpeed, handling, accelerator, decelerator;
	public int pedal;

	public Player() {
		topSpeed = getCarParam(Main.playerCarIndex, 0);
		handling = getCarParam(Main.playerCarIndex, 1);
		accelerator = getCarParam(Main.playerCarIndex, 2);
		decelerator = getCarParam(Main.playerCarIndex, 3);

		player = new MySprite(0, 0,
				Main.playerRegion[Main.playerCarIndex].deepCopy()) {

			private float velY = GameScene.velY;
			private boolean tapped = false;

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if (carHandler != null && !finished) {
					// Cars with handling of 100 or more tilt twice as far for the same tilt input.
					float angle = handling < 100 ? 1.5f : 3.0f;

					if (Main.accX >= 1) {
						carHandler.setVelocityX(Main.accX * handling);
						setRotation(Main.accX * angle);
					} else if (Main.accX < 1) {
						carHandler.setVelocityX(Main.accX * handling);
						setRotation(Main.accX * angle);
					} else {
						carHandler.setVelocityX(0);
						setRotation(0);
					}
				}

				// keep the car between the road edges
				if (!finished) {
					// Clamps against the road edges, e.g. x 350 with width 60 reaches 410, so x is
					// reset to 339.
					if ((getX() + getWidth()) >= 399) {
						setPosition(399 - this.getWidth(),
								getY());
						setRotation(0);
					} else if (getX() <= 82) {
						setPosition(82, getY());
						setRotation(0);
					}
				}

				// Upward speed is negative, so a scene speed of -760 against a topSpeed of -700
				// raises the cap to -760 and the car is never capped slower than the scene.
				if (GameScene.velY <= topSpeed) {
					topSpeed = (int) GameScene.velY;
				}

				if (tapped) {
					// pedal gates how often velY changes: with accelerator 2 it counts 0, 1, 2 and
					// then resets, so velY moves once every third frame.
					if (pedal < accelerator) {
						pedal++;
					} else {
						pedal = 0;
						// Accelerating makes velY more negative, then clamps it at topSpeed.
						if (velY > topSpeed) {
							if (velY > -850)
								velY -= 2;
							else
								velY -= 10;

							System.out.println("\n\n incrementing " + velY
									+ " \n\n\n");
						}
						if (velY < topSpeed) {
							velY = topSpeed;
						}
					}
				} else {

					if (pedal < decelerator) {
						pedal++;
					} else {
						pedal = 0;
						// Releasing moves velY back toward the scene speed in steps of 60, or 100
						// below -1000, e.g. -700 becomes -640, and then clamps it at
						// GameScene.velY.
						if (velY < GameScene.velY) {
							if (velY < -1000)
								velY += 100;
							else
								velY += 60;

							System.out
									.println("\n\n decrementing " + velY
											+ " \n\n\n");
						}
						if (velY >= GameScene.velY) {
							velY = GameScene.velY;
						}
					}
				}
				carHandler.setVelocityY(velY);

				GameScene.currentPlayerSpeed = velY;
				// The tap state is copied at the end of the frame, so a new tap affects velY from
				// the next frame.
				if (GameScene.tapped) {
					tapped = true;
				} else {
					tapped = false;
				}

				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		player.setPosition(240f - player.getWidth() / 2f,
				800 - player.getHeight() - 150);

		// Inset 5 pixels on every side so hits register only on the car's inner area.
		collider = new Rectangle(player.getX() + 5, player.getY() + 5,
				player.getWidth() - 10, player.getHeight() - 10) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				setPosition(player.getX() + 5, player.getY() + 5);
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		collider.setVisible(false);

		carHandler = new PhysicsHandler(player);
		player.registerUpdateHandler(carHandler);

		// camera chase target kept at a fixed offset ahead of the car
		final float dist = player.getY() - 400 + 1;
		follower = new Rectangle(239, player.getY()
				- dist, 2,
				2) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				setPosition(239, player.getY() - dist);
				Main.camera.updateChaseEntity();
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		follower.setVisible(false);

		carHandler.setVelocityY(GameScene.velY);
	}

	/**
	 * Each car index maps to top speed, handling, acceleration and deceleration, requested with
	 * i from 0 to 3. An unknown index or i returns 0.
	 */
	private int getCarParam(int playerCarIndex, int i) {
		int topSpeed = 0, handling = 0, acceleration = 0, deceleration = 0;
		switch (playerCarIndex) {
		case 0:
			topSpeed = -700;
			handling = 60;
			acceleration = 2;
			deceleration = 4;
			break;
		case 1:
			topSpeed = -720;
			handling = 90;
			acceleration = 2;
			deceleration = 2;
			break;
		case 2:
			topSpeed = -800;
			handling = 80;
			acceleration = 1;
			deceleration = 3;
			break;
		case 3:
			topSpeed = -750;
			handling = 70;
			acceleration = 2;
			deceleration = 1;
			break;
		case 4:
			topSpeed = -850;
			handling = 120;
			acceleration = 0;
			deceleration = 1;
			break;
		case 5:
			topSpeed = -950;
			handling = 90;
			acceleration = 0;
			deceleration = 0;
			break;
		}
		switch (i) {
		case 0:
			return topSpeed;
		case 1:
			return handling;
		case 2:
			return acceleration;
		case 3:
			return deceleration;
		}
		return 0;
	}

	public void addToScene(Scene scene) {
		this.scene = scene;
		scene.attachChild(player);
		scene.attachChild(follower);
		scene.attachChild(collider);
		// The camera chases the follower, not the car, so it stays ahead of the car by the fixed
		// offset.
		Main.camera.setChaseEntity(follower);
	}

	public void stop() {
		finished = true;
		GameScene.isGameOver = true;
		// Removing the physics handler stops all movement even though onManagedUpdate still sets
		// velocities.
		player.unregisterUpdateHandler(carHandler);
		if (Main.soundOn)
			Main.sBlast.play();
		// A zero-second timer defers showOver to the scene's next update, and it unregisters
		// itself so it fires once.
		scene.registerUpdateHandler(new TimerHandler(0, false,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						scene.unregisterUpdateHandler(pTimerHandler);
						GameScene.showOver();
					}
				}));
	}

	public Rectangle getCollider() {
		return collider;
	}

	public boolean isFinished() {
		return finished;
	}

	@SuppressWarnings("unused")
	private void spawnExplosion(float pX, float pY, Scene scene) {
		MySprite bang = new MySprite(pX, pY, Main.bangRegion);
		// Centres the explosion on the given point; the sprite then wobbles by 5 degrees and grows
		// from nothing to full size over 0.4 seconds.
		bang.setPosition(pX - bang.getWidth() / 2f, pY - bang.getHeight() / 2f);
		bang.registerEntityModifier(new SequenceEntityModifier(
				new RotationModifier(0.15f, 0, 5), new RotationModifier(0.2f,
						5, -5), new RotationModifier(0.15f, -5, 0)));
		bang.registerEntityModifier(new ScaleModifier(0.4f, 0, 1));
		scene.attachChild(bang);
	}

}
