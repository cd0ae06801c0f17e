/*
 * Robolectric tests of the home screen. They check that the launcher intent resolves to it, that
 * its six buttons carry their Greek labels and font, and that starting it copies the recipe
 * database. They also check what the About and Rate buttons show or start. Screens.home builds the
 * activity wherever the launch intent itself is not under test.
 */
package gr.mitavan.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.Button;
import android.widget.TextView;

import gr.mitavan.recipes.util.TypefaceUtil;
import gr.mitavan.recipes.view.about.AboutDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {

	@Test
	public void launcherStartsHomeWithLabelledButtonsAndCopiedDatabase() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The manifest must name HomeScreenActivity as its launcher, and building the activity
		// from that intent shows that the intent resolves.
		assertEquals(HomeScreenActivity.class.getName(), launch.getComponent().getClassName());
		HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class, launch).setup().get();

		int[] ids = { R.id.categories, R.id.search, R.id.favorites, R.id.prefs, R.id.rate, R.id.about };
		String[] labels = { "Κατηγορίες", "Αναζήτηση", "Αγαπημένα", "Ρυθμίσεις", "Βαθμολογήστε", "Σχετικά" };
		for (int i = 0; i < ids.length; i++) {
			Button button = home.findViewById(ids[i]);
			assertEquals(labels[i], button.getText().toString());
			// assertSame rather than assertEquals, because TypefaceUtil must hand back the very
			// Typeface instance the button was given. Building a new one per call fails here.
			assertSame(TypefaceUtil.getTypeface(home, "ACOdinBold.ttf"), button.getTypeface());
		}
		// The startup database check logs under the tag INFO. 145 is the version that RecipesTest
		// lowers to 144 to force a new copy.
		assertTrue(ShadowLog.getLogsForTag("INFO").stream()
				.anyMatch(log -> log.msg.equals("Database is there with version: 145")));
		// The database file is named recipes.jpg. Opening it read-only from its path shows that
		// the copy is on disk.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(home.getDatabasePath("recipes.jpg").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		// 16 rows, the same count that the categories screen lists in RecipesTest.
		assertEquals(16, db.rawQuery("SELECT * FROM CATEGORY", null).getCount());
		db.close();
	}

	@Test
	public void aboutButtonAndMenuShowTheAboutDialog() {
		HomeScreenActivity home = Screens.home();
		home.findViewById(R.id.about).performClick();
		assertAboutDialogShown();

		RoboMenu menu = new RoboMenu(home);
		home.onCreateOptionsMenu(menu);
		// Cleared so that getLatestDialog returns the dialog the menu item opens, not the one
		// still recorded from the button.
		ShadowDialog.reset();
		home.onOptionsItemSelected(menu.findItem(R.id.menu_about));
		assertAboutDialogShown();
	}

	private static void assertAboutDialogShown() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof AboutDialog && dialog.isShowing());
		assertEquals("Σχετικά...", shadowOf(dialog).getTitle().toString());
		for (int id : new int[] { R.id.legal_text, R.id.info_text }) {
			TextView text = dialog.findViewById(id);
			// Each of the two texts must be non-empty and hold at least one URLSpan, that is, a
			// clickable link.
			URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
			assertTrue(text.length() > 0 && links.length > 0);
		}
	}

	@Test
	public void rateHandsTheStorePageToAndroid() {
		HomeScreenActivity home = Screens.home();
		home.findViewById(R.id.rate).performClick();
		// Read from the application's shadow, where the intent started by this click is recorded.
		// It asks Android to view the store page for this package in a new task.
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("market://details?id=gr.mitavan.recipes"), store.getData());
		assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// The home screen stays open behind the store page.
		assertFalse(home.isFinishing());
	}
}
