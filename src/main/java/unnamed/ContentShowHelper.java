/*
 * Takes a ContentShowView when built but keeps no state and has no behaviour.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.ContentShowView;

public final class ContentShowHelper {

	public ContentShowHelper(ContentShowView view) {
	}
}
