package com.zenvevan.www.client1305663.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.MyApplication;
import com.zenvevan.www.client1305663.R;

import unnamed.AccountLoginResultListener;
import unnamed.PhoneLoginClickListener;
import unnamed.ShopLoginActionClickListener;
import unnamed.LoginDismissListener;
import unnamed.ShopRegisterActionClickListener;
import unnamed.SendCodeClickListener;

/**
 * Shop login by phone (ActionItem type 200001): the user types an 11-digit phone, asks for a
 * code (the button then counts down), types the code and logs in. Two more buttons open the app's
 * normal login and register actions. Filled by init; code outside reaches its state through the
 * static accessors.
 */
public class WeShopLoginView extends LinearLayout {

	private Handler handler = new Handler();
	private BaseActivity activity;
	private EditText phoneInput;
	private EditText codeInput;
	private TextView resendButton;
	private TextView loginButton;
	private TextView normalLoginButton;
	private TextView registerButton;
	private InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(
			Context.INPUT_METHOD_SERVICE);

	/** Only inflates the layout; init must run before any accessor. */
	public WeShopLoginView(Context context) {
		super(context);
		inflate(context, R.layout.shop_login, this);
	}

	public void init(BaseActivity activity) {
		this.activity = activity;
		phoneInput = (EditText) findViewById(R.id.txtPhone);
		codeInput = (EditText) findViewById(R.id.txtCode);
		resendButton = (TextView) findViewById(R.id.btnSendCode);
		loginButton = (TextView) findViewById(R.id.btnLogin);
		normalLoginButton = (TextView) findViewById(R.id.btnNormalLogin);
		registerButton = (TextView) findViewById(R.id.btnRegister);

		setUI();
	}

	private void setUI() {
		resendButton.setOnClickListener(new SendCodeClickListener(this));
		loginButton.setOnClickListener(new PhoneLoginClickListener(this));
		normalLoginButton.setOnClickListener(new ShopLoginActionClickListener(this));
		registerButton.setOnClickListener(new ShopRegisterActionClickListener(this));
		activity.setActivityResultListener(new AccountLoginResultListener(this));
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static EditText getPhoneInput(WeShopLoginView view) {
		return view.phoneInput;
	}

	public static EditText getCodeInput(WeShopLoginView view) {
		return view.codeInput;
	}

	public static InputMethodManager getInputManager(WeShopLoginView view) {
		return view.inputManager;
	}

	public static Handler getHandler(WeShopLoginView view) {
		return view.handler;
	}

	public static TextView getResendButton(WeShopLoginView view) {
		return view.resendButton;
	}

	/**
	 * Shows text briefly. Once the user is logged in (the phone login succeeded) the login page
	 * closes and the page that asked for the login is shown again.
	 */
	public static void showMessage(WeShopLoginView view, BaseActivity activity, String text) {
		if (text != null && text.length() > 0) {
			Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
		}
		if (MyApplication.isLoggedIn) {
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}

	/** Shows text in a dialog (icon32x32, title prompt, button close). */
	public static void showMessageDialog(WeShopLoginView view, BaseActivity activity, String text) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(text)
				.setNeutralButton(R.string.close, new LoginDismissListener(view)).show();
	}
}
