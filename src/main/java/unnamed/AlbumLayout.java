/*
 * Builds the album screen by inflating the layout into itself and reading the picture list from
 * the activity's intent. It stores the gallery, the counter and the adapter on the activity
 * through its static setters, then wires the selection listener. The order matters, because each
 * later step reads back what the earlier setters stored.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.AlbumActivity;
import com.zenvevan.www.client1305663.R;

import java.util.ArrayList;

public final class AlbumLayout extends RelativeLayout {
   final AlbumActivity activity;

   public AlbumLayout(final AlbumActivity activity, final Context context) {
      super(context);
      
      this.activity = activity;

      LayoutInflater.from(context).inflate(R.layout.album, this);

      final Intent intent = activity.getIntent();
      final String[] picList = intent.getStringArrayExtra("piclist");
      AlbumActivity.setPicList(activity, picList);

      AlbumActivity.setBigPic(activity, (Gallery) findViewById(R.id.bigpic));
      AlbumActivity.setNumberView(activity, (TextView) findViewById(R.id.number));
      // The counter starts at 1/N before any selection is made; for five pictures it reads 1/5.
      AlbumActivity.getNumberView(activity).setText("1/" + AlbumActivity.getPicList(activity).length);

      AlbumActivity.setAdapter(activity, new AlbumAdapter(activity, activity, AlbumActivity.getPicList(activity)));
      // A spacing of -1 makes neighbouring pictures overlap by one pixel, so no gap shows between
      // them.
      AlbumActivity.getBigPic(activity).setSpacing(-1);
      AlbumActivity.getBigPic(activity).setAdapter(AlbumActivity.getAdapter(activity));
      AlbumActivity.getBigPic(activity).setOnItemSelectedListener(new AlbumItemSelectedListener(this, activity));

      // Called with no title and no list.
      activity.showTitleAndList((String) null, (ArrayList) null);
   }
}
