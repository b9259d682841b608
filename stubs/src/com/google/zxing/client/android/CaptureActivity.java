// Stand-in for the zxing camera scanner which can't be had here: it finishes at once with no result.
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;

/**
 * The QR scanner screen. Without the scanner it closes at once, answering RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
