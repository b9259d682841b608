package unnamed;

import com.zenvevan.www.client1305663.OptionListActivity;
import com.zenvevan.www.client1305663.R;

/**
 * One row of the options screen: its label, its id (0 account, 1 scanning, 2 notice settings,
 * 3 update software, 4 share software, 5 about, 6 tell us) and the icon of that id.
 */
public final class OptionItem {
	public String label;
	public int id;
	public int icon;

	public OptionItem(OptionListActivity activity, String label, int id) {
		this.label = label;
		this.id = id;
		switch (id) {
		case 0:
			icon = R.drawable.option_icon_account;
			break;
		case 1:
			icon = R.drawable.option_icon_scan;
			break;
		case 2:
			icon = R.drawable.option_icon_notice;
			break;
		case 3:
			icon = R.drawable.option_icon_update;
			break;
		case 4:
			icon = R.drawable.option_icon_share;
			break;
		case 5:
			icon = R.drawable.option_icon_about;
			break;
		default:
			icon = R.drawable.option_icon_tellus;
			break;
		}
	}
}
