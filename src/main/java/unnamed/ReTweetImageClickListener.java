/*
 * Opens ImageViewDialogActivity for the picture of the post's retweet, sent as the SourceID extra.
 * FeedListAdapter binds this listener only to rows whose retweet has a non-empty picture.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.ImageViewDialogActivity;

final class ReTweetImageClickListener implements View.OnClickListener{
    private FeedListAdapter adapter;
    private ListItem item;
    
    ReTweetImageClickListener(FeedListAdapter adapter, ListItem item){ 
        this.adapter = adapter;
        this.item = item; 
    }
    
    public final void onClick(View v){
        Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.detail.post.retweet.picture);
        adapter.activity.startActivity(intent);
    }
}
