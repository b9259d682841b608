/*
 * Shows a dynamic page chosen by the DynaID intent extra, either as native modules in a scroll
 * view or as HTML in a WebView. onCreate reads the extras and installs MainLayout, whose
 * constructor wires touch handlers, configures the WebView through WebViewInit, shows a spinner
 * and starts loadContent on a new thread. loadContent builds a request URL, parses the reply into
 * an lj and posts a runnable through mHandler that picks the view to fill. The isLoading flag is
 * shared by the loader, ReloadAll and onPageFinished so that only one load runs at a time.
 * onActivityResult sends file chooser picks back to the page and handles result codes from request
 * 60234.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.ContentActivityGroup;
import com.zenvevan.www.client1305663.MyApplication;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.main;
import com.nd.analytics.NdAnalytics;

import unnamed.a;
import unnamed.hs;
import unnamed.jf;
import unnamed.jg;
import unnamed.kC;
import unnamed.kD;
import unnamed.lj;
import unnamed.mg;
import unnamed.mh;

public class ModulePageActivity extends BaseActivity {

	/**
	 * Being an inner class, this layout assigns the outer activity's view fields, and its
	 * constructor starts the load, so it has to be built after onCreate has read DynaID and
	 * ActionParam.
	 */
	public class MainLayout extends RelativeLayout {
		public MainLayout(ModulePageActivity context,Context c) {
			super(c);
			inflate(c, R.layout.modulepage, this);
			// Defaults to false when the extra is absent; it decides which touch handlers are set,
			// whether the title bar is shown and which target gets setlistAdapter after a native
			// load.
			InnerMode = getIntent().getBooleanExtra(
					"InnerMode", false);
			scrollView =  (ScrollView)this.findViewById(R.id.moduleBaseView);
			modulePageLayout = (ModulePageLayout) this
					.findViewById(R.id.modulepageView);
			webView = (WebView) this.findViewById(R.id.contentwebview);
			if (InnerMode) {

				// Each listener returns false, so the touch is not consumed and still reaches the
				// view's own handling.
				webView.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						ContentActivityGroup.g.b();
						return false;
					}
				});

				modulePageLayout.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						ContentActivityGroup.g.b();
						// Only ACTION_DOWN and ACTION_UP take focus for the layout, and only when
						// it lacks focus; other actions just fall through.
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
						case MotionEvent.ACTION_UP:
							if (!v.hasFocus()) {
								v.requestFocus();
							}
							break;
						}
						return false;
					}
				});
			} else {

				// leftLayout, titlebar, btn_left, btn_menu and menuBar come from the base class
				// and are used only after initView() has run.
				initView();
				leftLayout.setVisibility(View.VISIBLE);
				titlebar.setVisibility(View.VISIBLE);
				btn_left.setImageDrawable(getResources().getDrawable(
						R.drawable.button_icon_back));
				btn_left.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The back icon closes only this activity.
						finish();
					}

				});

				btn_menu.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						menuBar.a();
					}
				});

				titlebar.setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						menuBar.b();
						return false;
					}
				});

				webView.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						menuBar.b();
						return false;
					}
				});

				modulePageLayout.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						menuBar.b();
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
						case MotionEvent.ACTION_UP:
							if (!v.hasFocus()) {
								v.requestFocus();
							}
							break;
						}
						return false;
					}
				});

			}

			// The clients must be installed before the loader posts its result, since that result
			// may call loadDataWithBaseURL.
			WebViewInit(webView);

			progressDialog = new ProgressDialog(context);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(getString(R.string.loadingstring1));
			// Cancelling only closes the spinner; nothing stops the loader thread.
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(true);
			progressDialog.show();
			new Thread(loadContent).start();
		}
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// AnalyticsType "1" uses NdAnalytics sessions in onResume and onPause; "2" uses the a
		// helper calls here and in those methods.
		if (getString(R.string.AnalyticsType).equals("2")) {
			a.a(this);
		}
		MyApplication.a.a(this);
		// With no extras, DynaID stays 0 and ActionParam stays null, so the URL ends up with
		// DynaID=0 and no extra parameters.
		if(this.getIntent().getExtras()!=null)
		{
			DynaID = getIntent().getExtras().getInt("DynaID");
			ActionParam = getIntent().getExtras().getString("ActionParam");
		}
		// Any earlier content is removed before the new layout, which starts loading, is added.
		mainview.removeAllViews();
		mainview.addView(new MainLayout(ModulePageActivity.this,ModulePageActivity.this));
	}


	final void WebViewInit(WebView wv){
		wv.setBackgroundColor(this.getResources().getColor(R.color.contentbg));
		wv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setSaveFormData(false);
		wv.getSettings().setSavePassword(false);
		wv.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		wv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

		wv.setInitialScale(100);
		wv.getSettings().setSupportZoom(false);

		wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
		wv.getSettings().setSupportMultipleWindows(false);

		wv.getSettings().setUseWideViewPort(false);
		wv.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.NORMAL);
		// Network images are held back while the page loads; onPageFinished lifts the block and
		// turns automatic image loading on.
		wv.getSettings().setBlockNetworkImage(true);

		wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		wv.requestFocusFromTouch();
		wv.requestFocus(View.FOCUS_DOWN);
		wv.getSettings().setDatabaseEnabled(true);
		wv.getSettings().setDomStorageEnabled(true);
		
		// The three openFileChooser overloads have no @Override; each stores the page's callback
		// in mUploadMessage and starts a chooser with FILECHOOSER_RESULTCODE so onActivityResult
		// can answer it.
		hs h = new hs(new WebChromeClient()){
			public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("image/*");
				ModulePageActivity.this.startActivityForResult( Intent.createChooser( i, "完成操作需要使用" ), FILECHOOSER_RESULTCODE );
			}
			
			public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("image/*");
				ModulePageActivity.this.startActivityForResult( Intent.createChooser( i, "完成操作需要使用" ), FILECHOOSER_RESULTCODE );
			}

			// This overload accepts any MIME type and only opens a chooser when no callback is
			// pending, while the other two restrict to images and replace any pending one.
			public void openFileChooser(ValueCallback uploadMsg) {
				if(mUploadMessage == null){
					mUploadMessage = uploadMsg;
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.addCategory(Intent.CATEGORY_OPENABLE);
					i.setType("*/*");
					ModulePageActivity.this.startActivityForResult(Intent.createChooser(i, "选择文件"), FILECHOOSER_RESULTCODE );
				}
			}

			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					final JsResult result) {

				// The dialog cannot be cancelled, so the only way out is the close button, which
				// confirms the JsResult; returning true keeps the WebView from showing its own
				// alert.
				AlertDialog.Builder ad = new AlertDialog.Builder(
						ModulePageActivity.this)
						.setTitle(R.string.prompt)
						.setMessage(message)
						// 提示消息
						.setNegativeButton(R.string.close,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										result.confirm();
									}
								});
				ad.setCancelable(false);
				ad.create();
				ad.show();
				return true;
			}
		};
		wv.setWebChromeClient(h);

		// Downloads are not fetched here: after the user confirms, the URL goes out in an
		// ACTION_VIEW intent, and cancel does nothing.
		wv.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(final String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {

				new AlertDialog.Builder(ModulePageActivity.this)
						.setIcon(R.drawable.icon32x32)
						.setTitle(R.string.prompt)
						.setMessage(R.string.warnstring3)
						// 提示
						.setPositiveButton(R.string.ensure,
								new DialogInterface.OnClickListener() {

									// 确定
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										Intent intent = new Intent(
												Intent.ACTION_VIEW);
										intent.setData(Uri.parse(url));
										startActivity(intent);
									}
								})
						.setNegativeButton(R.string.cancel,
								new DialogInterface.OnClickListener() {

									// 取消
									@Override
									public void onClick(DialogInterface dialog,
											int which) {

									}
								}).show();
			}
		});

		wv.setWebViewClient(new WebViewClient() {
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				a.b("ZhuiDebug","onPageStarted:"+url);
			}
			@Override
			public void onReceivedSslError(WebView view,
 SslErrorHandler handler,
					android.net.http.SslError error) {
				// Any SSL error stops the load.
				handler.cancel();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				a.b("ZhuiDebug","onPageFinished");
				super.onPageFinished(view, url);
				view.getSettings().setBlockNetworkImage(false);
				view.getSettings().setLoadsImagesAutomatically(true);
				view.setVisibility(View.VISIBLE);
				// For the HTML path this is where isLoading is cleared, since the loader leaves it
				// set after calling loadDataWithBaseURL.
				isLoading = false;

				CookieSyncManager.getInstance().sync();

				new kC(ModulePageActivity.this, url, 0).b();

			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// mailto, geo and tel links go to an ACTION_VIEW intent and true is returned, so
				// the WebView does not load them.
				if (url.startsWith("mailto:") || url.startsWith("geo:")
						|| url.startsWith("tel:")) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse(url));
					startActivity(intent);
				} else {
					jf res = a
							.a(ModulePageActivity.this, url);

					// Only when res.a is set does the method return false and let the WebView load
					// the URL itself; every other case returns true and the WebView stays on its
					// page.
					if (res.a) {
						super.shouldOverrideUrlLoading(view, url);
						return false;
					} else if (res.d == jg.ACTIONGROUP) {
						// res.e must be numeric or parseInt throws; for example "12" leads to the
						// string "actionitems:12".
						int ActionID = Integer.parseInt(res.e);
						a.a(
								ModulePageActivity.this, "actionitems:" + ActionID);
					}
				}
				return true;
			}
		});

	}

	ScrollView scrollView;
	WebView webView;
	ModulePageLayout modulePageLayout;

	String ActionParam;

	int DynaID;

	/**
	 * Both handlers are created during field setup on the thread that builds the activity, so
	 * loadHandler (error dialog) and mHandler (results) post to that thread's looper.
	 */
	Handler loadHandler = new Handler();

	@Override
	protected void onPause() {

		super.onPause();
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.AnalyticsType).equals("2")) {

			a.c(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.AnalyticsType).equals("2")) {

			a.b(this);
		}

	}


	ProgressDialog progressDialog;

	/**
	 * Does nothing while a load is running; otherwise it clears the current modules before
	 * reloading so they are not added twice.
	 */
	private void ReloadAll() {
		if (!isLoading) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(getString(R.string.loadingstring1));
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(true);
			progressDialog.show();
			modulePageLayout.removeAllViews();
			new Thread(loadContent).start();
		}

	}

	Handler mHandler = new Handler();
	lj modulePage;
	/**
	 * Set by the loader thread and cleared by the posted runnable, onPageFinished or the error
	 * path; ReloadAll and loadContent skip work while it is true.
	 */
	boolean isLoading = false;
	boolean InnerMode = false;

	Runnable loadContent = new Runnable() {
		@Override
		public void run() {
			try {
				if (!isLoading) {
					// Example: DynaID 5 and null ActionParam give the base from mg.a(this, "") +
					// "/content/DynaPage." + mg.b + "?DynaID=5&PageSize=20" + mg.a(this);
					// ActionParam is appended raw, so it needs its own leading "&".
					isLoading = true;
					// fetch the dynamic page description for this DynaID
					String url = mg.a(ModulePageActivity.this, "")
							+ "/content/DynaPage." + mg.b + "?DynaID="
							+ DynaID + "&PageSize=20"
							+ (ActionParam == null ? "" : ActionParam)
							+ mg.a(ModulePageActivity.this);
					modulePage = new lj(mh.a(ModulePageActivity.this, url,
							0, false, true));

					if (modulePage != null) {

						// View changes are posted to mHandler because this code runs on the loader
						// thread.
						mHandler.post(new Runnable() {

							@Override
							public void run() {
								// When e is empty, native modules fill the scroll view; a nonzero
								// b sets its background color and a non-empty c goes to kD with
								// the scroll view.
								if (modulePage.e
										.equals("")) {
									webView.setVisibility(View.GONE);
									scrollView.setVisibility(View.VISIBLE);
									if (modulePage.b != 0
											)
										scrollView
												.setBackgroundColor(modulePage.b);
									if (modulePage.c != null
											&& !modulePage.c.equals(""))
										new kD(
												ModulePageActivity.this,
												scrollView,
												modulePage.c)
												.b();

									modulePageLayout.addModules(
											modulePage);
									isLoading = false;
									if (!InnerMode) {
										menuBar.setlistAdapter(
												ModulePageActivity.this, null);
									} else {
										ContentActivityGroup.g.setlistAdapter(
												ModulePageActivity.this,null);
									}
								} else {
									// Otherwise e is HTML loaded with mg.a(this, "") as base URL,
									// so relative links in it resolve against that address.
									scrollView
											.setVisibility(View.GONE);
									webView.setVisibility(View.VISIBLE);
									webView.loadDataWithBaseURL(mg
											.a(ModulePageActivity.this, ""),
											modulePage.e, "text/html", "utf-8", "");
								}
							}
						});
					}
					// The spinner is dismissed right after posting, so it may close before the
					// posted runnable has updated the views.
					progressDialog.dismiss();

				}
			} catch (final Exception e) {
				// Any exception from building, fetching or parsing resets isLoading, closes the
				// spinner and posts a dialog with the message; retry shows the spinner and runs
				// the loader again, while the other button finishes the activity.
				e.printStackTrace();
				isLoading = false;
				progressDialog.dismiss();
				loadHandler.post(new Runnable() {

					@Override
					public void run() {

						new AlertDialog.Builder(ModulePageActivity.this)
								.setIcon(R.drawable.icon32x32)
								.setTitle(R.string.prompt)
								.setMessage(e.getMessage())
								// 提示消息
								.setPositiveButton(R.string.retry,
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {

												progressDialog.show();
												new Thread(loadContent)
														.start();
											}
										})
								.setNegativeButton(R.string.closeapp,
										new DialogInterface.OnClickListener() {

											// 取消按钮
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												finish();
											}
										}).show();
					}
				});
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		Uri result = null;
		switch (requestCode) {
		// A pick is delivered only with RESULT_OK and a non-null intent; otherwise null is sent,
		// and the callback is cleared either way so a new chooser can open.
		case FILECHOOSER_RESULTCODE:
			if (mUploadMessage == null)
				return;
			if (null != intent && resultCode == RESULT_OK) {
				result = intent.getData();
			}
			mUploadMessage.onReceiveValue(result);
			mUploadMessage = null;
			break;
		// Result codes from request 60234: 1 finishes, 6 finishes with result 2, 8 and 7 return to
		// main with CLEAR_TOP (8 adds RELOAD true, 7 adds SINGLE_TOP), and 2 reloads this page.
		case 60234:

			switch (resultCode) {
			case 1:
				this.finish();
				break;
			case 6:
				this.setResult(2);
				this.finish();
				break;
			case 8:
				Intent it = new Intent(ModulePageActivity.this, main.class);
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				it.putExtra("RELOAD", true);
				startActivity(it);
				break;
			case 7:
				Intent intent2 = new Intent(ModulePageActivity.this, main.class);
				intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent2);
				break;
			case 2:
				ReloadAll();
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Request code tying chooser results in onActivityResult to mUploadMessage.
	 */
	private final static int FILECHOOSER_RESULTCODE=1;  
	/**
	 * Pending file chooser callback; null means no chooser is waiting for an answer.
	 */
	ValueCallback mUploadMessage;
}
