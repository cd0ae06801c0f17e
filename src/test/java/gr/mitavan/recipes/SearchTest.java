/*
 * Robolectric tests of search. Queries are delivered to a running search screen as ACTION_SEARCH
 * intents and matched in Greek or Latin letters. The tests also cover opening a result, the light
 * version's screen, the data string winning over the query extra, and VIEW intents being passed
 * on. A separate test checks Greeklish.toLatin on sample phrases.
 */
package gr.mitavan.recipes;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import gr.mitavan.recipes.activity.RecipeDetailsActivity;
import gr.mitavan.recipes.activity.SearchActivity;
import gr.mitavan.recipes.activity.SearchLightActivity;
import gr.mitavan.recipes.util.Greeklish;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Test
	public void searchFindsTitlesTypedInGreekOrLatinLetters() {
		HomeScreenActivity home = Screens.home();
		SearchActivity search = Screens.click(home, R.id.search);
		// A capital letter still matches the title, and so does the Latin spelling.
		assertEquals(asList("Χωριάτικη σαλάτα"), results(search, "Σαλάτα"));
		assertEquals(asList("Χωριάτικη σαλάτα"), results(search, "salata"));
		assertEquals(90, Screens.thumbnailWidth(search.findViewById(R.id.resultList), 0));
		// Both words must match a title, accents aside, and two titles contain κοτο and λεμ.
		assertEquals(asList("Κοτόπουλο λεμονάτο με πατάτες", "Κοτόσουπα αυγολέμονο"), results(search, "κοτο λεμ"));
		// A query with no match leaves the list empty.
		assertEquals(emptyList(), results(search, "παστίτσιο"));

		// The results are not checked here; the call only fills the list for the tap below.
		results(search, "φασολαδα");
		ListView list = search.findViewById(R.id.resultList);
		RecipeDetailsActivity details = Screens.tap(search, list, 0);
		assertEquals("Φασολάδα", ((TextView) details.findViewById(R.id.recipeTitleView)).getText().toString());

		PreferenceManager.getDefaultSharedPreferences(home).edit().putBoolean("lightVersionCheckBox", true).commit();
		// With the light setting on, the same Search button starts SearchLightActivity.
		SearchLightActivity light = Screens.click(home, R.id.search);
		assertEquals(asList("Μουσακάς"), results(light, "mousakas"));
	}

	/** What the search box hands to the running screen when the user submits a query. */
	private static List<String> results(Activity screen, String query) {
		Intent submit = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query);
		// Delivers the query to the screen that is already running. Each call replaces the list
		// that the previous query left.
		new Instrumentation().callActivityOnNewIntent(screen, submit);
		return Screens.rows(screen.findViewById(R.id.resultList), R.id.recipeListItemTitleTextView);
	}

	@Test
	public void latinSpellingIgnoresAccentsAndFinalSigmaAndKeepsLatin() {
		assertEquals("fasolada", Greeklish.toLatin("φασολάδα"));
		assertEquals("chortopita me psomi", Greeklish.toLatin("χορτόπιτα με ψωμί"));
		// With or without accents, the spelling is the same, and ου becomes ou.
		assertEquals("kotosoupa kotosoupa", Greeklish.toLatin("κοτόσουπα κοτοσουπα"));
		// A final ς and a σ both give s.
		assertEquals("thalassinos thalassinos", Greeklish.toLatin("θαλασσινός θαλασσινοσ"));
		// Latin letters, digits and spaces pass through unchanged.
		assertEquals("pizza 2", Greeklish.toLatin("pizza 2"));
	}

	@Test
	public void dataStringWinsOverTheQueryAndViewIsHandedOn() {
		Screens.home();
		// The intent carries both a data string and a query. The data string decides the results.
		Intent both = new Intent(Intent.ACTION_SEARCH, Uri.parse("tzatziki")).putExtra(SearchManager.QUERY, "mousakas");
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class, both).setup().get();
		assertEquals(asList("Τζατζίκι"), Screens.rows(search.findViewById(R.id.resultList), R.id.recipeListItemTitleTextView));

		Uri recipe = Uri.parse("http://syntages.example.org/syntagi/3");
		for (Class<? extends Activity> screen : asList(SearchActivity.class, SearchLightActivity.class)) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
			// A VIEW intent delivered to either search screen is started again unchanged, and the
			// screen then finishes.
			controller.newIntent(new Intent(Intent.ACTION_VIEW, recipe));
			Intent handedOn = shadowOf(controller.get()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, handedOn.getAction());
			assertEquals(recipe, handedOn.getData());
			assertTrue(controller.get().isFinishing());
		}
	}
}
