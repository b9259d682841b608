/*
 * Click listener for the login prompt dialog. It starts the login screen from the prompt's startup
 * activity, so that activity's onActivityResult receives the outcome under request code 1.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenvevan.www.client1305663.LoginActivity;

final class PromptLoginClickListener implements DialogInterface.OnClickListener {
		
    	private LoginPromptDialog prompt;
    	PromptLoginClickListener(LoginPromptDialog prompter) {
    		prompt = prompter;
    	}
    	/**
    	 * Opens LoginActivity with isExtends set, using the same request code 1 as registration.
    	 */
    	public final void onClick(DialogInterface dialog, int whichButton) {
    		// The class is set on the activity itself, not on the dialog, so the result comes back
    		// to that activity.
    		Intent intent = new Intent();
		   	intent.setClass(prompt.startup.activity, LoginActivity.class);
		   	intent.putExtra("isExtends", true);
		   	prompt.startup.activity.startActivityForResult(intent,1);
    	        
             }
    }
