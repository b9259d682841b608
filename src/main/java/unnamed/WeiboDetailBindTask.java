/*
 * Fills a WeiboDetailPageView from a WeiboDetailData: author avatar and name, text parts, then
 * either the status's own image or a forwarded-status block, plus the summary and the comment and
 * forward tab labels. It then fills the list for the current tab (1 for comments, 2 for forwards)
 * and attaches the link and share listeners. Each listener keeps this task to reach its view,
 * detail and activity. The tab runnables later build whichever adapter this pass left null. Images
 * load through the page activity's imageLoader, with its icon as placeholder.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeiboDetailPageView;

public final class WeiboDetailBindTask implements Runnable {
	final WeiboDetailPageView view;
	final WeiboDetailData detail;
	final BaseActivity activity;

	public WeiboDetailBindTask(WeiboDetailPageView view, WeiboDetailData detail, BaseActivity activity) {
		this.view = view;
		this.detail = detail;
		this.activity = activity;
	}

	@Override
	public final void run() {
		// A null detail leaves the view untouched. A null status skips the header block but still
		// runs the tab and link wiring below.
		if (detail != null) {
			if (detail.status != null) {
				WeiboStatus s = detail.status;
				if (s.user != null) {
					// An empty avatarUrl leaves the avatar without an image or click listener. The
					// avatar is requested as a 48dp square converted to pixels by DensityUtil.
					if (!s.user.avatarUrl.equals("")) {
						int size = DensityUtil.dip2px(activity, 48.0f);
						WeiboDetailPageView.getActivity(view).imageLoader.display(activity, AppHelper.getImageUrl(activity, s.user.avatarUrl, size, size), WeiboDetailPageView.getAvatarView(view),
								WeiboDetailPageView.getActivity(view).icon, 0, 0, null, 0);
						WeiboDetailPageView.getAvatarView(view).setOnClickListener(new WeiboDetailAvatarClickListener(this, s));
					}
					if (!s.user.name.equals("")) {
						WeiboDetailPageView.getNameView(view).setText(s.user.name);
						WeiboDetailPageView.getNameView(view).setOnClickListener(new WeiboDetailNameClickListener(this, s));
					}
					// Text parts are rendered only inside the user-present branch, so a status
					// without a user shows no main text.
					if (s.textParts!=null&&s.textParts.size()!=0) {
						WeiboDetailPageView.showTextParts(view, s.textParts, WeiboDetailPageView.getTextContainer(view));
					}
				}
				// An image of the status's own wins: the image view shows it at 150dp and the
				// forwarded container is hidden. The forwarded block is used only when there is no
				// own image.
				if (s.image != null && !s.image.url.equals("")) {
					WeiboDetailPageView.getImageView(view).setVisibility(View.VISIBLE);
					WeiboDetailPageView.getImageContainer(view).setVisibility(View.GONE);
					int size = DensityUtil.dip2px(activity, 150.0f);
					WeiboDetailPageView.getActivity(view).imageLoader.display(activity, AppHelper.getImageUrl(activity, s.image.url, size, size), WeiboDetailPageView.getImageView(view),
							WeiboDetailPageView.getActivity(view).icon, 0, 0, null, 0);
					WeiboDetailPageView.getImageView(view).setOnClickListener(new WeiboDetailImageClickListener(this, s));
				} else {
					// With neither an own image nor a forwarded status, both image areas are
					// hidden.
					if (s.forwardStatus == null) {
						WeiboDetailPageView.getImageContainer(view).setVisibility(View.GONE);
						WeiboDetailPageView.getImageView(view).setVisibility(View.GONE);
					} else {
						WeiboDetailPageView.getImageContainer(view).setVisibility(View.VISIBLE);
						WeiboDetailPageView.getImageView(view).setVisibility(View.GONE);

						if (s.forwardStatus != null) {
							WeiboStatus ws = s.forwardStatus;
							// The forwarded status's user must be non-null here, since only its
							// name is checked. An empty name hides the forward name view.
							if (!ws.user.name.equals("")) {
								WeiboDetailPageView.getForwardNameView(view).setVisibility(View.VISIBLE);
								WeiboDetailPageView.getForwardNameView(view).setText(ws.user.name);
								WeiboDetailPageView.getForwardNameView(view).setOnClickListener(new WeiboDetailForwardNameClickListener(this, ws));
							} else {
								WeiboDetailPageView.getForwardNameView(view).setVisibility(View.GONE);
							}
							if (ws.textParts != null&&ws.textParts.size()!=0) {
								WeiboDetailPageView.getForwardTextContainer(view).setVisibility(View.VISIBLE);
								WeiboDetailPageView.showTextParts(view, ws.textParts, WeiboDetailPageView.getForwardTextContainer(view));
							} else {
								WeiboDetailPageView.getForwardTextContainer(view).setVisibility(View.GONE);
							}

							if (ws.image != null && !ws.image.url.equals("")) {
								WeiboDetailPageView.getForwardImageView(view).setVisibility(View.VISIBLE);
								int size = DensityUtil.dip2px(activity, 150.0f);
								WeiboDetailPageView.getActivity(view).imageLoader.display(activity, AppHelper.getImageUrl(activity, ws.image.url, size, size), WeiboDetailPageView.getForwardImageView(view),
										WeiboDetailPageView.getActivity(view).icon, 0, 0, null, 0);
								WeiboDetailPageView.getForwardImageView(view).setOnClickListener(new WeiboDetailForwardImageClickListener(this, ws));
							} else {
								WeiboDetailPageView.getForwardImageView(view).setVisibility(View.GONE);
							}
							// The forwarded status's counts go to the count views as the localized
							// label directly followed by the number, without the ":" that the tab
							// labels below use.
							WeiboDetailPageView.getCommentCountView(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.comment) + ws.commentCount);
							WeiboDetailPageView.getForwardCountView(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.forward) + ws.forwardCount);
						}
					}
				}
				if (!s.summary.equals("")) {
					WeiboDetailPageView.getSummaryView(view).setText(s.summary);
				}
				// The tab labels use the outer status's counts, for example the forward label
				// followed by ":3" for three forwards.
				WeiboDetailPageView.getForwardTabView(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.forward) + ":" + s.forwardCount);
				WeiboDetailPageView.getForwardTabView(view).setOnClickListener(new WeiboDetailForwardTabListener(this));
				WeiboDetailPageView.getCommentTabView(view).setTextColor(view.getResources().getColor(R.color.listtitlecolor));
				WeiboDetailPageView.getCommentTabView(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.comment) + ":" + s.commentCount);
				WeiboDetailPageView.getCommentTabView(view).setOnClickListener(new WeiboDetailCommentTabListener(this));
			}

			// Only the current tab's adapter is built here; the other stays null until its tab
			// runnable builds it on the first switch. Any tab value other than 1 or 2 fills no
			// list.
			switch (WeiboDetailPageView.getCurrentTab(view)) {
			case 1:
				if (detail.commentPage != null && detail.commentPage.items.size() > 0) {
					WeiboDetailPageView.setCommentAdapter(view, new WeiboCommentAdapter(view, activity, detail.commentPage.items));
					if (detail.commentPage.moreLink != null) {
						// When another page exists, a "see more" MoreTipItem becomes the adapter's
						// last entry; WeiboDetailRefreshTask removes that last entry before
						// appending the next page.
						WeiboDetailPageView.getCommentAdapter(view).comments.add(new MoreTipItem(WeiboDetailPageView.getActivity(view).getString(R.string.seemore)));
					}
					WeiboDetailPageView.getListView(view).setAdapter(WeiboDetailPageView.getCommentAdapter(view));
					view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(view));
				}
				break;
			case 2:
				if (detail.forwardPage != null && detail.forwardPage.items.size() > 0) {
					WeiboDetailPageView.setForwardAdapter(view, new WeiboCommentAdapter(view, activity, detail.forwardPage.items));
					if (detail.forwardPage.moreLink != null) {
						WeiboDetailPageView.getForwardAdapter(view).comments.add(new MoreTipItem(WeiboDetailPageView.getActivity(view).getString(R.string.seemore)));
						WeiboDetailPageView.setForwardPageInfo(view, detail.forwardPage.moreLink);
					}
					WeiboDetailPageView.getListView(view).setAdapter(WeiboDetailPageView.getForwardAdapter(view));
					view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(view));
				}
				break;
			}
			// Link listeners are attached only when their link exists. The share listener is
			// always attached and reads detail.status, its user and its textParts when clicked.
			if (detail.secondLink != null) {
				WeiboDetailPageView.getSecondLinkView(view).setOnClickListener(new WeiboDetailSecondLinkClickListener(this));
			}
			if (detail.firstLink != null) {
				WeiboDetailPageView.getFirstLinkView(view).setOnClickListener(new WeiboDetailFirstLinkClickListener(this));
			}
			WeiboDetailPageView.getShareView(view).setOnClickListener(new WeiboDetailShareClickListener(this));
		}
	}
}
