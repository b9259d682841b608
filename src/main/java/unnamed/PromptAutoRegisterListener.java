/*
 * Auto-register button of the login prompt: starts an AutoRegisterTask for the activity reached
 * through the prompt's startup loader.
 */
package unnamed;

import android.content.DialogInterface;

final class PromptAutoRegisterListener implements DialogInterface.OnClickListener {
		
    	private LoginPromptDialog prompt;
    	PromptAutoRegisterListener(LoginPromptDialog prompter) {
    		prompt = prompter;
    	}
    	public final void onClick(DialogInterface dialog, int whichButton) {
    		new AutoRegisterTask(prompt.startup.activity).execute();
             }
    }
