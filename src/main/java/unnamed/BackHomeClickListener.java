/*
 * Returns from the image viewer's menu to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.main;

final class BackHomeClickListener implements View.OnClickListener {
	private MenuAdapter adapter;

	BackHomeClickListener(final MenuAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(final View view) {
		Intent intent = new Intent(adapter.context, main.class);
		// CLEAR_TOP with SINGLE_TOP removes the activities above an existing main and hands the
		// intent to that main instead of creating a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.context.startActivity(intent);
	}
}
