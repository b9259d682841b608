/*
 * Disables the login view's resend button, then counts down once per second from the first Integer
 * passed to execute. Each step shows the count in place of "#" in the shoploginreg string. When
 * done, it re-enables the button with the resend label. Starting at 60 publishes 60 down to 0,
 * which is 61 updates over about 61 seconds.
 */
package unnamed;

import android.os.AsyncTask;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopLoginView;

public final class ResendCountdownTask extends AsyncTask
{
 ResendCountdownTask(WeShopLoginView loginView)
 {
  super();
  this.loginView = loginView;
 }
 
 private WeShopLoginView loginView;
 
 @Override
 protected final Object doInBackground(Object[] params)
 {
  // AsyncTask hands over a plain Object[], so it is copied into an Integer[]. An element that is
  // not an Integer throws ArrayStoreException.
  return countDown(java.util.Arrays.copyOf(params, params.length, Integer[].class));
 }
 
 @Override
 protected final void onPostExecute(Object obj)
 {
  WeShopLoginView.getResendButton(this.loginView).setEnabled(true);
  WeShopLoginView.getResendButton(this.loginView).setText(R.string.resend);
 }
 
 @Override
 protected final void onProgressUpdate(Object[] params)
 {
  Integer[] time = java.util.Arrays.copyOf(params, params.length, Integer[].class);
  // Only the first value of each publishProgress call is shown.
  WeShopLoginView.getResendButton(this.loginView).setText(WeShopLoginView.getActivity(this.loginView).getString(R.string.shoploginreg).replace("#", String.valueOf(time[0])));
 }
 
 @Override
 protected final void onPreExecute()
 {
  WeShopLoginView.getResendButton(this.loginView).setEnabled(false);
 }

 private Void countDown(Integer... params)
 {
  // At least one start value is required, or this throws ArrayIndexOutOfBoundsException.
  int i = params[0];

  for (;i>=0;i--)
  {
   publishProgress(new Integer[]{i});
   
   try
   {
    Thread.sleep(1000l);
   }
   catch (InterruptedException e)
   {
    // An interruption is only logged, and the countdown goes on.
    e.printStackTrace();
   }
  }
  
  return null;
 }
}
