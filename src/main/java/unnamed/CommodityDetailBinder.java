/*
 * Fills a commodity detail page from one CommodityDetail when run. It first copies the detail's
 * actions, pictures and goods list into the page view through its static setters, then reads
 * several of them back through the getters, so those setters must run before the rest. Text
 * sections are filled only from non-empty strings, and buttons get their background from a style
 * code. Click listeners that keep a reference to this binder go on the picture, buttons, shop,
 * brand and share views. The loading view is hidden at the end, also when no detail was given.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.CommodityDetailPageView;

/**
 * The three fields are package-visible because the click listeners created here read the page
 * view, the detail and the activity from this binder when they are clicked, long after run has
 * returned.
 */
public final class CommodityDetailBinder implements Runnable {
	final CommodityDetailPageView detailView;
	final CommodityDetail detail;
	final Activity activity;

	public CommodityDetailBinder(CommodityDetailPageView detailView, CommodityDetail commodityDetail, Activity activity) {
		this.detailView = detailView;
		this.detail = commodityDetail;
		this.activity = activity;
	}

	@Override
	public final void run() {
		// A null detail skips all binding, and only the loading indicator below is hidden.
		if (this.detail != null) {
			// These values are stored on the page view before anything else. The checks below read
			// them back through getMainAction, getPictures and the like, and the listeners read
			// them again at click time.
			CommodityDetailPageView.setMainAction(this.detailView, this.detail.info.action);
			CommodityDetailPageView.setShopAction(this.detailView, this.detail.shop.action);
			CommodityDetailPageView.setPictures(this.detailView, this.detail.info.pictures);
			CommodityDetailPageView.setExtraAction(this.detailView, this.detail.extra.action);
			CommodityDetailPageView.setBrandAction(this.detailView, this.detail.brand.action);
			CommodityDetailPageView.setGoodsList(this.detailView, this.detail.goods);

			if (this.detail.info != null) {
				// Only the first picture is shown, and an empty first entry leaves the picture
				// view untouched. The view is made square at 95% of the screen width in integer
				// pixels: a 1080-pixel screen gives 1080*95/100 = 1026, and the same size is
				// requested in the image URL.
				if (!CommodityDetailPageView.getPictures(this.detailView)[0].equals("")) {
					int imageWidth = CommodityDetailPageView.getActivity(this.detailView).screenWidth * 95 / 100;
					CommodityDetailPageView.getPictureView(this.detailView).getLayoutParams().width = (imageWidth);
					CommodityDetailPageView.getPictureView(this.detailView).getLayoutParams().height = (imageWidth);
					CommodityDetailPageView.getActivity(this.detailView).imageLoader
							.display(activity, AppHelper.getImageUrl(activity,
									CommodityDetailPageView.getPictures(this.detailView)[0], imageWidth, imageWidth),
									CommodityDetailPageView.getPictureView(this.detailView),
									CommodityDetailPageView.getActivity(this.detailView).icon, 0, 0, null, 0);
					// Tapping the picture opens the album with the full picture array, not just
					// the first entry.
					CommodityDetailPageView.getPictureView(this.detailView).setOnClickListener(
							new AlbumOpenClickListener(CommodityDetailBinder.this));
				}
				if (!this.detail.info.title.equals("")) {
					CommodityDetailPageView.getTitleView(this.detailView).setText(this.detail.info.title);
				}

				if (!this.detail.info.subtitle.equals("")) {
					CommodityDetailPageView.getSubtitleView(this.detailView).setText(this.detail.info.subtitle);
				}
				if (!this.detail.info.price.equals("")) {
					CommodityDetailPageView.getPriceView(this.detailView).setText(this.detail.info.price);
				}
				// Title, subtitle and price keep their previous text when their strings are empty.
				// The optional fields from here on are instead set to GONE, so they take no layout
				// space.
				if (!this.detail.info.originalPrice.equals("")) {
					CommodityDetailPageView.getOriginalPriceView(this.detailView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getOriginalPriceView(this.detailView).setText(this.detail.info.originalPrice);
					// Strike-through is added to the paint flags already set on this text.
					CommodityDetailPageView.getOriginalPriceView(this.detailView).getPaint()
							.setFlags(CommodityDetailPageView.getOriginalPriceView(this.detailView).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				} else {
					CommodityDetailPageView.getOriginalPriceView(this.detailView).setVisibility(View.GONE);
				}

				if (!this.detail.info.note.equals("")) {
					CommodityDetailPageView.getNoteView(this.detailView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getNoteView(this.detailView).setText(this.detail.info.note);
				} else {
					CommodityDetailPageView.getNoteView(this.detailView).setVisibility(View.GONE);
				}
				if (!this.detail.info.remark.equals("")) {
					CommodityDetailPageView.getRemarkView(this.detailView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getRemarkView(this.detailView).setText(this.detail.info.remark);
				} else {
					CommodityDetailPageView.getRemarkView(this.detailView).setVisibility(View.GONE);
				}

				if (!this.detail.info.tip.equals("")) {
					CommodityDetailPageView.getTipView(this.detailView).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getTipView(this.detailView).setText(this.detail.info.tip);
				} else {
					CommodityDetailPageView.getTipView(this.detailView).setVisibility(View.GONE);
				}

				// The main button is hidden unless both a button description and a stored main
				// action exist. A description whose visible flag is false also hides it.
				if (this.detail.info.button == null || CommodityDetailPageView.getMainAction(this.detailView) == null) {
					CommodityDetailPageView.getMainButton(this.detailView).setVisibility(View.GONE);
				} else {
					if (this.detail.info.button.visible) {
						CommodityDetailPageView.getMainButton(this.detailView).setVisibility(View.VISIBLE);
						CommodityDetailPageView.getMainButton(this.detailView).setClickable(true);
						CommodityDetailPageView.getMainButtonLabel(this.detailView).setText(this.detail.info.button.label);
						// A disabled button gets the disabled background and no new click
						// listener. Otherwise style 0, 1 and 2 choose the disabled, buy and info
						// backgrounds, any other style keeps the current background, and the
						// listener launches the main action.
						if (this.detail.info.button.disabled) {
							CommodityDetailPageView.getMainButton(this.detailView).setBackgroundResource(
									R.drawable.bg_button_disable);
						} else {
							switch (this.detail.info.button.style) {
							case 0:
								CommodityDetailPageView.getMainButton(this.detailView).setBackgroundResource(
										R.drawable.bg_button_disable);
								break;
							case 1:
								CommodityDetailPageView.getMainButton(this.detailView).setBackgroundResource(
										R.drawable.bg_button_buy);
								break;
							case 2:
								CommodityDetailPageView.getMainButton(this.detailView).setBackgroundResource(
										R.drawable.bg_button_info);
								break;
							}
							CommodityDetailPageView.getMainButton(this.detailView).setOnClickListener(
									new FirstActionClickListener(CommodityDetailBinder.this));
						}
					} else {
						CommodityDetailPageView.getMainButton(this.detailView).setVisibility(View.GONE);
					}
				}

				// An empty shop name hides the whole shop block. The block is made clickable only
				// when a shop action was stored.
				if (this.detail.shop.name.equals("")) {
					CommodityDetailPageView.getShopLayout(this.detailView).setVisibility(View.GONE);
				} else {
					CommodityDetailPageView.getShopLayout(this.detailView).setVisibility(View.VISIBLE);

					if (!this.detail.shop.name.equals("")) {
						CommodityDetailPageView.getShopNameView(this.detailView).setText(this.detail.shop.name);
					}

					if (!this.detail.shop.intro.equals("")) {
						CommodityDetailPageView.getShopIntroView(this.detailView).setText(this.detail.shop.intro);
					}

					if (!this.detail.shop.contact.equals("")) {
						CommodityDetailPageView.getShopContactView(this.detailView).setText(this.detail.shop.contact);
					}

					if (CommodityDetailPageView.getShopAction(this.detailView) != null) {
						CommodityDetailPageView.getShopLayout(this.detailView).setOnClickListener(
								new SecondActionClickListener(CommodityDetailBinder.this));
					}
				}

				// The extra button follows the same visibility, disabled and style rules as the
				// main button, but its listener launches the extra action.
				if (this.detail.extra.button == null || CommodityDetailPageView.getExtraAction(this.detailView) == null) {
					CommodityDetailPageView.getExtraButton(this.detailView).setVisibility(View.GONE);
				} else {
					if (this.detail.extra.button.visible) {
						CommodityDetailPageView.getExtraButton(this.detailView).setVisibility(View.VISIBLE);
						CommodityDetailPageView.getExtraButton(this.detailView).setClickable(true);
						CommodityDetailPageView.getExtraButtonLabel(this.detailView).setText(this.detail.extra.button.label);
						if (this.detail.extra.button.disabled) {
							CommodityDetailPageView.getExtraButton(this.detailView).setBackgroundResource(
									R.drawable.bg_button_disable);
						} else {
							switch (this.detail.extra.button.style) {
							case 0:
								CommodityDetailPageView.getExtraButton(this.detailView).setBackgroundResource(
										R.drawable.bg_button_disable);
								break;
							case 1:
								CommodityDetailPageView.getExtraButton(this.detailView).setBackgroundResource(
										R.drawable.bg_button_buy);
								break;
							case 2:
								CommodityDetailPageView.getExtraButton(this.detailView).setBackgroundResource(
										R.drawable.bg_button_info);
								break;
							}
							CommodityDetailPageView.getExtraButton(this.detailView).setOnClickListener(
									new ThirdActionClickListener(CommodityDetailBinder.this));
						}
					} else {
						CommodityDetailPageView.getExtraButton(this.detailView).setVisibility(View.GONE);
					}
				}

				// The brand block is hidden when the brand name is empty. The brand picture is
				// requested at the picture view's current width, which is 0 if that view has not
				// been laid out yet.
				if (this.detail.brand.name.equals("")) {
					CommodityDetailPageView.getBrandLayout(this.detailView).setVisibility(View.GONE);
				} else {
					CommodityDetailPageView.getBrandLayout(this.detailView).setVisibility(View.VISIBLE);
					if (!this.detail.brand.picture.equals("")) {
						int facePicWidth = CommodityDetailPageView.getBrandPictureView(this.detailView).getWidth();
						CommodityDetailPageView.getActivity(this.detailView).imageLoader
								.display(activity, AppHelper.getImageUrl(activity, this.detail.brand.picture, facePicWidth,
										facePicWidth), CommodityDetailPageView.getBrandPictureView(this.detailView),
										CommodityDetailPageView.getActivity(this.detailView).icon, 0, 0, null,
										0);
					}

					if (!this.detail.brand.name.equals("")) {
						CommodityDetailPageView.getBrandNameView(this.detailView).setText(this.detail.brand.name);
					}

					if (!this.detail.brand.icon.equals("")) {
						// The icon string is first looked up as a bundled resource name. A result
						// of 0 sends the string to the image loader instead, sized to the icon
						// view and with "png" as the format. Any other id is set on the view
						// directly.
						int imageid = DensityUtil.getResourceId(CommodityDetailPageView.getActivity(this.detailView),
								this.detail.brand.icon);
						if (imageid == 0) {
							CommodityDetailPageView.getActivity(this.detailView).imageLoader
									.display(activity, this.detail.brand.icon, CommodityDetailPageView
											.getBrandIconView(this.detailView), CommodityDetailPageView.getActivity(
											this.detailView).icon, CommodityDetailPageView
											.getBrandIconView(this.detailView).getWidth(),
											CommodityDetailPageView.getBrandIconView(this.detailView).getHeight(),
											"png", 1);
						} else {
							CommodityDetailPageView.getBrandIconView(this.detailView).setImageResource(imageid);
						}
					}

					if (CommodityDetailPageView.getBrandAction(this.detailView) != null) {
						CommodityDetailPageView.getBrandItemView(this.detailView).setOnClickListener(
								new FourthActionClickListener(CommodityDetailBinder.this));
					}
				}

				// The goods strip shows only when the list has at least one item and the first
				// item has a picture. The adapter takes its list from the page view, which is why
				// setGoodsList ran at the top.
				if (this.detail.goods == null || this.detail.goods.size() == 0
						|| ((GoodsItem) this.detail.goods.get(0)).picture.equals("")) {
					CommodityDetailPageView.getGoodsLayout(this.detailView).setVisibility(View.GONE);
				} else {
					CommodityDetailPageView.getGoodsLayout(this.detailView).setVisibility(View.VISIBLE);
					GoodsAdapter adapter = new GoodsAdapter(CommodityDetailBinder.this.detailView,
							CommodityDetailPageView.getActivity(this.detailView));
					CommodityDetailPageView.getGoodsListView(this.detailView).setAdapter(adapter);
				}
				// The share button is set up whenever info is present. Its listener reads the
				// share action, the title and the first picture when it is clicked.
				CommodityDetailPageView.getShareButton(this.detailView).setImageResource(
						R.drawable.button_icon_share);
				CommodityDetailPageView.getShareButton(this.detailView).setOnClickListener(
						new ShareClickListener(CommodityDetailBinder.this));
			}
		}
		// This is outside the null check, so every run that finishes dismisses the loading
		// indicator.
		CommodityDetailPageView.getLoadingView(this.detailView).setVisibility(View.GONE);

	}

}
