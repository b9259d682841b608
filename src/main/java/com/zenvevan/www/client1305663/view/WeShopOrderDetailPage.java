/*
 * Shows one order's details. `init` keeps the activity and detail data and finds the list, the
 * button bar and three buttons. `setUI` then sets the title, gives the list an adapter built on
 * the data, and fills the buttons from the action list. The bar is hidden when there are no
 * actions, and button i is shown only when more than i actions exist. So with four actions the
 * fourth gets no button.
 */
package com.zenvevan.www.client1305663.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import unnamed.ActionItem;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailButtonListener;
import unnamed.OrderDetailClickListener;
import unnamed.OrderDetailClickListenerTwo;
import unnamed.OrderDetailData;

/**
 * One order: its goods rows, then the receiver and order-info row, and at the bottom up to three
 * buttons for the order's actions.
 */
public class WeShopOrderDetailPage extends LinearLayout {
	private BaseActivity activity;
	private OrderDetailData orderDetail;

	private ListView listView;
	private View buttonBar;
	private TextView actionButton1;
	private TextView actionButton2;
	private TextView actionButton3;

	public WeShopOrderDetailPage(Context context) {
		super(context);
		inflate(context, R.layout.shop_orderdetail, this);
	}

	public final void init(BaseActivity activity, OrderDetailData orderDetail) {
		this.activity = activity;
		this.orderDetail = orderDetail;
		listView = (ListView) findViewById(R.id.lvOrderDetail);
		buttonBar = findViewById(R.id.buttonLayout);
		actionButton1 = (TextView) findViewById(R.id.btnAction1);
		actionButton2 = (TextView) findViewById(R.id.btnAction2);
		actionButton3 = (TextView) findViewById(R.id.btnAction3);
		setUI();
	}

	private void setUI() {
		activity.showTitleAndList(activity.getString(R.string.shoporderdetail), null);
		listView.setAdapter(new OrderDetailAdapter(this, activity, orderDetail));
		// A null action list counts as empty: null gives 0 and hides the bar and all three
		// buttons, while two actions show only the first two.
		int count = orderDetail.actions == null ? 0 : orderDetail.actions.size();
		buttonBar.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
		if (count > 0) {
			ActionItem action = (ActionItem) orderDetail.actions.get(0);
			actionButton1.setVisibility(View.VISIBLE);
			actionButton1.setText(action.title);
			actionButton1.setOnClickListener(new OrderDetailClickListener(this, action));
		} else {
			actionButton1.setVisibility(View.GONE);
		}
		if (count > 1) {
			actionButton2.setVisibility(View.VISIBLE);
			actionButton2.setText(((ActionItem) orderDetail.actions.get(1)).title);
			// Unlike the first and third, this listener is given only the page, not the action.
			actionButton2.setOnClickListener(new OrderDetailButtonListener(this));
		} else {
			actionButton2.setVisibility(View.GONE);
		}
		if (count > 2) {
			ActionItem action = (ActionItem) orderDetail.actions.get(2);
			actionButton3.setVisibility(View.VISIBLE);
			actionButton3.setText(action.title);
			actionButton3.setOnClickListener(new OrderDetailClickListenerTwo(this, action));
		} else {
			actionButton3.setVisibility(View.GONE);
		}
	}

	/**
	 * Lets the listeners reach the activity and the order data through the page they were given.
	 */
	public static BaseActivity getActivity(WeShopOrderDetailPage page) {
		return page.activity;
	}

	public static OrderDetailData getOrderDetail(WeShopOrderDetailPage page) {
		return page.orderDetail;
	}
}
