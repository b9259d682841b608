// Stand-in for the Baidu map SDK view which can't be had here: a plain FrameLayout that keeps its overlays and draws no map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The map. Child views (pop-ups) are laid out as in a FrameLayout; the GeoPoint of their
 * LayoutParams is only kept.
 */
public class MapView extends FrameLayout {
	private final List overlays = new ArrayList();
	private final MapController controller = new MapController(this);
	private boolean builtInZoomControls;

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public List getOverlays() {
		return overlays;
	}

	public MapController getController() {
		return controller;
	}

	public void setBuiltInZoomControls(boolean on) {
		builtInZoomControls = on;
	}

	public boolean isBuiltInZoomControls() {
		return builtInZoomControls;
	}

	/** Redraws the map and its overlays. */
	public void refresh() {
		invalidate();
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void destroy() {
		overlays.clear();
		removeAllViews();
	}

	public void onSaveInstanceState(Bundle outState) {
		GeoPoint center = controller.getCenter();
		if (center != null) {
			outState.putInt("map_lat", center.getLatitudeE6());
			outState.putInt("map_lon", center.getLongitudeE6());
		}
		outState.putInt("map_zoom", controller.getZoom());
	}

	/** Layout of a child anchored at a point of the map. */
	public static class LayoutParams extends FrameLayout.LayoutParams {
		public static final int TOP = 0;
		public static final int BOTTOM_CENTER = 1;
		public GeoPoint point;
		public int align;

		public LayoutParams(int width, int height, GeoPoint point, int align) {
			super(width, height);
			this.point = point;
			this.align = align;
		}
	}
}
