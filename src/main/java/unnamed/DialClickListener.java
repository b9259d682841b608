/*
 * Opens the system dialer filled with the telephone field of the card that MapCardActivity.getCard
 * returns for the owner's activity; ACTION_DIAL only shows the number and places no call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenvevan.www.client1305663.MapCardActivity;

final class DialClickListener implements View.OnClickListener {

	private MapCardRunnable owner;
	
	DialClickListener(MapCardRunnable mown){
		owner = mown;
	}
	
	@Override
	public final void onClick(View v) {
        Uri uri = Uri.parse("tel:"+MapCardActivity.getCard(owner.activity).telephone);
        Intent it = new Intent(Intent.ACTION_DIAL,uri);
        owner.activity.startActivity(it);
	}
}
