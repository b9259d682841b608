/*
 * Registers an account automatically in the background and, on success, saves and applies the
 * returned login. doInBackground builds the registration URL, sends it through HttpClient and
 * parses the reply into a LoginResult. It records the outcome in the success, message and result
 * fields, which onPostExecute then reads on the UI thread. The context must be an Activity,
 * because the post-execute step casts it to check isFinishing.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.main;

public final class AutoRegisterTask extends AsyncTask {

    /**
     * Set only when the request returns; onPostExecute reads it only when success is true.
     */
    private LoginResult result;
    private String message;
    /**
     * Stays false when the request throws, so a failed request never reaches the branch that reads
     * result.
     */
    private boolean success = false;
    private Context context;

    public AutoRegisterTask(Context context) {
        super();
        this.context = context;
    }

    protected final Object doInBackground(Object[] ps) {

        try {
            // The URL joins, in this order, the server base, the registration page with the
            // platform page extension, the DevName resource and ServerConfig.commonParams.
            String url = ServerConfig.baseUrl(context, "")
                    + "/passport/UserRegAuto." + ServerConfig.pageExt + "?"
                    + "DevName="
                    + context.getString(R.string.DevName)
                    + ServerConfig.commonParams(context);

            result = new LoginResult(HttpClient.request(context, url, 0, false, true));
            success = result.status.success;
            message = result.status.message;

        } catch (Exception e) {
            e.printStackTrace();
            // Keeps the exception text so that onPostExecute can show it in the failure dialog.
            message = e.toString();
        }

        return success;
    }

    protected final void onPostExecute(Object success) {

        // Reads the field rather than the parameter; the two agree because doInBackground returns
        // the field.
        if (this.success) {
            ServerConfig.loginStr = result.loginStr;
            String password = result.password;

            // The credential dialog appears only when the AutoReg resource is empty and the
            // activity is not finishing, since showing a dialog on a finishing activity can fail.
            if (context.getString(R.string.AutoReg).equals("") && !((Activity) context).isFinishing()) {
                new AlertDialog.Builder(context)
                    .setIcon(R.drawable.icon32x32)
                    .setTitle(message)
                    .setMessage(
                            context.getString(R.string.autoreg)
                                    + "："
                                    + "\n\n"
                                    + context.getString(R.string.username)
                                    + "："
                                    + result.userName
                                    + context.getString(R.string.password)
                                    + "："
                                    + password
                                    + "\n\n"
                                    + context
                                            .getString(R.string.messagestring5))
                    .show();
            }

            // commit writes synchronously, so the login string, user name and password are stored
            // under the "login" preferences before main.login is called.
            SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE)
                    .edit();
            editor.putString("loginstr", result.loginStr);
            editor.putString("username", result.userName);
            editor.putString("password", password);
            editor.commit();

            main.registered = true;
            AppHelper.log("reg success");
            main.login(context);
        } else if (message != null && !((Activity) context).isFinishing()) {
            new AlertDialog.Builder(context)
                .setIcon(R.drawable.icon32x32)
                .setMessage(message)
                .show();
        }

        super.onPostExecute(success);
	}
}
