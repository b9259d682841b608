/*
 * Plain pair of a payment type code and a display name; the activity argument is ignored.
 */
package unnamed;

import com.zenvevan.www.client1305663.PaylistActivity;

public final class PayType {
	int type;		//支付类型
	String name;	//支付名称
	//构造函数
	public PayType(PaylistActivity activity, String name, int type)
	{
		this.name=name;
		this.type=type;
	}
}
