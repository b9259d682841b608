/*
 * Supplies square image cells for a CListGridView from its grid items. Each cell is a
 * MyGridImageView sized to the grid's cell size, its image URL built by AppHelper.getImageUrl with
 * that size as both width and height and shown through the activity's imageLoader. Each cell's
 * click goes to a GridImageClickListener that launches one of the item's actions. ListDataLoader
 * replaces the items list and notifies this adapter when later pages arrive.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.component.MyGridImageView;
import com.zenvevan.www.client1305663.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {
   private CListGridView gridView;
   /**
    * Package-visible so that ListDataLoader can point it at the grown list before calling
    * notifyDataSetChanged.
    */
   ArrayList items;
   BaseActivity activity;

   GridImageAdapter(CListGridView gridView, BaseActivity activity) {
      super();
      this.gridView = gridView;
      this.items = CListGridView.getGridItems(this.gridView);
      this.activity = activity;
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
      ListItem listItem = (ListItem)this.items.get(position);
      MyGridImageView imageView;
      if(convertView == null) {
         if(listItem == null) {
            return null;
         }

         imageView = new MyGridImageView(this.activity, true);
         // The cell is cellSize by cellSize. For example, a cell size of 120 gives a 120×120 view,
         // and the same two numbers are used to request the image.
         imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.gridView), CListGridView.getCellSize(this.gridView)));
         imageView.setAdjustViewBounds(false);
      } else {
         imageView = (MyGridImageView)convertView;
      }

      this.activity.imageLoader.display(this.activity, AppHelper.getImageUrl(this.activity, listItem.image, CListGridView.getCellSize(this.gridView), CListGridView.getCellSize(this.gridView)), imageView, this.activity.icon, 0, 0, null, 0);
      // Click handling is set on every bind, so a recycled cell launches the item now at this
      // position, not the item it showed before.
      imageView.setClickable(true);
      imageView.setOnClickListener(new GridImageClickListener(this, listItem));
      return imageView;
   }
}
