/*
 * Applies a successful comment post to the goods detail page. It clears, restyles and unfocuses
 * the comment box and hides the keyboard. It then puts the new comment first in the goods info's
 * comment list and switches to tab 0.
 */
package unnamed;

import static com.zenvevan.www.client1305663.view.WeShopDetailPageView.*;

import android.view.View;

import com.zenvevan.www.client1305663.R;

import java.util.ArrayList;

final class ShopDetailSubmitSuccessRunnable implements Runnable {
	private CommentDataHolder result;
	private ShopDetailSubmitTask task;

	ShopDetailSubmitSuccessRunnable(ShopDetailSubmitTask shopDetailSubmitTask, CommentDataHolder commentDataHolder) {
		this.task = shopDetailSubmitTask;
		this.result = commentDataHolder;
	}

	@Override
	public final void run() {
		getCommentEdit(task.parent.view).setText("");
		getInputMethodManager(task.parent.view).hideSoftInputFromWindow(getCommentEdit(task.parent.view).getWindowToken(), 0);
		getCommentEdit(task.parent.view).setBackgroundResource(R.drawable.bg_border_edittext);
		getCommentEdit(task.parent.view).clearFocus();
		if (getGoodsInfo(task.parent.view).comments.items != null
				&& getGoodsInfo(task.parent.view).comments.items.size() > 0) {
			// Lists of one or two comments just grow by prepending.
			if (getGoodsInfo(task.parent.view).comments.items.size() > 0
					&& getGoodsInfo(task.parent.view).comments.items.size() <= 2) {
				getGoodsInfo(task.parent.view).comments.items.add(
						0, result.comment);
				getCommentAdapter(task.parent.view).notifyDataSetChanged();
			} else {
				// Longer lists drop index 2 before prepending; e.g. [a, b, c] becomes [new, a, b].
				getGoodsInfo(task.parent.view).comments.items.remove(2);
				getGoodsInfo(task.parent.view).comments.items.add(0,
						result.comment);
				getCommentAdapter(task.parent.view).notifyDataSetChanged();
			}
		} else {
			// With a null or empty list, a new list and CommentListAdapter are built, set on the
			// list view and made visible, instead of notifying an existing adapter.
			getGoodsInfo(task.parent.view).comments.items = new ArrayList<CommentItem>();
			getCommentList(task.parent.view).setVisibility(View.VISIBLE);
			getGoodsInfo(task.parent.view).comments.items.add(result.comment);
			setCommentAdapter(task.parent.view, new CommentListAdapter(
					task.parent.view, getGoodsInfo(task.parent.view).comments.items));
			getCommentList(task.parent.view).setAdapter(getCommentAdapter(task.parent.view));
		}
		task.parent.view.setTab(0);
	}
}
