/*
 * Builds and runs a form page from an ApiFormInfo. init either builds a successful info at once or
 * loads it on a worker thread behind a spinner, and showContent posts the build to the UI thread.
 * addField turns each catalog entry into a labelled input, recorded in fields (and check-box
 * groups in selections); onFieldsAdded then links dependent spinners. runAction turns the recorded
 * inputs into URL parameters, and submit sends them with the chosen picture on a worker thread,
 * ending in a toast and finish or an error dialog.
 */
package com.zenvevan.www.client1305663.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.ActionCallback;
import unnamed.ActionCheckBoxLayout;
import unnamed.ActionImageClickListener;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionItemHolder;
import unnamed.ActionItemSelectListener;
import unnamed.ActionLauncher;
import unnamed.ActionLoadTask;
import unnamed.ActionStringPair;
import unnamed.ActionTextModelLayout;
import unnamed.ActionTextWatcher;
import unnamed.ActionUploadImageLayout;
import unnamed.ActionViewInitializer;
import unnamed.ActivityResultHandler;
import unnamed.ApiFormInfo;
import unnamed.CameraCaptureClickListener;
import unnamed.CatalogEntry;
import unnamed.CatalogOption;
import unnamed.CatalogSelectedListener;
import unnamed.ClearImageClickListener;
import unnamed.TextEditorActionListener;
import unnamed.MultilineEditorActionListener;
import unnamed.PasswordEditorActionListener;
import unnamed.FilterCheckedListener;
import unnamed.AppHelper;
import unnamed.LoadResult;
import unnamed.PickFileClickListener;
import unnamed.ServerConfig;
import unnamed.SourceImageClickListener;
import unnamed.StateSaver;

/**
 * The form page (ActionItem type 3): the fields of an ApiFormInfo (texts, check boxes, spinners,
 * a picture to upload, a short message) with its submit buttons, or its content with one button.
 * runAction sends the values to the form's URL. Activity results that arrive before the form is
 * built are held and replayed. Code outside reaches its state through the static accessors below,
 * each setter returning the value it stores.
 */
public class ActionView extends LinearLayout {

	/** Posts work from the loading and submitting threads to the UI thread. */
	public Handler handler = new Handler();

	private BaseActivity activity;
	/**
	 * The page's action. Its zid, actionId and sourceId make the submit URL when the form has no
	 * formUrl.
	 */
	private ActionItem action;
	private ApiFormInfo data;
	/**
	 * Sent as ShareType only when above 0.
	 */
	private int shareType;
	private ProgressDialog progressDialog;
	private Runnable loadTask;
	private boolean ready;
	private boolean dialogShown;
	private LinearLayout container;
	/**
	 * One ActionItemHolder per added entry, in the order added. fieldParams walks this list, and
	 * onFieldsAdded pairs spinners within it.
	 */
	private ArrayList fields = new ArrayList();
	/**
	 * One ActionStringPair per check-box field, holding that field's chosen values.
	 */
	private ArrayList selections = new ArrayList();

	/**
	 * Set together with the three fields that follow, through the static setters below.
	 */
	private boolean pendingResult;
	private int pendingRequestCode;
	private int pendingResultCode;
	private Intent pendingData;

	/**
	 * Set from a returned picture. submit sends its path, or no picture while it is null.
	 */
	private Uri photoUri;
	/**
	 * The last IMAGE field added. handleActivityResult ignores results while it is null.
	 */
	private ActionUploadImageLayout photoHolder;

	public ActionView(Context context) {
		super(context);
		inflate(context, R.layout.action_view, this);
	}

	public final void init(BaseActivity activity, ActionItem item, ApiFormInfo info, int shareType) {
		this.activity = activity;
		this.action = item;
		this.data = info;
		this.shareType = shareType;
		container = (LinearLayout) findViewById(R.id.action_container);

		// The dialog and loadTask are made before the branch below, since both paths, and later
		// submits, show or dismiss this dialog.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		loadTask = new ActionLoadTask(this);

		activity.setSaveStateListener(new StateSaver(this));
		activity.setActivityResultListener(new ActivityResultHandler(this));

		// An info already marked successful is built without a request. A null or failed info is
		// fetched by loadTask on a new thread while the spinner shows.
		if (info != null && info.result != null && info.result.success) {
			activity.setResumeListener(new ActionCallback(this, info));
			showContent(this);
		} else {
			progressDialog.show();
			new Thread(loadTask).start();
		}
	}

