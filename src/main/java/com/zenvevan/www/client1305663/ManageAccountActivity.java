package com.zenvevan.www.client1305663;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/**
 * Account menu: change user name, change password, change account (log in), user info.
 */
public class ManageAccountActivity extends BaseActivity {
	//账户管理列表，由ManageAccountView设置
	public ListView contentLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//主界面面板移除全部视图
		mainView.removeAllViews();

		//将账户管理视图加入到主界面面板
		mainView.addView(new ManageAccountView(this, this));
	}
}
