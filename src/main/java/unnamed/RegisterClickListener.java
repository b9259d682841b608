/*
 * Opens the registration activity from the login prompt with isExtends set to true. It uses
 * startActivityForResult with request code 1, which identifies the result when it returns to the
 * main activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenvevan.www.client1305663.RegActivity;

final class RegisterClickListener implements DialogInterface.OnClickListener {
		
    	private LoginPromptDialog prompt;
    	RegisterClickListener(LoginPromptDialog prompter) {
    		prompt = prompter;
    	}
    	public final void onClick(DialogInterface dialog, int whichButton) {
    		Intent intent = new Intent();
		   	intent.setClass(prompt.startup.activity, RegActivity.class);
		   	intent.putExtra("isExtends", true);
		   	prompt.startup.activity.startActivityForResult(intent,1);
    	        
             }
    }
