/*
 * Builds the page shown at the end of a purchase from the inflated layout. init stores the
 * seller's uid and the outcome, looks up the views, prepares a spinner dialog and calls setUI.
 * setUI picks the result and tip strings from buyOk, shows the chat button only for a positive uid
 * and wires the three buttons. It also registers an exit callback and a key listener on the
 * activity, both given this view.
 */
package com.zenvevan.www.client1305663.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import unnamed.BackToMainClickListener;
import unnamed.ChatClickListener;
import unnamed.ConfirmOrderClickListener;
import unnamed.FinishCallback;
import unnamed.FinishBackKeyListener;

/**
 * Page shown after buying: success or failure, with "my orders", "chat with seller" (only when
 * the seller is known) and "back to home". Leaving it sets result 1, which closes the pages of the
 * purchase behind it.
 */
public class WeShopFinishView extends LinearLayout {
	private BaseActivity activity;
	private long toUid;
	private boolean buyOk;

	private TextView resultText;
	private TextView tipText;
	private TextView myOrderButton;
	private TextView chatButton;
	private TextView backMainButton;
	private ProgressDialog loadingDialog;

	public WeShopFinishView(Context context) {
		super(context);
		inflate(context, R.layout.shop_finish, this);
	}

	/**
	 * Must follow the constructor. The fields are set before setUI, which reads buyOk and toUid.
	 */
	public final void init(BaseActivity activity, long toUid, boolean buyOk) {
		this.activity = activity;
		this.toUid = toUid;
		this.buyOk = buyOk;
		resultText = (TextView) findViewById(R.id.txtResult);
		tipText = (TextView) findViewById(R.id.txtResultTip);
		myOrderButton = (TextView) findViewById(R.id.btnMyOrder);
		chatButton = (TextView) findViewById(R.id.btnChat);
		backMainButton = (TextView) findViewById(R.id.btnBackMain);
		loadingDialog = new ProgressDialog(activity);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setMessage(activity.getString(R.string.loadingstring1));
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(true);
		setUI();
	}

	private void setUI() {
		activity.showTitleAndList(activity.getString(R.string.shopfinishtitle), null);
		if (buyOk) {
			resultText.setText(R.string.shopbuyok);
			tipText.setText(R.string.shopbuyoktip);
		} else {
			resultText.setText(R.string.shopbuyfail);
			tipText.setText(R.string.shopbuyfailtip);
		}
		myOrderButton.setOnClickListener(new ConfirmOrderClickListener(this));
		// A toUid of 0 or below hides the chat button and leaves it without a click listener.
		if (toUid > 0) {
			chatButton.setVisibility(View.VISIBLE);
			chatButton.setOnClickListener(new ChatClickListener(this, toUid));
		} else {
			chatButton.setVisibility(View.GONE);
		}
		backMainButton.setOnClickListener(new BackToMainClickListener(this));
		// The activity's exit and key events go to callbacks holding this view, which they reach
		// through getActivity.
		activity.setExitListener(new FinishCallback(this));
		activity.setKeyListener(new FinishBackKeyListener(this));
	}

	public static BaseActivity getActivity(WeShopFinishView view) {
		return view.activity;
	}
}
