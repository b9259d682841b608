package com.zenvevan.www.client1305663;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordView;

/**
 * Change of the password: old and new password are sent to the server, its message is shown.
 */
public class ChangePasswordActivity extends BaseActivity {
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//主界面面板移除全部视图
		mainView.removeAllViews();

		//将修改密码视图加入到主界面面板
		mainView.addView(new ChangePasswordView(this, this));
	}

	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}
}
