package unnamed;

/**
 * Asked to load the page again when a screen opened for result returns result code 2.
 */
public interface LoadCallback {
	void onRefresh();
}
