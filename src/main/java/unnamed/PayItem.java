/*
 * Label and pay type for one payment choice, read by PayItemAdapter and PayItemClickListener.
 */
package unnamed;

import com.zenvevan.www.client1305663.WeShopPayActivity;

public final class PayItem{
	String label;
	int payType;
	
	public PayItem(WeShopPayActivity activity, String label, int payType){
		this.label = label;
		this.payType = payType;
	}
}
