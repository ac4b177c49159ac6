/*
 * Roadside scenery sprite placed on the left (side 1) or the right (any other side, flipped).
 * Houses on one side stack upward, with GameScene.houseLY or houseRY holding the current top edge
 * of that stack. A house that scrolls below the view is either given a new texture, when killed is
 * set, or moved to the top of its stack.
 */
package com.dradador.crazyhighwaydash.customs;

import com.dradador.crazyhighwaydash.Main;
import com.dradador.crazyhighwaydash.scenes.GameScene;

import org.anddev.andengine.entity.scene.Scene;

public class House {
	@SuppressWarnings("unused")
	private float pY;
	public boolean killed;
	private Scene scene;

	private boolean detach = false;

	public int themeIndex = 1;
	public int indexCount = 1;

	private MySprite house;
	private float pX;

	/**
	 * Left houses sit at X -4, right ones at 480 minus 90.
	 */
	public House(final int side) {
		if (side == 1)
			pX = -4;
		else
			pX = 480 - 90;
		house = new MySprite(0, 0, Main.treeRegion[themeIndex].deepCopy()) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if ((Main.camera.getCenterY() + 400) < this.getY()) {
					if (killed) {
						// Every second respawn advances the theme; the others use theme 0
						try {
							int tmpThemeIndex = 0;
							// Trace: indexCount 1 gives theme 0, then 2 advances themeIndex to 2;
							// this continues through 6, after which 7 wraps to 1, so themes 2 to 6
							// and 1 alternate with theme 0.
							if (indexCount % 2 == 0) {
								themeIndex = themeIndex + 1;
								if (themeIndex == 7)
								{
									themeIndex = 1;
								}
								tmpThemeIndex = themeIndex;
							}

							indexCount = indexCount + 1;
							killed = false;
							house.toggle(Main.treeRegion[tmpThemeIndex]
									.deepCopy());

							// The texture swap may reset the flip, so right-side houses are
							// flipped again.
							if (side == 2) {
								house.setFlippedHorizontal(true);
							}
							// Returning leaves the house in place and skips this frame's base
							// update; a later frame, with killed now false, moves it to the top of
							// the stack.
							return;
						} catch (Exception e) {
							e.printStackTrace();
							return;
						}

					} else {

						detach = true;

						if (side == 1) {
							// Stacks on top: with houseLY at 0 and a house 200 tall it goes to Y
							// -200 and houseLY becomes -200.
							this.setPosition(pX, GameScene.houseLY
									- this.getHeight());
							GameScene.houseLY -= this.getHeight();
						} else {
							this.setPosition(pX, GameScene.houseRY
									- this.getHeight());
							GameScene.houseRY -= this.getHeight();
						}

					}

				}
				super.onManagedUpdate(pSecondsElapsed);
			}

		};

		// Initial placement uses the same stacking rule, so houses built in order form a column
		// with no gaps.
		if (side == 1) {
			house.setPosition(pX, GameScene.houseLY - house.getHeight());
			GameScene.houseLY -= house.getHeight();
		} else {
			house.setPosition(pX, GameScene.houseRY - house.getHeight());
			GameScene.houseRY -= house.getHeight();
			house.setFlippedHorizontal(true);
		}

	}

	public void addToScene(Scene scene) {
		this.scene = scene;
		scene.attachChild(house);
	}
	
	public boolean canDetach() {
		return detach;
	}

	public MySprite getHouse() {
		return house;
	}
}
