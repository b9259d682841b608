/*
 * Drives the list page that a tap on a home-grid cell opens. openGroup clicks a cell of main's
 * grid, checks that the started intent targets BaseActivity and builds that activity from the
 * intent. listOf waits until the page's mainView has a CListView as its first child. The tests
 * read rows through that CListView's inner ListView adapter, cast to ListItem, to check titles,
 * the menu bar's home row, switching sub-tabs, see-more paging and the error dialog on a failed
 * load.
 */
package com.zenvevan.www.client1305663;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.view.CListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ListItem;

/** Opening a content group's list page from the home screen, and what the page host does with it. */
@RunWith(RobolectricTestRunner.class)
public class ListPageTest extends AppTestSupport {

	/** Taps the home screen's content group at position and returns the page it opens. */
	private BaseActivity openGroup(main home, int position) {
		// The grid is filled only after the home load, so clicking before its adapter exists would
		// reach a null adapter.
		waitFor("the home grid", () -> main.getMainGrid(home).getAdapter() != null);
		GridView grid = main.getMainGrid(home);
		// performItemClick needs a view, so getView builds one for the cell; position is passed as
		// both the position and the id.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		waitFor("the list page", () -> shadowOf(home).peekNextStartedActivity() != null);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), intent.getComponent().getClassName());
		// Robolectric only records the started intent, so the page is built from it here; setup()
		// takes it through create, start and resume before the caller waits for its list.
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static CListView listOf(BaseActivity page) {
		// The page's content appears only after its load, so the first child is checked by type
		// instead of being assumed.
		waitFor("the list view", () -> page.mainView.getChildCount() > 0 && page.mainView.getChildAt(0) instanceof CListView);
		return (CListView) page.mainView.getChildAt(0);
	}

	private static ListItem row(CListView list, int position) {
		return (ListItem) CListView.getListView(list).getAdapter().getItem(position);
	}

	@Test
	public void tappingAContentGroupOpensItsListWithTheServersRows() {
		BaseActivity page = openGroup(startMain(), 1);
		CListView list = listOf(page);
		assertEquals("产品列表", page.titleView.getText().toString());
		ListAdapter rows = CListView.getListView(list).getAdapter();
		assertEquals(6, rows.getCount());
		assertEquals("标准版套餐", row(list, 0).title);
	}

	@Test
	public void menuBarHomeRowReturnsToMain() {
		BaseActivity page = openGroup(startMain(), 1);
		listOf(page);
		// The menu bar's first child is the ListView of menu rows, shown once the menu button
		// opens the bar.
		page.menuButton.performClick();
		ListView rows = (ListView) page.menuBar.getChildAt(0);
		View home = rows.getAdapter().getView(0, null, rows);
		assertEquals("返回首页", ((TextView) home.findViewById(R.id.name)).getText().toString());
		home.performClick();
		Intent intent = shadowOf(page).getNextStartedActivity();
		assertEquals(main.class.getName(), intent.getComponent().getClassName());
		// FLAG_ACTIVITY_CLEAR_TOP makes the return reuse the existing main and drop the pages
		// above it, instead of stacking a second home screen.
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void subTabSwitchLoadsTheOtherTabsList() {
		BaseActivity page = openGroup(startMain(), 0);
		assertEquals("公司举办年度客户答谢会", row(listOf(page), 0).title);
		View tabs = page.findViewById(R.id.subtabview);
		// Group 0 has sub-tabs, so the scroll view around its tab strip is visible.
		assertEquals(View.VISIBLE, page.findViewById(R.id.subtabscrollview).getVisibility());
		((android.view.ViewGroup) tabs).getChildAt(1).performClick();
		// The other tab's list replaces the old CListView, so each check reads mainView's first
		// child again instead of keeping the earlier reference.
		waitFor("the other tab's list", () -> page.mainView.getChildAt(0) instanceof CListView
				&& CListView.getListView((CListView) page.mainView.getChildAt(0)).getAdapter() != null
				&& "行业发展报告发布".equals(row((CListView) page.mainView.getChildAt(0), 0).title));
	}

	@Test
	public void scrollingToSeeMoreLoadsTheSecondPage() {
		BaseActivity page = openGroup(startMain(), 0);
		CListView list = listOf(page);
		ListView rows = CListView.getListView(list);
		// 51 = the 50 rows of the first page plus one trailing see-more row, which the next line
		// checks at position 50.
		assertEquals(51, rows.getAdapter().getCount());
		assertEquals(getString(R.string.seemore), row(list, 50).title);
		// Selecting the see-more row brings it into view, which triggers the second page. The
		// count grows from 51 to 57, and row 56 is a real entry, not see-more.
		rows.setSelection(50);
		waitFor("the second page", () -> rows.getAdapter().getCount() == 57);
		assertEquals("往期动态（第45期）", row(list, 56).title);
	}

	@Test
	public void failedLoadShowsTheErrorDialog() {
		main home = startMain();
		waitFor("the home grid", () -> main.getMainGrid(home).getAdapter() != null);
		// The URL is changed only after the grid is shown, so only the group's list load fails.
		unnamed.ServerConfig.serverUrl = "http://127.0.0.1:1";
		GridView grid = main.getMainGrid(home);
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		waitFor("the error dialog", () -> dialogWithButton(getString(R.string.close)) != null);
		// A failed list load starts no page, and the dialog stays on the home screen.
		assertEquals(null, shadowOf(home).peekNextStartedActivity());
	}

	private static String getString(int id) {
		return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
	}
}
