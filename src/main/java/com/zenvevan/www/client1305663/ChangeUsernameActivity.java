package com.zenvevan.www.client1305663;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameView;

/**
 * Change of the user name: password and new name are sent to the server, its message is shown.
 */
public class ChangeUsernameActivity extends BaseActivity {
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//主界面面板移除全部视图
		mainView.removeAllViews();

		//将修改用户名视图加入到主界面面板
		mainView.addView(new ChangeUsernameView(this, this));
	}

	public static Handler getHandler(ChangeUsernameActivity activity) {
		return activity.handler;
	}
}
