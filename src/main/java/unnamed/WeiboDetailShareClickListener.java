/*
 * Builds a ShareActivity intent from the detail's status and starts it. The extras are the page's
 * action item, a title from the sharewho format and the author's name, the image URL, and a
 * description made by joining every text part's text in order. Status, its user and textParts must
 * be non-null when clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.ShareActivity;
import com.zenvevan.www.client1305663.view.WeiboDetailPageView;

import java.util.ArrayList;

final class WeiboDetailShareClickListener implements View.OnClickListener {
	private WeiboDetailBindTask owner;

	WeiboDetailShareClickListener(WeiboDetailBindTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		Intent sharingintent = new Intent(owner.activity, ShareActivity.class);
		sharingintent.putExtra("ActionItem", WeiboDetailPageView.getActionItem(owner.view));
		sharingintent.putExtra("Title", String.format(WeiboDetailPageView.getActivity(owner.view).getString(R.string.sharewho), new Object[] { owner.detail.status.user.name }));

		// An empty string stands in when there is no image, so the extra is always a String.
		sharingintent.putExtra("ImageURL", owner.detail.status.image != null ? owner.detail.status.image.url : "");

		StringBuffer content = new StringBuffer();
		for (WeiboTextPart tp : (ArrayList<WeiboTextPart>) owner.detail.status.textParts) {
			content.append(tp.text);
		}
		sharingintent.putExtra("Description", content.toString());
		WeiboDetailPageView.getActivity(owner.view).startActivity(sharingintent);
	}
}
