/*
 * Holds string settings for store, ad, analytics, leaderboard and web links as static fields.
 * PUBLISHERNAME is the only final one, so every other field can be reassigned at runtime and a
 * reader sees whatever value was stored last.
 */
package com.dradador.crazyhighwaydash;

public class GameIDs {
	//PLAY STORE NAME
	public static final String PUBLISHERNAME = "Sample Publisher";
	public static String STORE_URL = "http://store.example";
	public static String DEVICE_ID_TEST_ADS = "";
	public static String ADMOB_FULLSCREEN_ID = "";
	public static String ADMOB_BANNER_ID = "";
	/**
	 * AnalyticsManager.getTracker passes this value to GoogleAnalytics.newTracker as the property
	 * ID.
	 */
	public static String GOOGLE_ANALYTICS_TRACKER = "YOUR_ANALYTICS_TRACKER_ID";
	public static String LEADERBOARD_ID = "YOUR_LEADERBOARD_ID";
	public static String ADCOLONY_APP_ID = "";
	public static String ADCOLONY_ZONE_ID = "";
	public static String FACEBOOK_URL = "http://facebook.example";
	public static String WEBSITE_URL = "http://website.example";
	public static String PRIVACY_POLICY_URL = "http://website.example/privacy";
	public static String JOCKEY_DASH_PACKAGE = "com.example.jockeydash";
}
