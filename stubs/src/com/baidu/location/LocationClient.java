// Stand-in for the Baidu location SDK client which can't be had here: it starts and stops but never gets a fix.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;

/**
 * Position requests. Without the SDK no fix ever arrives, so the listeners are kept but not called.
 */
public class LocationClient {
	private final Context context;
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	/** 6 = the request could not be made (no location service here). */
	public int requestLocation() {
		return started ? 6 : 1;
	}

	public Context getContext() {
		return context;
	}
}
