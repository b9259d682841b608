/*
 * Builds the change-username screen. It inflates the cname layout into itself, gives the confirm
 * text view a ChangeUsernameClickListener that holds the password and new-name fields, and sets
 * the activity's title bar to the change-username string.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.ChangeUsernameActivity;
import com.zenvevan.www.client1305663.R;

public final class ChangeUsernameView extends RelativeLayout {

	public ChangeUsernameView(ChangeUsernameActivity activity, Context context) {
		super(context);
		this.activity = activity;
		this.inflate(context, R.layout.cname, this);
		EditText pwd = (EditText)findViewById(R.id.cpwd);
		EditText newname = (EditText)findViewById(R.id.newname);
		((TextView)findViewById(R.id.mnameconfirm)).setOnClickListener(new ChangeUsernameClickListener(this, activity, pwd, newname));
		
		//actiontitlebar
		activity.showTitleAndList(this.getResources().getString(R.string.changeusername), null);
	}
	
	/**
	 * The listener, request and toast classes read this field to reach the activity.
	 */
	final ChangeUsernameActivity activity;
}
