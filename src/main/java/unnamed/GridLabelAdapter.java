/*
 * Builds the label strip for a CListGridImgTxtView from a list of ActionItem labels, in the same
 * way CListGridLabelAdapter does for CListGridView. Rows keep a GridLabelViewHolder in their tag.
 * The label at the view's selected position gets CustomListColor3 text and the others
 * CustomListColor2. A click on a label goes to GridLabelClickListener, which selects that label
 * and restarts loading.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class GridLabelAdapter extends BaseAdapter {
   final CListGridImgTxtView gridView;
   private LayoutInflater inflater;
   private ArrayList items;

   public GridLabelAdapter(CListGridImgTxtView gridView, ArrayList items) {
      super();
      this.gridView = gridView;
      this.items = items;
      this.inflater = (LayoutInflater)CListGridImgTxtView.getActivity(this.gridView).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   }

   public final int getCount() {
      return this.items.size();
   }

   public final Object getItem(int position) {
      return this.items.get(position);
   }

   public final long getItemId(int position) {
      return (long)position;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      ActionItem label = (ActionItem)this.items.get(position);
      View result;
      // A null label is not bound, and the recycled view is passed back unchanged.
      if(label == null) {
         result = convertView;
      } else {
         GridLabelViewHolder holder;
         // Only a recycled row that carries a holder is reused. Otherwise labelitem is inflated
         // with no parent and its views are cached in a new holder.
         if(convertView != null && convertView.getTag() != null) {
            holder = (GridLabelViewHolder)convertView.getTag();
         } else {
            GridLabelViewHolder newHolder = new GridLabelViewHolder(this);
            convertView = this.inflater.inflate(com.zenvevan.www.client1305663.R.layout.labelitem, null);
            newHolder.textView = (TextView)convertView.findViewById(com.zenvevan.www.client1305663.R.id.text);
            newHolder.arrowView = (ImageView)convertView.findViewById(com.zenvevan.www.client1305663.R.id.arrow);
            convertView.setTag(newHolder);
            holder = newHolder;
         }

         // For example, with selected label 0, the first label is drawn in CustomListColor3 and
         // every other label in CustomListColor2.
         if(CListGridImgTxtView.getSelectedLabel(this.gridView) == position) {
            holder.textView.setTextColor(this.gridView.getResources().getColor(com.zenvevan.www.client1305663.R.color.CustomListColor3));
         } else {
            holder.textView.setTextColor(this.gridView.getResources().getColor(com.zenvevan.www.client1305663.R.color.CustomListColor2));
         }

         // arrowState 10 gives the up arrow and 11 the down arrow. Other values leave the row's
         // current arrow image in place.
         if(label.arrowState == 10) {
            holder.arrowView.setImageResource(com.zenvevan.www.client1305663.R.drawable.arrow_label_up);
         } else if(label.arrowState == 11) {
            holder.arrowView.setImageResource(com.zenvevan.www.client1305663.R.drawable.arrow_label_down);
         }

         holder.textView.setText(label.label);
         holder.textView.setOnClickListener(new GridLabelClickListener(this, label));
         result = convertView;
      }

      return result;
   }
}
