/* Stand-in for Google Analytics, which no registry serves: it sends nothing, and its trackers keep the hits sent to them. */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
	protected static class HitBuilder<T extends HitBuilder<T>> {
		private final HashMap<String, String> mParams = new HashMap<String, String>();

		@SuppressWarnings("unchecked")
		protected T set(final String pName, final String pValue) {
			this.mParams.put(pName, pValue);
			return (T) this;
		}

		public Map<String, String> build() {
			return new HashMap<String, String>(this.mParams);
		}
	}

	public static class AppViewBuilder extends HitBuilder<AppViewBuilder> {
		public AppViewBuilder() {
			this.set("&t", "screenview");
		}
	}

	public static class EventBuilder extends HitBuilder<EventBuilder> {
		public EventBuilder() {
			this.set("&t", "event");
		}

		public EventBuilder setCategory(final String pCategory) {
			return this.set("&ec", pCategory);
		}

		public EventBuilder setAction(final String pAction) {
			return this.set("&ea", pAction);
		}

		public EventBuilder setLabel(final String pLabel) {
			return this.set("&el", pLabel);
		}

		public EventBuilder setValue(final long pValue) {
			return this.set("&ev", Long.toString(pValue));
		}
	}
}
