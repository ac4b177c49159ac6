/* Stand-in for Google Play Games services, which no registry serves: it signs nobody in and keeps the leaderboards on this device. */
package com.google.android.gms.common.api;

public final class Api {
}
