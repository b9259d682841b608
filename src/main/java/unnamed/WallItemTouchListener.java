package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.ModulePageLayout;

/**
 * Shows a pressed colour on a wall row while a finger is down and restores the row's styled
 * background afterwards (the same steps as WallAdapter.getView).
 */
final class WallItemTouchListener implements View.OnTouchListener {
	private WallAdapter adapter;
	private int position;

	WallItemTouchListener(WallAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundColor(view.getResources().getColor(R.color.navitempressColor));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			int type = adapter.settings.bgColorType;
			if (type != 0) {
				view.setBackgroundColor(view.getResources().getColor(R.color.navitemunpressColor));
			}
			ModulePageLayout.applyItemStyle(adapter.layout, view, type);
			if (type == 8) {
				view.setBackgroundColor(position % 2 == 0
						? ModulePageLayout.getColorScheme(adapter.layout).evenColor
						: ModulePageLayout.getColorScheme(adapter.layout).oddColor);
			} else if (type == 9) {
				view.setBackgroundColor(position % 2 == 0
						? ModulePageLayout.getColorScheme(adapter.layout).altEvenColor
						: ModulePageLayout.getColorScheme(adapter.layout).altOddColor);
			}
		}
		// false leaves the event unconsumed, so the row's click listener still fires.
		return false;
	}
}
