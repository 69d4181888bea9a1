/*
 * Tests of the toolbar's options menu: Help is item 1, Share item 2 and About item 3. They also
 * call main's _update_click and _menu_shortclick subs directly. Each dialog answer is posted with
 * press before the menu tap that shows the dialog, because the tap waits until the dialog is
 * closed.
 */
package lanrirel.ecode.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWindowManagerImpl;

public class MenuTest extends AppTest {
	@Test
	public void helpShowsTheHelpText() {
		start();
		// The Help dialog is answered as soon as it shows, so it is closed by the time the asserts
		// run.
		press(DialogInterface.BUTTON_POSITIVE);
		menu(1);
		assertEquals("Help", shadowOf(dialog()).getTitle().toString());
		assertTrue(shadowOf(dialog()).getMessage().toString().startsWith("Tap the digits"));
		assertFalse(dialog().isShowing());
	}

	@Test
	public void shareOffersTheShareTextInAChooser() {
		main m = start().get();
		menu(2);
		Intent chooser = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/*", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=lanrirel.ecode.pro"));
	}

	@Test
	public void aboutOpensTheStorePageOnlyFromItsPositiveButton() {
		main m = start().get();
		// The neutral button, labelled Cancel, closes About without starting anything.
		press(DialogInterface.BUTTON_NEUTRAL);
		menu(3);
		assertEquals("Cancel", dialog().getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		assertNull(shadowOf(m).getNextStartedActivity());
		// Only the positive answer starts the store's view intent.
		press(DialogInterface.BUTTON_POSITIVE);
		menu(3);
		Intent view = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://details?id=lanrirel.ecode.pro", view.getDataString());
	}

	@Test
	public void updateDeletesTheDatabaseAndEndsTheAppAndTheNextStartExtractsIt() throws Exception {
		start();
		File db = new File(main._databasepath, "data.db");
		assertTrue(db.exists());
		// Deletes data.db and kills the process; Robolectric only records the kill.
		main._update_click();
		assertFalse(db.exists());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		// Starts again as a fresh process, which extracts the database from the assets at version
		// 17.
		newProcess();
		start();
		assertTrue(db.exists());
		assertEquals("17", main._database.ExecQuerySingleResult("PRAGMA user_version"));
	}

	@Test
	public void menuKeyOpensTheOptionsMenu() throws Exception {
		ShadowWindowManagerImpl windows = Shadow.extract(start().get().getWindowManager());
		// Raises the sub that the menu key calls, without sending a key event.
		main._menu_shortclick();
		idle();
		// The options panel is a window of its own beside the activity's.
		assertEquals(2, windows.getViews().size());
	}
}
