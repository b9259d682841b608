/*
 * Shows the login prompt when no login is saved and the AutoReg string is empty. Its three buttons
 * lead to login, a registration screen or automatic registration, and each listener reaches the
 * activity through this object's startup field.
 */
package unnamed;

import android.app.AlertDialog;

import com.zenvevan.www.client1305663.R;

final class LoginPromptDialog implements Runnable {
        final StartupLoader startup;
        LoginPromptDialog(StartupLoader startup) {
            this.startup = startup;
        }

        public final void run() {
            new AlertDialog.Builder(startup.activity)
                .setIcon(R.drawable.icon32x32)
                .setTitle(R.string.prompt)
                .setMessage(startup.activity.getString(R.string.FirstStr))
                .setPositiveButton(R.string.login, new PromptLoginClickListener(this))
                .setNeutralButton(R.string.unautoreg, new RegisterClickListener(this))
                .setNegativeButton(R.string.autoreg, new PromptAutoRegisterListener(this))
                .show();
      }
    }
