/*
 * Wraps the action_checkbox layout in a LinearLayout and exposes its check box through a public
 * field, so callers can read or change it directly.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.ActionView;

public final class ActionCheckBoxLayout extends LinearLayout {

	public CheckBox checkBox;

	public ActionCheckBoxLayout(final ActionView initial, final Context context) {
		super(context);
		inflate(context, R.layout.action_checkbox, this);
		// This lookup has to come after inflate, because the check box only becomes a child of
		// this layout once the layout is inflated.
		checkBox = (CheckBox) findViewById(R.id.action_checkbox);
	}
}
