/*
 * Feeds a picture gallery in which each entry of paths becomes one screen-sized image view. The
 * activity's imageLoader loads each picture at the activity's screen size. Views are recycled
 * through their tag, which holds the ImageView, and an empty path yields a blank item with no
 * load.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenvevan.www.client1305663.AlbumActivity;
import com.zenvevan.www.client1305663.R;

public final class AlbumAdapter extends BaseAdapter {
   private AlbumActivity activity;
   private Context context;
   private String[] paths;
   private LayoutInflater inflater;
   private ImageView imageView;

   public AlbumAdapter(final AlbumActivity activity, final Context context, final String[] paths) {
      this.activity = activity;
      this.context = context;
      this.paths = paths;
      inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   }

   @Override
   public final int getCount() {
      return paths.length;
   }

   @Override
   public final Object getItem(final int position) {
      // Returns the whole paths array, not a single entry, for any position.
      return paths;
   }

   @Override
   public final long getItemId(final int position) {
      // Every item reports id 0.
      return 0;
   }

   @Override
   public final View getView(final int position, final View view, final ViewGroup parent) {
      final String path = paths[position];
      if (path.equals("")) {
         // An empty path loads no image: it keeps the passed view, or shows an empty item.
         return view != null ? view : inflater.inflate(R.layout.albumitem_b, null);
      }
      final View convertView;
      // A view without a tag, such as the blank item built for an empty path, is not reused, so a
      // fresh item is inflated.
      if (view == null || view.getTag() == null) {
         convertView = inflater.inflate(R.layout.albumitem_b, null);
         imageView = (ImageView) convertView.findViewById(R.id.albumpic_b);
         convertView.setTag(imageView);
      } else {
         convertView = view;
         imageView = (ImageView) convertView.getTag();
      }

      // Width and height are set on every call, so a recycled view takes the current screen size.
      imageView.getLayoutParams().width = activity.screenWidth;
      imageView.getLayoutParams().height = activity.screenHeight;

      // The image URL is built for the same width and height that the view and the loader are
      // given.
      activity.imageLoader.display(context, AppHelper.getImageUrl(context, path, activity.screenWidth,
            activity.screenHeight), imageView, activity.icon, activity.screenWidth, activity.screenHeight, null, 0);

      return convertView;
   }
}
