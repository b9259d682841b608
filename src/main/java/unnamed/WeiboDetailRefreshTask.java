/*
 * Appends the page held in the view's reload result to the current tab's adapter. It drops the
 * trailing "see more" row, adds each new status, then re-adds the row and advances the tab's page
 * number when a further page exists. Finally it refreshes the adapter and the list height. The
 * progress dialog is dismissed whatever the tab or outcome.
 */
package unnamed;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeiboDetailPageView;

import java.util.ArrayList;

final class WeiboDetailRefreshTask implements Runnable{
	private ReloadTask holder;
	
	WeiboDetailRefreshTask(ReloadTask holder){
		this.holder=holder;
	}
	@Override
	public final void run() {
		switch (WeiboDetailPageView.getCurrentTab(holder.view)) {
		case 1:
			if (WeiboDetailPageView.getReloadResult(holder.view).data.commentPage.items.size() > 0) {
				try {
					// Assumes the last row is the MoreTipItem added while a moreLink existed. For
					// example, 21 rows (20 statuses plus the tip) become 20 before the new items
					// are added.
					WeiboDetailPageView.getCommentAdapter(holder.view).comments.remove(WeiboDetailPageView.getCommentAdapter(holder.view).getCount() - 1);
					for (WeiboStatus item : (ArrayList<WeiboStatus>) WeiboDetailPageView.getReloadResult(holder.view).data.commentPage.items) {
						WeiboDetailPageView.getCommentAdapter(holder.view).comments.add(item);
					}
					if (WeiboDetailPageView.getReloadResult(holder.view).data.commentPage.moreLink != null) {
						WeiboDetailPageView.getCommentAdapter(holder.view).comments.add(new MoreTipItem(WeiboDetailPageView.getActivity(holder.view).getString(R.string.seemore)));
						// The next comment page is currentPage + 1, so after loading page 2 the
						// next request targets page 3. It changes only when another page exists.
						WeiboDetailPageView.setCommentPageNumber(holder.view, WeiboDetailPageView.getReloadResult(holder.view).pageInfo.currentPage + 1);
					}
					WeiboDetailPageView.getCommentAdapter(holder.view).notifyDataSetChanged();
					holder.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(holder.view));
				} catch (Exception err) {
					err.printStackTrace();
				}
			}
			break;
		case 2:
			if (WeiboDetailPageView.getReloadResult(holder.view).data.commentPage.items.size() > 0) {
				try {
					// Same steps as the comment tab, applied to the forward adapter and the
					// forward page number.
					WeiboDetailPageView.getForwardAdapter(holder.view).comments.remove(WeiboDetailPageView.getForwardAdapter(holder.view).getCount() - 1);
					for (WeiboStatus item : (ArrayList<WeiboStatus>) WeiboDetailPageView.getReloadResult(holder.view).data.commentPage.items) {
						WeiboDetailPageView.getForwardAdapter(holder.view).comments.add(item);
					}
					if (WeiboDetailPageView.getReloadResult(holder.view).data.commentPage.moreLink != null) {
						WeiboDetailPageView.getForwardAdapter(holder.view).comments.add(new MoreTipItem(WeiboDetailPageView.getActivity(holder.view).getString(R.string.seemore)));
						WeiboDetailPageView.setForwardPageNumber(holder.view, WeiboDetailPageView.getReloadResult(holder.view).pageInfo.currentPage + 1);
					}
					WeiboDetailPageView.getForwardAdapter(holder.view).notifyDataSetChanged();
					holder.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(holder.view));
				} catch (Exception err) {
					err.printStackTrace();
				}
			}
			break;
		// Tabs other than 1 and 2 change nothing except closing the dialog.
		default:
			break;
		}
		WeiboDetailPageView.getProgressDialog(holder.view).dismiss();
		
	}

}
