/*
 * Shows the settings option list inside the base screen's main panel. onCreate reads the
 * HideAccount flag, empties mainView, hides the menu button and adds an OptionListView;
 * buildOptions fills optionItems and binds an OptionAdapter to optionListView, which must be
 * non-null by the time it runs.
 */
package com.zenvevan.www.client1305663;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionAdapter;
import unnamed.OptionItem;
import unnamed.OptionListView;

public class OptionListActivity extends BaseActivity {
	public ListView 						optionListView;
	private ArrayList 						optionItems = new ArrayList();
	
	public Handler							handler2 = new Handler();
	
	//是否隐藏账户项
	public boolean 							hideAccount = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//是否隐藏账户项
		hideAccount = this.getIntent().getBooleanExtra("HideAccount", false);
		
		//主界面面板移除全部视图
		mainView.removeAllViews();
		
		//菜单按钮不可见
		menuButton.setVisibility(View.GONE);
		
		//在主界面面板移除全部视图，并且将列表加入到主界面面板
		mainView.addView(new OptionListView(this, this));
	}

	/**
	 * Appends items with fixed ids 1 to 6 in display order. Id 3 is added only when the AutoUpdate
	 * resource is exactly "1", and id 5 is left out when the SCID resource equals the compared
	 * value. The list is not cleared first, so a second call adds each entry again.
	 */
	public static void buildOptions(final OptionListActivity activity) {
		OptionItem item = new OptionItem(activity, 
				activity.getString(R.string.scanning), 
				1);
		activity.optionItems.add(item);
		item = new OptionItem(activity, 
				activity.getString(R.string.noticesetting),
				2);
		activity.optionItems.add(item);
		if(activity.getString(R.string.AutoUpdate)
				.equals("1")) {
			item = new OptionItem(activity,
					activity.getString(R.string.updatesoftware),
					3);
			activity.optionItems.add(item);
		}
		item = new OptionItem(activity, activity.getString(R.string.sharesoftware), 
				4);
		activity.optionItems.add(item);
		if(!activity.getString(R.string.SCID).equals("73837")) {
			item = new OptionItem(activity, activity.getString(R.string.about), 
					5);
			activity.optionItems.add(item);
		}
		item = new OptionItem(activity, activity.getString(R.string.tellus), 
				6);
		activity.optionItems.add(item);
		OptionAdapter pa = new OptionAdapter(activity, 
				activity, activity.optionItems);
		activity.optionListView.setAdapter(pa);		
	}
}
