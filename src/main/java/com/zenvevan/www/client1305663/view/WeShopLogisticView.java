/*
 * Shows an order's tracking steps in a list. `init` keeps the activity and tracking data, finds
 * the list and empty-text views, then `setUI` sets the title and shows the empty text only when
 * the step items are empty. It then hands this view to a list adapter, which can read the data
 * back through the static `getResult`.
 */
package com.zenvevan.www.client1305663.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import unnamed.LogisticAdapter;
import unnamed.LogisticInfo;

/**
 * Tracking of an order's parcel as a timeline, newest step first and highlighted.
 */
public class WeShopLogisticView extends LinearLayout {
	private BaseActivity activity;
	private LogisticInfo result;

	private ListView listView;
	private TextView emptyText;

	public WeShopLogisticView(Context context) {
		super(context);
		inflate(context, R.layout.shop_logistic, this);
	}

	/**
	 * Must run after the constructor, because `findViewById` can only find the views once
	 * `inflate` has added the layout as children.
	 */
	public final void init(BaseActivity activity, LogisticInfo result) {
		this.activity = activity;
		this.result = result;
		listView = (ListView) findViewById(R.id.lvLogistic);
		emptyText = (TextView) findViewById(R.id.txtEmpty);
		setUI();
	}

	private void setUI() {
		activity.showTitleAndList(activity.getString(R.string.shoplogistic), null);
		emptyText.setVisibility(result.logistic.items.isEmpty() ? View.VISIBLE : View.GONE);
		listView.setAdapter(new LogisticAdapter(this, activity));
	}

	public static LogisticInfo getResult(WeShopLogisticView view) {
		return view.result;
	}
}
