/*
 * Fills the map card screen from the activity's current card: it loads a map image built from the
 * card's image URL, the latitude, longitude and zoom into mapIcon, copies title, address, phone
 * and website into their views, wires the dial button to DialClickListener and sets the title. It
 * touches views, so it has to run on the UI thread.
 */
package unnamed;

import com.zenvevan.www.client1305663.MapCardActivity;

public final class MapCardRunnable implements Runnable {
	final MapCardActivity activity;
	public MapCardRunnable(MapCardActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void run() {

		activity.mapLoader.load(activity, AppHelper.buildMapUrl(activity,
				MapCardActivity.getCard(activity).imageUrl,
				MapCardActivity.getLatitude(activity),
				MapCardActivity.getLongitude(activity)),
				MapCardActivity.getZoom(activity), activity.mapIcon, 0, 0,
				null, 0);
		MapCardActivity.getTitleView(activity).setText(
				MapCardActivity.getCard(activity).title);
		MapCardActivity.getAddressView(activity).setText(
				MapCardActivity.getCard(activity).address);
		MapCardActivity.getPhoneView(activity).setText(
				MapCardActivity.getCard(activity).telephone);
		MapCardActivity.getWebsiteView(activity).setText(
				MapCardActivity.getCard(activity).website);
		MapCardActivity.getDialButton(activity).setOnClickListener(
				new DialClickListener(this));
		activity.showTitleAndList(MapCardActivity.getCard(activity).title, null);

	}
}
