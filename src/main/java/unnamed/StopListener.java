package unnamed;

/**
 * Told when the hosting BaseActivity stops.
 */
public interface StopListener {
	void onStop();
}
