/*
 * Bridges RefreshCallback to the person detail page. refresh binds the view's current person data
 * to its presenter again.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.PersonDetailPageView;

//----------------------------------------------------------------------------------------------------

public final class PersonDetailRefreshCallback implements RefreshCallback {

	private PersonDetailPageView view;

//----------------------------------------------------------------------------------------------------
	
	public PersonDetailRefreshCallback(PersonDetailPageView view) {
		this.view = view;
	}
	
//----------------------------------------------------------------------------------------------------

	@Override
	public final void refresh() {
		// No fetch happens; the data the view already holds is rebound, so the page shows whatever
		// was last stored.
		PersonDetailPageView.getPresenter(view).bind(PersonDetailPageView.getPersonData(view));
	}

}

//----------------------------------------------------------------------------------------------------
