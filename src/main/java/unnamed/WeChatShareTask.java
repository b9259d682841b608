package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zenvevan.www.client1305663.MyApplication;
import com.zenvevan.www.client1305663.R;

/**
 * Shares a web page to WeChat (page types 104 = chat, 105 = Moments): downloads the page picture
 * as a small thumbnail, cuts title and description to the lengths WeChat takes, and hands them to
 * WxShareSender. When the share is refused (no WeChat on the device or no SDK in the app), the
 * user is told to install WeChat.
 */
public final class WeChatShareTask extends AsyncTask
{
	private static final int THUMB_SIZE = 100;
	private static final int MAX_TITLE = 512;
	private static final int MAX_DESCRIPTION = 1024;

	private String image;
	private String url;
	private String description;
	private String title;
	private boolean timeline;

	public WeChatShareTask(String image, String url, String description, String title, boolean timeline)
	{
		this.image = image == null ? "" : image;
		this.url = url == null ? "" : url;
		this.description = description == null ? "" : description;
		this.title = title == null ? "" : title;
		this.timeline = timeline;
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		Context context = MyApplication.context;
		byte[] thumb = null;
		if (context != null && !image.equals("")) {
			try {
				Bitmap picture = HttpClient.getBitmap(context, image);
				if (picture != null && picture.getWidth() > 0) {
					int height = Math.max(1, picture.getHeight() * THUMB_SIZE / picture.getWidth());
					thumb = DensityUtil.compressBitmap(Bitmap.createScaledBitmap(picture, THUMB_SIZE, height, true), true);
				}
			} catch (Exception e) {
				// The share goes on without a thumbnail.
				AppHelper.log("WeChatShareTask", "thumbnail failed: " + e.getMessage());
			}
		}
		String shareTitle = cut(title.equals("") ? description : title, MAX_TITLE);
		String shareText = cut(description, MAX_DESCRIPTION);
		return Boolean.valueOf(WxShareSender.sendWebPage(MyApplication.wxApi, url, shareTitle, shareText, thumb, timeline));
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		Context context = MyApplication.context;
		if (!((Boolean) result).booleanValue() && context != null)
			Toast.makeText(context, R.string.msg_share_installwx, Toast.LENGTH_LONG).show();
	}

	private static String cut(String text, int max)
	{
		return text.length() > max ? text.substring(0, max) : text;
	}
}
