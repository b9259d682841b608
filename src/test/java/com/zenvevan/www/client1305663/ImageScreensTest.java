/*
 * Tests the picture screens reached from the official post. The chain runs main's footer cell 0 to
 * the about page, its "action:1" link to the post, a tap on the post's picture to the preview, and
 * "view large" to the full-screen viewer. Each step takes the intent the previous activity started
 * and builds it with Robolectric. Html is read from the shadow WebView's last loadDataWithBaseURL
 * call, since nothing is rendered. The tests check that both screens load the server's launch.png,
 * that the preview hands it to the viewer and closes, and that the viewer's hidden menu bar leads
 * back to main.
 */
package com.zenvevan.www.client1305663;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.view.ContentShowView;
import com.zenvevan.www.client1305663.view.WeiboDetailPageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The picture of the official post (footer "关于我们" → its link to the post): the preview dialog,
 * its "view large" and the full-screen viewer with its menu bar.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageScreensTest extends AppTestSupport {

	private static Intent started(Activity from) {
		// Peeks first so the wait does not use up the intent, then takes it off the queue.
		waitFor("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity();
	}

	private static String shownHtml(WebView web) {
		// Returns the html last passed to the WebView, once there is any.
		waitFor("the picture", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		return shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	/** home → footer "关于我们" → link to the post → tap its picture: the preview dialog. */
	private ImageViewDialogActivity previewOfThePostsPicture() {
		main home = startMain();
		waitFor("the footer", () -> main.getSubGrid(home).getAdapter() != null);
		GridView footer = main.getSubGrid(home);
		footer.getAdapter().getView(0, null, footer).performClick();
		BaseActivity about = Robolectric.buildActivity(BaseActivity.class, started(home)).setup().get();
		waitFor("the about page", () -> about.mainView.getChildAt(0) instanceof ContentShowView);
		WebView web = ContentShowView.getWebView((ContentShowView) about.mainView.getChildAt(0));
		// The link is followed only after the about page's html has loaded.
		shownHtml(web);
		// Feeding "action:1" to the page's WebViewClient opens the post as a tapped link would.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:1");
		BaseActivity post = Robolectric.buildActivity(BaseActivity.class, started(about)).setup().get();
		// Waits until the post's image view has a click listener, since clicking it earlier would
		// start nothing.
		waitFor("the post", () -> post.mainView.getChildAt(0) instanceof WeiboDetailPageView
				&& WeiboDetailPageView.getImageView((WeiboDetailPageView) post.mainView.getChildAt(0)).hasOnClickListeners());
		WeiboDetailPageView.getImageView((WeiboDetailPageView) post.mainView.getChildAt(0)).performClick();
		Intent intent = started(post);
		// The picture tap must open ImageViewDialogActivity, not some other screen.
		assertEquals(ImageViewDialogActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
	}

	@Test
	public void pictureTapShowsThePreviewWhoseViewLargeOpensTheViewer() {
		ImageViewDialogActivity dialog = previewOfThePostsPicture();
		String picture = server.baseUrl() + "/img/launch.png";
		// The preview's WebView must load an img tag whose src is the server's launch.png.
		assertTrue(shownHtml((WebView) dialog.findViewById(R.id.imagedialog_picture)).contains("<img src=\"" + picture + "\""));
		Button large = (Button) dialog.findViewById(R.id.imagedialog_large);
		assertEquals("查看大图", large.getText().toString());
		large.performClick();
		// 查看大图 must start ImageViewerActivity, pass the picture URL as the "SourceID" extra and
		// finish the preview.
		Intent viewer = started(dialog);
		assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals(picture, viewer.getStringExtra("SourceID"));
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void viewersMenuBarBackHomeReturnsToMain() {
		ImageViewDialogActivity dialog = previewOfThePostsPicture();
		dialog.findViewById(R.id.imagedialog_large).performClick();
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, started(dialog)).setup().get();
		assertTrue(shownHtml((WebView) viewer.findViewById(R.id.imagewebview)).contains(server.baseUrl() + "/img/launch.png"));
		GridView bar = (GridView) viewer.findViewById(R.id.image_menubar);
		// The menu bar stays hidden until the image_menu button is tapped.
		assertEquals(View.GONE, bar.getVisibility());
		viewer.findViewById(R.id.image_menu).performClick();
		assertEquals(View.VISIBLE, bar.getVisibility());
		// Cell 0 of the bar reads 返回首页 and cell 1 reads 下载图片. Tapping cell 0 must start main.
		View home = bar.getAdapter().getView(0, null, bar);
		assertEquals("返回首页", ((TextView) home.findViewById(R.id.name)).getText().toString());
		assertEquals("下载图片", ((TextView) bar.getAdapter().getView(1, null, bar).findViewById(R.id.name)).getText().toString());
		home.performClick();
		Intent intent = started(viewer);
		assertEquals(main.class.getName(), intent.getComponent().getClassName());
		// The flags are compared as a whole, so any flag beyond CLEAR_TOP and SINGLE_TOP fails the
		// test.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
	}
}
