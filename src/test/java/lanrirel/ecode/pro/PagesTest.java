/*
 * Tests of main's three pages. Search filters names by text and by the category spinner, and a
 * tapped row opens description. History lists opened codes newest first, and menu item 0 empties
 * it. The drawer, the pager and the toolbar title stay in step, also after the activity is
 * recreated.
 */
package lanrirel.ecode.pro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PagesTest extends AppTest {
	/** The codes that a list shows, in order. */
	private static String[] codes(ListView list) {
		String[] codes = new String[list.getAdapter().getCount()];
		for (int i = 0; i < codes.length; i++)
			codes[i] = ((String[]) list.getAdapter().getItem(i))[0];
		return codes;
	}

	@Test
	public void searchFindsNamesWithinTheCategoryAndOpensARow() {
		main m = start().get();
		ListView list = m._searchlist.getObject();
		m._searchedittext.getObject().setText("CARO");
		assertArrayEquals(new String[] {"160a", "160e"}, codes(list));
		// With the text empty, only the category filters: 14 codes in category 1 and shorter lists
		// in 2 and 3.
		m._searchedittext.getObject().setText("");
		m._categoryspinner.getObject().setSelection(1);
		assertEquals(14, codes(list).length);
		m._categoryspinner.getObject().setSelection(2);
		assertArrayEquals(new String[] {"120", "150d", "160b", "211", "621"}, codes(list));
		m._categoryspinner.getObject().setSelection(3);
		assertArrayEquals(new String[] {"102", "110", "250"}, codes(list));
		// The text filters within category 3, leaving 250 first.
		m._searchedittext.getObject().setText("nitrite");
		shadowOf(list).performItemClick(0);
		assertEquals(description.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
		// The row click fills main's selected fields, which description reads.
		assertEquals("250", main._selectedcode);
		assertEquals("Sodium nitrite", main._selectedname);
	}

	@Test
	public void historyListsOpenedCodesNewestFirstAndDeleteEmptiesIt() {
		ActivityController<main> c = start();
		// For each code: clear, type the digits, press 11, and pause main. Then build description
		// from the intent, which inserts the code into history, and resume main so it reloads the
		// list.
		for (int[] digits : new int[][] {{2, 0, 0}, {6, 2, 1}}) {
			tap(10);
			tap(digits);
			tap(11);
			c.pause();
			Robolectric.buildActivity(description.class, shadowOf(c.get()).getNextStartedActivity()).setup();
			idle();
			c.resume();
			idle();
		}
		ListView history = c.get()._historylist.getObject();
		// 621 was opened last, so it comes first.
		assertArrayEquals(new String[] {"621", "200"}, codes(history));
		menu(0);
		assertEquals(0, history.getAdapter().getCount());
		// Menu item 0 empties the table as well as the list.
		assertEquals("0", main._database.ExecQuerySingleResult("SELECT COUNT(*) FROM history"));
	}

	@Test
	public void drawerPagerAndTitleStayInStepAcrossRecreation() {
		ActivityController<main> c = start();
		ViewGroup content = (ViewGroup) c.get().findViewById(android.R.id.content);
		// Child 1 of the drawer holds the four drawer items.
		ViewGroup items = (ViewGroup) ((DrawerLayout) content.getChildAt(0)).getChildAt(1);
		assertEquals(4, items.getChildCount());
		// Clicking drawer item 2 moves the pager to page 2 and sets the title to History.
		items.getChildAt(2).performClick();
		idle();
		assertEquals(2, c.get()._pager.getObject().getCurrentItem());
		assertEquals("History", c.get()._actionbar.getObject().getTitle().toString());
		assertTrue(items.getChildAt(2).isSelected());
		// Moving the pager updates the title, the subtitle and which drawer item is selected.
		c.get()._pager.getObject().setCurrentItem(1, true);
		idle();
		assertEquals("Search", c.get()._actionbar.getObject().getTitle().toString());
		assertEquals("Find codes by name", c.get()._actionbar.getObject().getSubtitle().toString());
		assertTrue(items.getChildAt(1).isSelected() && !items.getChildAt(2).isSelected());
		// The page survives recreation.
		c.recreate();
		idle();
		assertEquals(1, c.get()._pager.getObject().getCurrentItem());
		assertEquals("Search", c.get()._actionbar.getObject().getTitle().toString());
	}
}
