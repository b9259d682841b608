/*
 * Shows the registration form: after the base activity sets up, mainView is emptied and given a
 * RegFormView.
 */
package com.zenvevan.www.client1305663;

import android.os.Bundle;

import unnamed.RegFormView;

public class RegActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		
		//主界面面板移除全部视图
		mainView.removeAllViews();
		
		//在主界面面板移除全部视图，并且将注册视图加入到主界面面板
		mainView.addView(new RegFormView(this, this));
	}
	
}
