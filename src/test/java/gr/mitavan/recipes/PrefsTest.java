/*
 * Robolectric tests that the preferences screen lists its seven rows and that three of its
 * settings change other screens. The light version changes which activities the home buttons and
 * category rows start, the text size sets the recipe table's text, and the ingredient count limits
 * the few-ingredients category. Each test drives one home activity through Screens. Settings are
 * written through the ListPreference itself, so they land in the default shared preferences that
 * the other screens read.
 */
package gr.mitavan.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import gr.mitavan.recipes.activity.CategoriesListActivity;
import gr.mitavan.recipes.activity.PrefsActivity;
import gr.mitavan.recipes.activity.RecipeDetailsActivity;
import gr.mitavan.recipes.activity.RecipesLightListActivity;
import gr.mitavan.recipes.activity.RecipesListActivity;
import gr.mitavan.recipes.activity.SearchLightActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

	/**
	 * This is a position in the categories list, not the category's id.
	 */
	private static final int FEW_INGREDIENTS = 14; // row of «Λίγα Υλικά», id 98

	@Test
	public void prefsButtonShowsTheFourSettingsAndLightVersionSwitchesTheScreens() {
		HomeScreenActivity home = Screens.home();
		PrefsActivity prefs = Screens.click(home, R.id.prefs);
		// Runs the main looper's pending work so that the preference list has its rows before they
		// are read.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = prefs.getListView();
		ListAdapter adapter = list.getAdapter();
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView title = adapter.getView(i, null, list).findViewById(android.R.id.title);
			// Every row title must be drawn in white.
			assertEquals(Color.WHITE, title.getCurrentTextColor());
			titles.add(title.getText().toString());
		}
		assertEquals(List.of("Εμφάνιση", "Ελαφριά έκδοση", "Μέγεθος γραμμάτων", "Συνταγές", "Λίγα υλικά",
				"Κοινοποίηση", "Άμεση δημοσίευση"), titles);

		// Clicks row 1, the light version checkbox, as a user would. From here on, the same home
		// activity starts the light screens.
		list.performItemClick(list.getChildAt(1), 1, adapter.getItemId(1));
		assertTrue(Screens.click(home, R.id.search) instanceof SearchLightActivity);
		assertTrue(Screens.click(home, R.id.favorites) instanceof RecipesLightListActivity);
		CategoriesListActivity categories = Screens.click(home, R.id.categories);
		// The category list itself is unchanged. Only the screen that a category row starts is
		// different.
		assertTrue(Screens.tap(categories, categories.findViewById(R.id.recipesListView), 0) instanceof RecipesLightListActivity);
	}

	@Test
	public void textSizeSettingSizesTheRecipeRows() {
		HomeScreenActivity home = Screens.home();
		// 16 pixels by default and 24 once biggerFontListPref is 24. The delta of 0 demands exact
		// floats.
		assertEquals(16f, firstIngredient(home).getTextSize(), 0);
		setList(home, "biggerFontListPref", "24");
		assertEquals(24f, firstIngredient(home).getTextSize(), 0);
	}

	@Test
	public void ingredientCountSettingShortensTheFewIngredientsCategory() {
		HomeScreenActivity home = Screens.home();
		int usual = fewIngredients(home).getCount();
		setList(home, "ingredientsCountPref", "4");
		// With a limit of 4, five recipes qualify, the same five that RecipesTest gets from
		// getRecipes with 98 and 4.
		assertEquals(5, fewIngredients(home).getCount());
		// usual was counted before the change, so this shows that the default limit lets more than
		// five in.
		assertTrue(usual > 5);
	}

	/** Picks the value in the preferences screen's list, as its dialog does. */
	private static void setList(HomeScreenActivity home, String key, String value) {
		// Opens a fresh preferences screen on each call. setValue persists the value, and the
		// assert reads it back from the default shared preferences.
		PrefsActivity prefs = Screens.click(home, R.id.prefs);
		@SuppressWarnings("deprecation")
		ListPreference pref = (ListPreference) prefs.findPreference(key);
		pref.setValue(value);
		assertEquals(value, PreferenceManager.getDefaultSharedPreferences(home).getString(key, null));
	}

	private static ListAdapter fewIngredients(HomeScreenActivity home) {
		CategoriesListActivity categories = Screens.click(home, R.id.categories);
		RecipesListActivity few = Screens.tap(categories, categories.findViewById(R.id.recipesListView), FEW_INGREDIENTS);
		return few.<ListView>findViewById(R.id.recipesListView).getAdapter();
	}

	private static TextView firstIngredient(HomeScreenActivity home) {
		CategoriesListActivity categories = Screens.click(home, R.id.categories);
		RecipesListActivity recipes = Screens.tap(categories, categories.findViewById(R.id.recipesListView), 0);
		RecipeDetailsActivity details = Screens.tap(recipes, recipes.findViewById(R.id.recipesListView), 0);
		// The first cell of the first ingredient row in the details table.
		return (TextView) ((TableRow) details.<TableLayout>findViewById(R.id.tableLayout1).getChildAt(0)).getChildAt(0);
	}
}
