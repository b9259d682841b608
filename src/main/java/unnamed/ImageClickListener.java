/*
 * Opens ImageViewDialogActivity for the retweeted picture of a wall item and passes its URL as the
 * SourceID extra. The adapter attaches this handler only when the item has a retweet with a
 * non-empty picture URL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.ImageViewDialogActivity;

final class ImageClickListener implements View.OnClickListener {

    private WallAdapter adapter;
    private ModuleItem item;

    ImageClickListener(WallAdapter wallAdapter, ModuleItem moduleItem) {
        adapter = wallAdapter;
        item = moduleItem;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.content.weibo.retweet.pictureUrl);
        adapter.context.startActivity(intent);
    }
}
