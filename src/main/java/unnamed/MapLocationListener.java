/*
 * Moves the map to each location fix. A non-null fix copies latitude, longitude, radius and
 * direction into the map view's location data, passes that data to the location overlay, refreshes
 * the map and animates to the point. POI callbacks do nothing.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.zenvevan.www.client1305663.view.CListMapView;

/** Location listener **/
public final class MapLocationListener implements BDLocationListener
{
	private CListMapView mapView;
	public MapLocationListener(CListMapView mapAll)
	{
		this.mapView = mapAll;
	}

	@Override
	public final void onReceiveLocation(BDLocation bdLocation)
	{
		if (bdLocation != null)
		{
			CListMapView.getLocationData(this.mapView).latitude = bdLocation.getLatitude();
			CListMapView.getLocationData(this.mapView).longitude = bdLocation.getLongitude();
			CListMapView.getLocationData(this.mapView).accuracy = bdLocation.getRadius();
			CListMapView.getLocationData(this.mapView).direction = bdLocation.getDerect();
			CListMapView.getLocationOverlay(this.mapView).setData(CListMapView.getLocationData(this.mapView));
			CListMapView.getMapView().refresh();
			// Degrees become integer microdegrees for GeoPoint. A message with what 1 is taken
			// from the map handler and passed along with the animation.
			CListMapView.getMapController(this.mapView).animateTo(new GeoPoint((int)(CListMapView.getLocationData(this.mapView).latitude * 1000000), (int)(CListMapView.getLocationData(this.mapView).longitude * 1000000)), CListMapView.getMapHandler(this.mapView).obtainMessage(1));
		}
	}

	@Override
	public final void onReceivePoi(BDLocation bdLocation)
	{
	}
}
