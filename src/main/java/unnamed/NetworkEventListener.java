/*
 * Receives general map SDK events: every network-state error is logged and shown as a long
 * warnstring6 toast, while a permission-state callback is always logged and, for code 0, also
 * toasted and clears the application's mapPermissionGranted flag.
 */
package unnamed;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;
import com.zenvevan.www.client1305663.MyApplication;
import com.zenvevan.www.client1305663.R;

public final class NetworkEventListener implements MKGeneralListener{

	@Override
	public final void onGetNetworkState(int iError) {			
		AppHelper.log("MyGeneralListener", "onGetNetworkState error is "+ iError);
	    Toast.makeText(MyApplication.instance.getApplicationContext(),
	            MyApplication.instance.getString(R.string.warnstring6),Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onGetPermissionState(int iError) {
		AppHelper.log("MyGeneralListener", "onGetPermissionState error is "+ iError);
        // Only error code 0 triggers the toast and the flag reset; any other code is only logged.
        if (iError == 0) {
            Toast.makeText(MyApplication.instance.getApplicationContext(), 
            		MyApplication.instance.getString(R.string.warnstring6), Toast.LENGTH_LONG).show();
			MyApplication.instance.mapPermissionGranted=false;
        }
	}
}
