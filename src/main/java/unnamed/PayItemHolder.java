/*
 * View holder pairing a row icon and text; the constructor ignores its adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class PayItemHolder
{
    ImageView icon;
    TextView text;
    
    PayItemHolder(OptionAdapter adapter)
    {
    }
}
