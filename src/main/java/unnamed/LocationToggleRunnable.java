/*
 * Switches map locating on or off. Switching on starts the location client if it is stopped,
 * configures it, requests a location, enables the compass and sets the button to the "on" icon.
 * Switching off stops the client if it is running, disables the compass and sets the "off" icon.
 */
package unnamed;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.CListMapView;

/**
 *  Location
 */
final class LocationToggleRunnable implements Runnable
{
	private MapViewClickListener holder;
	LocationToggleRunnable(MapViewClickListener holder)
	{
		this.holder = holder;
	}

	@Override
	public final void run()
	{
		// The flag is flipped first, so the branch below acts on the new state.
		CListMapView.setLocating(this.holder.mapView, !CListMapView.isLocating(this.holder.mapView));
		if (CListMapView.isLocating(this.holder.mapView))
		{
			if (!CListMapView.getLocationClient(this.holder.mapView).isStarted())
			{
				CListMapView.getLocationClient(this.holder.mapView).start();
			}
			CListMapView.configureLocation(this.holder.mapView);
			CListMapView.getLocationClient(this.holder.mapView).requestLocation();
			CListMapView.getLocationOverlay(this.holder.mapView).enableCompass();
			CListMapView.getLocationButton(this.holder.mapView).setBackgroundResource(R.drawable.map_icon_location_on);
		}
		else
		{
			if (CListMapView.getLocationClient(this.holder.mapView).isStarted())
			{
				CListMapView.getLocationClient(this.holder.mapView).stop();
			}
			CListMapView.getLocationOverlay(this.holder.mapView).disableCompass();
			CListMapView.getLocationButton(this.holder.mapView).setBackgroundResource(R.drawable.map_icon_location_off);
		}
	}
}
