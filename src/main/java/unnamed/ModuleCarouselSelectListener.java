package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Moves a carousel's dot indicator to the picture the gallery has selected.
 */
public final class ModuleCarouselSelectListener implements AdapterView.OnItemSelectedListener {
	private ModuleGalleryView view;

	public ModuleCarouselSelectListener(ModuleGalleryView view) {
		this.view = view;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View v, int position, long id) {
		view.setPageIndex(position);
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}
}
