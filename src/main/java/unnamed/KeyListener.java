package unnamed;

/**
 * Hears every key press the hosting BaseActivity does not consume itself.
 */
public interface KeyListener {
	void onKeyDown(int keyCode);
}
