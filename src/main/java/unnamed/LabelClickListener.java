/*
 * Click handler for one label in the gallery's label list: it makes its ActionItem the gallery's
 * selected label and then reloads the gallery.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.CListGalleryView;

final class LabelClickListener implements View.OnClickListener {
	/**
	 * 标签项
	 */
	private ActionItem item;

	/**
	 * 适配器
	 */
	private LabelListAdapter adapter;

	LabelClickListener(final LabelListAdapter adapter, final ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(final View view) {
		CListGalleryView.setSelectedLabel(adapter.gallery, item);
		CListGalleryView.reload(adapter.gallery);
	}
}
