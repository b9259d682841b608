/*
 * Turns the photo saved at the album view's camera path into a media-library image and puts it
 * first in the album's selected pictures. It then refreshes the count, adapter, selection and
 * grid. An error at either stage is shown as a long toast with the exception message.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.zenvevan.www.client1305663.view.WeShopAlbumView;

import java.io.File;

final class SaveImageRunnable implements Runnable {

	/**
	 * Gives access to the WeShopAlbumView through its view field.
	 */
	private AlbumResultListener holder;
	
	SaveImageRunnable(AlbumResultListener holder) {
		this.holder = holder;
		return;
	}

	@Override
	public final void run()
	{
		Uri uri = null;
		try {
			uri = Uri.fromFile(new File(WeShopAlbumView.getCameraPath(holder.view)));
		} catch (Exception ex) {
			Toast.makeText(WeShopAlbumView.getContext(holder.view), ex.getMessage(), Toast.LENGTH_LONG).show();
			ex.printStackTrace();
		}
		if (uri != null) {
			try {
				ContentResolver cr = WeShopAlbumView.getContext(holder.view).getContentResolver();
				byte[] original = WeShopAlbumView.readBytes(holder.view, cr.openInputStream(Uri.parse(uri.toString())) , 3500000);
				BitmapFactory.Options factory = new BitmapFactory.Options();
				// Sampling depends on size: over 8 MiB samples by 3, under 4 MiB by 1, and
				// otherwise by 2. For example, 5 MiB (5242880 bytes) gives 2. Exactly 8388608
				// bytes matches no branch and keeps the default.
				if (original.length > 8388608) {
					factory.inSampleSize = 3;
				} else if (original.length < 4194304) {
					factory.inSampleSize = 1;
				} else if (original.length < 8388608) {
					factory.inSampleSize = 2;
				}
				Bitmap bitmap = BitmapFactory.decodeByteArray(original, 0, original.length , factory);
				// store the photo in the media library and add it at the front of the album list
				String savePath = Uri.parse(MediaStore.Images.Media.insertImage(WeShopAlbumView.getContext(holder.view).getContentResolver(), bitmap, "", "")).getPath();
            	// The saved file URI joins the external storage directory with the path of the URI
            	// returned by insertImage. Its last path segment is then parsed as the image id.
            	Uri savedUri = Uri.parse("file://" + Environment.getExternalStorageDirectory() + savePath);
            	WeShopAlbumView.getContext(holder.view).sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE , savedUri));
	    		String imageId  = ContentUris.parseId(savedUri) + "";
	    		bitmap.recycle();
	    		UploadPicItem separeImg = new UploadPicItem();
	            separeImg.path = imageId;
	            separeImg.type = 1;
	            separeImg.progress = 0;
	            // The new picture goes in front. selectedIndex then points at the last entry, and
	            // the counter shows the size minus one over 9; for example, 3 pictures show 2/9.
	            WeShopAlbumView.getSelectedPics(holder.view).add(0, separeImg);
	            WeShopAlbumView.setSelectedIndex(holder.view, WeShopAlbumView.getSelectedPics(holder.view).size() - 1);
	    		WeShopAlbumView.getCountText(holder.view).setText(WeShopAlbumView.getSelectedPics(holder.view).size() - 1 + "/9");
	    		WeShopAlbumView.getAlbumAdapter(holder.view).notifyDataSetChanged();
	    		WeShopAlbumView.updateSelection(holder.view, WeShopAlbumView.buildSelection(holder.view, WeShopAlbumView.getSelectedPics(holder.view)));
	    		WeShopAlbumView.refreshGrid(holder.view, WeShopAlbumView.getCurrentIndex(holder.view), WeShopAlbumView.getSelectedPics(holder.view));
	    		WeShopAlbumView.getLoadingDialog(holder.view).dismiss();
            } catch (Exception ex) {
            	Toast.makeText(WeShopAlbumView.getContext(holder.view), ex.getMessage(), Toast.LENGTH_LONG).show();
            }
		}
		return;
	}
}
