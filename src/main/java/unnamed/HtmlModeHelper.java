/*
 * Holds no state; its constructor takes an activity and stores nothing.
 */
package unnamed;

import com.zenvevan.www.client1305663.HtmlModeActivity;

public final class HtmlModeHelper {
	public HtmlModeHelper(final HtmlModeActivity activity) {
	}
}
