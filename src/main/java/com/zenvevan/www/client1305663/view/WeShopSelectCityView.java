/*
 * init stores the level, the regions already chosen and the list, then setUI fills the list
 * through a CityAdapter that holds this view. Through getLevel and getPreCities the adapter can
 * tell whether a tap opens the next level or ends the pick. Results from deeper levels come back
 * to CityLevelResultListener, and the progress dialog is only set up here for listeners to use.
 */
package com.zenvevan.www.client1305663.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import java.util.ArrayList;

import unnamed.CityAdapter;
import unnamed.CityListInfo;
import unnamed.CityLevelResultListener;

/**
 * One level of the region picker (0 provinces, 1 cities, 2 districts). From level 1 on, the first
 * rows are the regions already chosen (preCities); a district ends the pick with result 10000.
 */
public class WeShopSelectCityView extends LinearLayout {
	private BaseActivity activity;
	private CityListInfo cityListInfo;
	private int level;
	/**
	 * Regions chosen at the earlier levels; their number matches the level, so it is empty at
	 * level 0.
	 */
	private ArrayList preCities;

	private ListView listView;
	private ProgressDialog progressDialog;

	public WeShopSelectCityView(Context context) {
		super(context);
		inflate(context, R.layout.shop_selectcity, this);
	}

	public final void init(BaseActivity activity, CityListInfo cityListInfo, int level, ArrayList preCities) {
		this.activity = activity;
		this.cityListInfo = cityListInfo;
		this.level = level;
		this.preCities = preCities;
		listView = (ListView) findViewById(R.id.lvCity);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		setUI();
	}

	private void setUI() {
		activity.showTitleAndList(activity.getString(R.string.shopselectcity), null);
		// Rows come from cityListInfo.cities, and the adapter also gets this view to read its
		// level and earlier choices.
		listView.setAdapter(new CityAdapter(this, activity, cityListInfo.cities));
		// Results of the deeper level pages return here, so a finished pick can be passed back up.
		activity.setActivityResultListener(new CityLevelResultListener(this));
	}

	public static BaseActivity getActivity(WeShopSelectCityView view) {
		return view.activity;
	}

	public static int getLevel(WeShopSelectCityView view) {
		return view.level;
	}

	public static ArrayList getPreCities(WeShopSelectCityView view) {
		return view.preCities;
	}

	public static ProgressDialog getProgressDialog(WeShopSelectCityView view) {
		return view.progressDialog;
	}
}
