/*
 * Starts a reply to a comment. It highlights and focuses the shared comment box, fills it with
 * "@name:" and places the cursor after it. It then opens the soft keyboard and hands the tapped
 * row's id and commentId to the list view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopCommentListView;

final class ReplyClickListener implements View.OnClickListener {
   private CommentAdapter adapter;
   private CommentItem comment;
   private int position;

   ReplyClickListener(CommentAdapter adapter, CommentItem comment, int position) {
      this.adapter = adapter;
      this.comment = comment;
      this.position = position;
   }

   @Override
   public final void onClick(View v) {
      WeShopCommentListView.getCommentEdit(this.adapter.listView).setBackgroundResource(R.drawable.bg_focus_border_edittext);
      WeShopCommentListView.getCommentEdit(this.adapter.listView).requestFocus();
      WeShopCommentListView.setReplyPrefix(this.adapter.listView, "@" + this.comment.name + ":");
      WeShopCommentListView.getCommentEdit(this.adapter.listView).setText(WeShopCommentListView.getReplyPrefix(this.adapter.listView));
      // The cursor goes just past the prefix: a name "abc" gives "@abc:", length 5 = 3 + 2.
      WeShopCommentListView.getCommentEdit(this.adapter.listView).setSelection(this.comment.name.length() + 2);
      ((InputMethodManager)WeShopCommentListView.getCommentEdit(this.adapter.listView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopCommentListView.getCommentEdit(this.adapter.listView), 0);
      // The row is read from the adapter's current items at the position captured at bind time.
      WeShopCommentListView.setBufferedStart(this.adapter.listView, this.adapter.items.get(this.position).id);
      WeShopCommentListView.setReplyPrefix(this.adapter.listView, this.adapter.items.get(this.position).commentId);
   }
}
