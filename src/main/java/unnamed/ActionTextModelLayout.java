/*
 * Inflates the action_model_1 layout and exposes its image, send button, text input and
 * character-count label as public fields, so listeners such as ActionTextWatcher can read and
 * update them directly.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.ActionView;

public final class ActionTextModelLayout extends LinearLayout {

	public ImageView image;

	public Button sendButton;

	public EditText textInput;

	public TextView textCount;

	public ActionTextModelLayout(final ActionView initial, final Context context) {
		super(context);
		// Inflation has to come before the findViewById calls below; without it those lookups find
		// no children and the fields stay null.
		inflate(context, R.layout.action_model_1, this);
		image = (ImageView) findViewById(R.id.action_model_img);
		sendButton = (Button) findViewById(R.id.action_model_send);
		textInput = (EditText) findViewById(R.id.action_model_text);
		textCount = (TextView) findViewById(R.id.action_model_textnum);
	}
}
