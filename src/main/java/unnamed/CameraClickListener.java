/*
 * Starts the camera to take a new photo into a fixed camera.jpg under the app's external files
 * folder, unless nine pictures are already picked or external storage is not mounted. The path is
 * stored on the album view with setCameraPath and is also passed to the camera app as the output
 * Uri, under request code 50001.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraClickListener implements View.OnClickListener {
	private AlbumPickerAdapter adapter;

	CameraClickListener(AlbumPickerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {

		// Same limit as picking from the album: ten list entries are nine real picks plus the
		// trailing one.
		if (WeShopAlbumView.getSelectedPics(adapter.album).size() >= 10) {
			WeShopAlbumView.getShakeTarget(adapter.album).startAnimation(
					WeShopAlbumView.getShakeAnimation(adapter.album)); // 开始摇头动画
			return;
		}
		String storageState = Environment.getExternalStorageState();
		if (storageState.equals(Environment.MEDIA_MOUNTED)) {
			WeShopAlbumView.setCameraPath(adapter.album, Environment
					.getExternalStorageDirectory().getAbsolutePath()
					+ File.separatorChar
					+ "Android/data/"
					+ WeShopAlbumView.getActivity(adapter.album).getPackageName()
					+ "/files/camera.jpg");

			File mFile = new File(WeShopAlbumView.getCameraPath(adapter.album));
			try {
				// The file and its parent folders are created empty in advance; a failure is only
				// logged, and the intent is still sent.
				if (!mFile.exists()) {
					mFile.getParentFile().mkdirs();
					mFile.createNewFile();
				}
			} catch (IOException e) {
				AppHelper.logError("ZhuiDebug", "Could not create file.", e);
			}
			AppHelper.log("ZhuiDebug", WeShopAlbumView.getCameraPath(adapter.album));
			Uri outPutFileUri = Uri.fromFile(mFile);

			Intent intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutFileUri);
			WeShopAlbumView.getActivity(adapter.album).startActivityForResult(intent,
					50001);
		} else {
			// Without mounted storage, a cancelable dialog shows the warning text followed by the
			// raw storage state string.
			new AlertDialog.Builder(WeShopAlbumView.getActivity(adapter.album))
					.setMessage(
							WeShopAlbumView.getActivity(adapter.album).getString(
									R.string.warnstring2)
									+ storageState).setCancelable(true)
					.create().show();
		}
	}
}
