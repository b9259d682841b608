// Stand-in for the Baidu map SDK marker overlay which can't be had here: keeps its items; taps come from whoever calls onTap.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

/**
 * Markers drawn with one drawable on a MapView. onTap(int) is called for a tapped marker,
 * onTap(GeoPoint, MapView) for any tap on the map.
 */
public class ItemizedOverlay {
	private final Drawable marker;
	private final MapView mapView;
	private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
		this.mapView = mapView;
	}

	public void addItem(OverlayItem item) {
		items.add(item);
	}

	public void addItem(java.util.List<OverlayItem> list) {
		items.addAll(list);
	}

	public OverlayItem getItem(int index) {
		return items.get(index);
	}

	public int size() {
		return items.size();
	}

	public Drawable getMarker() {
		return marker;
	}

	public MapView getMapView() {
		return mapView;
	}

	protected boolean onTap(int index) {
		return false;
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
