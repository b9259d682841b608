/*
 * Builds the label strip of a CListGridView from a list of ActionItem labels. A
 * CListGridLabelViewHolder is stored in each row's tag, so recycled rows skip the view lookups.
 * Each bind colours the label by whether it is the grid's selected label, sets its arrow from
 * arrowState, and attaches a CListGridLabelClickListener, which selects the label and reloads the
 * grid.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.view.CListGridView;

import java.util.ArrayList;

public final class CListGridLabelAdapter extends BaseAdapter {
   final CListGridView gridView;
   private LayoutInflater inflater;
   private ArrayList items;

   public CListGridLabelAdapter(CListGridView gridView, ArrayList items) {
      super();
      this.gridView = gridView;
      this.items = items;
      this.inflater = (LayoutInflater)CListGridView.getActivity(this.gridView).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
      Object result;
      // A null label gets no binding, and the recycled view is returned as it came in.
      if(label == null) {
         result = convertView;
      } else {
         Object holder;
         // A recycled row without a tag counts as no row: a fresh labelitem layout is inflated
         // with no parent, and its new holder is stored in the tag.
         if(convertView != null && convertView.getTag() != null) {
            CListGridLabelViewHolder tag = (CListGridLabelViewHolder)convertView.getTag();
            holder = tag;
         } else {
            CListGridLabelViewHolder newHolder = new CListGridLabelViewHolder(this);
            convertView = this.inflater.inflate(com.zenvevan.www.client1305663.R.layout.labelitem, null);
            newHolder.textView = (TextView)convertView.findViewById(com.zenvevan.www.client1305663.R.id.text);
            newHolder.arrowView = (ImageView)convertView.findViewById(com.zenvevan.www.client1305663.R.id.arrow);
            convertView.setTag(newHolder);
            holder = newHolder;
         }

         // The selected label gets CustomListColor3 and all others get CustomListColor2. For
         // example, if the grid reports label 2 as selected, only position 2 takes the highlight
         // colour.
         if(CListGridView.getSelectedLabel(this.gridView) == position) {
            ((CListGridLabelViewHolder)holder).textView.setTextColor(this.gridView.getResources().getColor(com.zenvevan.www.client1305663.R.color.CustomListColor3));
         } else {
            ((CListGridLabelViewHolder)holder).textView.setTextColor(this.gridView.getResources().getColor(com.zenvevan.www.client1305663.R.color.CustomListColor2));
         }

         // State 10 sets the up arrow and 11 the down arrow. Any other value leaves whatever image
         // the row already had.
         if(label.arrowState == 10) {
            ((CListGridLabelViewHolder)holder).arrowView.setImageResource(com.zenvevan.www.client1305663.R.drawable.arrow_label_up);
         } else if(label.arrowState == 11) {
            ((CListGridLabelViewHolder)holder).arrowView.setImageResource(com.zenvevan.www.client1305663.R.drawable.arrow_label_down);
         }

         ((CListGridLabelViewHolder)holder).textView.setText(label.label);
         ((CListGridLabelViewHolder)holder).textView.setOnClickListener(new CListGridLabelClickListener(this, label));
         result = convertView;
      }

      return (View)result;
   }
}
