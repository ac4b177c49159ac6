package com.dradador.crazyhighwaydash.customs;

import com.dradador.crazyhighwaydash.Main;
import com.dradador.crazyhighwaydash.scenes.GameScene;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Track {

	private MySprite track;
	private Scene scene;
	private float pY;
	private boolean detach = false;
	
	public Track(){
		TextureRegion trackTexture = Main.stripRegion;
		track = new MySprite(0, 0, trackTexture){
			
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				
				// Once the strip is more than 400 below the camera centre it is moved above the
				// highest strip, so a few strips make an endless road.
				if(Main.camera.getCenterY()+400 < getY()){	//If this track strip has move out of player's sight then it's time to recycle it
					detach = true;
					setPosition(240-track.getWidth()/2, GameScene.trackY-this.getHeight()-100);
					// Lowers the shared top edge so the next recycled or new strip lands directly
					// above this one.
					GameScene.trackY -= this.getHeight();
				}
				
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		
		// Centres the strip on a 480-wide screen.
		track.setPosition(240-track.getWidth()/2, GameScene.trackY-track.getHeight()-100);	//Place this strip above the previously placed one
		GameScene.trackY -= track.getHeight();	//Subtract it for continuous track texture map
	}
	
	public void addToScene(Scene scene){
		this.scene = scene;
		scene.attachChild(track);
	}
	
	public boolean canDetach(){
		return detach;
	}
	
	public MySprite getTrack(){
		return this.track;
	}
		
}
