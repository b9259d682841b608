package unnamed;

/**
 * Reloads or refreshes a page: called by BaseActivity.onResume and by the menu bar's refresh row.
 */
public interface RefreshCallback {
	void refresh();
}
