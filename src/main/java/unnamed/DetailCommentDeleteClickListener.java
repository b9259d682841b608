/*
 * Starts DeleteCommentRunnable on a new thread when a comment's delete button is tapped. The
 * runnable gets this listener so it can reach the adapter, the comment and its row position.
 */
package unnamed;

import android.view.View;

final class DetailCommentDeleteClickListener implements View.OnClickListener
{
    final CommentListAdapter adapter;
    final CommentItem item;
    final int position;
    
    DetailCommentDeleteClickListener(CommentListAdapter adapter, CommentItem item, int position) { 
        super();
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) { new Thread(new DeleteCommentRunnable(this)).start(); }
}
