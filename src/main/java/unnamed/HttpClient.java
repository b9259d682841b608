/*
 * Runs the app's HTTP traffic over HttpURLConnection. Each GET funnels into download(context, url,
 * OutputStream), which copies a 200 answer's body into a stream. requestText decodes that body as
 * UTF-8, request parses the text into a JsonObject, getBitmap decodes the raw bytes, and the path
 * overload writes them to a file. uploadFiles builds a whole multipart body in memory, then writes
 * it in 8192-byte chunks and reports progress after each chunk.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The app's HTTP GETs. request parses the answer as JSON; requestText gives the text for callers
 * that parse it themselves. Any HTTP failure or bad JSON throws.
 */
public final class HttpClient {

	private HttpClient() {
	}

	public static JsonObject request(Context context, String url, int cacheTime, boolean useCache, boolean fresh)
			throws IOException, JsonException {
		return new JsonObject(requestText(context, url, cacheTime, useCache, fresh));
	}

	public static String requestText(Context context, String url, int cacheTime, boolean useCache, boolean fresh)
			throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		download(context, url, out);
		return out.toString("UTF-8");
	}

	public static Bitmap getBitmap(Context context, String url) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		download(context, url, out);
		byte[] data = out.toByteArray();
		// decodeByteArray returns null when the bytes are not a decodable image, so callers get
		// null here rather than an exception.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/** Saves the answer's body at path and returns path. */
	public static String download(Context context, String url, String path) throws IOException {
		FileOutputStream out = new FileOutputStream(path);
		try {
			download(context, url, out);
		} finally {
			out.close();
		}
		return path;
	}

	/** Writes the answer's body to out; a status other than 200 throws. */
	public static void download(Context context, String url, OutputStream out) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try {
			// Any status other than 200 throws, including other 2xx codes such as 204, and the
			// message carries the code and the url.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
			}
			InputStream in = connection.getInputStream();
			byte[] buffer = new byte[8192];
			int n;
			// read returns -1 at end of stream, which ends the loop.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			in.close();
		} finally {
			// disconnect runs in finally, so the connection is released on both success and
			// failure.
			connection.disconnect();
		}
	}

	/**
	 * POSTs files as multipart/form-data to url + "?" + params and returns the answer's text. While
	 * the bytes go out, item.progress (0-99) follows them and adapter is refreshed through handler;
	 * the caller marks 100 when done.
	 */
	public static String uploadFiles(Context context, String url, String params, UploadFile[] files,
			final Handler handler, final EvaluationAdapter adapter, final UploadPicItem item) throws IOException {
		// The boundary is made unique per call from the current time, so it is unlikely to appear
		// inside the file bytes.
		String boundary = "----ZhuiUpload" + System.currentTimeMillis();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (int i = 0; i < files.length; i++) {
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file" + i + "\"; filename=\""
					+ files[i].name + "\"\r\nContent-Type: " + files[i].mime + "\r\n\r\n").getBytes("UTF-8"));
			body.write(files[i].data);
			body.write("\r\n".getBytes("UTF-8"));
		}
		body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		byte[] data = body.toByteArray();
		// params is joined with "?" or "&" depending on whether url already has a query, e.g.
		// "a?x=1" with "y=2" becomes "a?x=1&y=2".
		HttpURLConnection connection = (HttpURLConnection) new URL(url + (url.indexOf('?') < 0 ? "?" : "&") + params)
				.openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(60000);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		// Fixed-length streaming sends the bytes as they are written rather than buffering them
		// all, so the progress follows the real send; the length must match data exactly.
		connection.setFixedLengthStreamingMode(data.length);
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		Runnable refresh = new Runnable() {
			public void run() {
				adapter.notifyDataSetChanged();
			}
		};
		try {
			OutputStream out = connection.getOutputStream();
			for (int sent = 0; sent < data.length;) {
				int n = Math.min(8192, data.length - sent);
				out.write(data, sent, n);
				sent += n;
				if (item != null) {
					// The multiply is done in long so large bodies cannot overflow. For example,
					// 20000 bytes give 8192 * 99 / 20000 = 40 after the first chunk and 99 after
					// the last.
					item.progress = (int) (sent * 99L / data.length);
					if (handler != null && adapter != null) {
						// Posting makes notifyDataSetChanged run on the handler's thread; one
						// refresh is posted per chunk.
						handler.post(refresh);
					}
				}
			}
			out.close();
			// The status is read only after the whole body has been written and the stream closed.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				answer.write(buffer, 0, n);
			}
			in.close();
			return answer.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
