package unnamed;

/**
 * Told just before the page is closed by dragging the content to the right.
 */
public interface ExitListener {
	void onExit();
}
