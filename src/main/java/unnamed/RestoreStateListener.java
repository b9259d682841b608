package unnamed;

import android.os.Bundle;

/**
 * Reads a page's state back from the activity's saved-instance bundle.
 */
public interface RestoreStateListener {
	void onRestoreState(Bundle inState);
}
