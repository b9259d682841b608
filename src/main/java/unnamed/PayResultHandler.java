/*
 * Handles payment result messages on the activity's handler: only what 1 is processed, with
 * msg.obj as the result string. It closes the progress, verifies the signature against param3 of
 * the stored pay task, then reads resultStatus. The exact value "{9000}" sets a result code,
 * finishes the activity and opens BaseActivity with a buy-complete action; other values show a
 * string resource named from the status, and any failure shows the raw result text.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.WeShopPayActivity;

//支付宝的回调实现
public final class PayResultHandler extends Handler {
	private WeShopPayActivity activity;
	
	public PayResultHandler(WeShopPayActivity activity){
		this.activity = activity;
	}
    @Override
    public final void handleMessage(Message msg) {
		try{
	    	String strRet = (String) msg.obj;
	    	
            switch (msg.what) {
            case 1:
            {
                int ret = -1;
                activity.dismissProgress();
                String resultStatus = "";
                try {
                    int index = strRet.indexOf("resultStatus=");
                    // Takes the text from just after "resultStatus=" through the first closing
                    // brace: "resultStatus={9000};memo={}" gives "{9000}".
                    resultStatus = strRet.substring(index + "resultStatus=".length(),
                            strRet.indexOf("}", index + "resultStatus=".length()) + 1);
                    SignVerifier sv = new SignVerifier(strRet);
                    ret = sv.verify(WeShopPayActivity.getPayTask(activity).param3);
                    //ret=1表示验签失败
                    if(ret == 1)
                	{
                    	AppHelper.showAlert(activity, activity.getString(R.string.prompt), 
                    			activity.getResources().getString(R.string.check_sign_failed),
                    			android.R.drawable.ic_dialog_alert);
                    	// This break leaves the switch, so a failed check shows only the alert.
                    	break;
                	}
                    
                    if ( resultStatus.equals("{9000}")) {
                    	// The code stored on the activity decides the result: 60235 is passed
                    	// through unchanged, any other value becomes 1.
                    	if(WeShopPayActivity.getResultCode(activity) != 60235){
                    		activity.setResult(1);
                    	} else {
                    		activity.setResult(60235);
                    	}
                        
                        activity.finish();
                        
                        Intent intent = new Intent(activity.getBaseContext(), BaseActivity.class);
                        ActionItem actionItem = new ActionItem();
                        actionItem.type = 200003;
                        intent.putExtra("buyok", true);
            			intent.putExtra("toUID", WeShopPayActivity.getToUid(activity));
            			intent.putExtra("ActionItem", actionItem);
            			activity.startActivityForResult(intent, 60234);
                    } else {
                    	// The braces are stripped to build the resource name, so "{6001}" looks up
                    	// alpay_error_6001; with no such string getString throws and control falls
                    	// to the raw-text alert.
                    	AppHelper.showAlert(activity,
                    			activity.getString(R.string.prompt),
                    			activity.getString(activity.getResources().getIdentifier("alpay_error_" + resultStatus.substring(1, resultStatus.length() - 1), "string", activity.getPackageName())),
                    			R.drawable.infoicon);
                    }
                    
                } catch (Exception e) {
                    e.printStackTrace();

                    AppHelper.showAlert(activity, activity.getString(R.string.prompt), 
                    		strRet,
                    		R.drawable.infoicon
                            );
                }
            }
                break;
            default:
                break;
            }
            super.handleMessage(msg);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
    }
}
