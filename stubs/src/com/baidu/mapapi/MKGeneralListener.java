// Stand-in for the Baidu map SDK state listener which can't be had here.
package com.baidu.mapapi;

/**
 * Told of the map engine's network and key-check state.
 */
public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
