/*
 * Tests how BaseActivity and ActionLauncher route actions, and how the page's content slides,
 * using Robolectric. Each test gets a fresh page from emptyHost. It then drives ActionLauncher,
 * key events or touch events and checks the intents started, the dialogs shown or the content's
 * left margin. Tests whose effect arrives through background work poll with waitFor from
 * AppTestSupport instead of asserting straight away.
 */
package com.zenvevan.www.client1305663;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.JsonObject;
import unnamed.LoadResult;

/** The rules of the page host: routing of data-less types, action choices, result codes, the slide. */
@RunWith(RobolectricTestRunner.class)
public class PageHostTest extends AppTestSupport {

	/**
	 * Builds a BaseActivity with the "isExtends" extra set to true and runs it through setup
	 * (create, start, resume), so each test starts from a visible page that has no loaded data.
	 */
	private BaseActivity emptyHost() {
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BaseActivity.class);
		intent.putExtra("isExtends", true);
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	@Test
	public void phoneActionOpensTheHostWhichDials() {
		BaseActivity from = emptyHost();
		ActionItem item = new ActionItem();
		item.type = 100;
		item.url = "10086";
		ActionLauncher.launch(from, item, null);
		// Launching a type-100 item does not dial from this page. It starts a host page whose
		// intent has FLAG_ACTIVITY_NO_HISTORY set, so that page leaves no entry on the back stack.
		Intent host = shadowOf(from).getNextStartedActivity();
		assertTrue((host.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
		// Building that intent as a page shows the second hop: the host itself starts ACTION_DIAL,
		// with the item's url turned into a tel: URI.
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, host).setup().get();
		Intent dial = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:10086", dial.getDataString());
	}

	@Test
	public void severalActionsAreOfferedAsAChoice() {
		BaseActivity from = emptyHost();
		// A raw list picks the launch overload that takes several items rather than a single
		// ActionItem.
		ArrayList actions = new ArrayList();
		for (String name : new String[] {"甲", "乙"}) {
			ActionItem item = new ActionItem();
			item.type = 101;
			item.name = name;
			item.url = "http://127.0.0.1/";
			actions.add(item);
		}
		// With two items, launch shows a choice dialog instead of starting an activity.
		ActionLauncher.launch(from, actions, null);
		AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
		// Item index 1 is the second entry. The started intent carries the chosen item, serialized
		// under "ActionItem", so its name shows which one was picked.
		shadowOf(choice).clickOnItem(1);
		assertEquals("乙", ((ActionItem) shadowOf(from).getNextStartedActivity().getSerializableExtra("ActionItem")).name);
	}

	@Test
	public void statusWithActionsAsksThroughTheDialogActivityAndItsResultClosesThePage() throws Exception {
		BaseActivity page = emptyHost();
		// The status is parsed from server-shaped JSON with one action item whose UIControl is 1.
		LoadResult status = new LoadResult(new JsonObject(
				"{\"Success\":true,\"Message\":\"已提交\",\"ActionItems\":[{\"Type\":10,\"UIControl\":1}]}"));
		ActionLauncher.showError(page, status.message, status);
		// The dialog activity is started for a result only after some delay, so the test polls for
		// it instead of reading it at once.
		waitFor("the dialog activity", () -> shadowOf(page).peekNextStartedActivityForResult() != null);
		Intent asked = shadowOf(page).getNextStartedActivityForResult().intent;
		// The item's UIControl value is passed through to the dialog activity as an int extra.
		assertEquals(1, asked.getIntExtra("UIControl", 0));
		// The shadow does not return results by itself. Feeding result code 1 back by hand must
		// make the page finish.
		shadowOf(page).receiveResult(asked, 1, null);
		assertTrue(page.isFinishing());
	}

	@Test
	public void backSlidesShiftedContentBackBeforeClosing() throws Exception {
		BaseActivity page = emptyHost();
		// Shifting by the left panel's full width leaves the panel completely open before Back is
		// pressed.
		int panel = page.findViewById(R.id.leftLayout).getLayoutParams().width;
		BaseActivity.shiftContent(page, panel);
		RelativeLayout content = (RelativeLayout) page.findViewById(R.id.mainLayout);
		// While the content is shifted, onKeyDown must consume Back and return true.
		assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// The margin animates back to 0. Because the page is not finishing, this Back press only
		// closed the panel.
		waitFor("the slide back", () -> ((RelativeLayout.LayoutParams) content.getLayoutParams()).leftMargin == 0);
		assertFalse(page.isFinishing());
	}

	@Test
	public void draggingTheContentMovesItWithTheFinger() {
		BaseActivity page = emptyHost();
		RelativeLayout content = (RelativeLayout) page.findViewById(R.id.mainLayout);
		// The finger goes down at x=10, then moves to 40 and 70. The content follows the drag
		// distance, 70 − 10 = 60, and not the absolute x.
		page.onTouch(page.mainView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
		page.onTouch(page.mainView, MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 40, 100, 0));
		page.onTouch(page.mainView, MotionEvent.obtain(0, 40, MotionEvent.ACTION_MOVE, 70, 100, 0));
		assertEquals(60, ((RelativeLayout.LayoutParams) content.getLayoutParams()).leftMargin);
	}
}
