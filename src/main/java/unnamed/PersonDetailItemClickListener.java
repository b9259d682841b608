/*
 * Binds one WeiboItem to a click handler; the adapter supplies the activity that ActionLauncher
 * starts from, read at click time.
 */
package unnamed;

import android.view.View;

/**
 * Row click: hands the item's actionItem to ActionLauncher.
 */
final class PersonDetailItemClickListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private WeiboItem item;
	
	PersonDetailItemClickListener(PersonDetailAdapter adapter, WeiboItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}
	public final void onClick(View v) {
		ActionLauncher.launch((adapter.activity), this.item.actionItem, null);
	}
}
