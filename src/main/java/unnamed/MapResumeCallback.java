/*
 * Refresh hook that resumes the shared map view; the CListMapView argument is not kept.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CListMapView;

public final class MapResumeCallback implements RefreshCallback
{
	public MapResumeCallback(CListMapView cListMapView)
	{
	}

	@Override
	public final void refresh()
	{
		CListMapView.getMapView().onResume();
	}
}
