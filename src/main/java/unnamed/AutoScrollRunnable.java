package unnamed;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

/**
 * Drives the goods picture gallery from a background loop.
 */
public final class AutoScrollRunnable implements Runnable {
	private WeShopDetailPageView view;
	
	public AutoScrollRunnable(WeShopDetailPageView view) 
	{
		this.view = view;
	}
	
	// Every three seconds moves the gallery one step, reversing direction at either end.
	public final void run() {
		// Returns when interrupted or once the view has left its window. The loop sleeps 3000 ms,
		// then moves the gallery one step.
		boolean wasAttached = false;
		for (;;) {
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
				Thread.currentThread().interrupt();
				return;
			}
			boolean attached = view.getWindowToken() != null;
			if (wasAttached && !attached)
				return;
			wasAttached = wasAttached || attached;
			int i = WeShopDetailPageView.getPicGallery(view).getSelectedItemPosition();
			// isLoaded serves as the direction flag: true steps backward, false steps forward.
			// With 4 pictures, moving forward flips at index 3 and moving backward flips at index
			// 0.
			if (WeShopDetailPageView.isLoaded(view)) {
				WeShopDetailPageView.getPicGallery(view).showPrevious();
				if (i <= 0)
					WeShopDetailPageView.setLoaded(view, !WeShopDetailPageView.isLoaded(view));
			} else {
				WeShopDetailPageView.getPicGallery(view).showNext();
				if (i >= (WeShopDetailPageView.getGoodsInfo(view)).detail.pictures.size() - 1)
					WeShopDetailPageView.setLoaded(view, !WeShopDetailPageView.isLoaded(view));
			}
		}
	}
}
