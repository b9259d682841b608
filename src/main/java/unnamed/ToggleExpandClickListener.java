package unnamed;

import android.os.Build;
import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

public final class ToggleExpandClickListener implements View.OnClickListener
{
	private WeShopDetailPageView page;
	
	public ToggleExpandClickListener(WeShopDetailPageView page) {
		super();
		this.page = page;
	}

	/**
	 * Ignores taps while a slide runs, because SlideAnimationTask keeps isNeedRefresh true until
	 * it finishes. Opening moves 15 px per step and closing moves -22 px.
	 */
	@Override
	public final void onClick(View arrowImage)
	{
		// Do nothing when it's busy
		if(WeShopDetailPageView.isNeedRefresh(page)) { return; }
		
		// Show the param container if it is hidden
		if(WeShopDetailPageView.getExpanded(page)) 
		{
			// The panel is made visible before sliding. The expanded flag flips only when the task
			// ends.
			WeShopDetailPageView.getParamContainer(page).setVisibility(View.VISIBLE);
			
			// Rotate the image
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { WeShopDetailPageView.getExpandImage(page).setRotation(180.0f); }

			// Slide down from top
			new SlideAnimationTask(page).execute(new Integer[]{Math.abs(WeShopDetailPageView.getParamContainer(page).getHeight()), 15});
		} 
		else 
		{
			// Rotate the image
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { WeShopDetailPageView.getExpandImage(page).setRotation(360.0f); }
			
			// Slide back up
			new SlideAnimationTask(page).execute(new Integer[]{Math.abs(WeShopDetailPageView.getParamContainer(page).getHeight()), -22});
		}
	}
}
