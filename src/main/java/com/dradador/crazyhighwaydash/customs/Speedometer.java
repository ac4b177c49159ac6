package com.dradador.crazyhighwaydash.customs;

import com.dradador.crazyhighwaydash.Main;
import com.dradador.crazyhighwaydash.scenes.GameScene;

import java.text.DecimalFormat;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.text.ChangeableText;

public class Speedometer {

		private MySprite speedometerBG;
		private MySprite speedometerNeedle;
		private ChangeableText speedometerDigitalSpeed; //Display the speed
		public static float speed;
		
		public Speedometer(){
			speed = 0;
			// Deep copies keep this speedometer's regions separate from the shared ones in Main.
			speedometerBG = new MySprite(0, 0, Main.speedometerRegion.deepCopy());	//Initialize Simple Bitmap
			
			//Initialize Animating Needle
			speedometerNeedle = new MySprite(0, 0, Main.speedometerNeedleRegion.deepCopy()){
				
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					
					float baseAngle = 180;
					// Speed is stored negative, so subtracting 180 and scaling by 0.15 turns the
					// needle clockwise as the car speeds up; a speed of -600 gives -(180-90) = -90
					// degrees.
					float currentAngle = -(float) (baseAngle+GameScene.currentPlayerSpeed*0.15);	//Calculate needle angle according to car's speed
					speedometerNeedle.setRotation(currentAngle);	//Rotate the needle to match the car's speed
					super.onManagedUpdate(pSecondsElapsed);
				}
			};
			
			speedometerBG.setPosition(5,700);
			speedometerNeedle.setPosition(5,700);
			
			speedometerDigitalSpeed = new ChangeableText(10, 100, Main.textFont, "", 30) {	//Initialize Digital Speed Display
				
				DecimalFormat df = new DecimalFormat("#");
				
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					
					// Speed is negated because the car's speed is stored as a negative value; -105
					// shows as 10mph.
					float mph = -GameScene.currentPlayerSpeed
							/ 10.5f;	//Convert the car's speed to the displayed mph value
					// Static copy of the last shown value, shared by every Speedometer instance.
					speed = mph;
					// Recentred every frame because the text width changes with the number of
					// digits.
					speedometerDigitalSpeed.setPosition(50 - (getWidth() / 2),
							760);

					this.setText(df.format(mph) + "mph");	//Convert the speed to String and format it

					super.onManagedUpdate(pSecondsElapsed);
				}
			};
			speedometerDigitalSpeed.setScale(0.5f);
		}
		
		public void addToScene(HUD hud){
			hud.attachChild(speedometerBG);
			hud.attachChild(speedometerNeedle);
			hud.attachChild(speedometerDigitalSpeed);
		}
}
