/*
 * Starts payment for the tapped row according to its pay type, re-reading the item from the
 * adapter's list at the stored position. Type 1 runs PayValidator first and starts PayOrderTask
 * only if check passes. Type 2 shows a progress dialog and stores it on the activity so it can be
 * dismissed later, then starts the task. Any other type does nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.WeShopPayActivity;

final class PayItemClickListener implements View.OnClickListener {
	private PayItemAdapter adapter;
	private int position;
	
	PayItemClickListener(PayItemAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		switch(((PayItem)adapter.items.get(position)).payType){
			case 1:
			{
				if(new PayValidator(adapter.activity).check()){
					new PayOrderTask(
						adapter.activity,
						WeShopPayActivity.getTids(adapter.activity),
						WeShopPayActivity.getTid(adapter.activity), 
						adapter.context,
						((PayItem)adapter.items.get(position)).payType
						).execute();
				}
				break;
			}
			
			case 2:
			{
				WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(
						adapter.activity, 
						"", 
						adapter.activity.getString(R.string.paying)));
				
				new PayOrderTask(
						adapter.activity,
						WeShopPayActivity.getTids(adapter.activity),
						WeShopPayActivity.getTid(adapter.activity), 
						adapter.context,
						((PayItem)adapter.items.get(position)).payType
						).execute();
				break;
			}
		}
	}
}
