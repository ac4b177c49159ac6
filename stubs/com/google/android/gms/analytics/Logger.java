/* Stand-in for Google Analytics, which no registry serves: it sends nothing, and its trackers keep the hits sent to them. */
package com.google.android.gms.analytics;

public interface Logger {
	interface LogLevel {
		int VERBOSE = 0;
		int INFO = 1;
		int WARNING = 2;
		int ERROR = 3;
	}

	void setLogLevel(int pLogLevel);
}
