/*
 * Applies a successful comment post to the comment list view. It hides the soft keyboard, then
 * empties, restyles and unfocuses the comment box. It then inserts the returned comment at the top
 * of the list and notifies the adapter. The view is reached through parent.parent.view.
 */
package unnamed;

import static com.zenvevan.www.client1305663.view.WeShopCommentListView.*;

import com.zenvevan.www.client1305663.R;

final class ShopCommentSubmitSuccessRunnable implements Runnable {
	
	private ShopCommentSubmitTask parent;
	private CommentDataHolder result;
	ShopCommentSubmitSuccessRunnable(ShopCommentSubmitTask parent,
			CommentDataHolder result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		getInputMethodManager(parent.parent.view).hideSoftInputFromWindow(
				getCommentEdit(parent.parent.view).getWindowToken(), 0);
		getCommentEdit(parent.parent.view).setText("");
		getCommentEdit(parent.parent.view).setBackgroundResource(
				R.drawable.bg_border_edittext);
		getCommentEdit(parent.parent.view).clearFocus();
		getCommentItems(parent.parent.view).add(0, result.comment);
		getCommentAdapter(parent.parent.view).notifyDataSetChanged();
	}
}
