package unnamed;

/**
 * Told when the hosting BaseActivity pauses (after super.onPause).
 */
public interface PauseListener {
	void onPause();
}
