// Stand-in for the Baidu map SDK "my location" overlay which can't be had here: keeps the position and compass state.
package com.baidu.mapapi.map;

/**
 * Marks the user's position on a MapView.
 */
public class MyLocationOverlay {
	private final MapView mapView;
	private LocationData data;
	private boolean compass;

	public MyLocationOverlay(MapView mapView) {
		this.mapView = mapView;
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public LocationData getMyLocation() {
		return data;
	}

	public void enableCompass() {
		compass = true;
	}

	public void disableCompass() {
		compass = false;
	}

	public boolean isCompassEnable() {
		return compass;
	}

	public MapView getMapView() {
		return mapView;
	}
}
