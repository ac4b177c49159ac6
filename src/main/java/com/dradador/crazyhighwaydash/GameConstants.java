/*
 * Shared constants: the 480 by 800 camera size, the text of a share message and the name of a
 * preferences file; as interface fields they are all implicitly public, static and final.
 */
package com.dradador.crazyhighwaydash;

public interface GameConstants {
	static final int CAMERA_WIDTH = 480;
	static final int CAMERA_HEIGHT = 800;
	
	static String EMAIL_SUBJECT = "Crazy Taxi Dash";
	static String EMAIL_MESSAGE = " playing \"Crazy Taxi Dash\" on Android. \nhttps://play.google.com/store/apps/details?id=com.example.taxigame";
	
	static final String PREFS_NAME = "DataFile";
}
