/*
 * Gives rounded list rows a pressed look by swapping backgrounds on touch. The drawable depends on
 * where the row sits in the OptionAdapter's items. A single row uses the round pair, the first row
 * the top pair, the last row the bottom pair and all others the center pair.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.R;

final class RoundItemTouchListener implements View.OnTouchListener
{
	private int position;
	private OptionAdapter list;

	RoundItemTouchListener(OptionAdapter list, int position)
	{
		this.list = list;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			// In a one-item list, position 0 also equals size - 1, so that case is checked first
			// and gets the fully rounded background.
			if (this.position == 0)
			{
				if (this.position == this.list.items.size() - 1)
                {
                    view.setBackgroundResource(R.drawable.roundlistview_item_round_down);
                }
                else
                {
                    view.setBackgroundResource(R.drawable.roundlistview_item_top_down );
                }
			}
			else if (this.position == this.list.items.size() - 1)
				view.setBackgroundResource(R.drawable.roundlistview_item_bottom_down);
			else
				view.setBackgroundResource(R.drawable.roundlistview_item_center_down);
		}
		else if (event.getAction() != MotionEvent.ACTION_MOVE)//除移动外的其他事件恢复为弹起背景
		{
			// A move keeps the pressed background; up, cancel and any other action restore the
			// normal one.
			if (this.position == 0)
			{
				if (this.position == this.list.items.size() - 1)
					view.setBackgroundResource(R.drawable.roundlistview_item_round_up);
				else
					view.setBackgroundResource(R.drawable.roundlistview_item_top_up); 
				
			}
			else if (this.position == this.list.items.size() - 1) {
				view.setBackgroundResource(R.drawable.roundlistview_item_bottom_up);
			} else
				view.setBackgroundResource(R.drawable.roundlistview_item_center_up);
		}
		// Returning false lets click handling continue.
		return false;
	}
}
