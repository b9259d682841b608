/*
 * Main-thread handler for payment results, sent as messages with what 1 and a result string in
 * obj. It extracts the braced value after resultStatus=, verifies the signature against the stored
 * order's param3, then either finishes the activity or shows an alert. Other message codes are
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenvevan.www.client1305663.PaylistActivity;
import com.zenvevan.www.client1305663.R;

/**
 * 支付结果处理类，继承自"Handler"，
 * 用于处理支付后的结果
 *
 */
public final class PaymentResultHandler extends Handler {

	//成员变量
    private PaylistActivity activity;
    
    /**
     * 构造函数
     * @param activity，表示宿主Activity，类型为"PaylistActivity"
     */
    public PaymentResultHandler(PaylistActivity activity) {
  	  super();
  	  this.activity = activity;
    }
    @Override
    public final void handleMessage(Message msg)
    {
  	 try {
  	   // If obj is not a String, the cast throws and the outer catch only logs it.
  	   String strRet = (String)msg.obj;
         switch (msg.what) {
             case 1://支付结果
           		activity.dismissProgress();//取消进度对话框
                 try {
               	  String strRes = strRet, strSubRes = null;
               	  int iSubIdx=-1;
               	  iSubIdx = strRet.indexOf("resultStatus=");
               	  // The cut runs from just after the key through the first closing brace; e.g.
               	  // "resultStatus={1234};memo=..." yields "{1234}".
               	  strSubRes = strRes.substring(iSubIdx+"resultStatus=".length(), strRes.indexOf("}",iSubIdx+"resultStatus=".length())+1);
                        SignVerifier checker = new SignVerifier(strRes);//新建结果校验器
                        // A verify result of 1 shows the signature alert and takes priority over
                        // the status; any other value falls through to the status check.
                        int retVal = checker.verify(PaylistActivity.getPayTask(activity).param3);
                        if(retVal==1)//如果签名异常
                      			AppHelper.showAlert(activity, activity.getString(R.string.prompt), activity.getResources().getString(R.string.check_sign_failed),
                        				android.R.drawable.ic_dialog_alert);
                     else if ( strSubRes.equals("{9000}"))//支付成功，返回应用程序
                     {
                         activity.setResult(activity.actionItem.uiControl);
                     	 activity.finish();
                     } 
               	  else//报错
               	  {
             				// The braces are stripped and the rest names a string resource, e.g.
             				// {1234} looks up alpay_error_1234. If no such string exists,
             				// getString throws and the catch below shows the raw result string
             				// instead.
             				AppHelper.showAlert(activity, activity.getString(R.string.prompt), 
             						activity.getString(activity.getResources().getIdentifier("alpay_error_"+strSubRes.substring(1,
             	        							(strSubRes.length()-1)), "string", activity.getPackageName())), 
             	        							R.drawable.infoicon);
                      }	
                 } catch (Exception e) {
        				e.printStackTrace();
        				AppHelper.showAlert(activity, activity.getString(R.string.prompt), strRet,
        						R.drawable.infoicon);
                 }
                 break;
             default:
                 break;
         }
         super.handleMessage(msg);
  	 } catch (Exception e) {
  		 e.printStackTrace();
  	 }
    }
}
