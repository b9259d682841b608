/*
 * Submits a pay-order request in the background, stores the parsed PayOrderInfo on the activity,
 * then on the UI thread hands its orderInfo to the payment path chosen by payType. Type 1 goes
 * through PayProcessor with the activity's handler and, when pay returns true, swaps the progress
 * dialog for a new one. Type 2 closes the progress and calls UnionPayHelper, offering an install
 * prompt when that returns nonzero. A failed submit or any exception ends in a remote_call_failed
 * toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.WeShopPayActivity;

public final class PayOrderTask extends AsyncTask<Object, Object, Boolean> {
	/**
	 * Package-visible so InstallUnionPayListener can reach the activity.
	 */
	final WeShopPayActivity activity;
	private long tid;
	private String tids;
	private Context context;
	private int payType;
	
	@Override
	protected Boolean doInBackground(Object... params) {
		return submitPayOrder();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// A failed submit dismisses the progress and shows an error message.
		if(result){
			try {
				switch(payType){
					case 1:
						PayProcessor pp = new PayProcessor();
						
						// orderInfo comes from the PayOrderInfo stored by submitPayOrder; the
						// progress dialog is swapped only when pay returns true.
						if(pp.pay(WeShopPayActivity.getPayTask(activity).orderInfo, WeShopPayActivity.getHandler(activity), 1, activity)){
							activity.dismissProgress();
							
							WeShopPayActivity.setProgressDialog(activity, AppHelper.showProgress(
									activity, 
									null,
									activity.getString(R.string.paying), 
									false));
						}
						break;
					case 2:
					{
						activity.dismissProgress();
						String tn = WeShopPayActivity.getPayTask(activity).orderInfo;
						int ret = UnionPayHelper.pay(activity, null,null, tn, "00");
						if(ret != 0){
							AlertDialog.Builder builder = new AlertDialog.Builder(activity);
							builder.setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.msg_install_unionpay).
							setPositiveButton(R.string.button_ok, new InstallUnionPayListener(this)).
							setNegativeButton(
								R.string.button_cancel,
								new DismissClickListener(this)
								).create().show();
						}
						break;
					}
				}
			}catch (Exception e) { 
				// Exceptions from either payment path end in the same toast as a failed submit.
				Toast.makeText(activity, R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
			}
		}else{
			activity.dismissProgress();
			Toast.makeText(activity, R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}
	
	public PayOrderTask(WeShopPayActivity activity, String tids, long tid, Context context, int payType){
		this.activity = activity;
		this.tid = tid;
		this.tids = tids;
		this.context = context;
		this.payType = payType;
	}
	
	/**
	 * The reply is stored on the activity before success is read, so onPostExecute uses the same
	 * PayOrderInfo. Any request or parse failure gives false.
	 */
	private Boolean submitPayOrder(){
		try{
			WeShopPayActivity.setPayTask(activity, new PayOrderInfo(
					HttpClient.request(
							context, 
							ServerConfig.baseUrl(context, "") + "/weshop/order/WsOrderPay." + ServerConfig.pageExt 
							+ "?TID=" + tid + "&TIDs=" + tids + "&PayType=" + payType + ServerConfig.commonParams(context), 
							0,
							true,
							false)
					));
			return WeShopPayActivity.getPayTask(activity).statusInfo.success;
		}catch(Exception e){
			e.printStackTrace();
		}
		return false;
	}
}
