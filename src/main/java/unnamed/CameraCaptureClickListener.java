/*
 * Starts the camera app so it writes its photo to one fixed file under the app's external files
 * folder, or shows a warning when external storage is not mounted. The image itself is not read
 * here; the camera result comes back to the view's activity under request code 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureClickListener implements View.OnClickListener {
    private ActionView view;

	public CameraCaptureClickListener(ActionView view) {
		this.view = view;
	}

	public final void onClick(View unused) {
		String cameraPath = null;
		String storageState = android.os.Environment
				.getExternalStorageState();
		if (storageState.equals(Environment.MEDIA_MOUNTED)) {
			cameraPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ File.separatorChar
					+ "Android/data/"
					+ ActionView.getActivity(view).getPackageName()
					+ "/files/camera.jpg";
			// Creating the file and its parent folders first gives the camera an existing target.
			// If creation throws, the error is only logged and the capture still starts. Every
			// capture reuses this path, so the previous photo is overwritten.
			File f = new File(cameraPath);
			try {
				if (!f.exists()) {
					f.getParentFile().mkdirs();
					f.createNewFile();
				}
			} catch (IOException e) {
				AppHelper.logError("ZhuiDebug", "Could not create file.", e);
			}
			AppHelper.log("ZhuiDebug", cameraPath);
	        Uri capturedImage = Uri.fromFile(f);		
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImage);
			ActionView.getActivity(view).startActivityForResult(intent,
					1);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(ActionView.getActivity(view));
			// The message is the warning text followed by the raw storage state, such as
			// "removed".
			builder.setMessage(ActionView.getActivity(view).getString(R.string.warnstring2) + storageState)
					.setCancelable(true).create().show();
		}
	}
}
