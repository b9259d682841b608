/*
 * Builds the change-password screen. It inflates the cpwd layout into itself, gives the confirm
 * text view a ChangePasswordClickListener that holds the old and new password fields, and sets the
 * activity's title bar to the change-password string.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.ChangePasswordActivity;
import com.zenvevan.www.client1305663.R;

public final class ChangePasswordView extends RelativeLayout {

	public ChangePasswordView(ChangePasswordActivity activity, Context context) {
		super(context);
		this.activity = activity;
		this.inflate(context, R.layout.cpwd, this);
		EditText oldpwd = (EditText)findViewById(R.id.oldpwd);
		EditText newpwd = (EditText)findViewById(R.id.newpwd);
		((TextView)findViewById(R.id.mpwdconfirm)).setOnClickListener(new ChangePasswordClickListener(this, activity, oldpwd, newpwd));
		
		//actiontitlebar
		activity.showTitleAndList(this.getResources().getString(R.string.changepassword), null);
	}
	
	/**
	 * The listener, request and toast classes read this field to reach the activity.
	 */
	final ChangePasswordActivity activity;
}
