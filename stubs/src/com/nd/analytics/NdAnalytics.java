// Stand-in for the NdAnalytics SDK which can't be had here: sessions are only written to the log, nothing is sent.
package com.nd.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Analytics of AnalyticsType "1": start and stop of a screen's session.
 */
public final class NdAnalytics {
	private NdAnalytics() {
	}

	public static void onStartSession(Context context) {
		Log.d("NdAnalytics", "session start " + context.getClass().getSimpleName());
	}

	public static void onStopSession(Context context) {
		Log.d("NdAnalytics", "session stop " + context.getClass().getSimpleName());
	}
}
