/*
 * Builds the options screen inside this layout from R.layout.option and hands its ListView to the
 * activity, which buildOptions fills before the list is shown under the options title. Unless the
 * activity sets hideAccount, an account row built from an OptionItem with id 0 is added as a
 * selectable header. Taps reach onItemClick, which reads the row's OptionItem and, by its id,
 * opens a screen, runs a task, shows a dialog or starts a mail intent.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.client.android.CaptureActivity;
import com.zenvevan.www.client1305663.LocalSettingsActivity;
import com.zenvevan.www.client1305663.ManageAccountActivity;
import com.zenvevan.www.client1305663.OptionListActivity;
import com.zenvevan.www.client1305663.R;

/**
 * The options screen: an account row (unless the page hides it) above the rounded list of
 * OptionListActivity.buildOptions, and what each row opens.
 */
public final class OptionListView extends RelativeLayout implements AdapterView.OnItemClickListener {
	private OptionListActivity activity;

	public OptionListView(OptionListActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.option, this);
		activity.optionListView = (android.widget.ListView) findViewById(R.id.optionlist);
		// With divider height 0, no line is drawn between rows; only their own backgrounds
		// separate them.
		activity.optionListView.setDividerHeight(0);
		activity.optionListView.setOnItemClickListener(this);

		//账户项（列表头）
		if (!activity.hideAccount) {
			OptionItem account = new OptionItem(activity, activity.getString(R.string.accountmanagement), 0);
			View row = inflate(context, R.layout.option_item, null);
			((ImageView) row.findViewById(R.id.option_icon)).setImageResource(account.icon);
			((TextView) row.findViewById(R.id.option_text)).setText(account.label);
			// The header stands apart from the group below, so it gets the fully round background.
			row.setBackgroundResource(R.drawable.roundlistview_item_round_up);
			// The OptionItem is passed as the header's data, so getItemAtPosition returns it and
			// onItemClick handles the header like any row with id 0.
			activity.optionListView.addHeaderView(row, account, true);
		}
		OptionListActivity.buildOptions(activity);
		activity.showTitleAndList(activity.getString(R.string.option), null);
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object o = parent.getItemAtPosition(position);
		// A position whose data is not an OptionItem, such as another header or footer, is
		// ignored.
		if (!(o instanceof OptionItem)) {
			return;
		}
		Intent intent;
		switch (((OptionItem) o).id) {
		case 0:
			intent = new Intent(activity, ManageAccountActivity.class);
			intent.putExtra("isExtends", true);
			activity.startActivity(intent);
			break;
		case 1:
			activity.startActivity(new Intent(activity, CaptureActivity.class));
			break;
		case 2:
			activity.startActivity(new Intent(activity, LocalSettingsActivity.class));
			break;
		case 3:
			new SoftUpdateTask(activity).execute();
			break;
		case 4:
			// The share address and the app name are passed to the task as its two parameters.
			new TextShareTask(activity).execute(getShareUrl(), activity.getString(R.string.app_name));
			break;
		case 5:
			new AlertDialog.Builder(activity)
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.about)
					.setMessage(activity.getString(R.string.app_name) + " " + getVersionName())
					.setNegativeButton(R.string.close, null)
					.show();
			break;
		case 6:
			// The system picks the mail app; if none can handle the intent, the
			// ActivityNotFoundException is caught and a toast is shown instead.
			intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.FeedbackMail)));
			intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " " + activity.getString(R.string.tellus));
			try {
				activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(activity, activity.getString(R.string.nomailapp), Toast.LENGTH_LONG).show();
			}
			break;
		// Any other id opens nothing, even though OptionItem gives such rows the tell-us icon.
		default:
			break;
		}
	}

	/** The address shared for "share software": the ShareSoftUrl setting, else the server. */
	private String getShareUrl() {
		// Example: an empty ShareSoftUrl falls back to ServerConfig.baseUrl called with an empty
		// second argument.
		String url = activity.getString(R.string.ShareSoftUrl);
		return url.equals("") ? ServerConfig.baseUrl(activity, "") : url;
	}

	private String getVersionName() {
		try {
			return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// If the package is not found, the about text is just the app name followed by a
			// space.
			return "";
		}
	}
}
