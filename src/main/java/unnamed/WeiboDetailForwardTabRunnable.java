/*
 * Switches the detail page to the forward tab on the view's handler. It recolors both tab labels,
 * builds the forward adapter the first time only, sets it on the shared list view, dismisses the
 * progress dialog the listener showed and records tab 2.
 */
package unnamed;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeiboDetailPageView;

final class WeiboDetailForwardTabRunnable implements Runnable {
		private WeiboDetailForwardTabListener tabListener;
		
		WeiboDetailForwardTabRunnable(WeiboDetailForwardTabListener listener){
			this.tabListener=listener;
		}
		@Override
		public final void run() {
			WeiboDetailPageView.getForwardTabView(this.tabListener.owner.view).setTextColor(this.tabListener.owner.view.getResources().getColor(R.color.listtitlecolor));
			WeiboDetailPageView.getCommentTabView(this.tabListener.owner.view).setTextColor(this.tabListener.owner.view.getResources().getColor(R.color.listsummarycolor));
			// Later switches reuse the existing adapter, so appended pages remain. With no forward
			// items, the adapter stays null and the list keeps whatever adapter it had.
			if (WeiboDetailPageView.getForwardAdapter(this.tabListener.owner.view) == null) {
				if (this.tabListener.owner.detail.forwardPage != null && this.tabListener.owner.detail.forwardPage.items.size() > 0) {
					WeiboDetailPageView.setForwardAdapter(this.tabListener.owner.view, new WeiboCommentAdapter(this.tabListener.owner.view, this.tabListener.owner.activity, this.tabListener.owner.detail.forwardPage.items));
					if (this.tabListener.owner.detail.forwardPage.moreLink != null) {
						WeiboDetailPageView.getForwardAdapter(this.tabListener.owner.view).comments.add(new MoreTipItem(WeiboDetailPageView.getActivity(this.tabListener.owner.view).getString(R.string.seemore)));
						WeiboDetailPageView.setForwardPageInfo(this.tabListener.owner.view, this.tabListener.owner.detail.forwardPage.moreLink);
					}
					WeiboDetailPageView.getListView(this.tabListener.owner.view).setAdapter(WeiboDetailPageView.getForwardAdapter(this.tabListener.owner.view));
				}
			} else {
				WeiboDetailPageView.getListView(this.tabListener.owner.view).setAdapter(WeiboDetailPageView.getForwardAdapter(this.tabListener.owner.view));
			}
			// Runs on every path, so the dialog always closes, and later clicks on the forward tab
			// are ignored by its listener.
			WeiboDetailPageView.getProgressDialog(this.tabListener.owner.view).dismiss();
			WeiboDetailPageView.setCurrentTab(this.tabListener.owner.view, (byte)2);
		}
	}