	/**
	 * A picture came back: from the camera (request 1, the file CameraCaptureClickListener names)
	 * or from the file list (request 3, the path as the result's action). It is shown and sent
	 * with the form.
	 */
	public final void handleActivityResult(int requestCode, int resultCode, Intent intent) {
		String path = null;
		if (requestCode == 1) {
			// For the camera the path is rebuilt from the package name; the intent is not read.
			path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar
					+ "Android/data/" + activity.getPackageName() + "/files/camera.jpg";
		} else if (requestCode == 3 && intent != null) {
			path = intent.getAction();
		}
		// A missing file, a missing path or no picture field leaves the form as it was.
		if (path == null || photoHolder == null || !new File(path).exists()) {
			return;
		}
		setPhotoUri(this, Uri.fromFile(new File(path)));
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the size, without decoding pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int target = activity.screenWidth / 3 > 0 ? activity.screenWidth / 3 : 200;
		int sample = 1;
		// Doubles the sample while the halved width still reaches a third of the screen. For width
		// 3000 and target 360, sample goes 2, 4, 8 and stops, since 3000/16 = 187 < 360; the
		// bitmap is then 375 px wide. A width of 0 keeps 1.
		while (options.outWidth / (sample * 2) >= target) {
			sample *= 2;
		}
		// A fresh Options drops inJustDecodeBounds, so this decode returns a bitmap.
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		photoHolder.showImage.setImageBitmap(bitmap);
		photoHolder.deleteButton.setVisibility(View.VISIBLE);
		// Swaps the choosers for the chosen picture, which the delete button can undo.
		getChoosersView(this).setVisibility(View.GONE);
		getChosenView(this).setVisibility(View.VISIBLE);
	}

