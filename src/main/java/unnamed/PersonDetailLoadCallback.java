/*
 * Bridges LoadCallback to the person detail page. onRefresh rebuilds the page by passing the view
 * and its current presenter to PersonDetailPageView.updateView.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.PersonDetailPageView;

//----------------------------------------------------------------------------------------------------

public final class PersonDetailLoadCallback implements LoadCallback {

	private PersonDetailPageView view;

//----------------------------------------------------------------------------------------------------
	
	public PersonDetailLoadCallback(PersonDetailPageView view) {
		this.view = view;
	}
	
//----------------------------------------------------------------------------------------------------

	@Override
	public final void onRefresh() {
		// The presenter is fetched at call time, so a presenter replaced after construction is the
		// one used.
		PersonDetailPageView.updateView(view, PersonDetailPageView.getPresenter(view));
	}

}

//----------------------------------------------------------------------------------------------------
