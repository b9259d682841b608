/*
 * Gives a list row press feedback. It switches to the press colour when a touch starts and
 * repaints the row's normal background when the touch ends or is cancelled. Style and colours are
 * read through the owning ModuleListAdapter, and the position it was built with chooses the even
 * or odd colour for alternating styles.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.ModulePageLayout;

final class ListItemTouchListener implements View.OnTouchListener
{

	private ModuleListAdapter adapter;
	private int position;

	ListItemTouchListener(ModuleListAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        // A move leaves the pressed colour in place. Up and cancel
        // both restore the background.
        if(event.getAction() == MotionEvent.ACTION_DOWN)
        {
        	view.setBackgroundColor(view.getResources().getColor(R.color.navitempressColor));
        } else if(event.getAction() != MotionEvent.ACTION_MOVE)
        {
        	// restore the row's normal background once the press ends
        	if (adapter.settings.bgColorType != 0) {
        	// Background type 0 skips this colour and relies on applyItemStyle alone.
        	view.setBackgroundColor(view.getResources().getColor(R.color.navitemunpressColor)); }
        	// These steps mirror the styling in ModuleListAdapter.getView, so the two must change
        	// together.
        	ModulePageLayout.applyItemStyle(adapter.pageLayout, view, adapter.settings.bgColorType);
        	if (adapter.settings.bgColorType > 7) {
        		if (adapter.settings.bgColorType == 8) {
        			// Position 3 under type 8, for example, gets oddColor, matching what getView
        			// painted.
        			if (position % 2 == 0) {
        				view.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).evenColor);
        			} else {
        				view.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).oddColor);
        			}
        		} else if (adapter.settings.bgColorType == 9)
        		{
        			if (position % 2 == 0) {
        				view.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).altEvenColor);
        			} else {
        				view.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.pageLayout).altOddColor);
        			}
        		}
        	}
        }
        // Returning false leaves the event unconsumed, so the row's own touch handling still runs
        // and its click listener can fire.
        return false;
    }
}
