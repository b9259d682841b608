/*
 * Each row is a recycled menubar_item whose tag holds an ImageViewHolder with the icon and title
 * views. getView fills those views and attaches a click listener that receives this adapter. The
 * listeners reach context and activity through the adapter's package-visible fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.ImageViewerActivity;
import com.zenvevan.www.client1305663.R;

import java.util.ArrayList;

/**
 * Menu bar adapter for the image viewer. Each ActionItem's kind picks the icon, the label
 * and the click action.
 */
public final class MenuAdapter extends BaseAdapter {
   final ImageViewerActivity activity;
   /**
    * Package-visible so that BackHomeClickListener can start activities from it.
    */
   Context context;
   private ArrayList items;
   private LayoutInflater inflater;

   public MenuAdapter(final ImageViewerActivity activity, final Context context, final ArrayList items) {
      this.activity = activity;
      this.context = context;
      this.items = items;
      inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   }

   @Override
   public final int getCount() {
      return items.size();
   }

   @Override
   public final Object getItem(final int position) {
      return items.get(position);
   }

   @Override
   public final long getItemId(final int position) {
      // Each id is the row's position.
      return position;
   }

   @Override
   public final View getView(final int position, final View view, final ViewGroup parent) {
      final View inflate;
      final ImageViewHolder holder;
      // A recycled view is reused only if its tag is an ImageViewHolder; any other view is
      // replaced with a freshly inflated item.
      if (view == null || view.getTag() == null || !(view.getTag() instanceof ImageViewHolder)) {
         holder = new ImageViewHolder(this);
         inflate = inflater.inflate(R.layout.menubar_item, null);
         holder.icon = (ImageView) inflate.findViewById(R.id.icon);
         holder.title = (TextView) inflate.findViewById(R.id.name);
         inflate.setTag(holder);
      } else {
         inflate = view;
         holder = (ImageViewHolder) inflate.getTag();
      }

      final ActionItem itemInfo = (ActionItem) items.get(position);

      // Kind 100 gives the home button and kind 105 the save button; any other kind sets no icon,
      // text or listener.
      switch (itemInfo.kind) {
         case 100:
            holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.button_icon_home));
            holder.title.setText(activity.getResources().getString(R.string.backhome));
            // A new listener is made on each call, replacing the one a recycled row already had.
            inflate.setOnClickListener(new BackHomeClickListener(this));
            break;
         case 105:
            holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.button_icon_save));
            holder.title.setText(activity.getResources().getString(R.string.downloadimage));
            inflate.setOnClickListener(new SaveImageClickListener(this));
            break;
         default:
            break;
      }

      return inflate;
   }
}
