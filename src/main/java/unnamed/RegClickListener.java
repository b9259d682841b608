/*
 * On click, reads the four registration fields and, when name and password are non-blank after
 * trimming, starts a new thread running RegRequestTask with all four values.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.zenvevan.www.client1305663.RegActivity;

final class RegClickListener implements android.view.View.OnClickListener {
	
	final RegFormView owner;
	
	private EditText nameField;
	private EditText passwordField;
	private EditText phoneField;
	private EditText mailField;
	
	RegClickListener(RegFormView mowner,RegActivity activity, EditText nameField, EditText passwordField,EditText phoneField,EditText mailField){
		owner = mowner;
		
		this.nameField = nameField;
		this.passwordField = passwordField;
		this.phoneField = phoneField;
		this.mailField = mailField;
	}
	
	@Override
	public final void onClick(View v) {
		String userName=nameField.getText().toString().trim();
		String passWord=passwordField.getText().toString().trim();
		String phone=phoneField.getText().toString().trim();
		String email=mailField.getText().toString().trim();
		// Phone and email may be empty; a blank name or password makes the click do nothing, with
		// no message shown.
		if(userName!=null && passWord!=null && !userName.equals("")&& !passWord.equals("")){
			// The request runs on its own thread because RegRequestTask does network I/O.
			new Thread(new RegRequestTask(this,userName,passWord,phone,email)).start();  
		}
	}
}
