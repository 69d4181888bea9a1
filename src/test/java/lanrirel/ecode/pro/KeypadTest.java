/*
 * Tests of main's numpad. Digits build the "E " code, and only digits that can extend a known code
 * stay enabled. Button 11 is enabled only on a full code, and the status icon follows the code's
 * Effect. A letter suffix is picked from a list dialog, and tapping the code or the name opens
 * description.
 */
package lanrirel.ecode.pro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class KeypadTest extends AppTest {
	/**
	 * Whether each of the digit buttons 0 to 9 is enabled.
	 */
	private static boolean[] digits() {
		boolean[] on = new boolean[10];
		for (int i = 0; i < 10; i++)
			on[i] = enabled(i);
		return on;
	}

	private static Object icon() {
		return ((BitmapDrawable) main.mostCurrent._statusimage.getObject().getDrawable()).getBitmap();
	}

	@Test
	public void digitsBuildACodeAndOnlyDigitsThatLeadToACodeStayOn() {
		start();
		tap(1);
		assertEquals("E 1", code());
		// 100, 101, 102, 110, 120, 140, 150a, 160a and 1400 go on with 0, 1, 2, 4, 5 and 6.
		assertArrayEquals(new boolean[] {true, true, true, false, true, true, true, false, false, false}, digits());
		// "1" alone is not a code, so button 11 stays off.
		assertFalse(enabled(11));
		tap(4, 0);
		// 140 is a code and the start of 1400 and 1404.
		assertEquals("Chlorophylls", main.mostCurrent._namelabel.getText());
		assertTrue(enabled(11));
		// After 140, only 0 and 4 stay on, the next digits of 1400 and 1404.
		assertArrayEquals(new boolean[] {true, false, false, false, true, false, false, false, false, false}, digits());
		// Button 10 clears the code back to "E ", empties the name, turns 11 off and hides the
		// icon.
		tap(10);
		assertEquals("E ", code());
		assertEquals("", main.mostCurrent._namelabel.getText());
		assertFalse(enabled(11));
		assertEquals(View.GONE, main.mostCurrent._statusimage.getObject().getVisibility());
	}

	@Test
	public void effectPicksTheStatusIcon() {
		start();
		// E 100 gets the check icon; after clearing, 120 gets the error icon and 250 the cancel
		// icon.
		tap(1, 0, 0);
		assertEquals(View.VISIBLE, main.mostCurrent._statusimage.getObject().getVisibility());
		assertSame(main._checkbitmap.getObject(), icon());
		tap(10, 1, 2, 0);
		assertSame(main._errorbitmap.getObject(), icon());
		tap(10, 2, 5, 0);
		assertSame(main._cancelbitmap.getObject(), icon());
	}

	@Test
	public void aLetterNextOffersTheCodesInAList() {
		start();
		// The answer is posted first. Tapping 0 makes 160, which offers its five lettered codes,
		// and item 1 picks 160b.
		tap(1, 6);
		answer(() -> shadowOf(dialog()).clickOnItem(1));
		tap(0);
		assertEquals(5, dialog().getListView().getCount());
		assertEquals("E 160b", code());
		assertEquals("Annatto", main.mostCurrent._namelabel.getText());
		assertTrue(enabled(11));

		tap(10, 1, 6);
		// Cancelling the list leaves the plain 160, which is not a code, so 11 is off.
		answer(() -> dialog().cancel());
		tap(0);
		assertEquals("E 160", code());
		assertFalse(enabled(11));
	}

	@Test
	public void analysisOrATapOnTheCodeOpensTheDescriptionAndAddsItToHistory() {
		main m = start().get();
		// With an empty code, tapping the label starts nothing.
		m._codelabel.getObject().performClick();
		assertNull(shadowOf(m).getNextStartedActivity());
		tap(3, 3, 0, 11);
		Intent i = shadowOf(m).getNextStartedActivity();
		assertEquals(description.class.getName(), i.getComponent().getClassName());
		// Builds description from the started intent; idle lets its layout wait reach
		// activity_create.
		description d = Robolectric.buildActivity(description.class, i).setup().get();
		idle();
		assertEquals("E 330", ((TextView) d.findViewById(R.id.lblcode)).getText().toString());
		assertEquals("Citric acid", ((TextView) d.findViewById(R.id.lblname)).getText().toString());
		assertEquals("Acid found in citrus fruit, used as an acidity regulator.", ((TextView) d.findViewById(R.id.lbldescription)).getText().toString());
		// Creating description inserted 330 into the history table.
		assertEquals("330", main._database.ExecQuerySingleResult("SELECT Code FROM history"));
		m._namelabel.getObject().performClick();
		assertEquals(description.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
	}
}
