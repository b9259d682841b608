/*
 * A tap on a feed row's picture opens the full image viewer; the adapter supplies the activity
 * used to start it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.ImageViewerActivity;

/**
 * Opens item.image in ImageViewerActivity, passed as the "SourceID" extra.
 */
final class FeedImageClickListener implements View.OnClickListener {
    private FeedListAdapter adapter;
    private ListItem item;
    
    FeedImageClickListener(FeedListAdapter adapter, ListItem item){ 
        this.adapter = adapter;
        this.item = item; 
    }
    
    public final void onClick(View v){
        // The adapter's activity is both the intent's context and the starter, so the viewer opens
        // above that activity.
        Intent intent = new Intent(adapter.activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", item.image);
        adapter.activity.startActivity(intent);
    }
}
