/*
 * On click, starts a new thread running ShopCommentSubmitTask, which reads this listener's view
 * and action fields to post the comment.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopCommentListView;

public final class ShopCommentSubmitClickListener implements View.OnClickListener {
	final WeShopCommentListView view;
	final ActionItem action;

	public ShopCommentSubmitClickListener(WeShopCommentListView view,
			ActionItem action) {
		super();
		this.view = view;
		this.action = action;
	}

	@Override
	public final void onClick(View v) {
		// 发表评论
		new Thread(new ShopCommentSubmitTask(this)).start();
	}

}
