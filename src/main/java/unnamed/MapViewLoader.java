/*
 * Sets up the map for a list. It centres the map on the first item's location at zoom level 14 and
 * enables clicks and the built-in zoom controls. It then adds an item overlay built from all list
 * items with the map marker drawable and attaches a popup view that starts hidden. It needs at
 * least one list item whose latitude and longitude parse as doubles, or the first statement
 * throws.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.CListMapView;

public final class MapViewLoader implements Runnable {
	private CListMapView mapView;

	public MapViewLoader(CListMapView paramCListMapView) {
		this.mapView = paramCListMapView;
	}

	@Override
	public final void run() {
		// Degrees are turned into the integer microdegrees GeoPoint takes: latitude 39.915 becomes
		// 39915000, and the cast truncates toward zero.
		GeoPoint localGeoPoint = new GeoPoint((int) (1000000.0D * Double
				.parseDouble(((ListItem) CListMapView.getListData(this.mapView).items.get(0)).detail.location.latitude)),
				(int) (1000000.0D * Double.parseDouble(((ListItem) CListMapView.getListData(this.mapView).items
						.get(0)).detail.location.longitude)));
		CListMapView.getMapController(this.mapView).setZoom(14);
		CListMapView.getMapController(this.mapView).setCenter(localGeoPoint);
		CListMapView.getMapController(this.mapView).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);
		Drawable localDrawable = this.mapView.getResources().getDrawable(R.drawable.map_mark);
		// The marker drawable needs bounds before the overlay uses it; without them it draws at
		// zero size.
		localDrawable.setBounds(0, 0, localDrawable.getIntrinsicWidth(),
				localDrawable.getIntrinsicHeight());
		CListMapView.setItemOverlay(this.mapView, new MapItemOverlay(this.mapView, localDrawable,
				CListMapView.getListData(this.mapView).items, CListMapView.getMapView()));
		// The overlay is attached to the map before its items are added, and refresh then redraws
		// the map with them.
		CListMapView.getMapView().getOverlays().add(CListMapView.getItemOverlay(this.mapView));
		CListMapView.getItemOverlay(this.mapView).addItem(CListMapView.getOverlayItems(this.mapView));
		CListMapView.getMapView().refresh();
		CListMapView.setPopView(CListMapView.getActivity(this.mapView).getLayoutInflater().inflate(
				R.layout.map_popview, null));
		// The popup is wrap-content sized and set to GONE immediately after it is
		// attached.
		CListMapView.getMapView().addView(CListMapView.getPopView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));
		CListMapView.getPopView().setVisibility(View.GONE);
	}
}
