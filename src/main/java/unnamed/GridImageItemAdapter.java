/*
 * Supplies image cells for a CListGridView from its entries list; ListDataLoader installs it when
 * a page carries entries instead of items. Each cell is a MyGridImageView of the grid's cell size
 * that centres the image without scaling. The image URL is built from the entry's image and the
 * cell size. A click opens that entry as a new source through GridImageItemClickListener.
 * ListDataLoader replaces items and notifies this adapter when later pages append entries.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.component.MyGridImageView;
import com.zenvevan.www.client1305663.view.CListGridView;

import java.util.ArrayList;

public final class GridImageItemAdapter extends BaseAdapter {
   ArrayList items;
   final CListGridView gridView;
   private BaseActivity activity;

   GridImageItemAdapter(CListGridView gridView, BaseActivity activity) {
      super();
      this.gridView = gridView;
      this.items = CListGridView.getEntries(this.gridView);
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
      MyGridImageView imageView;
      if(convertView == null) {
         // The entry is read here only to decide whether a new cell is built; it is read again
         // below for binding.
         Entry first = (Entry)this.items.get(position);
         if(first == null) {
            return null;
         }

         imageView = new MyGridImageView(this.activity, true);
         imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.gridView), CListGridView.getCellSize(this.gridView)));
         imageView.setAdjustViewBounds(false);
         imageView.setScaleType(ImageView.ScaleType.CENTER);
      } else {
         imageView = (MyGridImageView)convertView;
      }

      Entry entry = (Entry)this.items.get(position);
      // getImageUrl receives the cell size as a single argument here, not as separate width and
      // height as in GridImageAdapter.
      this.activity.imageLoader.display(this.activity, AppHelper.getImageUrl(this.activity, entry.image, CListGridView.getCellSize(this.gridView)), imageView, this.activity.icon, 0, 0, null, 0);
      imageView.setClickable(true);
      imageView.setOnClickListener(new GridImageItemClickListener(this, entry));
      return imageView;
   }
}
