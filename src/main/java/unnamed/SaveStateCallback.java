package unnamed;

import android.os.Bundle;

/**
 * Writes a page's state into the activity's saved-instance bundle.
 */
public interface SaveStateCallback {
	void onSaveState(Bundle outState);
}
