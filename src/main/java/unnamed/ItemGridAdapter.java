/*
 * Backs the footer grid. Each entry except the last shows an action item, with an icon sized for
 * the screen density, and launches that item on click. The last position always becomes the
 * options button. Row views are recycled through an ItemViewHolder stored as the view's tag, so
 * the image and text views are looked up once per inflated view.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.main;

import java.util.ArrayList;

public final class ItemGridAdapter extends BaseAdapter {
    final main activity;

    /** Remember our context so we can use it when constructing views. */
    Context context;

    /**
     * Raw list of ActionItem. Every position, including the last, is cast to ActionItem in
     * getView, so any other element type throws ClassCastException.
     */
    private ArrayList items;

    private LayoutInflater mInflater;

    public ItemGridAdapter(main activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        final ActionItem item = (ActionItem) items.get(position);

        // This holds references to the widgets in our layout and gets tagged to
        // the layout itself so we don't have to do expensive lookups.
        ItemViewHolder holder;

        // Potentially re-use the previous view created (if available).
        if (convertView != null && convertView.getTag() != null
                && convertView.getTag() instanceof ItemViewHolder) {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // Otherwise inflate and construct
        else {
            holder = new ItemViewHolder(this);
            // We only use one type of layout ever at the moment, that's the
            // img version.
            int layoutId = R.layout.bottom_griditem_img;
            convertView = mInflater.inflate(layoutId, null);
            holder.image = (ImageView) convertView
                    .findViewById(R.id.ItemImage);
            holder.text = (TextView) convertView.findViewById(R.id.ItemText);

            convertView.setTag(holder);
        }

        // The last position is kept for the options button, whatever item is stored there.
        if (position != items.size() - 1) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            String url = null;
    	    // The "32x32" in the icon URL is swapped for a size that matches the density; at
    	    // density 1.5, "icon_32x32.png" becomes "icon_96x96.png". Densities other than 0.75,
    	    // 1.0, 1.5 and 2.0, such as 3.0, fall back to 64x64. A URL without "32x32" is left
    	    // unchanged.
    	    if (metrics.density == 0.75) {
    	    	url = item.iconUrl.replace("32x32", "48x48");
    	    } else if (metrics.density == 1.0f) {
    	    	url = item.iconUrl.replace("32x32", "64x64");
    	    } else if (metrics.density == 1.5) {
    	    	url = item.iconUrl.replace("32x32", "96x96");
    	    } else if (metrics.density == 2.0) {
    	    	url = item.iconUrl.replace("32x32", "128x128");
    	    } else {
    	    	url = item.iconUrl.replace("32x32", "64x64");
    	    }

            activity.imageLoader.display(context, AppHelper.getImageUrl(
                    context, url, 0, 0), holder.image, null, 0, 0, null,
                    0);

            holder.text.setText(item.title);

            // The listener is set again on every bind, because a recycled view may have been the
            // options cell before.
            convertView.setOnClickListener(new FooterItemClickListener(this,
                    item));
        } else {
            holder.image.setImageResource(R.drawable.button_icon_option);
            holder.text.setText(activity.getResources().getString(
                    R.string.option));

            convertView.setOnClickListener(new OptionClickListener(this));
        }

        return convertView;
    }
}
