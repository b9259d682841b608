/*
 * Holds a city row's text view for CityAdapter; both constructors ignore their arguments.
 */
package unnamed;

import android.widget.TextView;

final class CityViewHolder
{
  TextView cityText;
  private CityViewHolder(CityAdapter cityAdapter)
  {
  }

  CityViewHolder(CityAdapter cityAdapter, byte marker)
  {
    this(cityAdapter);
  }

}
