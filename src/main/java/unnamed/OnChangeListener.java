package unnamed;

/**
 * Told the new value each time a component.MyRange quantity picker changes.
 */
public interface OnChangeListener {
	void onChange(int value);
}
