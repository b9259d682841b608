/*
 * Builds the login screen from the login layout, wires the login button to LoginClickListener with
 * both input fields, and sets the activity title to the user login string with no list.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.LoginActivity;
import com.zenvevan.www.client1305663.R;

public final class LoginView extends RelativeLayout {

	/**
	 * Read by LoginClickListener and LoginRunnable to reach the activity.
	 */
	final LoginActivity activity;

	public LoginView(LoginActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.login, this);
		// 绑定登录按钮事件
		EditText username = (EditText) findViewById(R.id.username);
		EditText password = (EditText) findViewById(R.id.password);
		((TextView) findViewById(R.id.login))
				.setOnClickListener(new LoginClickListener(this, activity,
						username, password));
		activity.showTitleAndList(getResources().getString(R.string.userlogin),
				null);
	}
}
