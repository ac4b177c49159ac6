package com.dradador.crazyhighwaydash;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsManager {

	Activity activity;
	GoogleAnalytics analytics;
	Tracker tracker;

	public AnalyticsManager(Activity activity) {
		this.activity = activity;
		// The tracker is built here, and getTracker also sets the analytics field, so
		// startedActivity and endedActivity depend on the constructor having run getTracker first.
		tracker = getTracker();
	}

	public void startedActivity() {
		analytics.reportActivityStart(activity);
	}

	public void endedActivity() {
		analytics.reportActivityStop(activity);
	}

	/**
	 * Each call asks GoogleAnalytics for a new tracker and sets the analytics field again. It is
	 * synchronized, so two callers cannot interleave the setup.
	 */
	synchronized Tracker getTracker() {
		String PROPERTY_ID = GameIDs.GOOGLE_ANALYTICS_TRACKER;
		analytics = GoogleAnalytics.getInstance(activity);

		// Enable verbose logging
		analytics.getLogger().setLogLevel(com.google.android.gms.analytics.Logger.LogLevel.VERBOSE);

		// Time (in seconds) in which hits are held before they are sent.
		analytics.setLocalDispatchPeriod(30);

		// The property id comes from GameIDs.GOOGLE_ANALYTICS_TRACKER, so that value must hold a
		// real tracker id for any hits to be sent.
		Tracker t = analytics.newTracker(PROPERTY_ID);

		// Enable exception tracking
		t.enableExceptionReporting(true);

		// Enable Automatic Activity Tracking feature
		t.enableAutoActivityTracking(true);

		return t;
	}

	/**
	 * Track Screen views - Pass the screen name you want to track.
	 */
	public void trackScreen(String name) {
		// The screen name stays on the tracker, so later hits from this tracker carry it too until
		// it is set again.
		tracker.setScreenName(name);
		tracker.send(new HitBuilders.AppViewBuilder().build());
	}

	/**
	 * Track InApp Purchase events - Pass the purchase item name and category
	 * name you want to track.
	 */
	public void trackStorePurchase(String itemName, String category) {
		// Every purchase uses the fixed action "Purchase". The category and label come from the
		// caller.
		HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().setCategory(category).setAction("Purchase").setLabel(itemName);
		tracker.send(builder.build());
	}

	/**
	 * Track Button Click Event: Category = UI, Action = Button Click, Label =
	 * button name.
	 */
	public void trackButtonClickEvent(String name) {
		HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().setCategory("UI").setAction("Button Click").setLabel(name);

		// send event
		tracker.send(builder.build());
	}

	/**
	 * Trak Any Events: Here pass the Category name, Action name, Label name.
	 */
	public void trackEvent(String category, String actionName, String label) {
		HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().setCategory(category).setAction(actionName)
				.setLabel(label);

		// send event
		tracker.send(builder.build());
	}

	/**
	 * Trak Any Events: Here pass the Category name, Action name, Label name,
	 * value.
	 */
	public void trackEventValue(String category, String actionName, String label, long value) {
		// The value must be a long, so any fractional amount has to be rounded or scaled by the
		// caller first.
		HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().setCategory(category).setAction(actionName)
				.setLabel(label).setValue(value);

		// send event
		tracker.send(builder.build());
	}
}
