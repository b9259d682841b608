/*
 * On click, posts a LocationToggleRunnable to the map view's handler, so the work runs later on
 * that handler's thread instead of inside the click callback.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.CListMapView;

public final class MapViewClickListener implements View.OnClickListener {
	final CListMapView mapView;

	public MapViewClickListener(CListMapView mapView) {
		this.mapView = mapView;

	}

	@Override
	public final void onClick(View view) {
		CListMapView.getMapHandler(this.mapView).post(new LocationToggleRunnable(this));
	}
}
