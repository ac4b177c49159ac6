/*
 * Builds the car-selection screen. run() reads the saved coin total and works out how many cars
 * are unlocked. It then assembles a new scene with a dimmed road backdrop, the current car and its
 * bio, coin counts and four buttons. All state is static and shared between run() and the
 * anonymous touch handlers, and each call to run() replaces the previous scene. The next and
 * previous buttons cycle an index over six cars and show a lock overlay on locked ones. The play
 * button either shows a dialog or starts the game with the chosen index.
 */
package com.dradador.crazyhighwaydash.scenes;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dradador.crazyhighwaydash.Main;
import com.dradador.crazyhighwaydash.customs.House;
import com.dradador.crazyhighwaydash.customs.MySprite;
import com.dradador.crazyhighwaydash.customs.Track;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class ShopScene {

	private static Scene scene;
	private static LayoutGameActivity context;

	private static Scene adScene;
	private static Scene howScene;
	private static boolean isAdOn = false;
	private static boolean isHowOn = false;

	private static Rectangle cameraPos;

	/**
	 * Zero-based index (0 to 5) of the car on display. The arrow buttons wrap it, and the
	 * requirement text and play button read it.
	 */
	private static int currentCarIndex;

	/**
	 * Count of unlocked cars from getLockedIndex, from 1 to 6. Any index at or above it is locked:
	 * 1500 coins gives 3, so indices 0 to 2 are playable.
	 */
	private static int carLockedIndex;

	static MySprite carLock, currentCar, currentCarBio;

	public static ChangeableText coinsText;

	public static void load(LayoutGameActivity in_context) {
		context = in_context;
	}

	public static Scene run() {

		carLockedIndex = getLockedIndex();

		// Starts on the highest unlocked car. carLockedIndex is at least 1, so this is at least 0.
		currentCarIndex = carLockedIndex - 1;

		scene = new Scene();

		scene.setBackground(new SpriteBackground(new Sprite(0, 0,
				Main.bgRegion)));

		Main.sceneName = "Shop";

		if (Main.slowCarSound.isPlaying())
			Main.slowCarSound.pause();

		// The shared GameScene positions are reset before the Track and House objects below are
		// created.
		GameScene.houseRY = 800;
		GameScene.houseLY = 800;
		GameScene.trackY = 800;

		for (int i = 0; i < 11; i++) {
			Track temp = new Track();
			temp.addToScene(scene);
		}

		for (int i = 0; i < 10; i++) {
			House temp = new House(1);
			temp.addToScene(scene);

			temp = new House(2);
			temp.addToScene(scene);
		}

		// Semi-transparent black rectangle over the whole 480x800 screen dims the road behind the
		// menu.
		Rectangle blurr = new Rectangle(0, 0, 480, 800);
		blurr.setColor(0, 0, 0, 0.4f);
		scene.attachChild(blurr);

		final ChangeableText title = new ChangeableText(90, 300, Main.textFont,
				"Choose Car");
		// Centred on the 480-wide screen with x = 240 - width / 2. The same pattern is used for
		// the other centred items.
		title.setPosition(240 - title.getWidth() / 2, 140);
		title.setScale(1.3f);
		scene.attachChild(title);

		currentCar = new MySprite(0, 0,
				Main.playerRegion[currentCarIndex].deepCopy());
		currentCar
				.setPosition(240 - currentCar.getWidth() / 2, title.getY() + 160);

		// The lock is created but not attached here, because the starting car is always unlocked.
		carLock = new MySprite(0, 0, Main.carLockRegion.deepCopy());
		carLock.setPosition(240 - carLock.getWidth() / 2, title.getY() + 140);

		currentCarBio = new MySprite(0, 0,
				Main.carBioRegion[currentCarIndex].deepCopy());

		currentCarBio.setPosition(240 - currentCarBio.getWidth() / 2, 440);

		scene.attachChild(currentCarBio);
		scene.attachChild(currentCar);

		// coins text
		final AnimatedSprite coinIcon = new AnimatedSprite(100, 243,
				Main.coinRegion.deepCopy());
		coinIcon.stopAnimation(0);
		scene.attachChild(coinIcon);

		// The last argument reserves room for 10 characters of coin count.
		coinsText = new ChangeableText(0, 0, Main.textFont,
				GameScene.totalCoinsNum + "", 10);
		coinsText.setPosition(125, 230);
		scene.attachChild(coinsText);
		coinsText.setScale(0.75f);

		// coins req text
		final ChangeableText coinsReqText = new ChangeableText(0, 0,
				Main.textFont, "Req: " + getReqCoins(currentCarIndex), 10) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Recomputed every frame, so it follows the arrow buttons without explicit
				// updates. With carLockedIndex 2 and index 3 it reads "Req: 3000". Unlocked cars
				// show an empty string.
				if (currentCarIndex >= carLockedIndex)
					this.setText("Req: " + getReqCoins(currentCarIndex));
				else
					this.setText("");
				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		coinsReqText.setPosition(225, 230);
		scene.attachChild(coinsReqText);
		coinsReqText.setScale(0.75f);

		// next
		final MySprite btnNext = new MySprite(0, 0,
				Main.btnNextRegion.deepCopy()) {

			private boolean down = false;

			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// The down flag means an up event only counts as a tap if the press began on this
				// button.
				if (event.isActionDown()) {
					down = true;
				} else if (down && event.isActionUp()) {

					down = false;

					if (Main.soundOn)
						Main.sTap.play();

					currentCarIndex += 1;

					// Wraps 5 back to 0, so playerRegion and carBioRegion must hold at least six
					// entries.
					if (currentCarIndex > 5)
						currentCarIndex = 0;

					// The old car and bio sprites are detached and replaced by fresh copies at the
					// same layout positions.
					scene.detachChild(currentCar);
					currentCar = new MySprite(0, 0,
							Main.playerRegion[currentCarIndex].deepCopy());
					currentCar.setPosition(240 - currentCar.getWidth() / 2,
							title.getY() + 160);
					scene.attachChild(currentCar);

					scene.detachChild(currentCarBio);
					currentCarBio = new MySprite(0, 0,
							Main.carBioRegion[currentCarIndex].deepCopy());
					currentCarBio.setPosition(
							240 - currentCarBio.getWidth() / 2, 440);
					scene.attachChild(currentCarBio);

					// Detaching first avoids attaching carLock twice. Re-attaching makes it the
					// last child, so it draws over the car and bio just added.
					if (currentCarIndex >= carLockedIndex) {
						scene.detachChild(carLock);
						scene.attachChild(carLock);
					} else
						scene.detachChild(carLock);
				}

				return true;
			}
		};

		btnNext.setPosition(325, currentCar.getY());
		scene.attachChild(btnNext);

		scene.registerTouchArea(btnNext);

		// previous
		final MySprite btnPrevious = new MySprite(0, 0,
				Main.btnPreviousRegion.deepCopy()) {

			private boolean down = false;

			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (event.isActionDown()) {
					down = true;
				} else if (down && event.isActionUp()) {

					down = false;

					if (Main.soundOn)
						Main.sTap.play();

					currentCarIndex -= 1;

					// Mirrors the next button: 0 wraps to 5.
					if (currentCarIndex < 0)
						currentCarIndex = 5;

					scene.detachChild(currentCar);
					currentCar = new MySprite(0, 0,
							Main.playerRegion[currentCarIndex].deepCopy());
					currentCar.setPosition(240 - currentCar.getWidth() / 2,
							title.getY() + 160);
					scene.attachChild(currentCar);

					scene.detachChild(currentCarBio);
					currentCarBio = new MySprite(0, 0,
							Main.carBioRegion[currentCarIndex].deepCopy());
					currentCarBio.setPosition(
							240 - currentCarBio.getWidth() / 2, 440);
					scene.attachChild(currentCarBio);

					if (currentCarIndex >= carLockedIndex) {
						scene.detachChild(carLock);
						scene.attachChild(carLock);
					} else
						scene.detachChild(carLock);
				}

				return true;
			}
		};

		btnPrevious.setPosition(100, currentCar.getY());
		scene.attachChild(btnPrevious);

		scene.registerTouchArea(btnPrevious);

		// play btn
		final MySprite btnPlay = new MySprite(0, 0, Main.btnPlayRegion) {

			private boolean down = false;

			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (event.isActionDown()) {
					this.setColor(0.7f, 0.7f, 0.7f);
					down = true;
				} else if (down && event.isActionUp()) {
					this.setColor(1, 1, 1);
					down = false;

					// Locked car: an AlertDialog must be built on the Android UI thread, so it is
					// posted through runOnUiThread. The OK button only dismisses it.
					if (currentCarIndex >= carLockedIndex) {
						{
							Main.myInstance.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									AlertDialog.Builder alert = new AlertDialog.Builder(
											Main.myInstance);

									alert.setTitle("Not enough coins to unlock car!");
									alert.setMessage("Please play with other available car(s) to earn more coins.");

									alert.setPositiveButton(
											"OK",
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
												}
											});

									alert.show();
								}
							});
						}
					} else {

						if (Main.soundOn)
							Main.sTap.play();

						// The chosen index is stored in Main before the game scene is built and
						// shown.
						Main.playerCarIndex = currentCarIndex;
						SceneManager.setScene(GameScene.run());
					}
				}

				return true;
			}
		};

		btnPlay.setPosition(240 - btnPlay.getWidth() / 2, currentCarBio.getY()
				+ currentCarBio.getHeight() + 20);
		scene.attachChild(btnPlay);
		scene.registerTouchArea(btnPlay);

		// free coins btn
		final MySprite btnFreeCoins = new MySprite(0, 0,
				Main.btnFreeCoinsRegion) {

			private boolean down = false;

			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (event.isActionDown()) {
					this.setColor(0.7f, 0.7f, 0.7f);
					down = true;
				} else if (down && event.isActionUp()) {
					this.setColor(1, 1, 1);
					down = false;

					// Only starts the video ad. No coins are added here, and the coin text is not
					// refreshed.
					Main.showVideoAd();

				}

				return true;
			}
		};

		btnFreeCoins.setPosition(240 - btnFreeCoins.getWidth() / 2,
				btnPlay.getY() + btnPlay.getHeight() + 20);
		scene.attachChild(btnFreeCoins);
		scene.registerTouchArea(btnFreeCoins);

		// Tiny invisible 2x2 rectangle centred at (240, 400). The camera chases it, which keeps
		// the view fixed on the 480x800 layout.
		cameraPos = new Rectangle(239, 399, 2, 2);
		cameraPos.setVisible(false);
		scene.attachChild(cameraPos);

		Main.camera.setChaseEntity(cameraPos);

		// Binding keeps later move and up events going to the area that got the down event, which
		// the down/up tap logic relies on.
		scene.setTouchAreaBindingEnabled(true);

		return scene;
	}

	private static int getLockedIndex() {

		// Also refreshes the shared GameScene coin total from the saved "coins" setting,
		// defaulting to 0.
		GameScene.totalCoinsNum = Main.settings.getInt("coins", 0);

		// The thresholds match getReqCoins: 499 coins gives 1 car, 500 gives 2 and 8000 or more
		// gives all 6. A car unlocks once the total reaches its price.
		int carNo = GameScene.totalCoinsNum < 500 ? 1
				: GameScene.totalCoinsNum < 1500 ? 2
						: GameScene.totalCoinsNum < 3000 ? 3
								: GameScene.totalCoinsNum < 5000 ? 4
										: GameScene.totalCoinsNum < 8000 ? 5
												: 6;

		return carNo;
	}

	/**
	 * Price of the car at an index, compared against the saved total by getLockedIndex. Indices
	 * outside 0 to 5 fall to the default of 10000.
	 */
	private static int getReqCoins(int index) {

		int coins = 0;

		switch (index) {
		case 0:
			coins = 0;
			break;

		case 1:
			coins = 500;
			break;

		case 2:
			coins = 1500;
			break;

		case 3:
			coins = 3000;
			break;

		case 4:
			coins = 5000;
			break;

		case 5:
			coins = 8000;
			break;

		default:
			coins = 10000;
		}

		return coins;
	}

	/**
	 * Returns to the menu by building a new menu scene. The shop's static state stays until the
	 * next run().
	 */
	public static void back() {
		SceneManager.setScene(MenuScene.run());
	}
}
