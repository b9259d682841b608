/*
 * Holder that pairs a catalog entry with its row view and list position; the constructor leaves
 * children null, so callers must set it before use.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * 动作项临时数据
 */
public final class ActionItemHolder {

	public View view;

	public CatalogEntry item;

	public int position;

	public ArrayList children;

	public ActionItemHolder(final CatalogEntry item, final View view,
			final int position) {
		this.item = item;
		this.view = view;
		this.position = position;
	}
}
