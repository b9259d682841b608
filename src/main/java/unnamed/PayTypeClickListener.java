package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.zenvevan.www.client1305663.PaylistActivity;
import com.zenvevan.www.client1305663.R;

/**
 * 支付类型单击事件监听器，继承自"View.OnClickListener"，
 * 监听并响应支付项的单击事件
 *
 */
final class PayTypeClickListener implements View.OnClickListener {
	//成员变量
	private int position;
	private PayTypeAdapter adapter;
	
	/**
	 * 构造函数
	 * @param adapter,宿主Adapter,类型为"PayTypeAdapter"
	 * @param position，表示位置的整形数
	 */
	PayTypeClickListener(PayTypeAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public final void onClick(View v) {
		// Type 1 starts the request only if PayValidator passes and shows no progress dialog
		// first. Type 2 shows a progress dialog before the request. Any other type does nothing.
		switch(((PayType)adapter.items.get(this.position)).type)
		{
		case 1://表示支付宝支付
			if(new PayValidator(adapter.activity).check())
				new PayRequestTask(adapter.activity, adapter.activity.actionItem, adapter.context, ((PayType)adapter.items.get(this.position)).type).execute();		
			break;
		case 2://表示银联支付
			PaylistActivity.setProgressDialog(adapter.activity,ProgressDialog.show(adapter.activity, "", 
	      		       adapter.activity.getString(R.string.paying)));
			new PayRequestTask(adapter.activity,adapter.activity.actionItem,adapter.context, 
					((PayType)adapter.items.get(this.position)).type).execute();
			break;
		}
	}

}
