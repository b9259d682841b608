/*
 * Shows one store card: the StoreInfo from the intent, an inflated card layout with a MapInfoView
 * inside, and a posted MapCardRunnable that runs once the view is attached. Most card views are
 * not looked up here. They stay null until the static setters store them, and showInfo and the
 * view getters read what those setters left. The static accessors expose the private card, zoom
 * and views to helpers outside this package.
 */
package com.zenvevan.www.client1305663;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AppHelper;
import unnamed.MapCardRunnable;
import unnamed.MapImageLoader;
import unnamed.MapInfoView;
import unnamed.StoreInfo;

/**
 * Store card of a map marker (extra "mapitem", a StoreInfo): picture, title, vehicle text,
 * address, phone row that dials, website and a map picture of the place.
 */
public class MapCardActivity extends BaseActivity {
	//地图图片加载器与地图图片
	public MapImageLoader mapLoader;
	public ImageView mapIcon;

	private StoreInfo card;
	/**
	 * Fixed map zoom level handed out by getZoom; nothing here changes it.
	 */
	private int zoom = 15;

	private ImageView pictureView;
	private TextView cardTitleView;
	private TextView vehicleView;
	private TextView addressView;
	private TextView phoneView;
	private TextView websiteView;
	private RelativeLayout phoneLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		card = (StoreInfo) getIntent().getSerializableExtra("mapitem");
		// A missing extra yields an empty card, so the accessors below still return an object.
		if (card == null) {
			card = new StoreInfo();
		}
		// Wraps the image loader inherited from the base class.
		mapLoader = new MapImageLoader(imageLoader);

		//主界面面板移除全部视图，加入名片视图
		mainView.removeAllViews();
		// Inflated with no parent, so the layout params are given explicitly when it is added to
		// fill the panel.
		View cardView = getLayoutInflater().inflate(R.layout.mapcard, null);
		mapIcon = (ImageView) cardView.findViewById(R.id.mapimage);
		websiteView = (TextView) cardView.findViewById(R.id.websiteText);
		((ViewGroup) cardView.findViewById(R.id.mapinfo_container)).addView(new MapInfoView(this, this));
		mainView.addView(cardView, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

		//填写名片内容并加载地图
		mainView.post(new MapCardRunnable(this));
	}

	/**
	 * Fills what MapInfoView handed over: the picture, the vehicle text and the phone row (hidden
	 * when the card has no phone).
	 */
	public static void showInfo(MapCardActivity activity) {
		// Precondition: setPictureView, setVehicleView and setPhoneLayout must have run, since
		// those views are only ever assigned there.
		StoreInfo info = activity.card;
		// No picture when the field is null or empty; otherwise the URL goes through
		// AppHelper.getImageUrl with 0, 0 before display.
		if (info.picture != null && !info.picture.equals("")) {
			activity.pictureView.setVisibility(View.VISIBLE);
			activity.imageLoader.display(activity, AppHelper.getImageUrl(activity, info.picture, 0, 0),
					activity.pictureView, 0, 0, null, 0);
		} else {
			activity.pictureView.setVisibility(View.GONE);
		}
		activity.vehicleView.setText(info.vehicle);
		// Empty vehicle or telephone text hides its row instead of leaving a blank one.
		activity.vehicleView.setVisibility(info.vehicle.equals("") ? View.GONE : View.VISIBLE);
		activity.phoneLayout.setVisibility(info.telephone.equals("") ? View.GONE : View.VISIBLE);
	}

	public static StoreInfo getCard(MapCardActivity activity) {
		return activity.card;
	}

	/**
	 * Coordinates are kept as strings on the card and returned unparsed.
	 */
	public static String getLatitude(MapCardActivity activity) {
		return activity.card.latitude;
	}

	public static String getLongitude(MapCardActivity activity) {
		return activity.card.longitude;
	}

	public static int getZoom(MapCardActivity activity) {
		return activity.zoom;
	}

	public static TextView getTitleView(MapCardActivity activity) {
		return activity.cardTitleView;
	}

	public static TextView getAddressView(MapCardActivity activity) {
		return activity.addressView;
	}

	public static TextView getPhoneView(MapCardActivity activity) {
		return activity.phoneView;
	}

	public static TextView getWebsiteView(MapCardActivity activity) {
		return activity.websiteView;
	}

	/** The phone row: tapping it dials the card's number. */
	public static View getDialButton(MapCardActivity activity) {
		return activity.phoneLayout;
	}

	public static void setPictureView(MapCardActivity activity, ImageView view) {
		activity.pictureView = view;
	}

	public static void setTitleView(MapCardActivity activity, TextView view) {
		activity.cardTitleView = view;
	}

	public static void setVehicleView(MapCardActivity activity, TextView view) {
		activity.vehicleView = view;
	}

	public static void setAddressView(MapCardActivity activity, TextView view) {
		activity.addressView = view;
	}

	public static void setPhoneView(MapCardActivity activity, TextView view) {
		activity.phoneView = view;
	}

	public static void setPhoneLayout(MapCardActivity activity, RelativeLayout layout) {
		activity.phoneLayout = layout;
	}
}
