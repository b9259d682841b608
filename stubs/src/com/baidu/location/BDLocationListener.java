// Stand-in for the Baidu location SDK listener which can't be had here.
package com.baidu.location;

/**
 * Told of each position fix.
 */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
