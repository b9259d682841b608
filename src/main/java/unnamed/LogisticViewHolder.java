/*
 * Holds the four views of one logistic row, so LogisticAdapter can refill a recycled row without
 * looking them up again.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.view.WeShopLogisticView;

public final class LogisticViewHolder
{
 LogisticViewHolder(WeShopLogisticView logisticView)
 {
  super();
 }
 
 TextView dateText;
 RelativeLayout infoLayout;
 TextView infoText;
 TextView timeText;
}
