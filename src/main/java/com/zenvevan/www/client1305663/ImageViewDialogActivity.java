/*
 * Loads the picture for the id in SourceID into a small WebView as a bare HTML page. Its URL comes
 * from AppHelper.getImageUrl. getSourceId lets the view-large listener, and any other class, read
 * the stored id.
 */
package com.zenvevan.www.client1305663;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import unnamed.AppHelper;
import unnamed.ViewLargeImageClickListener;

/**
 * Small dialog-style preview of a tapped picture (extra "SourceID" = the image URL) with
 * "view large", which opens the full viewer, and "close".
 */
public class ImageViewDialogActivity extends Activity implements View.OnClickListener {
	private String sourceId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.imageviewdialog);

		String id = getIntent().getStringExtra("SourceID");
		// sourceId is never null from here on; a missing extra becomes an empty string.
		sourceId = id == null ? "" : id;

		WebView picture = (WebView) findViewById(R.id.imagedialog_picture);
		String url = AppHelper.getImageUrl(this, sourceId, 0, 0);
		// The URL is HTML-escaped before it goes into the src attribute, so quotes or & in it
		// cannot break the markup. An empty URL gives an empty page with no img tag.
		picture.loadDataWithBaseURL(null,
				"<html><body style=\"margin:0;padding:0;text-align:center;\">"
						+ (url.equals("") ? "" : "<img src=\"" + TextUtils.htmlEncode(url) + "\" style=\"max-width:100%;\"/>")
						+ "</body></html>",
				"text/html", "utf-8", null);

		findViewById(R.id.imagedialog_large).setOnClickListener(new ViewLargeImageClickListener(this));
		findViewById(R.id.imagedialog_close).setOnClickListener(this);
	}

	/** The close button. */
	@Override
	public void onClick(View v) {
		// Only the close button uses this listener; it finishes the dialog without setting a
		// result.
		finish();
	}

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}
}
