/*
 * Inflates the action_uploadimg layout and exposes its upload and select areas, preview image and
 * delete button as public fields for other code to wire up.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.ActionView;

public final class ActionUploadImageLayout extends LinearLayout {

	public RelativeLayout uploadLayout;

	public RelativeLayout selectLayout;

	public ImageView showImage;

	public Button deleteButton;

	public ActionUploadImageLayout(final ActionView initial,
			final Context context) {
		super(context);
		// Inflation has to come before the lookups below, so that all four fields resolve to
		// children of this layout.
		inflate(context, R.layout.action_uploadimg, this);
		uploadLayout = (RelativeLayout) findViewById(R.id.uploadimglayout);
		selectLayout = (RelativeLayout) findViewById(R.id.selectimglayout);
		showImage = (ImageView) findViewById(R.id.showimg);
		deleteButton = (Button) findViewById(R.id.delete);
	}
}
