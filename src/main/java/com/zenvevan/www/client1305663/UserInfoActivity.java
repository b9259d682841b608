/*
 * Shows the user's account details: once the base activity is set up, mainView is cleared and
 * given a UserInfoView.
 */
package com.zenvevan.www.client1305663;

import android.os.Bundle;

import unnamed.UserInfoView;

public class UserInfoActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//主界面面板移除全部视图
		mainView.removeAllViews();
		
		//在主界面面板移除全部视图，并且将用户信息视图加入到主界面面板
		mainView.addView(new UserInfoView(this, this));			
	}
}
