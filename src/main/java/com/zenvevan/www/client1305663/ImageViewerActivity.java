package com.zenvevan.www.client1305663;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.FinishImageClickListener;
import unnamed.ImageFocusTouchListener;
import unnamed.AppHelper;
import unnamed.ImageSaveClickListener;
import unnamed.ImageTouchListener;
import unnamed.ImageWebChromeClient;
import unnamed.ImageWebViewClient;
import unnamed.MenuAdapter;

/**
 * Full-screen image viewer (extra "SourceID" = the image URL) in a zoomable WebView, with the
 * load progress in the window. The menu button opens a bar with "back home" and "save image";
 * any touch on the picture hides the bar again.
 */
public class ImageViewerActivity extends Activity {
	public ImageMenuBar menuBar;

	private String imageUrl = "";
	private WebView webView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.imageviewer);
		setProgressBarVisibility(true);

		String sourceId = getIntent().getStringExtra("SourceID");
		imageUrl = sourceId == null ? "" : sourceId;

		//菜单栏：回到首页、保存图片
		ArrayList items = new ArrayList();
		ActionItem home = new ActionItem();
		home.kind = 100;
		items.add(home);
		ActionItem save = new ActionItem();
		save.kind = 105;
		items.add(save);
		GridView menuGrid = (GridView) findViewById(R.id.image_menubar);
		menuGrid.setAdapter(new MenuAdapter(this, this, items));
		menuBar = new ImageMenuBar(menuGrid);
		menuBar.hide();

		View menuButton = findViewById(R.id.image_menu);
		menuButton.setOnTouchListener(new ImageTouchListener(this));
		menuButton.setOnClickListener(new ImageSaveClickListener(this));
		findViewById(R.id.image_close).setOnClickListener(new FinishImageClickListener(this));

		webView = (WebView) findViewById(R.id.imagewebview);
		WebSettings ws = webView.getSettings();
		ws.setBuiltInZoomControls(true);
		ws.setJavaScriptEnabled(true);
		webView.setWebChromeClient(new ImageWebChromeClient(this));
		webView.setWebViewClient(new ImageWebViewClient(this));
		webView.setOnTouchListener(new ImageFocusTouchListener(this));
		webView.loadDataWithBaseURL(null, toPage(AppHelper.getImageUrl(this, imageUrl, 0, 0)),
				"text/html", "utf-8", null);
	}

	/** A black page that shows the image at the screen's width. */
	private static String toPage(String url) {
		return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"/></head>"
				+ "<body style=\"margin:0;padding:0;background:#000000;\">"
				+ (url.equals("") ? "" : "<img src=\"" + TextUtils.htmlEncode(url) + "\" style=\"width:100%;\"/>")
				+ "</body></html>";
	}

	@Override
	protected void onDestroy() {
		webView.destroy();
		super.onDestroy();
	}

	/** The URL of the image shown (what "save image" downloads). */
	public static String getImageUrls(ImageViewerActivity activity) {
		return activity.imageUrl;
	}

	/** The viewer's menu bar: a row of actions shown on demand. */
	public static final class ImageMenuBar {
		private final View view;

		ImageMenuBar(View view) {
			this.view = view;
		}

		public void show() {
			view.setVisibility(View.VISIBLE);
		}

		public void hide() {
			view.setVisibility(View.GONE);
		}
	}
}
