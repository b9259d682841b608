/*
 * Holds the adapter, the item and the position captured at bind time, and starts a new delete
 * thread on each click.
 */
package unnamed;

import android.view.View;

final class DeleteCommentClickListener implements View.OnClickListener {
   final CommentAdapter adapter;
   final CommentItem comment;
   final int position;

   DeleteCommentClickListener(CommentAdapter adapt, CommentItem item, int pos) {
      this.adapter = adapt;
      this.comment = item;
      this.position = pos;
   }

   @Override
   public final void onClick(View v) {
      (new Thread(new CommentDeleteTask(this))).start();
   }
}
