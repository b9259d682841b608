/*
 * Handles a tap on a chat attachment icon. It looks up the attachment whose id equals the
 * message's attachmentId in the list view's attachment list. It then fills the shared preview
 * panel with that attachment's image, title and time, and slides the panel down into view.
 * PreviewAnimationListener rotates the arrow while the panel moves, and the close button is wired
 * to HidePreviewClickListener. If the attachment list is null or has no match, nothing happens.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.zenvevan.www.client1305663.view.WeShopMessageHistroyListView;

import java.util.Iterator;

final class ImagePreviewClickListener implements View.OnClickListener {
	ImagePreviewClickListener(ChatAdapter p1, ChatMessage p2) {
		this.adapter = p1;
		this.message = p2;
	}

	/**
	 * This field is package-visible because HidePreviewClickListener and PreviewAnimationListener
	 * reach the list view and activity through it.
	 */
	final ChatAdapter adapter;
	private ChatMessage message;

	@Override
	public final void onClick(View p1) {
		if (WeShopMessageHistroyListView.getAttachments(this.adapter.listView) != null) {
			Iterator<Attachment> localIterator = WeShopMessageHistroyListView.getAttachments(
					this.adapter.listView).iterator();
			while (localIterator.hasNext()) {
				final Attachment attachment = localIterator.next();
				if (attachment.id == this.message.attachmentId) {
					// The preview is a square three fifths of the screen width, for example 648 ×
					// 648 px on a 1080 px screen.
					int i = this.adapter.activity.screenWidth * 3 / 5;
					WeShopMessageHistroyListView.getPreviewImage(this.adapter.listView)
							.getLayoutParams().width = i;
					WeShopMessageHistroyListView.getPreviewImage(this.adapter.listView)
							.getLayoutParams().height = i;
					WeShopMessageHistroyListView.getPreviewImage(this.adapter.listView)
							.setScaleType(ImageView.ScaleType.FIT_XY);
					// The image URL is requested at the same i × i size, with icon as the fallback
					// image.
					this.adapter.activity.imageLoader.display(
							this.adapter.activity, AppHelper.getImageUrl(
							this.adapter.activity, attachment.imagePath, i, i),
							WeShopMessageHistroyListView.getPreviewImage(this.adapter.listView),
							this.adapter.activity.icon, i, i, null, 0);
					WeShopMessageHistroyListView.getPreviewTitle(this.adapter.listView)
							.setText(attachment.title);
					WeShopMessageHistroyListView.getPreviewTime(this.adapter.listView)
							.setText(attachment.addTime.format());
					WeShopMessageHistroyListView.getPreviewLayout(this.adapter.listView)
							.setVisibility(View.VISIBLE);
					// The panel starts one screen height above its place and slides down to offset
					// 0.
					TranslateAnimation localTranslateAnimation = new TranslateAnimation(
							0.0F, 0.0F,
							-1 * this.adapter.activity.screenHeight, 0.0F);
					localTranslateAnimation.setAnimationListener(new PreviewAnimationListener(this));
					localTranslateAnimation.setDuration(500L);
					WeShopMessageHistroyListView
							.getPreviewLayout(adapter.listView)
							.startAnimation(localTranslateAnimation);
					WeShopMessageHistroyListView.getPreviewClose(adapter.listView)
						.setOnClickListener(new HidePreviewClickListener(this));
					// The loop stops at the first match, so any later attachment with the same id
					// is ignored.
					break;
				}
			}
		}
	}
}
