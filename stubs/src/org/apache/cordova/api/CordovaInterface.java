// Stand-in for the Cordova 2.x host interface which can't be had here: what a plugin sees of its activity.
package org.apache.cordova.api;

import android.content.Context;

/**
 * The host a plugin runs in.
 */
public interface CordovaInterface {
	Context getContext();
}
