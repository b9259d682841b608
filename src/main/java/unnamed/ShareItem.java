/*
 * Holds one share target: its icon resource, its label and the numeric shareType that
 * ShareRequestTask sends to the server; the activity argument is not kept.
 */
package unnamed;

import com.zenvevan.www.client1305663.ShareActivity;

public final class ShareItem {

	Integer iconRes;
	String label;
	int shareType;

	public ShareItem(ShareActivity activity,Integer iconRes, String label, int sharetype) {
		this.iconRes = iconRes;
		this.label = label;
		this.shareType = sharetype;
	}
}
