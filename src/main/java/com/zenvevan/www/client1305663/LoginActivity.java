package com.zenvevan.www.client1305663;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginView;

/**
 * Log-in screen: user name and password; on success the login is stored and the screen closes
 * with RESULT_OK.
 */
public class LoginActivity extends BaseActivity {
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//主界面面板移除全部视图
		mainView.removeAllViews();

		//将登录视图加入到主界面面板
		mainView.addView(new LoginView(this, this));
	}

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}
}