	/**
	 * A failed load or submit: the message with the offered actions, a retry row unless the
	 * status says nothing more can be loaded, and a close row that leaves the page.
	 */
	public final void showLoadResult(LoadResult result) {
		CharSequence[] items = CommodityDetailPageView.choices(activity, result);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32)
				.setTitle(result.message.equals("") ? activity.getString(R.string.prompt) : result.message)
				.setItems(items, new ActionItemClickListener(this, result, items)).show();
		// Recorded here; setDialogShown is the way to reset it.
		dialogShown = true;
	}

	// ---- static accessors ----

	public static BaseActivity getActivity(ActionView v) {
		return v.activity;
	}

	public static ActionItem getAction(ActionView v) {
		return v.action;
	}

	/**
	 * Returns the same value as getAction.
	 */
	public static ActionItem getPageInfo(ActionView v) {
		return v.action;
	}

	public static ApiFormInfo getData(ActionView v) {
		return v.data;
	}

	public static ApiFormInfo setData(ActionView v, ApiFormInfo data) {
		v.data = data;
		return data;
	}

	/** Builds the form on the UI thread (callable from the loading thread). */
	public static void showContent(ActionView v) {
		// Both posts run in this order on the UI thread, so the form is built before the resume
		// listener is replaced.
		v.handler.post(new ActionViewInitializer(v));
		v.handler.post(new ResumeTitle(v));
	}

	public static boolean setReady(ActionView v, boolean ready) {
		v.ready = ready;
		return ready;
	}

	public static boolean isReady(ActionView v) {
		return v.ready;
	}

	public static boolean setDialogShown(ActionView v, boolean shown) {
		v.dialogShown = shown;
		return shown;
	}

	public static ProgressDialog getProgressDialog(ActionView v) {
		return v.progressDialog;
	}

	public static Runnable getLoadTask(ActionView v) {
		return v.loadTask;
	}

	public static LinearLayout getContainer(ActionView v) {
		return v.container;
	}

	/** Adds the input for entry (see CatalogEntry for the kinds) to container. */
	public static void addField(ActionView v, LinearLayout container, CatalogEntry entry, int index) {
		Context context = v.activity;
		// HIDDEN entries and entries with an empty title get no label.
		if (entry.type != CatalogEntry.HIDDEN && !entry.title.equals("")) {
			TextView label = new TextView(context);
			label.setText(entry.title);
			label.setTextColor(v.getResources().getColor(R.color.listtitlecolor));
			label.setTextSize(16F);
			label.setPadding(0, 12, 0, 4);
			container.addView(label);
		}
		View input = null;
		switch (entry.type) {
		case CatalogEntry.MULTILINE: {
			EditText edit = new EditText(context);
			edit.setText(entry.value);
			edit.setHint(entry.hint);
			edit.setMinLines(3);
			edit.setGravity(android.view.Gravity.TOP);
			edit.setOnEditorActionListener(new MultilineEditorActionListener(v));
			input = edit;
			break;
		}
		case CatalogEntry.PASSWORD: {
			EditText edit = new EditText(context);
			edit.setText(entry.value);
			edit.setHint(entry.hint);
			edit.setSingleLine(true);
			edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			edit.setOnEditorActionListener(new PasswordEditorActionListener(v));
			input = edit;
			break;
		}
		case CatalogEntry.CHECKBOX: {
			LinearLayout boxes = new LinearLayout(context);
			boxes.setOrientation(LinearLayout.VERTICAL);
			// Each check-box field keeps its choices in one pair, "v1,v2,".
			v.selections.add(new ActionStringPair(v, entry.key, ""));
			for (int i = 0; i < entry.options.size(); i++) {
				CatalogOption option = (CatalogOption) entry.options.get(i);
				ActionCheckBoxLayout row = new ActionCheckBoxLayout(v, context);
				CheckBox box = row.checkBox;
				box.setText(option.label);
				box.setTag(option);
				// The listener is set before setChecked, so an option checked at start passes
				// through it as well.
				box.setOnCheckedChangeListener(new FilterCheckedListener(v, entry));
				box.setChecked(option.checked);
				boxes.addView(row);
			}
			input = boxes;
			break;
		}
		case CatalogEntry.SPINNER: {
			Spinner spinner = new Spinner(context);
			ArrayList labels = new ArrayList();
			// Stays on the first option when no option value equals entry.value.
			int selected = 0;
			for (int i = 0; i < entry.options.size(); i++) {
				CatalogOption option = (CatalogOption) entry.options.get(i);
				labels.add(option.label);
				if (option.value.equals(entry.value)) {
					selected = i;
				}
			}
			ArrayAdapter adapter = new ArrayAdapter(context, R.layout.simplespinner_item,
					(String[]) labels.toArray(new String[0]));
			adapter.setDropDownViewResource(R.layout.simplespinner_item);
			spinner.setAdapter(adapter);
			spinner.setSelection(selected);
			ActionItemHolder holder = new ActionItemHolder(entry, spinner, index);
			// A copy of the options, so fieldParams can map the selected position back to a value.
			holder.children = new ArrayList(entry.options);
			v.fields.add(holder);
			container.addView(spinner);
			// Returns early because the holder is already added; the common tail would add a
			// second one.
			return;
		}
		case CatalogEntry.IMAGE: {
			ActionUploadImageLayout layout = new ActionUploadImageLayout(v, context);
			layout.uploadLayout.setOnClickListener(new CameraCaptureClickListener(v));
			layout.selectLayout.setOnClickListener(new PickFileClickListener(v));
			layout.deleteButton.setOnClickListener(new ClearImageClickListener(v));
			v.photoHolder = layout;
			input = layout;
			break;
		}
		case CatalogEntry.MESSAGE: {
			ActionTextModelLayout layout = new ActionTextModelLayout(v, context);
			layout.textInput.setText(entry.value);
			layout.textInput.setHint(entry.hint);
			layout.textInput.addTextChangedListener(new ActionTextWatcher(v, layout));
			layout.textCount.setText(layout.textInput.getText().length()
					+ v.getResources().getString(R.string.sendnum));
			// An empty imageSource hides the picture.
			if (entry.imageSource.equals("")) {
				layout.image.setVisibility(View.GONE);
			} else {
				showPicture(v, layout.image, entry.imageSource);
				layout.image.setOnClickListener(new SourceImageClickListener(v, entry));
			}
			// The send button submits through ActionItemSelectListener only when the form has
			// actions; otherwise it is hidden.
			if (v.data.actions.size() > 0) {
				layout.sendButton.setOnClickListener(new ActionItemSelectListener(v, v.data));
			} else {
				layout.sendButton.setVisibility(View.GONE);
			}
			v.fields.add(new ActionItemHolder(entry, layout.textInput, index));
			container.addView(layout);
			// Returns early for the same reason as the spinner case.
			return;
		}
		// HIDDEN leaves input null. Its holder then carries no view, and fieldParams sends the
		// entry's own value for it.
		case CatalogEntry.HIDDEN:
			break;
		case CatalogEntry.LABEL: {
			LinearLayout block = new LinearLayout(context);
			block.setOrientation(LinearLayout.VERTICAL);
			TextView text = new TextView(context);
			text.setText(Html.fromHtml(entry.value));
			text.setTextColor(v.getResources().getColor(R.color.listsummarycolor));
			block.addView(text);
			if (!entry.imageSource.equals("")) {
				ImageView image = new ImageView(context);
				image.setAdjustViewBounds(true);
				// Pictures in a label are capped at half the screen width in height.
				image.setMaxHeight(v.activity.screenWidth / 2);
				showPicture(v, image, entry.imageSource);
				image.setOnClickListener(new ActionImageClickListener(v, entry));
				block.addView(image);
			}
			input = block;
			break;
		}
		case CatalogEntry.TEXT:
		default: {
			EditText edit = new EditText(context);
			edit.setText(entry.value);
			edit.setHint(entry.hint);
			edit.setSingleLine(true);
			edit.setOnEditorActionListener(new TextEditorActionListener(v));
			input = edit;
			break;
		}
		}
		// Every case that does not return lands here. LABEL, IMAGE and check-box blocks are
		// neither EditText nor Spinner, so fieldParams sends no value for them; check-box values
		// go through selections.
		v.fields.add(new ActionItemHolder(entry, input, index));
		if (input != null) {
			container.addView(input);
		}
	}

	private static void showPicture(ActionView v, ImageView image, String url) {
		// The image is requested at half the screen width, or 200 when that is 0.
		int size = v.activity.screenWidth / 2 > 0 ? v.activity.screenWidth / 2 : 200;
		v.activity.imageLoader.display(v.activity, AppHelper.getImageUrl(v.activity, url, size, 0),
				image, v.activity.icon, 0, 0, null, 0);
	}

	/** A form shown as content (displayMode other than 0): its text and one submit button. */
	public static void addContent(ActionView v, LinearLayout container, ApiFormInfo info) {
		TextView text = new TextView(v.activity);
		text.setText(Html.fromHtml(info.content));
		text.setTextColor(v.getResources().getColor(R.color.listtitlecolor));
		text.setTextSize(16F);
		container.addView(text);
		// Only the first action becomes a button, and its title is the button text.
		if (info.actions.size() > 0) {
			Button button = new Button(v.activity);
			button.setBackgroundResource(R.drawable.detail_button);
			button.setTextColor(v.getResources().getColor(R.color.btncolor));
			button.setText(((ActionItem) info.actions.get(0)).title);
			button.setOnClickListener(new ActionItemSelectListener(v, info));
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 20, 0, 0);
			container.addView(button, params);
		}
	}

	/** Links each spinner whose options depend on another spinner's choice to that spinner. */
	public static void onFieldsAdded(ActionView v) {
		for (int i = 0; i < v.fields.size(); i++) {
			ActionItemHolder child = (ActionItemHolder) v.fields.get(i);
			// Only spinners with a parentKey are linked.
			if (child.item.parentKey.equals("") || !(child.view instanceof Spinner)) {
				continue;
			}
			for (int j = 0; j < v.fields.size(); j++) {
				ActionItemHolder parent = (ActionItemHolder) v.fields.get(j);
				// A Spinner holds one item-selected listener. When several children share a
				// parent, the last child linked replaces the earlier ones.
				if (parent != child && parent.item.key.equals(child.item.parentKey)
						&& parent.view instanceof Spinner) {
					((Spinner) parent.view).setOnItemSelectedListener(new CatalogSelectedListener(v, child, parent));
				}
			}
		}
	}

	public static ArrayList getFields(ActionView v) {
		return v.fields;
	}

	public static ArrayList getSelections(ActionView v) {
		return v.selections;
	}

	/** Sends the values of entries (the fields built for them) with the button action. */
	public static void runAction(ActionView v, Context context, ActionItem button, ArrayList entries) {
		// Only fields whose entry is in entries are sent, along with the check-box pairs that
		// belong to them.
		submit(v, button, fieldParams(v, entries));
	}

	/** Sends every field's value with params ("&Key=value...") and the button action. */
	public static void runAction(ActionView v, Context context, ActionItem button, String params) {
		// Passes every entry of data, then appends params as given; null params adds nothing.
		submit(v, button, fieldParams(v, v.data.entries) + (params == null ? "" : params));
	}

	/** "&Key=value" for every field of entries, check-box choices as "v1,v2,". */
	private static String fieldParams(ActionView v, ArrayList entries) {
		StringBuilder params = new StringBuilder();
		for (int i = 0; i < v.fields.size(); i++) {
			ActionItemHolder holder = (ActionItemHolder) v.fields.get(i);
			// A null entries list means every field. Otherwise membership uses contains on the
			// entry object.
			if (entries != null && !entries.contains(holder.item)) {
				continue;
			}
			String value = null;
			if (holder.view instanceof EditText) {
				value = ((EditText) holder.view).getText().toString();
			} else if (holder.view instanceof Spinner) {
				int position = ((Spinner) holder.view).getSelectedItemPosition();
				// A position outside the options, such as -1 when nothing is selected, sends
				// nothing for that spinner.
				if (holder.children != null && position >= 0 && position < holder.children.size()) {
					value = ((CatalogOption) holder.children.get(position)).value;
				}
			} else if (holder.view == null) {
				value = holder.item.value;
			}
			if (value != null) {
				// Keys and values are URL-encoded, so a value "a b" becomes "a+b".
				params.append('&').append(URLEncoder.encode(holder.item.key)).append('=')
						.append(URLEncoder.encode(value));
			}
		}
		for (int i = 0; i < v.selections.size(); i++) {
			ActionStringPair pair = (ActionStringPair) v.selections.get(i);
			// With entries given, a check-box pair is sent only when some field with its key
			// belongs to entries. With entries null, every pair goes.
			if (entries != null) {
				boolean included = false;
				// Stops at the first field that matches.
				for (int j = 0; j < v.fields.size() && !included; j++) {
					ActionItemHolder holder = (ActionItemHolder) v.fields.get(j);
					included = holder.item.key.equals(pair.key) && entries.contains(holder.item);
				}
				if (!included) {
					continue;
				}
			}
			params.append('&').append(URLEncoder.encode(pair.key)).append('=').append(URLEncoder.encode(pair.value));
		}
		return params.toString();
	}

	/**
	 * Sends the form on a worker thread to its FormUrl (or /content/ApiFormSubmit with the page's
	 * ids), with the button's own parameters, the share target and the picture, then shows the
	 * answer's status.
	 */
	private static void submit(ActionView v, ActionItem button, String params) {
		String url = v.data.formUrl;
		// An empty formUrl falls back to the built-in submit path. Only sourceId is URL-encoded
		// there.
		if (url.equals("")) {
			url = "/content/ApiFormSubmit." + ServerConfig.pageExt + "?ZID=" + v.action.zid + "&ActionID="
					+ v.action.actionId + "&SourceID=" + URLEncoder.encode(v.action.sourceId);
		}
		// The order is: field values, then the button's actionParam as given, then ShareType. A
		// null button adds nothing.
		String all = params + (button == null ? "" : button.actionParam)
				+ (v.shareType > 0 ? "&ShareType=" + v.shareType : "");
		// Only the file path is passed on; the worker reads the file from it.
		String image = v.photoUri == null ? null : v.photoUri.getPath();
		// The dialog is shown on the calling thread before the worker starts, and Submit dismisses
		// it.
		v.progressDialog.show();
		new Thread(new Submit(v, url, all, image)).start();
	}

	public static boolean hasPendingResult(ActionView v) {
		return v.pendingResult;
	}

	public static boolean setHasPendingResult(ActionView v, boolean pending) {
		v.pendingResult = pending;
		return pending;
	}

	public static int getPendingRequestCode(ActionView v) {
		return v.pendingRequestCode;
	}

	public static int setPendingRequestCode(ActionView v, int code) {
		v.pendingRequestCode = code;
		return code;
	}

	public static int getPendingResultCode(ActionView v) {
		return v.pendingResultCode;
	}

	public static int setPendingResultCode(ActionView v, int code) {
		v.pendingResultCode = code;
		return code;
	}

	public static Intent getPendingData(ActionView v) {
		return v.pendingData;
	}

	public static Intent setPendingData(ActionView v, Intent data) {
		v.pendingData = data;
		return data;
	}

	/** The picture to upload with the form (null = none). */
	public static Uri setPhotoUri(ActionView v, Uri uri) {
		v.photoUri = uri;
		return uri;
	}

	/** The picture field (shown picture and its delete button). */
	public static ActionUploadImageLayout getPhotoHolder(ActionView v) {
		return v.photoHolder;
	}

	/** The picture field's choosers (camera, file), shown while no picture is chosen. */
	public static View getChoosersView(ActionView v) {
		// Needs an IMAGE field, since photoHolder is null without one; handleActivityResult checks
		// photoHolder first.
		return v.photoHolder.findViewById(R.id.uploadimg_choosers);
	}

	/** The picture field's chosen picture with its delete button. */
	public static View getChosenView(ActionView v) {
		return v.photoHolder.findViewById(R.id.uploadimg_chosen);
	}

	/** Puts the form's title back when the page comes to the front again. */
	private static final class ResumeTitle implements Runnable {
		private final ActionView view;

		ResumeTitle(ActionView view) {
			this.view = view;
		}

		@Override
		public void run() {
			// Reads data when it runs, so the listener gets the info as it stands after loading.
			view.activity.setResumeListener(new ActionCallback(view, view.data));
		}
	}

	/** Sends the form and shows the answer. */
	private static final class Submit implements Runnable {
		private final ActionView view;
		private final String url;
		private final String params;
		private final String image;

		Submit(ActionView view, String url, String params, String image) {
			this.view = view;
			this.url = url;
			this.params = params;
			this.image = image;
		}

		@Override
		public void run() {
			try {
				LoadResult result = AppHelper.submitForm(view.activity, url, params, image);
				// Runs on the worker thread. The dialog is dismissed on both the answer path and
				// the exception path.
				view.progressDialog.dismiss();
				// A success that carries actions is passed to ActionLauncher.showError with its
				// result, the same way a failure is.
				if (result.success && result.actions.size() == 0) {
					// Posted because Done shows a Toast and finishes the activity, both on the UI
					// thread.
					view.handler.post(new Done(view, result.message));
				} else {
					ActionLauncher.showError(view.activity, result.message, result);
				}
			} catch (Exception e) {
				view.progressDialog.dismiss();
				ActionLauncher.showError(view.activity, e.getMessage(), null);
			}
		}
	}

	/** A submit that succeeded without further actions: its message, then back (refreshing). */
	private static final class Done implements Runnable {
		private final ActionView view;
		private final String message;

		Done(ActionView view, String message) {
			this.view = view;
			this.message = message;
		}

		@Override
		public void run() {
			// An empty message shows no toast, but the page still closes.
			if (!message.equals("")) {
				Toast.makeText(view.activity, message, Toast.LENGTH_LONG).show();
			}
			// Result code 2 reports a completed submit to the page that opened this one.
			view.activity.setResult(2);
			view.activity.finish();
		}
	}
}
