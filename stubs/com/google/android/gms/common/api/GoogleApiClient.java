/* Stand-in for Google Play Games services, which no registry serves: it signs nobody in and keeps the leaderboards on this device. */
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {
	private boolean mConnected;

	private GoogleApiClient() {
	}

	/**
	 * Instantly connected; the library connects asynchronously.
	 */
	public void connect() {
		this.mConnected = true;
	}

	public void disconnect() {
		this.mConnected = false;
	}

	public boolean isConnected() {
		return this.mConnected;
	}

	public static final class Builder {
		public Builder(final Context pContext) {
		}

		public Builder addApi(final Api pApi) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient();
		}
	}
}
