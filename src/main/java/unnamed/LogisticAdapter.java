/*
 * Shows the tracking items of WeShopLogisticView's current result as rows. The items are read from
 * getResult on every call, so that result and its logistic must be set before the adapter is
 * attached. The first row is highlighted with a red background and white text, and the other rows
 * are grey with dark text. The date label appears only when it is not empty, and the time is cut
 * down to hours and minutes.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopLogisticView;

public final class LogisticAdapter extends BaseAdapter
{
 public LogisticAdapter(WeShopLogisticView logisticView, BaseActivity activity)
 {
  super();
  this.logisticView = logisticView;
  this.activity = activity;
  this.inflater = LayoutInflater.from(activity);
 }
 
 private WeShopLogisticView logisticView;
 private BaseActivity activity;
 private LayoutInflater inflater;
 
 @Override
 public final int getCount()
 {
  // The count follows the current result, so after the result is replaced the view needs a
  // notifyDataSetChanged.
  return WeShopLogisticView.getResult(this.logisticView).logistic.items.size();
 }
 
 @Override
 public final Object getItem(int position)
 {
  return WeShopLogisticView.getResult(this.logisticView).logistic.items.get(position);
 }
 
 @Override
 public final long getItemId(int position)
 {
  return position;
 }
 
 @Override
 public final View getView(int position, View convertView, ViewGroup parent)
 {
  LogisticItem logistic = (LogisticItem) WeShopLogisticView.getResult(this.logisticView).logistic.items.get(position);
  LogisticViewHolder h;
  View v;
  // A new row is built only when there is no recycled view or it has no holder tag.
  if ((convertView == null) || (convertView.getTag() == null))
  {
   v = inflater.inflate(R.layout.shop_logistic_item, null);
   h = new LogisticViewHolder(logisticView);
   h.dateText = (TextView) v.findViewById(R.id.date);
   h.timeText = (TextView) v.findViewById(R.id.time);
   h.infoText = (TextView) v.findViewById(R.id.info);
   h.infoLayout = (RelativeLayout) v.findViewById(R.id.infoLayout);
   v.setTag(h);
  }
  else
  {
   v = convertView;
   h = (LogisticViewHolder) convertView.getTag();
  }
  // Both branches set the background and both text colours, so a recycled first row does not carry
  // its red style to other rows.
  if (position == 0)
  {
   h.infoLayout.setBackgroundResource(R.drawable.bg_shop_logistic_red);
   h.timeText.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
   h.infoText.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
  }
  else
  {
   h.infoLayout.setBackgroundResource(R.drawable.bg_shop_logistic_grey);
   h.timeText.setTextColor(Color.parseColor("#444649"));
   h.infoText.setTextColor(Color.parseColor("#444649"));
  }
  if (logistic.date.equals(""))
  {
   h.dateText.setVisibility(View.GONE);
  }
  else
  {
   h.dateText.setVisibility(View.VISIBLE);
   h.dateText.setText(logistic.date);
  }
  // This keeps the text between the first space and the last colon, so "day 14:05:33" becomes
  // "14:05". A time with no colon after its first space makes substring throw.
  h.timeText.setText(logistic.time.substring(logistic.time.indexOf(" ") + 1, logistic.time.lastIndexOf(":")));
  h.infoText.setText(logistic.info);
  
  return v;
 }
}
