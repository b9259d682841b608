package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.text.DecimalFormat;

/**
 * Screen sizes, resource look-ups by name, cache-file names and bitmap helpers.
 */
public final class DensityUtil {

	private DensityUtil() {
	}

	public static int dip2px(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/** The drawable of that name, or 0 when the app has none. */
	public static int getResourceId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	/** The hex MD5 of the text, used to name cache files. */
	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			return String.valueOf(text.hashCode());
		}
	}

	public static BitmapDrawable toBitmapDrawable(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			return (BitmapDrawable) drawable;
		}
		int w = Math.max(1, drawable.getIntrinsicWidth());
		int h = Math.max(1, drawable.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(new Canvas(bitmap));
		return new BitmapDrawable(bitmap);
	}

	public static Bitmap toBitmap(BitmapDrawable drawable) {
		return drawable.getBitmap();
	}

	/** JPEG bytes of the bitmap; small shrinks it to at most 640 px wide first. */
	public static byte[] compressBitmap(Bitmap bitmap, boolean small) {
		if (bitmap == null) {
			return null;
		}
		if (small && bitmap.getWidth() > 640) {
			bitmap = Bitmap.createScaledBitmap(bitmap, 640, bitmap.getHeight() * 640 / bitmap.getWidth(), true);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		return out.toByteArray();
	}

	public static String formatPrice(double price) {
		return new DecimalFormat("0.00").format(price);
	}

	/**
	 * Width to show a picture imageSize pixels wide in a row maxWidth wide: its own width (0 or
	 * less = unknown: the row's width), kept within the row when fit is set.
	 */
	public static int scaleWidth(int maxWidth, int imageSize, boolean fit) {
		if (imageSize <= 0) {
			return maxWidth;
		}
		return fit && imageSize > maxWidth ? maxWidth : imageSize;
	}
}
