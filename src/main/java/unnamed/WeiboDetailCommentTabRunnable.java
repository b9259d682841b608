/*
 * Switches the detail page to the comment tab on the view's handler. It recolors both tab labels,
 * builds the comment adapter the first time only, sets it on the list view shared with the forward
 * tab, dismisses the dialog the listener showed and records tab 1.
 */
package unnamed;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeiboDetailPageView;

	final class WeiboDetailCommentTabRunnable implements Runnable {
		private WeiboDetailCommentTabListener tabListener;
		
		WeiboDetailCommentTabRunnable(WeiboDetailCommentTabListener listener){
			this.tabListener=listener;
		}
		@Override
		public final void run() {
			WeiboDetailPageView.getCommentTabView(this.tabListener.owner.view).setTextColor(this.tabListener.owner.view.getResources().getColor(R.color.listtitlecolor));
			WeiboDetailPageView.getForwardTabView(this.tabListener.owner.view).setTextColor(this.tabListener.owner.view.getResources().getColor(R.color.listsummarycolor));
			// Later switches reuse the existing adapter, so rows appended by
			// WeiboDetailRefreshTask remain. With no comments, the adapter stays null and the list
			// keeps its previous adapter.
			if (WeiboDetailPageView.getCommentAdapter(this.tabListener.owner.view) == null) {
				if (this.tabListener.owner.detail.commentPage != null && this.tabListener.owner.detail.commentPage.items.size() > 0) {
					WeiboDetailPageView.setCommentAdapter(this.tabListener.owner.view, new WeiboCommentAdapter(this.tabListener.owner.view, this.tabListener.owner.activity, this.tabListener.owner.detail.commentPage.items));
					if (this.tabListener.owner.detail.commentPage.moreLink != null) {
						WeiboDetailPageView.getCommentAdapter(this.tabListener.owner.view).comments.add(new MoreTipItem(WeiboDetailPageView.getActivity(this.tabListener.owner.view).getString(R.string.seemore)));
						// The comment page's moreLink is stored through setForwardPageInfo, the
						// same setter the forward tab uses.
						WeiboDetailPageView.setForwardPageInfo(this.tabListener.owner.view, this.tabListener.owner.detail.commentPage.moreLink);
					}
					WeiboDetailPageView.getListView(this.tabListener.owner.view).setAdapter(WeiboDetailPageView.getCommentAdapter(this.tabListener.owner.view));
				}
			} else {
				WeiboDetailPageView.getListView(this.tabListener.owner.view).setAdapter(WeiboDetailPageView.getCommentAdapter(this.tabListener.owner.view));
			}
			// Reached on every path, so the dialog closes even when no adapter was built, and
			// later clicks on this tab are ignored by the listener.
			WeiboDetailPageView.getProgressDialog(this.tabListener.owner.view).dismiss();
			WeiboDetailPageView.setCurrentTab(this.tabListener.owner.view, (byte)1);
		}
	}
