/*
 * Tests of main's start. The database is extracted with user_version 17, the bitmaps are loaded,
 * the code is empty, there are three pages, the title is Analysis and the menu has four items. An
 * older copy of the database is replaced. The layout script sets the bar height per screen size
 * and orientation.
 */
package lanrirel.ecode.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {
	@Test
	public void startExtractsTheDatabaseAndBuildsTheScreen() {
		main m = start().get();
		assertEquals("17", main._database.ExecQuerySingleResult("PRAGMA user_version"));
		assertNotNull(main._errorbitmap.getObject());
		assertEquals("E ", code());
		assertEquals(3, m._pager.getObject().getAdapter().getCount());
		assertEquals("Analysis", m._actionbar.getObject().getTitle().toString());
		assertEquals("Type an E-number", m._actionbar.getObject().getSubtitle().toString());
		assertEquals(4, m._actionbar.getObject().getMenu().size());
		assertEquals("Delete history", m._actionbar.getObject().getMenu().getItem(0).getTitle().toString());
	}

	@Test
	public void anOutdatedDatabaseIsReplaced() {
		// Writes an empty data.db at version 16 where the app keeps its copy. Finding Curcumin
		// after the start shows the copy from the assets replaced it.
		File db = new File(RuntimeEnvironment.getApplication().getFilesDir(), "data.db");
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(db, null);
		old.setVersion(16);
		old.close();
		start();
		assertEquals("17", main._database.ExecQuerySingleResult("PRAGMA user_version"));
		assertEquals("Curcumin", main._database.ExecQuerySingleResult("SELECT Name FROM data WHERE Code = '100'"));
	}

	@Test
	public void layoutScriptSizesTheBarByScreenAndOrientation() throws Exception {
		float d = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
		// Bar heights are 56 dp in portrait, 48 dp in landscape, and 64 dp on a 1280 × 800 dp
		// screen.
		checkBar(56 * d);
		RuntimeEnvironment.setQualifiers("+land");
		checkBar(48 * d);
		RuntimeEnvironment.setQualifiers("w1280dp-h800dp");
		checkBar(64 * d);
	}

	private void checkBar(float height) throws Exception {
		// A fresh process for each size, so main lays out again under the new qualifiers.
		newProcess();
		main m = start().get();
		View bar = m._actionbar.getObject(), content = m._pcontent.getObject();
		assertEquals((int) height, bar.getHeight());
		// The content starts right below the bar and reaches the bottom of the layout.
		assertEquals(bar.getBottom(), content.getTop());
		assertEquals(m.layout.getHeight(), content.getBottom());
	}
}
