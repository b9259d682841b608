/*
 * Save-state hook that writes the shared map view's instance state into the given bundle; the
 * CListMapView argument is not kept.
 */
package unnamed;

import android.os.Bundle;

import com.zenvevan.www.client1305663.view.CListMapView;

/** SaveState **/
public final class MapSaveStateCallback implements SaveStateCallback
{
	public MapSaveStateCallback(CListMapView mapAll)
	{
	}

	@Override
	public final void onSaveState(Bundle bundle)
	{
		CListMapView.getMapView().onSaveInstanceState(bundle);
	}
}
