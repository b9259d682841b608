/*
 * Builds the map info panel: inflates the map_info layout into this LinearLayout, hands each child
 * view to the MapCardActivity through its static setters, then asks the activity to show the info.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.MapCardActivity;
import com.zenvevan.www.client1305663.R;

public final class MapInfoView extends LinearLayout {
	public MapInfoView(MapCardActivity activity,Context context) {
		super(context);
		
        inflate(context, R.layout.map_info, this);
		
        MapCardActivity.setPictureView(activity,(ImageView) findViewById(R.id.picture));
        MapCardActivity.setTitleView(activity,(TextView) findViewById(R.id.title));
        MapCardActivity.setVehicleView(activity,(TextView) findViewById(R.id.vehicleText));
        MapCardActivity.setAddressView(activity,(TextView) findViewById(R.id.addressText));
        MapCardActivity.setPhoneView(activity,(TextView) findViewById(R.id.phonetemptext));
        MapCardActivity.setPhoneLayout(activity,(RelativeLayout) findViewById(R.id.layout_phone));
        
        // Runs only after all six views are registered, so the activity already holds each of them
        // when showInfo is called.
        MapCardActivity.showInfo(activity);
	}
}
