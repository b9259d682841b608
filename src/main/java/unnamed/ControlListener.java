package unnamed;

/**
 * Marker for a page's control callback kept by BaseActivity.controlListener; it has no method of its own.
 */
public interface ControlListener {
}
