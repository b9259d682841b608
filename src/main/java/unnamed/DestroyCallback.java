package unnamed;

/**
 * Told when the hosting BaseActivity is destroyed, so a page can stop its sensors, maps or threads.
 */
public interface DestroyCallback {
	void onDestroy();
}
