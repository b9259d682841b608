/*
 * Dialog button handler that does nothing beyond the dialog's own dismissal; the activity argument
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenvevan.www.client1305663.ShareActivity;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
	
	public EmptyClickListener(ShareActivity activity) {
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
