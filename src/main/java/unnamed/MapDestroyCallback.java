/*
 * Teardown for a CListMapView: it stops the location client when one exists, then destroys the
 * shared map view.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CListMapView;

/**
 *  销毁MapView对象
 */
public final class MapDestroyCallback implements DestroyCallback
{
  private CListMapView mapView;
  
  public MapDestroyCallback(CListMapView mapview)
  {
    this.mapView = mapview;
  }

  @Override
  public final void onDestroy()
  {
    // The null check lets the map view still be destroyed when no location client exists.
    if (CListMapView.getLocationClient(this.mapView) != null)
      CListMapView.getLocationClient(this.mapView).stop();
    CListMapView.getMapView().destroy();
  }
}
