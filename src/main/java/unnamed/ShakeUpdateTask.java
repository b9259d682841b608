/*
 * Fills the shake result card of a CShakeView from its current card, on the handler that
 * ShakeLoadTask posts it to. The card type selects one of four layouts: goods, book, weibo user or
 * picture. Each branch loads images through the activity's image loader, sets its texts and
 * attaches its own listener that launches the card's first action. After the switch the card
 * container is shown and the loading flag cleared, ending the load that ShakeLoadTask began.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.CShakeView;

public final class ShakeUpdateTask implements Runnable {
	final CShakeView view;

	public ShakeUpdateTask(CShakeView view) {
		this.view = view;
	}

	public void run() {
		// With no current card nothing is shown and the loading flag stays set.
		if (CShakeView.getCurrentCard(view) != null) {
			switch (CShakeView.getCardType(view)) {

			// Type 11 shows goods: an image at the view's image size, the name, and the price
			// after the currency string, so price "9.9" reads as that string followed by "9.9".
			case 11:
				CShakeView.getActivity(view).imageLoader
						.display(CShakeView.getActivity(view), AppHelper
								.getImageUrl(CShakeView.getActivity(view),
										CShakeView.getCurrentCard(view).detail.goods.imageUrl,
										CShakeView.getImageSize(view),
										CShakeView.getImageSize(view)), CShakeView
								.getGoodsImage(view), CShakeView.getActivity(view).icon, 0, 0,
								null, 0);
				CShakeView.getGoodsName(view).setText(
						CShakeView.getCurrentCard(view).detail.goods.name);
				CShakeView.getGoodsPrice(view).setText(
						CShakeView.getActivity(view).getString(R.string.yuan)
								+ CShakeView.getCurrentCard(view).detail.goods.price);
				CShakeView.getGoodsCard(view).setOnClickListener(
						new ShakeCardClickListener(this));
				break;
			case 12:
				// Type 12 uses a 32 dp icon converted to pixels, so the icon size follows screen
				// density rather than the view's image size.
				int i = DensityUtil.dip2px(CShakeView.getActivity(view), 32.0F);
				CShakeView.getActivity(view).imageLoader
						.display(CShakeView.getActivity(view), AppHelper
								.getImageUrl(CShakeView.getActivity(view),
										CShakeView.getCurrentCard(view).detail.book.iconUrl, i, i),
								CShakeView.getBookIcon(view),
								CShakeView.getActivity(view).icon32, 0, 0, null, 0);
				// The book title is shown with a trailing colon in front of its content.
				CShakeView.getBookTitle(view).setText(
						CShakeView.getCurrentCard(view).detail.book.title + ":");
				CShakeView.getBookText(view).setText(
						CShakeView.getCurrentCard(view).detail.book.content);
				// The book image is shown only when its URL is non-empty; otherwise it is hidden,
				// so an image from an earlier card does not stay visible.
				if (!CShakeView.getCurrentCard(view).detail.book.imageUrl.equals("")) {
					CShakeView.getBookImage(view).setVisibility(View.VISIBLE);
					CShakeView.getActivity(view).imageLoader
							.display(CShakeView.getActivity(view), AppHelper
									.getImageUrl(CShakeView.getActivity(view),
											CShakeView.getCurrentCard(view).detail.book.imageUrl,
											CShakeView.getImageSize(view),
											CShakeView.getImageSize(view)),
									CShakeView.getBookImage(view),
									CShakeView.getActivity(view).icon, 0, 0, null, 0);
				} else {
					CShakeView.getBookImage(view).setVisibility(View.GONE);
				}
				CShakeView.getBookCard(view).setOnClickListener(
						new ShakeCardClickListener2(this));
				break;

			// Type 18 shows a weibo user: the avatar, name, a male or female icon chosen by
			// isMale, the info line and the description.
			case 18:
				CShakeView.getActivity(view).imageLoader
						.display(CShakeView.getActivity(view), AppHelper.getImageUrl(
								CShakeView.getActivity(view),
								CShakeView.getCurrentCard(view).detail.weibo.avatarUrl,
								CShakeView.getImageSize(view), CShakeView
										.getImageSize(view)), CShakeView.getWeiboAvatar(view),
								CShakeView.getActivity(view).icon, 0, 0, null, 0);
				CShakeView.getWeiboName(view).setText(
						CShakeView.getCurrentCard(view).detail.weibo.name);
				if (CShakeView.getCurrentCard(view).detail.weibo.isMale) {
					CShakeView.getWeiboGender(view)
							.setImageResource(R.drawable.weibo_user_male);
				} else {
					CShakeView.getWeiboGender(view).setImageResource(
							R.drawable.weibo_user_female);
				}
				CShakeView.getWeiboInfo(view).setText(
						CShakeView.getCurrentCard(view).detail.weibo.info);
				CShakeView.getWeiboContent(view).setText(
						CShakeView.getCurrentCard(view).detail.weibo.description);
				CShakeView.getWeiboCard(view).setOnClickListener(
						new ShakeCardClickListener3(this));
				break;
			// Type 19 shows only a picture, read from the book detail's image URL.
			case 19:
				CShakeView.getActivity(view).imageLoader
						.display(CShakeView.getActivity(view), AppHelper.getImageUrl(
								CShakeView.getActivity(view),
								CShakeView.getCurrentCard(view).detail.book.imageUrl,
								CShakeView.getImageSize(view), CShakeView
										.getImageSize(view)), CShakeView.getPictureImage(view),
								CShakeView.getActivity(view).icon, 0, 0, null, 0);
				CShakeView.getPictureCard(view).setOnClickListener(
						new ShakeCardClickListener4(this));
				break;
			}
			// Any other type sets no fields but still shows the container and clears the loading
			// flag.
			CShakeView.getCardContainer(view).setVisibility(View.VISIBLE);
			CShakeView.setLoading(view, false);
		}
	}

}
