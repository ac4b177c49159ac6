/*
 * Enemy car built from a randomly textured sprite and an invisible collider that stops the player
 * on contact. The car moves up at 260 pixels per second. Each frame it is recycled above
 * GameScene.lastEnemy once it falls below the view. From level 3 it may get a sideways velocity,
 * and it bounces between the road margins. When isStopped is set from outside, the car halts but
 * is still recycled, with a tighter gap.
 */
package com.dradador.crazyhighwaydash.customs;

import com.dradador.crazyhighwaydash.Main;
import com.dradador.crazyhighwaydash.scenes.GameScene;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.MathUtils;

public class Enemy {
	public boolean isStopped;
	public float originalX;
	private float newX;
	private Scene scene;
	private boolean isChangingLane = false;
	@SuppressWarnings("unused")
	private boolean finished = false;
	private boolean randomizePlus = false;
	private int randRange = 3;
	private boolean collided = false;
	private boolean detach = false;

	private MySprite enemy;
	private Rectangle collider;

	private PhysicsHandler carHandler;

	public Enemy(float pY, boolean gap, final Player player) {
		enemy = new MySprite(MathUtils.random(82, 350), pY, getRandomType()) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if (!isStopped) {
					// Same bottom-of-view test as the coins: camera centre plus half the 800 pixel
					// height.
					if ((Main.camera.getCenterY() + 400) < this.getY()) {
						detach = true;
						originalX = MathUtils.random(82, Main.CAMERA_WIDTH
								- this.getWidth() - 82);
						newX = originalX;
						// Gap above the last enemy is random from 80 to GameScene.maxEnemyDist,
						// plus this car's height.
						this.setPosition(originalX, GameScene.lastEnemy.getY()
								- this.getHeight()
								- MathUtils.random(80, GameScene.maxEnemyDist));
						GameScene.lastEnemy = Enemy.this;
					}

					// At level 4, randRange drops to 2 and each enemy rolls again, so the check
					// below succeeds half the time.
					if (GameScene.currentLevel == 4 && !randomizePlus) {
						randomizePlus = true;
						randRange = 2;
						isChangingLane = false;
					}
					
					// A lane-change velocity is rolled once per enemy at level 3, and once more
					// at level 4.
					if(GameScene.currentLevel >= 3 && !isChangingLane){
						isChangingLane = true;
						// With randRange 3 one roll in three gives the car a sideways speed; the
						// other rolls leave its X velocity unchanged.
						if (MathUtils.random(1, randRange) == 2){
							// Direction is chosen 50/50 and speed is 30 to 60 pixels per second.
							int rand2 = MathUtils.random(1, 2);
							if (rand2 == 1){
								carHandler.setVelocityX(-MathUtils.random(30, 60));
							}else{
							carHandler.setVelocityX(MathUtils.random(30, 60));
							}
						}
					}
					
					// Bounce between lane limits: with a car 60 wide the right limit is 338, so at
					// X 339 the velocity turns negative; the one pixel slack keeps a car sitting
					// exactly on a limit from flipping.
					if (isChangingLane && getX() <= 82 - 1){
						carHandler.setVelocityX(MathUtils.random(30, 60));
					}else if (isChangingLane && getX() >= Main.CAMERA_WIDTH
							- enemy.getWidth() - 82 + 1){
						carHandler.setVelocityX(-MathUtils.random(30, 60));
					}
				}else{
					// A stopped car is held in place, yet it can still be recycled when it leaves
					// the view.
					carHandler.setVelocityX(0.0f);
					carHandler.setVelocityY(0.0f);
					if ((Main.camera.getCenterY() + 400) < this.getY()) {
						detach = true;
						originalX = MathUtils.random(82, Main.CAMERA_WIDTH
								- this.getWidth() - 82);
						newX = originalX;
						this.setPosition(originalX, GameScene.lastEnemy.getY()
								- this.getHeight()
								- MathUtils.random(80, 160));
						GameScene.lastEnemy = Enemy.this;
					}
				}
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		// Replaces the initial random X with one that respects both 82 pixel margins for this
		// texture's width.
		enemy.setPosition(MathUtils.random(82, Main.CAMERA_WIDTH
				- enemy.getWidth() - 82), enemy.getY());

		collider = new Rectangle(enemy.getX() + 4, 4 + enemy.getY(),
				enemy.getWidth() - 8, enemy.getHeight() - 8) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				setPosition(enemy.getX() + 4, enemy.getY() + 4);
				if (!collided && !player.isFinished())
					// COLLISION
					if (this.collidesWith(player.getCollider())) {
						// Stop here
						player.stop();
					}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		collider.setVisible(false);

		carHandler = new PhysicsHandler(enemy);
		enemy.registerUpdateHandler(carHandler);
		// Negative Y velocity moves the car up the screen, the direction the camera scrolls.
		carHandler.setVelocityY(-260.0f);
	}

	public void addToScene(Scene scene) {
		this.scene = scene;
		scene.attachChild(enemy);
		scene.attachChild(collider);
	}
	
	public boolean canDetach() {
		return detach;
	}

	/**
	 * Picks one of eight enemy regions; the default branch runs only if the roll falls outside 1
	 * to 8.
	 */
	private TextureRegion getRandomType() {
		int rand = MathUtils.random(1, 8);
		TextureRegion type;
		switch (rand) {
		case 1:
			type = Main.enemy1Region;
			break;
		case 2:
			type = Main.enemy2Region;
			break;
		case 3:
			type = Main.enemy3Region;
			break;
		case 4:
			type = Main.enemy4Region;
			break;
		case 5:
			type = Main.enemy5Region;
			break;
		case 6:
			type = Main.enemy6Region;
			break;
		case 7:
			type = Main.enemy7Region;
			break;
		case 8:
			type = Main.enemy8Region;
			break;
		default:
			type = Main.enemy3Region;
			break;
		}
		return type;
	}

	public float getY() {
		return enemy.getY();
	}

	public MySprite getEnemy() {
		return enemy;
	}

	public Rectangle getCollider() {
		return collider;
	}
}
