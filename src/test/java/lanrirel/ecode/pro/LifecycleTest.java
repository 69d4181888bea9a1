/*
 * Tests of main's lifecycle. A pause clears mostCurrent, and a resume restores it and reloads the
 * history page. A new main finishes an older one that is paused. The back key finishes the
 * activity.
 */
package lanrirel.ecode.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LifecycleTest extends AppTest {
	@Test
	public void pauseAndResumeRaiseTheirEvents() {
		ActivityController<main> c = start();
		main m = c.get();
		c.pause();
		assertNull(main.mostCurrent);
		// The resume reloads the history page.
		main._database.ExecNonQuery("INSERT INTO history VALUES ('330')");
		// The row inserted while paused must show after the resume, so the count is 1.
		c.resume();
		idle();
		assertSame(m, main.mostCurrent);
		assertEquals(1, m._historylist.getObject().getAdapter().getCount());
	}

	@Test
	public void aSecondInstanceFinishesThePausedFirst() {
		ActivityController<main> first = start();
		first.pause();
		// Only create is needed for the new instance to finish the first.
		Robolectric.buildActivity(main.class).create();
		assertTrue(first.get().isFinishing());
	}

	@Test
	public void backKeyGoesToThePlatformAndFinishes() {
		main m = start().get();
		assertFalse(m.isFinishing());
		// Both the down and the up event are sent, as a real key press makes.
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(m.isFinishing());
	}
}
