package com.dradador.crazyhighwaydash.scenes;

import com.dradador.crazyhighwaydash.Main;

import org.anddev.andengine.entity.scene.Scene;

public class SceneManager {

	/**
	 * Shows the scene on Main's engine, in place of the one shown before.
	 */
	public static void setScene(Scene scene) {
		// This needs Main.myInstance, so it can only be used after Main.onCreate.
		Main.myInstance.getEngine().setScene(scene);
	}
}
