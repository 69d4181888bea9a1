/*
 * Base class for the Robolectric tests. Before each test it closes any open database, sets main's
 * and description's isFirst back to true and calls main._process_globals, so main starts as in a
 * fresh process. The helpers start main, tap numpad buttons, invoke menu items, read the code
 * label and answer dialogs. After each step they run the main looper for 100 ms, so posted work
 * and the 5 ms layout polls finish.
 */
package lanrirel.ecode.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.view.menu.MenuItemImpl;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts main as the host does, each test in a new process as far as main's statics go. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	@Before
	public void newProcess() throws Exception {
		// closeDatabase ignores the RuntimeException from a database that is closed or was never
		// opened, so it can also run before a test's first start.
		closeDatabase();
		main.isFirst = true;
		description.isFirst = true;
		main._process_globals();
	}

	@After
	public void closeDatabase() {
		try {
			main._database.Close();
		} catch (RuntimeException closedOrNotOpened) {
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	static ActivityController<main> start() {
		ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
		idle();
		return c;
	}

	/**
	 * Buttons 0 to 9 are the digits; in the tests, 10 clears the code and 11 opens the
	 * description.
	 */
	static void tap(int... buttons) {
		for (int b : buttons) {
			main.mostCurrent._numpadbuttons[b].getObject().performClick();
			idle();
		}
	}

	/** Clicks item i of the options menu that main built in the toolbar. */
	static void menu(int i) {
		((MenuItemImpl) main.mostCurrent._actionbar.getObject().getMenu().getItem(i)).invoke();
		idle();
	}

	static String code() {
		return main.mostCurrent._codelabel.getText();
	}

	static boolean enabled(int button) {
		return main.mostCurrent._numpadbuttons[button].getEnabled();
	}

	/** A modal dialog waits for its answer; the answer is posted before the tap that shows it. */
	static void answer(Runnable onLatestDialog) {
		// Idles first so earlier posts have run. The posted runnable then runs only once the
		// dialog's wait is pumping the main queue.
		idle();
		new Handler(Looper.getMainLooper()).post(onLatestDialog);
	}

	static void press(int which) {
		answer(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick());
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}
}
