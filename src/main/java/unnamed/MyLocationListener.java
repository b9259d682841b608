/*
 * Passes location fixes to the activity and to the server parameters. While startup info is still
 * missing, a fix or a disabled provider starts content loading on a new thread.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import com.zenvevan.www.client1305663.main;

public final class MyLocationListener implements LocationListener {
	private main main;

	public MyLocationListener(main main) {
		this.main = main;
	}

	public final void onLocationChanged(Location location) {
		// 位置信息变化时触发
		main.setLocation(main, location);

		// Stored as "latitude,longitude", for example "31.23,121.47".
		ServerConfig.currentLocation = main.getLocation(main).getLatitude()
				+ "," + main.getLocation(main).getLongitude();

		if (main.getStartupInfo(main) == null) {

			AppHelper.log("locationManager.removeUpdates");
			// Only a fix from the network provider unregisters this listener, from every provider
			// at once; a fix from any other provider leaves it registered, and later fixes keep
			// updating the location.
			if (LocationManager.NETWORK_PROVIDER
					.equals(location.getProvider())) {
				main.getLocationManager(main).removeUpdates(this);
			}

			// The load thread is started only while isLoadingStarted reports false, and the
			// loading flag is set before the thread starts.
			if (!main.isLoadingStarted(main)) {
				AppHelper.log("loadContent 3");
				main.setLoading(main, true);
				(new Thread(main.getLoadRunnable(main))).start();
			}
		}
	}

	public final void onStatusChanged(String provider, int status, Bundle extras) {
		// GPS状态变化时的回调
		StringBuffer sb = new StringBuffer();
		switch (status) {
		case LocationProvider.AVAILABLE:
			sb.append("当前GPS状态为可见状态");
			AppHelper.log("GPS", sb.toString());
			break;
		case LocationProvider.OUT_OF_SERVICE:
			sb.append("当前GPS状态为服务区外状态");
			AppHelper.log("GPS", sb.toString());
			break;
		case LocationProvider.TEMPORARILY_UNAVAILABLE:
			sb.append("当前GPS状态为暂停服务状态");
			AppHelper.log("GPS", sb.toString());
			break;
		}
	}

	public final void onProviderEnabled(String provider) {
		// GPS开启时触发
	}

	/**
	 * With a provider disabled, loading starts without any location, under the same checks as a
	 * first fix.
	 */
	public final void onProviderDisabled(String provider) {
		// GPS禁用时触发
		if ((main.getStartupInfo(main) == null)
				&& !main.isLoadingStarted(main)) {
			main.setLoading(main, true);
			(new Thread(main.getLoadRunnable(main))).start();
		}
	}
}
