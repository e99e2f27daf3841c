/*
 * Stand-in for the maker's analytics bridge. The analytics service is not rebuilt: an event is
 * logged.
 */
package com.jalreto.game.engine.thirdparty;

import android.util.Log;

public final class GoogleAnalytics {

	public static void trackAndDispatch(String event) {
		Log.d("GoogleAnalytics", event);
	}
}
