package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * One album of the device's pictures. imageIds holds MediaStore image ids, with 0 first for the
 * camera cell; selectedFlags runs parallel to it.
 */
public final class CoverInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String name = "";
	public ArrayList imageIds = new ArrayList();
	public ArrayList selectedFlags = new ArrayList();

	public CoverInfo(String name) {
		this.name = name;
		add(0);
	}

	final void add(int imageId) {
		imageIds.add(Integer.valueOf(imageId));
		selectedFlags.add(Boolean.FALSE);
	}

	/**
	 * The device's albums, newest picture first: one with all pictures (named allName), then one
	 * per folder. Empty when the device has no pictures.
	 */
	public static ArrayList loadAlbums(Context context, String allName) {
		ArrayList albums = new ArrayList();
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
					null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
			if (cursor == null) {
				return albums;
			}
			CoverInfo all = new CoverInfo(allName);
			LinkedHashMap folders = new LinkedHashMap();
			while (cursor.moveToNext()) {
				int id = cursor.getInt(0);
				String folder = cursor.getString(1);
				all.add(id);
				if (folder != null) {
					CoverInfo cover = (CoverInfo) folders.get(folder);
					if (cover == null) {
						cover = new CoverInfo(folder);
						folders.put(folder, cover);
					}
					cover.add(id);
				}
			}
			if (all.imageIds.size() > 1) {
				albums.add(all);
				albums.addAll(folders.values());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return albums;
	}
}
