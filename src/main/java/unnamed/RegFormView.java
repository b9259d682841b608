/*
 * Builds the registration screen: inflates userreg, attaches a RegClickListener holding the four
 * input fields to the reg text view, and sets the activity's title to regnewuser.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.RegActivity;

public final class RegFormView extends RelativeLayout {
	
	/**
	 * Reached by RegRequestTask through its listener to read prefs, set the result and finish the
	 * activity.
	 */
	final RegActivity activity;

	public RegFormView(RegActivity activity, Context context) {
		super(context);
		
		this.activity = activity;

		inflate(context, R.layout.userreg, this);
		
		EditText regname=(EditText)findViewById(R.id.regname);
		EditText regpassword=(EditText)findViewById(R.id.regpassword);
		EditText regphone=(EditText)findViewById(R.id.regphone);
		EditText regmail=(EditText)findViewById(R.id.regmail);
		
		TextView txtinfo=(TextView)findViewById(R.id.reg);
        txtinfo.setOnClickListener(new RegClickListener(this,activity, regname, regpassword, regphone, regmail));
		
		activity.showTitleAndList(getResources().getString(R.string.regnewuser),null);
	}
}
