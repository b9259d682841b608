// Stand-in for the Baidu map SDK controller which can't be had here: keeps zoom and centre of its MapView.
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Zoom and centre of a MapView. animateTo moves at once and then sends the message, if any.
 */
public class MapController {
	private final MapView mapView;
	private int zoom = 12;
	private GeoPoint center;
	private boolean clickEnabled = true;

	public MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(int zoom) {
		this.zoom = zoom;
		mapView.refresh();
	}

	public int getZoom() {
		return zoom;
	}

	public void setCenter(GeoPoint center) {
		this.center = center;
		mapView.refresh();
	}

	public GeoPoint getCenter() {
		return center;
	}

	public void enableClick(boolean enabled) {
		clickEnabled = enabled;
	}

	public boolean isClickEnabled() {
		return clickEnabled;
	}

	public void animateTo(GeoPoint point, Message message) {
		setCenter(point);
		if (message != null && message.getTarget() != null) {
			message.sendToTarget();
		}
	}
}
