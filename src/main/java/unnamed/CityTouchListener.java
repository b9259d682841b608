/*
 * Gives a city row pressed feedback. Touch-down paints the press colour, and every other event
 * except a move repaints the row's level-based colour. That is the same choice CityAdapter makes
 * at bind time, so the two must change together.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopSelectCityView;

final class CityTouchListener
  implements View.OnTouchListener
{
	private CityAdapter adapter;
    private int position;
    CityTouchListener(CityAdapter adapter,int position)
    {
    	this.adapter = adapter;
	   this.position = position;
  }

  public final boolean onTouch(View v, MotionEvent event)
  {
    // Up or cancel restores the colour.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
    }
    else if (event.getAction() != MotionEvent.ACTION_MOVE)
    {
      // For example, at level 1, row 0 returns to listcolor2 and any other row to listcolor1.
      switch (WeShopSelectCityView.getLevel(adapter.cityView))
      {
      case 1:
        if (this.position == 0)
        {
          v.setBackgroundResource(R.color.listcolor2);
        }
        else
        {
          v.setBackgroundResource(R.color.listcolor1);
        }
        break;
      case 2:
        if (this.position == 0)
        {
          v.setBackgroundResource(R.color.listcolor2);
        }
        else if (this.position == 1)
        {
          v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.cityView).getString(R.color.listcolor2).replace("#ff", "#7f")));
        }
        else
        {
          v.setBackgroundResource(R.color.listcolor1);
        }
        break;
      default:
        v.setBackgroundResource(R.color.listcolor1);
      }

    }

    // Returning false leaves the event unconsumed, so the row's click listener still receives the
    // tap.
    return false;
  }
}
