/*
 * Builds the current-user screen from the login prefs: it shows the stored username and password,
 * and attaches a LoginPromptListener, given the stored login string, to the userlogout text.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
	
	final UserInfoActivity activity;
	public UserInfoView(UserInfoActivity activity, Context context) {
		super(context);
		
		this.activity = activity;
		
        inflate(context, R.layout.cuser, this);
        
        activity.showTitleAndList(getResources().getString(R.string.userinfo),null);
        
        SharedPreferences sp=activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        String username=sp.getString("username", "");
        String password=sp.getString("password", "");
        TextView cusertxt=(TextView)findViewById(R.id.cusertxt);
        cusertxt.setText(activity.getString(R.string.currentuser)+"："+username);
        TextView cpswtxt=(TextView)findViewById(R.id.cpswtxt);
        // An empty stored password, which is what registration saves, is shown as the
        // messagestring7 text instead of a blank.
        if("".equals(password))
        {
        	password=activity.getString(R.string.messagestring7);
        }
   
        cpswtxt.setText(activity.getString(R.string.currentpassword)+"："+password);

        TextView text=(TextView)findViewById(R.id.userlogout);
        // Read again from the same login prefs; an empty login string makes the label read reg
        // instead of its layout text.
        String loginstr=activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        if(loginstr.equals(""))
           text.setText(getResources().getString(R.string.reg));

        // The listener receives the same login string that chose the label, whether it is empty or
        // not.
        text.setOnClickListener(new LoginPromptListener(this,activity, loginstr));
	}
	
}
