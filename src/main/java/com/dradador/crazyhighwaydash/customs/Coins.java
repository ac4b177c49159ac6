/*
 * Collectible coin made of an animated sprite and an invisible collider rectangle that follows it.
 * Each frame the sprite checks whether it has scrolled below the view; if so it is recycled to a
 * random X above GameScene.lastCoin and becomes the new lastCoin, so coins form a chain reused
 * without new allocation. The collider hides the coin and adds one to GameScene.coinsNum on its
 * first overlap with the player. addToScene must run before either entity is updated.
 */
package com.dradador.crazyhighwaydash.customs;

import com.dradador.crazyhighwaydash.Main;
import com.dradador.crazyhighwaydash.scenes.GameScene;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.MathUtils;

public class Coins {
	public float originalX;
	private float newX;
	private Scene scene;
	@SuppressWarnings("unused")
	private boolean finished = false;
	private boolean randomizePlus = false;
	private int randRange = 3;
	private boolean collided = false;
	private boolean detach = false;

	private AnimatedSprite coin;
	private Rectangle collider;

	private PhysicsHandler coinHandler;

	public Coins(final float pY, boolean gap, final Player player) {
		coin = new AnimatedSprite(MathUtils.random(82, 350), pY,
				Main.coinRegion) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Y grows downward and the view is 800 tall, so centre plus 400 is the bottom
				// edge: with the centre at 1000, a coin at Y 1401 is recycled.
				if (Main.camera.getCenterY() + 400 < this.getY()) {
					detach = true;
					originalX = MathUtils.random(82, Main.CAMERA_WIDTH
							- this.getWidth() - 82);
					// New Y sits a random 176 to 300 pixels above the top of the last coin, for
					// example lastCoin at 200, height 40 and a roll of 200 give -40.
					this.setPosition(originalX, GameScene.lastCoin.getY()
							- this.getHeight()
							- MathUtils.random(176, 60 * 5));
					GameScene.lastCoin = Coins.this;
					this.setVisible(true);
					// Clearing collided lets the recycled coin be collected again.
					Coins.this.collided = false;
				}
				super.onManagedUpdate(pSecondsElapsed);
			}

		};

		// An 82 pixel margin on each side keeps coins on the road: with a coin 40 wide the X range
		// is 82 to 358.
		originalX = MathUtils.random(82, Main.CAMERA_WIDTH - coin.getWidth()
				- 82);
		coin.setPosition(originalX, coin.getY());
		coin.animate(100);
		
		// Inset by 4 pixels on every side so only the inner part of the coin counts as a hit.
		collider = new Rectangle(coin.getX() + 4, coin.getY() + 4,
				coin.getWidth() - 8, coin.getHeight() - 8) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// The collider is a separate scene child, so it must be moved to the coin every
				// frame.
				setPosition(coin.getX() + 4, coin.getY() + 4);
				// The collided flag makes each pass of the coin count at most once.
				if (!collided && !player.isFinished())
					// COLLISION
					if (this.collidesWith(player.getCollider())) {
						collided = true;
						if (Main.soundOn)
							Main.sCoin.play();
						coin.setVisible(false);
						GameScene.coinsNum += 1;
					}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		collider.setVisible(false);

		coinHandler = new PhysicsHandler(coin);
		coin.registerUpdateHandler(coinHandler);
	}

	public void addToScene(Scene scene) {
		this.scene = scene;
		scene.attachChild(coin);
		scene.attachChild(collider);
	}
	
	public boolean canDetach() {
		return detach;
	}

	/**
	 * Picks one of five enemy regions; the default branch runs only if the roll falls outside 1 to
	 * 5.
	 */
	private TextureRegion getRandomType() {
		int rand = MathUtils.random(1, 5);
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
		default:
			type = Main.enemy5Region;
			break;
		}
		return type;
	}

	public float getY() {
		return coin.getY();
	}

	public AnimatedSprite getCoin() {
		return coin;
	}

	public Rectangle getCollider() {
		return collider;
	}
}
