/*
 * Builds the account management screen: it inflates the option layout, gives the activity its list
 * view, fills it with four fixed labels and attaches OptionItemClickListener, which maps each row
 * position to a screen. The label order here has to match the position switch in that listener.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zenvevan.www.client1305663.ManageAccountActivity;
import com.zenvevan.www.client1305663.R;

public final class ManageAccountView extends RelativeLayout {

	final ManageAccountActivity activity;

	public ManageAccountView(ManageAccountActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.option, this);
		// 初始化列表
		activity.contentLayout = (ListView) findViewById(R.id.optionlist);
		activity.contentLayout.setDividerHeight(1);
		// Row order: 0 change username, 1 password, 2 change account, 3 user info.
		activity.contentLayout.setAdapter(new ArrayAdapter<String>(activity,
				android.R.layout.simple_list_item_1,
				new String[] { activity.getString(R.string.changeusername),
						activity.getString(R.string.password),
						activity.getString(R.string.changeaccount),
						activity.getString(R.string.userinfo) }));
		activity.contentLayout
				.setOnItemClickListener(new OptionItemClickListener(this,
						activity));
		activity.showTitleAndList(getResources().getString(
				R.string.accountmanagement), null);
	}
}
