package com.zenvevan.www.client1305663.component;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

/**
 * Dialog-style screen for a server answer that carries a follow-up action (started by
 * ShowResultRunnable for request 60234). Extras: "ReturnCode" the message, "Status" success,
 * "UIControl" the result code handed back to the opener (1 close, 2 reload, 6 close and reload
 * the parent, 7/8 back home, ...), "ActionItem" the follow-up action. "ensure" returns UIControl;
 * the action button (shown when the action opens a page) opens it first.
 */
public class AlertDialogActivity extends Activity implements View.OnClickListener {
	private int uiControl;
	private ActionItem actionItem;
	private Button actionButton;
	private Button okButton;
	private boolean closeOnStop = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_dialog_activity);
		setTitle(R.string.prompt);

		String message = getIntent().getStringExtra("ReturnCode");
		boolean status = getIntent().getBooleanExtra("Status", false);
		uiControl = getIntent().getIntExtra("UIControl", 0);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");

		((ImageView) findViewById(R.id.alert_icon)).setImageResource(status ? R.drawable.icon32x32 : R.drawable.ic_dialog_alert);
		((TextView) findViewById(R.id.alert_message)).setText(message == null ? "" : message);

		okButton = (Button) findViewById(R.id.alert_ok);
		okButton.setOnClickListener(this);
		actionButton = (Button) findViewById(R.id.alert_action);
		if (actionItem != null && actionItem.type != 0) {
			String label = !actionItem.name.equals("") ? actionItem.name
					: (!actionItem.title.equals("") ? actionItem.title : actionItem.label);
			actionButton.setText(label.equals("") ? getString(R.string.ensure) : label);
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setOnClickListener(this);
			okButton.setText(R.string.cancel);
		} else {
			actionButton.setVisibility(View.GONE);
			okButton.setText(R.string.ensure);
		}
	}

	@Override
	public void onClick(View v) {
		setResult(uiControl);
		if (v == actionButton && actionItem != null) {
			// The action may first load its page with a progress dialog on this screen, so the
			// screen closes only once the opened page (or an error dialog's owner) hides it.
			closeOnStop = true;
			ActionLauncher.launch(this, actionItem, null);
		} else {
			finish();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (closeOnStop)
			finish();
	}
}
