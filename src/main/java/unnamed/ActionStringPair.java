/*
 * Mutable pair of key and value strings; the constructor does not store its ActionView argument.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.ActionView;

/**
 * 字符串键值对
 */
public final class ActionStringPair {
	public String key;

	public String value;

	public ActionStringPair(final ActionView initial, final String key,
			final String value) {
		this.key = key;
		this.value = value;
	}
}
