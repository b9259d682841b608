package com.zenvevan.www.client1305663.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import java.util.ArrayList;

import unnamed.ListInfo;
import unnamed.ListItem;
import unnamed.MapDestroyCallback;
import unnamed.MapItemOverlay;
import unnamed.MapLocationListener;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;
import unnamed.MapViewClickListener;
import unnamed.MapViewLoader;

/**
 * The map list page (ActionItem type 1, style 10 when the showMap string is "1"): the list's items
 * as markers on a map centred on the first one (MapViewLoader, MapItemOverlay). The first tap on a
 * marker shows its title in a popup, the second runs the item's default action; the location
 * button turns the position fix on and off. It shows the ListInfo it is given and fetches nothing.
 * The map and the popup are one for the app (static), as the map SDK wants one map view at a time.
 */
public class CListMapView extends RelativeLayout {

	private static MapView mapView;
	private static View popView;

	private BaseActivity activity;
	private ListInfo listData;
	private LocationClient locationClient;
	private MyLocationOverlay locationOverlay;
	private final LocationData locationData = new LocationData();
	private MapLocationListener locationListener;
	private boolean listening;
	private boolean locating;
	private View locationButton;
	private final Handler mapHandler = new Handler();
	private final ArrayList overlayItems = new ArrayList();
	private MapItemOverlay itemOverlay;
	private int selectedIndex = -1;

	public CListMapView(Context context) {
		super(context);
		inflate(context, R.layout.clist_map, this);
	}

	/** Shows the items of info on the map. */
	public final void init(BaseActivity activity, ListInfo info) {
		this.activity = activity;
		this.listData = info;
		mapView = (MapView) findViewById(R.id.clistmap_map);
		locationButton = findViewById(R.id.clistmap_location);
		locationClient = new LocationClient(activity);
		locationListener = new MapLocationListener(this);
		locationOverlay = new MyLocationOverlay(mapView);
		mapView.getOverlays().add(locationOverlay);
		locationButton.setOnClickListener(new MapViewClickListener(this));

		activity.setResumeListener(new MapResumeCallback(this));
		activity.setDestroyListener(new MapDestroyCallback(this));
		activity.setSaveStateListener(new MapSaveStateCallback(this));
		activity.showListInfo(info);

		// The markers need the first item's position to centre the map on.
		if (info.items.size() > 0) {
			ListItem first = (ListItem) info.items.get(0);
			if (!first.detail.location.latitude.equals("") && !first.detail.location.longitude.equals("")) {
				mapHandler.post(new MapViewLoader(this));
			}
		}
	}

	// ---- static accessors ----

	public static MapView getMapView() {
		return mapView;
	}

	/** The popup shown over the tapped marker. */
	public static View getPopView() {
		return popView;
	}

	public static void setPopView(View view) {
		popView = view;
	}

	public static BaseActivity getActivity(CListMapView v) {
		return v.activity;
	}

	/** The list shown; its items are ListItems whose detail.location places them. */
	public static ListInfo getListData(CListMapView v) {
		return v.listData;
	}

	public static MapController getMapController(CListMapView v) {
		return mapView.getController();
	}

	public static LocationClient getLocationClient(CListMapView v) {
		return v.locationClient;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView v) {
		return v.locationOverlay;
	}

	public static LocationData getLocationData(CListMapView v) {
		return v.locationData;
	}

	/** Has the location client report its fixes to this page (once). */
	public static void configureLocation(CListMapView v) {
		if (!v.listening) {
			v.locationClient.registerLocationListener(v.locationListener);
			v.listening = true;
		}
	}

	public static boolean isLocating(CListMapView v) {
		return v.locating;
	}

	public static void setLocating(CListMapView v, boolean locating) {
		v.locating = locating;
	}

	public static View getLocationButton(CListMapView v) {
		return v.locationButton;
	}

	public static Handler getMapHandler(CListMapView v) {
		return v.mapHandler;
	}

	/** The markers' OverlayItems, in the order of the items that have a position. */
	public static ArrayList getOverlayItems(CListMapView v) {
		return v.overlayItems;
	}

	public static MapItemOverlay getItemOverlay(CListMapView v) {
		return v.itemOverlay;
	}

	public static void setItemOverlay(CListMapView v, MapItemOverlay overlay) {
		v.itemOverlay = overlay;
	}

	/** The marker tapped once (its popup shown), -1 for none. */
	public static int getSelectedIndex(CListMapView v) {
		return v.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView v, int index) {
		v.selectedIndex = index;
	}
}
